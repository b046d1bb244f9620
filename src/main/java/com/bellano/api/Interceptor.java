package com.bellano.api;

import com.ixronex.net.AMRequest;

import java.util.Map;

/**
 * Sees each request before it is built (to add headers) and each response's headers.
 */
public interface Interceptor {
    void onStart(AMRequest.Builder builder);

    void onResponseHeader(Map<String, String> headers);
}
