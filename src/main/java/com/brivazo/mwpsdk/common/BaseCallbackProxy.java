/*
 * Wraps an IRemoteCallback and forwards completion and cancellation events to it only when it
 * implements the matching listener interface, so any callback can be passed where a
 * SimpleRemoteCallback is expected. isCancelable applies the same test as onCanceled, so callers
 * can tell beforehand whether a cancel will reach the wrapped callback. genericActualType is only
 * stored here for other code to set and read.
 */
package com.brivazo.mwpsdk.common;

import com.brivazo.mwpsdk.api.CallbackList.IRemoteCanceledCallback;
import com.brivazo.mwpsdk.api.CallbackList.IRemoteCompletedCallback;
import com.brivazo.mwpsdk.api.IRemoteCallback;
import com.brivazo.mwpsdk.api.IRemoteContext;
import com.brivazo.mwpsdk.api.IRemoteResponse;
import com.brivazo.mwpsdk.api.SimpleRemoteCallback;

import java.lang.reflect.Type;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BaseCallbackProxy extends SimpleRemoteCallback {
    private static final Logger LOGGER = LoggerFactory.getLogger(BaseCallbackProxy.class);
    protected IRemoteCallback remoteCallback;
    /**
     * Null until setGenericActualType is called, because the constructor leaves it unset.
     */
    protected Type genericActualType;

    public BaseCallbackProxy(IRemoteCallback remoteCallback) {
        this.remoteCallback = remoteCallback;
    }

    @Override
    public void onCompleted(IRemoteContext context, IRemoteResponse response) {
        // A null callback, or one without IRemoteCompletedCallback, turns this into a silent
        // no-op.
        if (remoteCallback != null && remoteCallback instanceof IRemoteCompletedCallback) {
            ((IRemoteCompletedCallback) remoteCallback).onCompleted(context, response);
        }
    }

    @Override
    public void onCanceled(IRemoteContext context) {
        if (remoteCallback != null && remoteCallback instanceof IRemoteCanceledCallback) {
            ((IRemoteCanceledCallback) remoteCallback).onCanceled(context);
        }
    }

    /**
     * 是否可以取消
     */
    public boolean isCancelable() {
        // True exactly when onCanceled would forward, keeping the two checks in step.
        if (remoteCallback != null && remoteCallback instanceof IRemoteCanceledCallback) {
            return true;
        }
        return false;
    }

    public IRemoteCallback getRemoteCallback() {
        return remoteCallback;
    }

    public Type getGenericActualType() {
        return genericActualType;
    }

    public void setGenericActualType(Type genericActualType) {
        this.genericActualType = genericActualType;
    }

}
