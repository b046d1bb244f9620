package com.bellano.api;

/**
 * Result of one api request: the parsed body on success, or the status code and message.
 */
public interface Callback<T> {
    void onSuccess(T data);

    void onFailure(int code, String msg);
}
