/*
 * Handles the result of a raw-text request. The body is parsed into MGBaseData through BaseApi's
 * Gson only to read its status, and BaseApi.handleTokenStatus gets the first chance to take the
 * response. The unparsed text is then passed to the ResponseHandler, along with the request's
 * string callback. A failure becomes an error response built with the same toast flag, event and
 * error messages. Unlike ApiTypeCallback, this class never calls the executor to resend or finish
 * the request, and it ignores the value handleResponse returns.
 */
package com.bellano.api;

import android.text.TextUtils;

import com.bellano.model.MGBaseData;
import com.ixronex.net.AMCallback;

/**
 * BaseApi's callback for a raw-text (data type 1) request. The text goes to the string callback;
 * its status, when the body has one, decides success (1001) or failure.
 */
class ApiStrCallback implements AMCallback<String> {
    private final int requestId;
    private final ApiRequest request;
    private final ResponseHandler responseHandler;
    private final NetworkEvent networkEvent;

    ApiStrCallback(int requestId, ApiRequest request, ResponseHandler responseHandler, NetworkEvent networkEvent) {
        this.requestId = requestId;
        this.request = request;
        this.responseHandler = responseHandler;
        this.networkEvent = networkEvent;
    }

    private String netErrorMsg() {
        // TextUtils.isEmpty is true for null and for "". In either case the request falls back to
        // BaseApi's mNetErrorMsg; otherwise its own message wins.
        return TextUtils.isEmpty(request.netErrorMsg()) ? BaseApi.getInstance().mNetErrorMsg : request.netErrorMsg();
    }

    private String serverErrorMsg() {
        return TextUtils.isEmpty(request.serverErrorMsg()) ? BaseApi.getInstance().mServerErrorMsg : request.serverErrorMsg();
    }

    @Override
    public void onFailure(int statusCode, String message) {
        ApiResponse<String> response = new ApiResponse.Builder<String>().setStatusCode(statusCode)
                .setMessage(message).setShowToast(request.showToast()).setCallback(request.getStrCallback())
                .setNetEvent(networkEvent).setNetErrorMsg(netErrorMsg())
                .setServerErrorMsg(serverErrorMsg()).build();
        // Both the code and the message come from the network layer unchanged, since no body was
        // parsed.
        responseHandler.handleErrorResponse(response);
    }

    @Override
    public void onResponse(String response) {
        MGBaseData data = null;
        try {
            // A body that is not JSON, or not shaped like MGBaseData, leaves data null. The text
            // is then still delivered as a success with code 1001.
            data = BaseApi.getInstance().getGson().fromJson(response, MGBaseData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When this returns true the response ends here, and neither the callback nor the handler
        // is called.
        if (BaseApi.getInstance().handleTokenStatus(data, request)) {
            return;
        }
        // a body without a status is passed on as it is, as a success
        int code = 1001;
        String msg = "";
        // For example, a body with "status":{"code":2001,"msg":"x"} gives code 2001 and message
        // "x". A body without a status keeps 1001 and "".
        if (data != null && data.status != null) {
            code = data.status.code;
            msg = data.status.msg;
        }
        // The result is the original text, not the parsed data. The boolean handleResponse returns
        // is not used.
        responseHandler.handleResponse(new ApiResponse.Builder<String>().setResult(response)
                .setStatusCode(code).setMessage(msg).setShowToast(request.showToast())
                .setCallback(request.getStrCallback()).setNetEvent(networkEvent)
                .setHandleTokenExpire(request.shouldHandleTokenExpire())
                .setNetErrorMsg(netErrorMsg()).setServerErrorMsg(serverErrorMsg()).build());
    }
}
