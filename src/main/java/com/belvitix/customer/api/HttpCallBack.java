/*
 * Callback pair: onSuccess receives the parsed response, onFail the failure.
 */
package com.belvitix.customer.api;

public interface HttpCallBack<T> {

    public void onSuccess(T resp);

    public void onFail(Exception e);
}
