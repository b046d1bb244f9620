/*
 * Runs async-API requests on one lazily created scheduled pool of two threads, shared by every
 * caller, either at once or after a delay in milliseconds.
 */
package com.brivazo.mgjpfcommon.asyncapi;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class NetworkExecutor {
    private static ScheduledExecutorService sExecutor;

    public NetworkExecutor() {
    }

    public static ScheduledExecutorService getExecutor() {
        // The pool is created on first use, and later calls return the same pool.
        if (sExecutor == null) {
            sExecutor = createExecutor();
        }
        return sExecutor;
    }

    // network schedule 固定两个线程
    private static ScheduledExecutorService createExecutor () {
        return Executors.newScheduledThreadPool(2);
    }

    public static void execute(Runnable cmd) {
        getExecutor().execute(cmd);
    }

    public static void executeDelay(long delay, Runnable cmd) {
        getExecutor().schedule(cmd, delay, TimeUnit.MILLISECONDS);
    }
}
