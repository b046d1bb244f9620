package com.brivazo.base.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * weak handler for message callback
 */
public class WeakHandler extends Handler {
    /**
     * callback weak reference
     */
    private WeakReference<Callback> mCallbackWeak;

    /**
     * Default constructor associates this handler with the {@link android.os.Looper} for the
     * current thread.
     * <p/>
     * If this thread does not have a looper, this handler won't be able to receive messages so an exception is thrown.
     */
    public WeakHandler(Callback callback) {
        // Holds the callback weakly so pending messages do not keep it alive. Once it is
        // collected, messages are dropped without notice.
        mCallbackWeak = new WeakReference<Callback>(callback);
    }

    /**
     * Constructor associates this handler with the given {@link android.os.Looper}
     * and takes a callback interface in which you can handle messages.
     *
     * @param looper   The looper this handler is bound to.
     * @param callback The callback interface in which to handle messages, or null.
     */
    public WeakHandler(Looper looper, Callback callback) {
        super(looper);
        mCallbackWeak = new WeakReference<Callback>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        // Base handling does nothing. The callback is not passed to the superclass, so it is
        // reached only through this method.
        super.handleMessage(msg);
        Callback callback = mCallbackWeak.get();
        if (callback != null) {
            callback.handleMessage(msg);
        }
    }
}
