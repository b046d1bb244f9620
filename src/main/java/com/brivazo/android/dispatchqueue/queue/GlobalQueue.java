/*
 * Queue that owns no threads: it tags each task with its GlobalQueuePriority and hands it to the
 * shared GlobalQueueProcessor. The priority decides the name, the reported Android thread
 * priority, the QueueType given to AbstractQueue, and equality. Every instance with the same
 * priority therefore counts as the same queue. destroy is refused.
 */
package com.brivazo.android.dispatchqueue.queue;

import android.os.Process;

import com.brivazo.android.dispatchqueue.AbstractQueue;
import com.brivazo.android.dispatchqueue.QueueType;
import com.brivazo.hotpatch.BreakPreverified;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class GlobalQueue extends AbstractQueue {

    private final GlobalQueuePriority globalQueuePriority;

    public GlobalQueue(@NotNull GlobalQueuePriority globalQueuePriority) {
        // BACK_GROUND is declared SERIAL; every other priority is CONCURRENT.
        super(globalQueuePriority == GlobalQueuePriority.BACK_GROUND ? QueueType.SERIAL : QueueType.CONCURRENT);
        try {
            // Only touches the marker class; anything thrown while doing so is swallowed.
            Class<BreakPreverified> preverifyMarker = BreakPreverified.class;
        } catch (Throwable ignored) {}
        this.globalQueuePriority = globalQueuePriority;
    }

    @Override
    public String getName() {
        return this.globalQueuePriority.name();
    }

    @Override
    public int getPriority() {
        // Stays MAX_VALUE only for an enum constant not listed below; for example, LOW gives
        // THREAD_PRIORITY_BACKGROUND.
        int pri = Integer.MAX_VALUE;
        switch (globalQueuePriority) {
            case HIGH:
                pri = Process.THREAD_PRIORITY_FOREGROUND;
                break;
            case DEFAULT:
                pri = Process.THREAD_PRIORITY_DEFAULT;
                break;
            case LOW:
                pri = Process.THREAD_PRIORITY_BACKGROUND;
                break;
            case BACK_GROUND:
                pri = Process.THREAD_PRIORITY_LOWEST;
                break;
        }
        return pri;
    }

    @Override
    protected <T> Future<T> asyncRun(@NotNull Callable<T> callable) {
        // Wrapped so the caller gets a Future right away. The processor runs the FutureTask as a
        // Runnable, which stores the callable's result or exception for get.
        FutureTask<T> fuTask = new FutureTask<T>(callable);
        GlobalQueueProcessor.getInstance().execute(fuTask, this.globalQueuePriority);
        return fuTask;
    }

    @Override
    protected void asyncRun(@NotNull Runnable runnable) {
        GlobalQueueProcessor.getInstance().execute(runnable, this.globalQueuePriority);
    }

    /**
     * Global queue does not support destroy; calling this method throws RuntimeException.
     */
    @Override
    public void destroy(long timeout, @NotNull TimeUnit timeUnit) {
        throw new RuntimeException("GlobalQueue not support destroy");
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GlobalQueue that = (GlobalQueue) o;

        // Enum constants compare by identity, so two queues built with HIGH are equal.
        return globalQueuePriority == that.globalQueuePriority;
    }

    @Override
    public int hashCode() {
        // Uses only the priority, matching equals; a null priority hashes to 0.
        return globalQueuePriority != null ? globalQueuePriority.hashCode() : 0;
    }
}
