package com.bellano.api;

/**
 * Callback with the raw response text.
 */
public interface RawCallback {
    void onSuccess(String rawData);

    void onFailure(int code, String msg);
}
