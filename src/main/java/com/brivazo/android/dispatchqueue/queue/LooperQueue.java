/*
 * Serial queue that runs tasks on the thread of a given Looper by posting them to a Handler bound
 * to it. Runnables are posted as they are. Callables are wrapped in a FutureHandlerTask that is
 * both posted and returned as the Future, and a delayed variant converts the delay to
 * milliseconds. Identity comes from the Looper, so queues on the same Looper are equal and hash
 * alike.
 */
package com.brivazo.android.dispatchqueue.queue;

import android.os.Handler;
import android.os.Looper;

import com.brivazo.android.dispatchqueue.AbstractQueue;
import com.brivazo.android.dispatchqueue.QueueType;
import com.brivazo.android.dispatchqueue.queue.handler.FutureHandlerTask;
import com.brivazo.hotpatch.BreakPreverified;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * LooperQueue, 在指定Looper上执行任务的串行队列
 */
public class LooperQueue extends AbstractQueue {
    @NotNull
    private final Handler handler;

    public LooperQueue(@NotNull Looper looper) {
        // a looper queue is always a serial queue
        super(QueueType.SERIAL);
        try {
            Class<BreakPreverified> preverifyMarker = BreakPreverified.class;
        } catch (Throwable ignored) {}
        // The Handler is bound to looper, so every post lands in that looper's message queue and
        // runs on its thread in posting order, which is what keeps the queue serial.
        handler = new Handler(looper);
    }

    @NotNull
    public Handler getHandler() {
        return handler;
    }

    @Override
    protected <T> Future<T> asyncRun(@NotNull Callable<T> callable) {
        // The task also receives the handler; it is posted as a Runnable and returned to the
        // caller as the Future.
        FutureHandlerTask<T> futureHandlerTask = new FutureHandlerTask<T>(callable ,handler);
        handler.post(futureHandlerTask);
        return futureHandlerTask;
    }

    @Override
    protected void asyncRun(@NotNull Runnable runnable) {
        handler.post(runnable);
    }

    @Override
    protected <T> Future<T> asyncRun(@NotNull Callable<T> callable, long delay, TimeUnit timeUnit) {
        FutureHandlerTask<T> futureHandlerTask = new FutureHandlerTask<T>(callable ,handler);
        // Example: a delay of 2 with TimeUnit.SECONDS posts with 2000 ms. Sub-millisecond delays
        // truncate to 0 and behave like an immediate post.
        handler.postDelayed(futureHandlerTask, timeUnit.toMillis(delay));
        return futureHandlerTask;
    }

    @Override
    public String getName() {
        // Uses the Looper's string form, so queues on different loopers get different names.
        return String.format("LooperQueue:%s", handler.getLooper());
    }

    /**
     * LooperQueue does not support destroy; calling this method throws RuntimeException.
     */
    @Override
    public void destroy(long timeout, TimeUnit timeUnit) {
        throw new RuntimeException(this.getClass().getSimpleName() + " not support destroy");
    }

    @Override
    public int getPriority() {
        // Fixed value; the looper thread's own priority is not read here.
        return Integer.MAX_VALUE;
    }

    @Override
    public int hashCode() {
        // Keyed on the looper to match equals; it falls back to the identity hash only when the
        // handler reports no looper.
        return handler.getLooper() != null ? handler.getLooper().hashCode() : super.hashCode();
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof rather than an exact class check, so a subclass on the same looper
        // compares equal.
        if (o == null || !(o instanceof LooperQueue)) return false;

        LooperQueue that = (LooperQueue) o;

        // Equal when both loopers are equal, or when both are null.
        return !(handler.getLooper() != null ? !handler.getLooper().equals(that.handler.getLooper()) : that.handler.getLooper() != null);
    }
}
