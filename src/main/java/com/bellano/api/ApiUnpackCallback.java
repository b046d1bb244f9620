/*
 * Receives the string result of one API request and routes it. A successful body is first checked
 * for a token status that ends the request. Otherwise it goes to the shared ResponseHandler, whose
 * answer decides whether the executor finishes the request or resends it by id. On failure the
 * executor is asked to resend first, and an ApiResponse is built for the error handler only when
 * no resend happens. Display and error-message settings are copied from the ApiRequest once, in
 * the constructor, and every later callback reuses them.
 */
package com.bellano.api;

import android.text.TextUtils;

import com.ixronex.net.AMResponseCallback;
import com.ixronex.net.AMResponseError;
import com.google.gson.JsonSyntaxException;
import com.bellano.model.MGBaseData;
import com.brivazo.hotpatch.BreakPreverified;

class ApiUnpackCallback extends AMResponseCallback<String> {
    private final ResponseHandler responseHandler;
    private final int requestId;
    private final ApiRequest request;
    private final NetworkEvent networkEvent;
    private boolean showToast = true;
    private boolean handleTokenExpire = true;
    private String netErrorMsg = "";
    private String serverErrorMsg = "";
    private UnpackUICallback callback;

    ApiUnpackCallback(int requestId, ApiRequest request, ResponseHandler responseHandler, NetworkEvent networkEvent) {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
        this.requestId = requestId;
        this.request = request;
        this.responseHandler = responseHandler;
        this.networkEvent = networkEvent;
        // Must run after request is assigned, because it reads every setting from it; a null
        // request fails here.
        this.parseApiRequest();
    }

    private void parseApiRequest() {
        this.showToast = this.request.showToast();
        this.handleTokenExpire = this.request.shouldHandleTokenExpire();
        // An empty or null per-request message falls back to the default held by the BaseApi
        // singleton, and the server message below follows the same rule.
        this.netErrorMsg = TextUtils.isEmpty(this.request.netErrorMsg()) ? BaseApi.getInstance().mNetErrorMsg : this.request.netErrorMsg();
        this.serverErrorMsg = TextUtils.isEmpty(this.request.serverErrorMsg()) ? BaseApi.getInstance().mServerErrorMsg : this.request.serverErrorMsg();
        this.callback = this.request.getUnpackUICallback();
    }

    @Override
    public void onErrorResponse(AMResponseError error) {
    }

    @Override
    public void onFailure(int statusCode, String message) {
        // A true result from resendRequest means the request is retried, so no error is reported
        // for this attempt.
        if (!BaseApi.getInstance().getExecutor().resendRequest(this.requestId, false)) {
            ApiResponse response = (new ApiResponse.Builder()).setStatusCode(statusCode).setMessage(message).setShowToast(this.showToast).setCallback(this.callback).setNetEvent(this.networkEvent).setNetErrorMsg(this.netErrorMsg).setServerErrorMsg(this.serverErrorMsg).build();
            this.responseHandler.handleErrorResponse(response);
        }

    }

    @Override
    public void onResponse(String response) {
        try {
            MGBaseData data = BaseApi.getInstance().getGson().fromJson(response, MGBaseData.class);
            // A true result means token handling has taken over, so the request is closed without
            // reaching the response handler.
            if (BaseApi.getInstance().handleTokenStatus(data, this.request)) {
                BaseApi.getInstance().getExecutor().finishRequest(this.requestId);
                return;
            }
        } catch (JsonSyntaxException e) {
            // A body that doesn't parse as MGBaseData is only logged, and it is still passed on to
            // the handler below.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A false result finishes the request; true asks the executor to send it again under the
        // same id.
        if (!this.responseHandler.handleUnpackResponse(response, this.showToast, this.callback, this.networkEvent, this.handleTokenExpire)) {
            BaseApi.getInstance().getExecutor().finishRequest(this.requestId);
        } else {
            BaseApi.getInstance().getExecutor().resendRequest(this.requestId, true);
        }

    }
}
