package com.brivazo.imsdk.callback;

/**
 * Result of an IM request that carries no value: onSuccess when the server accepted it,
 * onFailure with the error code and a description otherwise.
 */
public interface IMCallBack {
    void onSuccess();

    void onFailure(int code, String reason);
}
