package com.ixronex.net.volley;

/**
 * Result callback in which a failure arrives as an Exception rather than an error code.
 */
public interface UICallBack<T> {

    /**
     * 成功回调
     * @param data t
     */
    void onSuccess(T data);

    /**
     * 失败回调
     * @param ex Exception exception
     */
    void onFail(Exception ex);
}
