package com.bellano.api;

/**
 * Turns a finished request into toasts, callback calls and stats.
 */
public interface ResponseHandler {

    /**
     * For responses kept as text, whose "result" part goes to the callback. Returns true when the
     * response was dropped (and the request should be resent).
     */
    @Deprecated
    boolean handleUnpackResponse(String response, boolean showToast, UnpackUICallback callback,
            NetworkEvent event, boolean handleTokenExpire);

    /** The request path the server asked to block for a while, or null. */
    String getBlockRequestPath();

    /** Returns true when the response was dropped. */
    <T> boolean handleResponse(ApiResponse<T> response);

    <T> void handleErrorResponse(ApiResponse<T> error);
}
