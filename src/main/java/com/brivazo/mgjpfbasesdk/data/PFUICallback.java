/*
 * Receives a request's decoded result, or its error code and message.
 */
package com.brivazo.mgjpfbasesdk.data;

public interface PFUICallback<T> {
    void onSuccess(T data);

    void onFailure(int code, String msg);
}
