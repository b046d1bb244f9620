package com.brivazo.mwpsdk.api;

/**
 * Marker of every MWP callback; the events a callback takes are the sub-interfaces in
 * {@link CallbackList} it implements. T is the type the response data is parsed into.
 */
public interface IRemoteCallback<T> {
}
