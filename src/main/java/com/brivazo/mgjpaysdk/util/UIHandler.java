/*
 * Posts runnables to one Handler bound to the main looper, so delayed work runs on the UI thread
 * whichever thread calls postDelay.
 */
package com.brivazo.mgjpaysdk.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread.
 */
public class UIHandler {

    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    private UIHandler() {
    }

    public static void postDelay(long delayMillis, Runnable runnable) {
        sHandler.postDelayed(runnable, delayMillis);
    }
}
