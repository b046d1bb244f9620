package com.brivazo.mwpsdk.api;

/**
 * The callback events an MWP request can deliver.
 */
public class CallbackList {

    private CallbackList() {
    }

    /**
     * The request finished, successfully or not; response tells which.
     */
    public interface IRemoteCompletedCallback<T> extends IRemoteCallback<T> {
        void onCompleted(IRemoteContext context, IRemoteResponse<T> response);
    }

    /**
     * The request was canceled before it finished.
     */
    public interface IRemoteCanceledCallback<T> extends IRemoteCallback<T> {
        void onCanceled(IRemoteContext context);
    }
}
