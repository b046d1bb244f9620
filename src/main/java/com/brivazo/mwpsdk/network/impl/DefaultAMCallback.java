/*
 * Maps executor callbacks onto one MWPResponse and forwards the outcome to an INetWorkCallback.
 * Header and end events fill in headers and status code, and a string body goes to onResponse. An
 * error becomes an SDK error code, is filled from the error's attached response when there is one,
 * and is passed to onFailure.
 */
package com.brivazo.mwpsdk.network.impl;

import com.android.volley.toolbox.HttpHeaderParser;
import com.ixronex.net.AMRequestListener;
import com.ixronex.net.AMResponse;
import com.ixronex.net.AMResponseCallback;
import com.ixronex.net.AMResponseError;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.mwpsdk.domain.MWPResponse;
import com.brivazo.mwpsdk.network.INetWorkFactory;
import com.brivazo.mwpsdk.util.ErrorCode;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultAMCallback extends AMResponseCallback<String> implements AMRequestListener {

    private static final Logger LOGGER = LoggerFactory.getLogger(DefaultAMCallback.class);

    /**
     * Both fields are set once in the constructor and shared by every callback method, which all
     * write into the same response object.
     */
    @NotNull
    private INetWorkFactory.INetWorkCallback netWorkCallback;
    @NotNull
    private MWPResponse response;

    public DefaultAMCallback(@NotNull MWPResponse response, @NotNull INetWorkFactory.INetWorkCallback netWorkCallback) {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
        this.netWorkCallback = netWorkCallback;
        this.response = response;
    }

    @Deprecated
    @Override
    public void onFailure(int code, String message) {
    }

    @Override
    public void onResponse(String rawData) {
        response.setRawData(rawData);
        netWorkCallback.onResponse(response);
    }

    @Override
    public void onStart(long startTime, long postSize) {

    }

    @Override
    public void onEnd(int code, long endTime, long downloadSize) {
        response.setStateCode(code);
    }

    @Override
    public void onRequestHeader(Map<String, String> headers) {

    }

    @Override
    public void onResponseHeader(Map<String, String> headers) {
        response.setHeaders(headers);
    }

    @Override
    public void onErrorResponse(AMResponseError error) {
        // A null error still ends in onFailure with the network error code, so the caller is
        // notified on this path too.
        if (error == null) {
            LOGGER.debug("AMResponseError is null.");
            response.error(ErrorCode.FAIL_SDK_NETWORK_ERROR);
            netWorkCallback.onFailure(response);
            return;
        }
        LOGGER.debug("ErrorType=" + error.getErrorType());
        // Types 0 to 3, type 5 and any unlisted type map to the network error code, 4 to the
        // JSON-parse code and 6 to the timeout code; the code is set before the body is examined.
        switch (error.getErrorType()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 5:
                response.error(ErrorCode.FAIL_SDK_NETWORK_ERROR);
                break;
            case 4:
                response.error(ErrorCode.FAIL_SDK_JSON_PARSE_ERROR);
                break;
            case 6:
                response.error(ErrorCode.FAIL_SDK_TIMEOUT_ERROR);
                break;
            default:
                response.error(ErrorCode.FAIL_SDK_NETWORK_ERROR);
        }
        AMResponse amResponse = error.getResponse();
        // Without an attached response, only the error code is reported; status code, headers and
        // raw data stay as earlier callbacks left them.
        if (amResponse == null) {
            netWorkCallback.onFailure(response);
            return;
        }
        response.setStateCode(amResponse.code());
        response.setHeaders(amResponse.headers());
        try {
            // Decodes the body with the charset Volley's HttpHeaderParser takes from the headers.
            // An UnsupportedEncodingException falls back to the platform default charset, and any
            // other exception replaces the error code with the network error without setting raw
            // data.
            String rawData = new String(amResponse.body(), HttpHeaderParser.parseCharset(amResponse.headers()));
            response.setRawData(rawData);
        } catch (UnsupportedEncodingException e) {
            String rawData = new String(amResponse.body());
            response.setRawData(rawData);
        } catch (Exception e) {
            // FAIL TO PARSE DATA
            response.error(ErrorCode.FAIL_SDK_NETWORK_ERROR);
        }
        netWorkCallback.onFailure(response);
    }
}
