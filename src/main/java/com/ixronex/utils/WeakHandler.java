/*
 * Delivers each message to a Handler.Callback that is held only through a weak reference, so the
 * handler does not keep the callback alive. Once the callback has been collected, messages are
 * still received but ignored.
 */
package com.ixronex.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {
    private WeakReference<Callback> mCallbackWeak;

    /**
     * @param callback 消息处理回调，以弱引用持有，避免可能的内存泄漏。 {@link Handler#Handler(Callback)}
     */
    public WeakHandler(Callback callback) {
        // The Handler superclass default constructor runs here, so the handler is bound to the
        // calling thread's Looper.
        mCallbackWeak = new WeakReference<Callback>(callback);
    }

    /**
     * @param looper   参与消息处理的Looper
     * @param callback 消息处理回调，以弱引用持有
     * @see #WeakHandler(Callback)
     */
    public WeakHandler(Looper looper, Callback callback) {
        super(looper);
        mCallbackWeak = new WeakReference<Handler.Callback>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        // The base Handler does nothing here, and the callback's boolean result is ignored.
        super.handleMessage(msg);
        // Reads the reference fresh for each message, because the callback may be collected
        // between messages.
        Callback callback = mCallbackWeak.get();
        if (callback != null)
            callback.handleMessage(msg);
    }
}
