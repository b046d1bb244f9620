/*
 * Runs work on the main queue of the dispatch library and exposes that library's default queue,
 * falling back instead of failing when the library throws.
 */
package com.brivazo.mwpsdk.util;

import com.brivazo.android.dispatchqueue.DispatchUtil;
import com.brivazo.android.dispatchqueue.Queue;
import com.brivazo.hotpatch.BreakPreverified;

import javax.annotation.Nullable;

public class SupportCompat {

    public SupportCompat() {
        try {
            Class<BreakPreverified> preverified = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    public static void dispatchMainQueue(Runnable action) {
        if (action == null) {
            return;
        }
        // When the caller is already on the main queue, the action runs synchronously after the
        // try, so an exception thrown by the action itself propagates instead of triggering a
        // second run in the catch.
        boolean onMainQueue = false;
        try {
            if (DispatchUtil.isMainQueue()) {
                onMainQueue = true;
            } else {
                DispatchUtil.getMainQueue().async(action);
            }
        } catch (Throwable throwable) {
            // If checking or posting to the main queue throws, the action runs directly on the
            // current thread.
            action.run();
        }
        if (onMainQueue) {
            action.run();
        }
    }

    @Nullable
    public static Queue getDefaultQueue() {
        // Returns null when the dispatch library throws anything.
        try {
            return DispatchUtil.getDefaultQueue();
        } catch (Throwable throwable) {
            return null;
        }
    }
}
