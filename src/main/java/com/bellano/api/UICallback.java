package com.bellano.api;

/**
 * Callback run on the main thread with the parsed response.
 */
public interface UICallback<T> extends Callback<T> {
}
