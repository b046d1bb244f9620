package com.bellano.api;

/**
 * Callback with the raw response text.
 */
public interface RawCallback extends Callback<String> {
    void onSuccess(String rawData);

    void onFailure(int code, String msg);
}
