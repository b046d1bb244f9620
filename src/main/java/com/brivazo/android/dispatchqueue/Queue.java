/*
 * Contract shared by all queues: submit work with async or sync, read type, priority, state and
 * name, and shut down with destroy given a timeout.
 */
package com.brivazo.android.dispatchqueue;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public interface Queue {

    QueueType getType();

    int getPriority();

    QueueState getState();

    String getName();

    void destroy(long timeout, TimeUnit unit);

    Queue async(Runnable runnable);

    Queue sync(Runnable runnable);

    <T> T sync(Callable<T> callable) throws InterruptedException, ExecutionException;

    <T> Future<T> async(Callable<T> callable);

    <T> Future<T> async(Callable<T> callable, long delay, TimeUnit unit);

}
