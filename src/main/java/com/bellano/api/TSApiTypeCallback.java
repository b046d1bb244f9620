/*
 * Carries a Gson-decoded TSBaseData subtype to the request's UI callback. It uses the requestId to
 * drive TSBaseApi's executor. On failure the executor is first asked to resend (flag false), and
 * the error reaches the handler only when it declines. On a response, handleResponse decides the
 * outcome: true resends the request with flag true, false finishes it. Each response therefore
 * ends in exactly one executor call. Error texts fall back to TSBaseApi's defaults when the
 * request has none.
 */
package com.bellano.api;

import android.content.Context;
import android.text.TextUtils;

import com.bellano.model.TSBaseData;
import com.ixronex.net.AMResponseCallback;
import com.ixronex.net.AMResponseError;

/**
 * TSBaseApi's callback for a decoded (data type 0) request: the response handler gets the result
 * with its errno and err; a dropped response is resent, others finish the request.
 */
class TSApiTypeCallback<T extends TSBaseData> extends AMResponseCallback<T> {
    private final Context context;
    private final int requestId;
    private final ApiRequest request;
    private final Class<?> clazz;
    private final ResponseHandler responseHandler;
    private final NetworkEvent networkEvent;
    private final String url;

    TSApiTypeCallback(Context context, int requestId, ApiRequest request, Class<?> clazz,
            ResponseHandler responseHandler, NetworkEvent networkEvent, String url) {
        this.context = context;
        this.requestId = requestId;
        this.request = request;
        this.clazz = clazz;
        this.responseHandler = responseHandler;
        this.networkEvent = networkEvent;
        this.url = url;
    }

    private String netErrorMsg() {
        return TextUtils.isEmpty(request.netErrorMsg()) ? TSBaseApi.getInstance().mNetErrorMsg : request.netErrorMsg();
    }

    private String serverErrorMsg() {
        return TextUtils.isEmpty(request.serverErrorMsg()) ? TSBaseApi.getInstance().mServerErrorMsg : request.serverErrorMsg();
    }

    @Override
    public void onErrorResponse(AMResponseError error) {
    }

    @Override
    public void onFailure(int statusCode, String message) {
        // resendRequest reports whether it took the request again. The error is built and
        // delivered only when it did not, so a retried request does not also report failure.
        if (!TSBaseApi.getInstance().getExecutor().resendRequest(requestId, false)) {
            ApiResponse response = new ApiResponse.Builder().setStatusCode(statusCode).setMessage(message)
                    .setShowToast(request.showToast()).setCallback(request.getUiCallback())
                    .setNetEvent(networkEvent).setNetErrorMsg(netErrorMsg())
                    .setServerErrorMsg(serverErrorMsg()).build();
            responseHandler.handleErrorResponse(response);
        }
    }

    @Override
    public void onResponse(T data) {
        // Everything except the status is set before the null check. A null body still reaches the
        // UI callback, with the status code and message left at the builder's defaults.
        ApiResponse.Builder<T> builder = new ApiResponse.Builder<T>().setResult(data)
                .setShowToast(request.showToast()).setCallback(request.getUiCallback())
                .setNetEvent(networkEvent).setHandleTokenExpire(request.shouldHandleTokenExpire())
                .setNetErrorMsg(netErrorMsg()).setServerErrorMsg(serverErrorMsg());
        if (data != null) {
            builder.setStatusCode(data.errno).setMessage(data.err);
        }
        // true from the handler means send the same requestId again; false means the request is
        // done and finishRequest releases it.
        if (responseHandler.handleResponse(builder.build())) {
            TSBaseApi.getInstance().getExecutor().resendRequest(requestId, true);
        } else {
            TSBaseApi.getInstance().getExecutor().finishRequest(requestId);
        }
    }
}
