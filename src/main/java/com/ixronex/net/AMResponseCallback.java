package com.ixronex.net;

/**
 * A callback that, after onFailure, also receives the failure in detail (its type and the raw
 * response, when one came).
 */
public abstract class AMResponseCallback<T> implements AMCallback<T> {
    public abstract void onErrorResponse(AMResponseError error);
}
