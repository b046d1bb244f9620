package com.brivazo.mwpsdk.api;

/**
 * A callback that takes both the completed and the canceled event.
 */
public abstract class SimpleRemoteCallback<T> implements CallbackList.IRemoteCompletedCallback<T>,
        CallbackList.IRemoteCanceledCallback<T> {

    @Override
    public abstract void onCompleted(IRemoteContext context, IRemoteResponse<T> response);

    @Override
    public abstract void onCanceled(IRemoteContext context);
}
