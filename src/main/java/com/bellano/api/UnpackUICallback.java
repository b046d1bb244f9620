package com.bellano.api;

/**
 * Callback with the "result" part of the response, as text.
 */
public interface UnpackUICallback extends Callback<String> {
    void onSuccess(String data);

    void onFailure(int code, String msg);
}
