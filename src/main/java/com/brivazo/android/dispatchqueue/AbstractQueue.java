/*
 * Base for queues that runs submitted work through the subclass asyncRun hooks. Each block is
 * wrapped so the worker thread records its queue in THREAD_QUEUE and may take the queue's priority
 * while the block runs. The sync calls are built on async plus a blocking get. Delayed work is
 * first scheduled on the shared DelayQueueProcessor, and when the delay ends that scheduled step
 * submits the block to this queue. A FutureDelegate, returned at once, follows the work from the
 * scheduled step on to the task future.
 */
package com.brivazo.android.dispatchqueue;

import android.os.Process;

import com.brivazo.android.dispatchqueue.queue.DelayQueueProcessor;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractQueue implements Queue {
    /**
     * Shared by every queue. It is set at the start of each wrapped block, removed in that block's
     * finally, and read by DispatchUtil.getCurrentQueue. Removing it keeps a reused pool thread
     * from reporting a queue it no longer works for.
     */
    protected static final ThreadLocal<Queue> THREAD_QUEUE = new ThreadLocal<>();
    private final QueueType queueType;
    /**
     * Starts as NORMAL and is changed only by subclasses; getState just reads it.
     */
    protected AtomicReference<QueueState> queueState = new AtomicReference<>(QueueState.NORMAL);

    protected AbstractQueue(@NotNull QueueType queueType) {
        this.queueType = queueType;
    }

    @Override
    public QueueType getType() {
        return queueType;
    }

    @Override
    public QueueState getState() {
        return queueState.get();
    }

    @Override
    public Queue async(@NotNull final Runnable runnable) {
        asyncRun(getRunBlock(runnable,this));
        return this;
    }

    @Override
    public Queue sync(@NotNull final Runnable runnable) {
        // Blocks until the runnable ends. A failure in the runnable arrives as ExecutionException
        // and an interrupt as InterruptedException; both are dropped here, so the caller only gets
        // this queue back.
        try {
            sync(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    runnable.run();
                    return null;
                }
            });
        } catch (ExecutionException ignored) {
        } catch (InterruptedException ignored) {
        }
        return this;
    }

    @Override
    public @Nullable <T> T sync(Callable<T> callable) throws InterruptedException,
            ExecutionException {
        // The calling thread blocks on the returned future until the callable finishes or throws.
        return async(callable).get();
    }

    @Override
    public @Nullable <T> Future<T> async(Callable<T> callable) {
        return asyncRun(getRunBlock(callable,this));
    }

    private <T> Callable<T> getRunBlock(final Callable<T> callable, final Queue queue) {
        return new Callable<T>() {
            @Override
            public T call() throws Exception {
                THREAD_QUEUE.set(queue);
                try {
                    // The priority is applied only when it is at most THREAD_PRIORITY_LOWEST.
                    // Anything thrown while setting it is ignored, so the block still runs.
                    int priority = getPriority();
                    if (priority <= Process.THREAD_PRIORITY_LOWEST) {
                        Process.setThreadPriority(priority);
                    }
                } catch (Throwable ignored) {
                }
                try {
                    return callable.call();
                }finally {
                    THREAD_QUEUE.remove();
                }

            }
        };
    }

    private Runnable getRunBlock(final Runnable runnable, final Queue queue) {
        return new Runnable() {
            @Override
            public void run() {
                THREAD_QUEUE.set(queue);

                try {
                    int priority = getPriority();
                    if (priority <= Process.THREAD_PRIORITY_LOWEST) {
                        Process.setThreadPriority(priority);
                    }
                } catch (Throwable ignored) {
                }
                try {
                    runnable.run();
                }finally {
                    THREAD_QUEUE.remove();
                }
            }
        };
    }

    @Override
    public @Nullable <T> Future<T> async(Callable<T> callable, long delay, TimeUnit unit) {
        return asyncRun(getRunBlock(callable,this), delay, unit);
    }

    protected <T> Future<T> asyncRun(@NotNull final Callable<T> callable, long delay, TimeUnit unit) {
        final FutureDelegate<T> delegate = new FutureDelegate<>();
        // The scheduled step does not run the block itself. After the delay it submits the wrapped
        // callable to this queue and hands the task future to the delegate, so cancel, isDone and
        // get then follow the real task.
        ScheduledFuture<Future<T>> future = DelayQueueProcessor.getInstance()
                .schedule(new Callable<Future<T>>() {
                    @Override
                    public Future<T> call() {
                        Future<T> task = asyncRun(callable);
                        delegate.setDelegate(task);
                        return task;
                    }
                }, delay, unit);
        // This runs after schedule returns, so with a short delay the step may already have called
        // setDelegate. In that case setScheduleDelegate keeps the task future.
        delegate.setScheduleDelegate(future);
        return delegate;
    }

    protected abstract <T> Future<T> asyncRun(@NotNull final Callable<T> callable);

    protected abstract void asyncRun(@NotNull final Runnable runnable);

    @Override
    public abstract int getPriority();

    /**
     * Holds either the scheduled step or the task future, never both. Each setter clears the other
     * field, and the scheduled step is not stored once the task future is set.
     */
    static class FutureDelegate<T> implements Future<T> {

        private Future<T> delegate;
        private ScheduledFuture<Future<T>> scheduleDelegate;

        public FutureDelegate() {
        }

        public void setDelegate(Future<T> future) {
            synchronized (this) {
                this.delegate = future;
                this.scheduleDelegate = null;
            }
        }

        public void setScheduleDelegate(ScheduledFuture<Future<T>> future) {
            synchronized (this) {
                // A task future is already held, so the scheduled step has finished and must not
                // replace it.
                if (this.delegate != null) {
                    return;
                }
                this.scheduleDelegate = future;
                this.delegate = null;
            }
        }

        private @Nullable Future getCurrentFuture() {
            Future result = null;
            synchronized (this) {
                if (delegate != null) {
                    result = delegate;
                } else if (scheduleDelegate != null) {
                    result = scheduleDelegate;
                }
            }
            return result;
        }

        /**
         * Both fields are copied under the lock so get sees one consistent pair, and get then
         * waits outside the lock. Waiting while holding it would block the scheduler thread's
         * setDelegate call.
         */
        private @NotNull FutureContainer<T> getCurrentFutureContainer() {
            synchronized (this) {
                FutureContainer<T> container = new FutureContainer<T>();
                if (delegate != null) {
                    container.delegate = delegate;
                } else if (scheduleDelegate != null) {
                    container.scheduleDelegate = scheduleDelegate;
                }
                return container;
            }
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            Future future = getCurrentFuture();
            // With no future held there is nothing to cancel, so true is returned. Cancelling a
            // scheduled step that has not started means the block is never submitted.
            return future == null || future.cancel(mayInterruptIfRunning);

        }

        @Override
        public boolean isCancelled() {
            Future future = getCurrentFuture();
            return future == null || future.isCancelled();
        }

        @Override
        public boolean isDone() {
            Future future = getCurrentFuture();
            return future != null && future.isDone();
        }

        @Override
        @Nullable
        public T get() throws InterruptedException, ExecutionException {
            FutureContainer<T> container = getCurrentFutureContainer();
            Future<T> delegate = container.delegate;
            ScheduledFuture<Future<T>> scheduleDelegate = container.scheduleDelegate;
            T result = null;
            if (delegate != null) {
                result = delegate.get();
            } else if (scheduleDelegate != null) {
                // Waits twice: first for the scheduled step to hand back the task future, then for
                // the task's result.
                result = scheduleDelegate.get().get();
            }
            return result;
        }

        @Nullable
        @Override
        public T get(long timeout, @NotNull TimeUnit unit)
                throws InterruptedException, ExecutionException, TimeoutException {
            FutureContainer<T> container = getCurrentFutureContainer();
            Future<T> delegate = container.delegate;
            ScheduledFuture<Future<T>> scheduleDelegate = container.scheduleDelegate;
            T result = null;
            if (delegate != null) {
                result = delegate.get(timeout, unit);
            } else if (scheduleDelegate != null) {
                long start = System.currentTimeMillis();
                Future<T> future = scheduleDelegate.get(timeout, unit);
                long used = System.currentTimeMillis() - start;
                // Wait on the task only for the time left after the scheduled step
                long residue = unit.toMillis(timeout) - used;
                if (residue > 0) {
                    result = future.get(residue, TimeUnit.MILLISECONDS);
                } else {
                    // A zero wait returns only if the task is already done; otherwise get throws
                    // TimeoutException.
                    result = future.get(0, TimeUnit.NANOSECONDS);
                }

            }
            return result;
        }

        static class FutureContainer<T> {
            Future<T> delegate;
            ScheduledFuture<Future<T>> scheduleDelegate;
        }
    }

}
