/*
 * Queue backed by its own ExecutorService, whose threads come from a QueueThreadFactory given the
 * queue name. asyncRun hands tasks straight to that executor. destroy marks the inherited
 * queueState as DESTROYED and shuts the executor down. The thread count and the QueueType passed
 * to AbstractQueue are fixed at construction.
 */
package com.brivazo.android.dispatchqueue.queue;

import android.os.Process;

import com.brivazo.android.dispatchqueue.AbstractQueue;
import com.brivazo.android.dispatchqueue.QueueState;
import com.brivazo.android.dispatchqueue.QueueType;
import com.brivazo.android.dispatchqueue.util.QueueThreadFactory;
import com.brivazo.hotpatch.BreakPreverified;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class CustomQueue extends AbstractQueue {
    /**
     * Defaults to background; setPriority changes only the value getPriority reports.
     */
    protected int priority = Process.THREAD_PRIORITY_BACKGROUND;
    private final String name;
    private final ExecutorService threadPoolExecutor;

    /**
     * Customized queue constructor with thread number definition
     * com.brivazo.android.dispatchqueue.QueueType will be automatically
     * defined as SERIAL when maxConcurrentNum <= 1 and CONCURRENT since otherwise
     *
     * @param name name of the queue
     * @param maxConcurrentNum count of thread under this queue
     */
    public CustomQueue(@NotNull String name, int maxConcurrentNum) {
        // Examples: 0 or 1 give SERIAL with one thread, and 4 gives CONCURRENT with four threads.
        super(maxConcurrentNum <= 1 ? QueueType.SERIAL : QueueType.CONCURRENT);
        // Clamped because newFixedThreadPool rejects a thread count below one; for example, 0 or
        // -3 become 1.
        int maxConcurrentNum1 = maxConcurrentNum < 1 ? 1 : maxConcurrentNum;
        this.name = name;
        this.threadPoolExecutor = Executors.newFixedThreadPool(maxConcurrentNum1, new QueueThreadFactory(this.name));
    }

    /**
     * Customized queue constructor
     *
     * @param name name of the queue
     * @param queueType queue type of this queue
     */
    public CustomQueue(@NotNull String name, @NotNull QueueType queueType) {
        super(queueType);
        try {
            // Only touches the marker class; anything thrown while doing so is swallowed.
            Class<BreakPreverified> preverifyMarker = BreakPreverified.class;
        } catch (Throwable ignored) {}
        this.name = name;
        // SERIAL uses one worker, so tasks run one after another in submission order. Any other
        // type uses a cached pool that creates threads as needed and reuses idle ones.
        if (QueueType.SERIAL.equals(queueType)) {
            this.threadPoolExecutor = Executors.newSingleThreadExecutor(new QueueThreadFactory(this.name));
        } else {
            this.threadPoolExecutor = Executors.newCachedThreadPool(new QueueThreadFactory(this.name));
        }
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * 设置线程优先级
     * @param priority 优先级
     */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public int getPriority() {
        return this.priority;
    }

    @Override
    protected <T> Future<T> asyncRun(@NotNull Callable<T> callable) {
        // submit returns a Future that carries the callable's result or its exception.
        return threadPoolExecutor.submit(callable);
    }

    @Override
    protected void asyncRun(@NotNull Runnable runnable) {
        threadPoolExecutor.execute(runnable);
    }

    @Override
    public void destroy(long timeout, @NotNull TimeUnit timeUnit) {
        // The state is marked before shutdown, so it already reads DESTROYED while earlier tasks
        // are still finishing.
        queueState.set(QueueState.DESTROYED);
        // shutdown makes the executor reject new submissions but lets tasks already queued run.
        threadPoolExecutor.shutdown();
        // A timeout of zero or less returns without waiting. Otherwise the call waits up to the
        // timeout, and an interrupt just ends the wait quietly.
        if (timeout > 0) {
            try {
                threadPoolExecutor.awaitTermination(timeout, timeUnit);
            } catch (InterruptedException e) {
                // ignore
            }
        }
    }
}
