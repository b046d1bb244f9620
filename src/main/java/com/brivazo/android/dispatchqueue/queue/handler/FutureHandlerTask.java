package com.brivazo.android.dispatchqueue.queue.handler;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * A task posted to a Handler that can be waited on like any Future; cancelling it also takes it
 * off the handler's queue if it has not run yet.
 */
public class FutureHandlerTask<T> extends FutureTask<T> {

    private final Handler handler;

    public FutureHandlerTask(Callable<T> callable, Handler handler) {
        super(callable);
        this.handler = handler;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        handler.removeCallbacks(this);
        return super.cancel(mayInterruptIfRunning);
    }
}
