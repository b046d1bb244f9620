/*
 * Sends AMRequests and delivers the results to AMCallbacks. Callers take an id from
 * generateRequestId, pass it to an enqueue method, and later use the same id to finish, resend or
 * cancel the request. Requests enqueued with shouldSave stay stored under their id until
 * finishRequest.
 */
package com.ixronex.net;

import org.json.JSONObject;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

/**
 * Sends AMRequests. Requests enqueued with shouldSave are kept by id until finishRequest, so they
 * can be resent.
 */
public interface AMExecutor {
    String getName();

    int getTimeout();

    void setTimeout(int timeout);

    String getUserAgent();

    void setUserAgent(String ua);

    /** Whether the Cronet stack can be used; requests fall back to the legacy stack otherwise. */
    boolean isCronetReady();

    <T> void enqueueTyped(int requestId, AMRequest amRequest, Class<T> clazz, AMCallback<T> callback,
            AMRequestListener requestListener, boolean shouldSave);

    <T> void enqueueTyped(int requestId, AMRequest amRequest, Class<T> clazz, AMCallback<T> callback,
            AMRequestListener requestListener, boolean shouldSave,
            ITimeoutRetryListener timeoutRetryListener);

    void enqueueByte(AMRequest amRequest, AMCallback<byte[]> callback, AMRequestListener requestListener);

    void enqueueString(int requestId, AMRequest amRequest, AMCallback<String> callback,
            AMRequestListener requestListener, boolean shouldSave);

    void enqueueSimplePost(AMRequest amRequest, AMCallback<JSONObject> callback);

    void enqueueJsonRequest(AMRequest amRequest, AMCallback<JSONObject> callback);

    <T> T performSyncRequest(AMRequest amRequest, Class<T> clazz, long timeoutSeconds)
            throws InterruptedException, ExecutionException, TimeoutException;

    /**
     * Ids identify a request in the finishRequest, resendRequest and cancelRequest calls.
     */
    int generateRequestId();

    /**
     * Ends the stored life of a saved request, so it can no longer be resent.
     */
    void finishRequest(int requestId);

    /**
     * Returns whether the request was resent; the request must still be saved under this id.
     */
    boolean resendRequest(int requestId, boolean loop);

    boolean cancelRequest(int requestId);

    /**
     * Cancels the requests the filter selects, rather than a single id.
     */
    boolean cancelRequest(AMRequestFilter filter);
}
