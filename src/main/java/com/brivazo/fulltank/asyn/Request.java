/*
 * Runs an ITask once on a given ExecutorService and sends the listener at most one of result,
 * error or cancel. claimDelivery and cancel share the object's lock, so whichever takes it first
 * decides the outcome. Once delivery is claimed, a later cancel still interrupts but sends no
 * onCancel. Once cancelled, run delivers nothing.
 */
package com.brivazo.fulltank.asyn;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * A task submitted to a thread pool; the listener hears its result, its error, or that it was
 * cancelled (then neither of the others).
 */
public class Request {

    private final ITask task;
    private final RequestListener listener;
    private volatile boolean cancelled;
    private volatile Future<?> future;
    private boolean delivered;

    private Request(ITask task, RequestListener listener) {
        this.task = task;
        this.listener = listener;
    }

    public static Request executeAsynRequest(ITask task, RequestListener listener, ExecutorService pool) {
        // future is set only after submit returns, so a cancel racing with submission may see
        // null. Cancel then just sets the flag, and run either returns early or loses
        // claimDelivery.
        final Request request = new Request(task, listener);
        request.future = pool.submit(new Runnable() {
            @Override
            public void run() {
                request.run();
            }
        });
        return request;
    }

    void run() {
        if (cancelled) {
            return;
        }
        Object result;
        try {
            result = task.execute();
        } catch (Exception e) {
            if (claimDelivery() && listener != null) {
                listener.onError(task.getId(), e);
            }
            return;
        }
        if (claimDelivery() && listener != null) {
            listener.onReuslt(result, task.getId());
        }
    }

    private synchronized boolean claimDelivery() {
        if (cancelled) {
            return false;
        }
        delivered = true;
        return true;
    }

    public void cancel() {
        boolean notify;
        synchronized (this) {
            if (cancelled) {
                return;
            }
            cancelled = true;
            notify = !delivered;
        }
        Future<?> f = future;
        if (f != null) {
            // Interrupts the pool thread if the task is already running, or keeps it from starting
            // if it has not.
            f.cancel(true);
        }
        if (notify && listener != null) {
            listener.onCancel(task.getId());
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
