package com.brivazo.imsdk.callback;

/**
 * Result of an IM request that yields a value: onSuccess with the value, onFailure with the
 * error code and a description.
 */
public interface IMValueCallback<T> {
    void onSuccess(T result);

    void onFailure(int code, String reason);
}
