/*
 * Runs delayed tasks on one shared scheduled executor with a single thread named through
 * QueueThreadFactory. getInstance lazily creates the shared instance under the class lock, and
 * schedule passes tasks to the executor. destroy shuts the executor down and clears the shared
 * reference, so the next getInstance builds a fresh one.
 */
package com.brivazo.android.dispatchqueue.queue;

import com.brivazo.android.dispatchqueue.util.QueueThreadFactory;
import com.brivazo.hotpatch.BreakPreverified;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 类DelayQueueProcessor的实现描述：delay queue taks 执行器，目前使用全局执行器
 */
public class DelayQueueProcessor {
    private static DelayQueueProcessor ourInstance;
    private final ScheduledThreadPoolExecutor threadPoolExecutor;

    public DelayQueueProcessor() {
        try {
            Class<BreakPreverified> preverifyMarker = BreakPreverified.class;
        } catch (Throwable ignored) {}
        // Core size 1, so all delayed tasks from every caller run one at a time on this thread,
        // and a long task holds back those due after it.
        threadPoolExecutor = new ScheduledThreadPoolExecutor(1, new QueueThreadFactory("Global-Delay"));
    }

    public static DelayQueueProcessor getInstance() {
        // Uses the same class lock as destroy, so creating and clearing the instance cannot
        // interleave.
        synchronized (DelayQueueProcessor.class) {
            if (null == ourInstance) {
                ourInstance = new DelayQueueProcessor();
            }
        }
        return ourInstance;
    }

    public ScheduledFuture<?> schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        // A delay of zero or less makes the task due at once; it runs as soon as the single thread
        // is free.
        return threadPoolExecutor.schedule(runnable, delay, timeUnit);
    }

    public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit timeUnit) {
        return threadPoolExecutor.schedule(callable, delay, timeUnit);
    }

    public void destroy() {
        synchronized (DelayQueueProcessor.class) {
            // Under the executor's default policies, tasks already scheduled still run after
            // shutdown, while new schedule calls on this instance are rejected.
            threadPoolExecutor.shutdown();
            // Cleared so a later getInstance creates a new executor instead of returning this
            // shut-down one.
            ourInstance = null;
        }
    }
}
