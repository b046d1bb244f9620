/*
 * Polls an asynchronous server operation: get stamps the request's start time and hands a
 * RequestTask to the shared NetworkExecutor, whose run issues a GET through BaseApi with a copy of
 * the request's params. The "async" object of each successful response is decoded to AsyncInfo,
 * and AsyncRequest.getAsyncStatus picks the outcome. A retry stores the returned ticket as a
 * param, bumps the request's try counter and schedules a fresh RequestTask for the same request
 * after queryDelay milliseconds, so start time, params and count carry across polls. Every other
 * outcome, and any transport failure, goes to request.callback.
 */
package com.brivazo.mgjpfcommon.asyncapi;

import com.bellano.api.BaseApi;
import com.bellano.api.UnpackUICallback;
import com.brivazo.mgjpfcommon.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AsyncApi {
    /**
     * Error codes handed to callback.onFailure by this class; the malformed-response path reuses
     * TIMEOUT_ERRRO.
     */
    private static final int ASYNC_REQUEST_ERRRO = 1829345;
    private static final int TIMEOUT_ERRRO = 1829346;
    private static final int EXCEED_MAX_RETRY_TIME_COUNT = 1829347;

    public AsyncApi() {
    }

    public void get(final AsyncRequest request) {
        request.timestampStart(System.currentTimeMillis());
        NetworkExecutor.execute(new RequestTask(request));
    }

    /**
     * Throws JSONException if the response is not a JSON object, and onSuccess turns that into a
     * failure callback.
     */
    static AsyncInfo getAsyncInfo(String response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response);
        String strAsync = jsonObject.optString("async");
        if (strAsync == null) {
            return null;
        }
        return BaseApi.getInstance().decodeSafely(strAsync, AsyncInfo.class);
    }

    static class RequestTask implements Runnable {
        public final AsyncRequest request;

        public RequestTask(AsyncRequest request) {
            this.request = request;
        }

        @Override
        public void run() {
            BaseApi.getInstance().get(request.url, request.getParams(),
                    new UnpackUICallback() {
                        @Override
                        public void onSuccess(String response) {
                            try {
                                AsyncInfo asyncInfo = getAsyncInfo(response);
                                // asyncInfo is non-null in the FAILED and RETRY branches, because
                                // getAsyncStatus maps a null AsyncInfo to STATUS_SUCCEED.
                                int status = request.getAsyncStatus(asyncInfo);
                                switch (status) {
                                    case AsyncRequest.STATUS_FAILED:
                                        request.callback.onFailure(ASYNC_REQUEST_ERRRO, asyncInfo.errorMsg);
                                        break;
                                    case AsyncRequest.STATUS_SUCCEED:
                                        request.callback.onSuccess(response);
                                        break;
                                    case AsyncRequest.STATUS_EXCEED_MAX_RETRY_COUNT:
                                        request.callback.onFailure(EXCEED_MAX_RETRY_TIME_COUNT, "请求失败, 已超出最大重试次数");
                                        break;
                                    case AsyncRequest.STATUS_TIMEOUT:
                                        request.callback.onFailure(TIMEOUT_ERRRO, "请求超时");
                                        break;
                                    case AsyncRequest.STATUS_RETRY:
                                        // The ticket goes into the next poll's params, and put
                                        // replaces the previous poll's ticket.
                                        request.addParam("ticket", asyncInfo.ticket);
                                        onRetry(asyncInfo);
                                        break;
                                }
                            } catch (JSONException e) {
                                LogUtils.logStackTrace(e);
                                request.callback.onFailure(TIMEOUT_ERRRO, "服务器返回数据有误");
                            }
                        }

                        private void onRetry(AsyncInfo asyncInfo) {
                            // The count rises before rescheduling so that the limit check on the
                            // next response sees it.
                            request.increaseTryTime();
                            NetworkExecutor.executeDelay(asyncInfo.queryDelay, new RequestTask(request));
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMsg) {
                            // Transport-level failures are passed through unchanged and are not
                            // retried.
                            request.callback.onFailure(errorCode, errorMsg);
                        }
                    });
        }
    }
}
