package com.brivazo.android.dispatchqueue.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes the daemon threads of a queue, named after the queue ("name-1", "name-2", ...).
 */
public class QueueThreadFactory implements ThreadFactory {

    private final String name;
    private final AtomicInteger count = new AtomicInteger(0);

    public QueueThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
