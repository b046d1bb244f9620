/*
 * Static entry points that build queues, groups and once objects, and that work out which queue
 * the calling thread belongs to. getCurrentQueue first reads the thread-local set by AbstractQueue
 * blocks and falls back to the thread's Looper. getDefaultQueue and isMainQueue build on it.
 */
package com.brivazo.android.dispatchqueue;

import android.os.Looper;

import com.brivazo.android.dispatchqueue.group.DefaultGroup;
import com.brivazo.android.dispatchqueue.once.DefaultOnce;
import com.brivazo.android.dispatchqueue.queue.CustomQueue;
import com.brivazo.android.dispatchqueue.queue.GlobalQueue;
import com.brivazo.android.dispatchqueue.queue.GlobalQueuePriority;
import com.brivazo.android.dispatchqueue.queue.LooperQueue;
import com.brivazo.android.dispatchqueue.queue.MainQueue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DispatchUtil {
    public DispatchUtil() {
    }

    public static @NotNull Queue getGlobalQueue(@NotNull GlobalQueuePriority priority) {
        return new GlobalQueue(priority);
    }

    public static @NotNull Queue createQueue(@NotNull String name,
                                             @NotNull QueueType type) {
        return new CustomQueue(name, type);
    }

    public static @NotNull Queue createQueue(@NotNull String name, int priority) {
        return new CustomQueue(name, priority);
    }

    public static @NotNull Queue createQueue(@NotNull final Looper looper) {
        return new LooperQueue(looper);
    }

    public static @NotNull Queue getMainQueue() {
        return MainQueue.getMainQueue();
    }

    public static @Nullable Queue getCurrentQueue() {
        Queue queue = AbstractQueue.THREAD_QUEUE.get();
        try {
            // Outside a queue block, a thread with a Looper maps to the main queue for the main
            // looper. Any other looper gets a new LooperQueue built on each call. Anything thrown
            // is ignored and the value found so far, possibly null, is returned.
            if (queue == null && Looper.myLooper() != null) {
                if (Looper.myLooper().equals(Looper.getMainLooper())) {
                    queue = getMainQueue();
                } else {
                    queue = DispatchUtil.createQueue(Looper.myLooper());
                }
            }
        } catch (Throwable ignored) {
        }
        return queue;
    }

    public static @NotNull Queue getDefaultQueue() {
        Queue queue = getCurrentQueue();
        return queue == null ? getMainQueue() : queue;
    }

    public static boolean isMainQueue() {
        // Main when the current queue equals the main queue or is a LooperQueue whose handler runs
        // on the main looper; a thread with no current queue is not main.
        Queue current = getCurrentQueue();
        if (current == null) {
            return false;
        } else if (getMainQueue().equals(current)) {
            return true;
        } else if (current instanceof LooperQueue
                && Looper.getMainLooper()
                .equals(((LooperQueue) current).getHandler().getLooper())) {
            return true;
        }
        return false;
    }

    public static @NotNull Group createGroup() {
        return new DefaultGroup();
    }


    public static @NotNull Once createOnce() {
        return new DefaultOnce();
    }

}
