/*
 * Turns a raw-text network callback into an ApiResponse for the response handler. Failures go to
 * handleErrorResponse. Bodies go to handleResponse: the untouched text is the result, and Gson
 * reads errno and err from it. Both paths carry the request's string callback, toast flag, network
 * event and error texts. The executor is never told to resend or finish the request here.
 */
package com.bellano.api;

import android.text.TextUtils;

import com.bellano.model.TSBaseData;
import com.ixronex.net.AMCallback;

/**
 * TSBaseApi's callback for a raw-text (data type 1) request. The text goes to the string
 * callback; its errno, when the body has one, decides success or failure.
 */
class TSApiStrCallback implements AMCallback<String> {
    private final int requestId;
    private final ApiRequest request;
    private final ResponseHandler responseHandler;
    private final NetworkEvent networkEvent;

    TSApiStrCallback(int requestId, ApiRequest request, ResponseHandler responseHandler, NetworkEvent networkEvent) {
        this.requestId = requestId;
        this.request = request;
        this.responseHandler = responseHandler;
        this.networkEvent = networkEvent;
    }

    /**
     * A request's own text wins when it is non-empty; null or "" falls back to the shared default
     * on TSBaseApi. serverErrorMsg below works the same way.
     */
    private String netErrorMsg() {
        return TextUtils.isEmpty(request.netErrorMsg()) ? TSBaseApi.getInstance().mNetErrorMsg : request.netErrorMsg();
    }

    private String serverErrorMsg() {
        return TextUtils.isEmpty(request.serverErrorMsg()) ? TSBaseApi.getInstance().mServerErrorMsg : request.serverErrorMsg();
    }

    @Override
    public void onFailure(int statusCode, String message) {
        responseHandler.handleErrorResponse(new ApiResponse.Builder<String>().setStatusCode(statusCode)
                .setMessage(message).setShowToast(request.showToast()).setCallback(request.getStrCallback())
                .setNetEvent(networkEvent).setNetErrorMsg(netErrorMsg())
                .setServerErrorMsg(serverErrorMsg()).build());
    }

    @Override
    public void onResponse(String response) {
        TSBaseData data = null;
        try {
            // Text that Gson cannot read as TSBaseData throws. The exception is only printed and
            // data stays null, so the caller still receives the raw text.
            data = TSBaseApi.getInstance().getGson().fromJson(response, TSBaseData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // errno 0 (success) when the body has none
        int code = data == null ? 0 : data.errno;
        // An unparsed body gives an empty message rather than null.
        String msg = data == null ? "" : data.err;
        // The boolean that handleResponse returns is ignored on this path.
        responseHandler.handleResponse(new ApiResponse.Builder<String>().setResult(response)
                .setStatusCode(code).setMessage(msg).setShowToast(request.showToast())
                .setCallback(request.getStrCallback()).setNetEvent(networkEvent)
                .setHandleTokenExpire(request.shouldHandleTokenExpire())
                .setNetErrorMsg(netErrorMsg()).setServerErrorMsg(serverErrorMsg()).build());
    }
}
