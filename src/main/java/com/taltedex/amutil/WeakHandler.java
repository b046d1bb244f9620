/*
 * Passes each message on the handler's looper to a Callback held only by a weak reference, so the
 * handler does not keep the callback alive. Once the callback is collected, messages are ignored.
 */
package com.taltedex.amutil;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {
    private WeakReference<Callback> callbackRef;

    public WeakHandler(Callback callback) {
        this.callbackRef = new WeakReference(callback);
    }

    public WeakHandler(Looper looper, Callback callback) {
        super(looper);
        this.callbackRef = new WeakReference(callback);
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Callback callback = this.callbackRef.get();
        if(callback != null) {
            callback.handleMessage(msg);
        }

    }
}
