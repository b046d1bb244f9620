/*
 * Base for services whose status listeners hear open and close events. A factory attaches
 * listeners and then calls open, and calls close before taking the listeners back. While the
 * service is unregistered, its listener list lives in the container instead. Listeners are told
 * first, then the subclass hook runs.
 */
package com.brivazo.commanager.service;

import java.util.ArrayList;
import java.util.List;

public abstract class MGService {
    private List<StatusListener> mListener;

    /**
     * 在MGServiceFactory里调用，因此不能设置为private
     */
    final void open() {
        if (mListener != null && mListener.size() > 0) {
            for (StatusListener listener : mListener) {
                listener.onOpen();
            }
        }

        onOpen();
    }

    protected void onOpen() {
    }

    final void close() {
        if (mListener != null && mListener.size() > 0) {
            for (StatusListener listener : mListener) {
                listener.onClose();
            }
        }

        onClose();
    }

    protected void onClose() {
    }

    void applyStatusCallbacks(List<StatusListener> callbacks) {
        mListener = callbacks;
    }

    /**
     * Hands the list back and detaches it, so a later open or close notifies no one until
     * callbacks are applied again.
     */
    List<StatusListener> clearCallbacks() {
        List<StatusListener> callbacks = mListener;
        mListener = null;
        return callbacks;
    }

    public void addStatusListener(StatusListener Listener) {
        if (Listener == null) {
            return;
        }

        List<StatusListener> callbacks = mListener == null ?
                new ArrayList<StatusListener>(1) : mListener;
        mListener = callbacks;
        // A new listener gets onOpen at once, even if open has not run yet. A duplicate is ignored
        // and gets no call.
        if (!callbacks.contains(Listener)) {
            Listener.onOpen();
            callbacks.add(Listener);
        }
    }

    public void removeStatusListener(StatusListener statusCallback) {
        if (statusCallback == null) {
            return;
        }

        List<StatusListener> callbacks = mListener;
        if (callbacks != null && callbacks.size() != 0 &&
                callbacks.contains(statusCallback)) {
            callbacks.remove(statusCallback);
        }
    }
}
