/*
 * Receives a loader's result of type T, or the exception that ended loading.
 */
package com.belvitix.lib.dataloader;

public interface UICallBack<T> {
	public void onSuccess(T results);

	public void onFail(Exception e);
}
