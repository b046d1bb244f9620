/*
 * Finishes a decoded request; the fields fixed at construction tie this callback to one request
 * id, request and URL. On a response, BaseApi.handleTokenStatus is checked first, a GET result may
 * be written to the disk cache, and then the ResponseHandler decides. Every response path ends in
 * exactly one executor call, either finishRequest or resendRequest. A failure asks the executor to
 * resend first, and the error goes to the handler only when it does not.
 */
package com.bellano.api;

import android.content.Context;
import android.text.TextUtils;

import com.bellano.model.MGBaseData;
import com.brivazo.fulltank.manager.TankManager;
import com.ixronex.net.AMResponseCallback;
import com.ixronex.net.AMResponseError;

/**
 * BaseApi's callback for a decoded (data type 0) request: token expiry, the disk cache of GET
 * results, then the response handler; a dropped response is resent, others finish the request.
 */
class ApiTypeCallback<T extends MGBaseData> extends AMResponseCallback<T> {
    private final Context context;
    private final int requestId;
    private final ApiRequest request;
    /**
     * This is the type the body was decoded into. It is passed to the cache with an unchecked cast
     * to Class<T>.
     */
    private final Class<?> clazz;
    private final ResponseHandler responseHandler;
    private final NetworkEvent networkEvent;
    /**
     * This is the key the cache entry is saved under.
     */
    private final String url;

    ApiTypeCallback(Context context, int requestId, ApiRequest request, Class<?> clazz,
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
        return TextUtils.isEmpty(request.netErrorMsg()) ? BaseApi.getInstance().mNetErrorMsg : request.netErrorMsg();
    }

    private String serverErrorMsg() {
        return TextUtils.isEmpty(request.serverErrorMsg()) ? BaseApi.getInstance().mServerErrorMsg : request.serverErrorMsg();
    }

    @Override
    public void onErrorResponse(AMResponseError error) {
    }

    @Override
    public void onFailure(int statusCode, String message) {
        // a saved request that is resent reports nothing for this attempt
        if (!BaseApi.getInstance().getExecutor().resendRequest(requestId, false)) {
            // The builder is raw because the error carries no result of type T. The UI callback is
            // attached here, not the string callback.
            ApiResponse response = new ApiResponse.Builder().setStatusCode(statusCode).setMessage(message)
                    .setShowToast(request.showToast()).setCallback(request.getUiCallback())
                    .setNetEvent(networkEvent).setNetErrorMsg(netErrorMsg())
                    .setServerErrorMsg(serverErrorMsg()).build();
            responseHandler.handleErrorResponse(response);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(T data) {
        if (BaseApi.getInstance().handleTokenStatus(data, request)) {
            // A response that token handling claimed still finishes the request with the executor,
            // like any other response that is not dropped.
            BaseApi.getInstance().getExecutor().finishRequest(requestId);
            return;
        }
        // successful GET results of requests that read the cache are written back to it
        if (request.getCacheCallback() != null && request.getMethod() == 0 && BaseApi.checkData(data)) {
            TankManager.getInstance(context).saveData(url, data, (Class<T>) clazz, requestId, request.isLongSave());
        }
        ApiResponse.Builder<T> builder = new ApiResponse.Builder<T>().setResult(data)
                .setShowToast(request.showToast()).setCallback(request.getUiCallback())
                .setNetEvent(networkEvent).setHandleTokenExpire(request.shouldHandleTokenExpire())
                .setNetErrorMsg(netErrorMsg()).setServerErrorMsg(serverErrorMsg());
        // When there is no status, the status code stays at the builder's 0 and the message stays
        // "".
        if (data != null && data.status != null) {
            builder.setStatusCode(data.status.code).setMessage(data.status.msg);
        }
        // A return of true means the handler dropped the response, so the request is resent with
        // true. Otherwise its record ends with finishRequest.
        if (responseHandler.handleResponse(builder.build())) {
            BaseApi.getInstance().getExecutor().resendRequest(requestId, true);
        } else {
            BaseApi.getInstance().getExecutor().finishRequest(requestId);
        }
    }
}
