/*
 * Routes each runnable to one of four process-wide thread pools chosen by GlobalQueuePriority.
 * getInstance builds the single instance and all its pools on first call; execute then only looks
 * up a pool.
 */
package com.brivazo.android.dispatchqueue.queue;

import com.brivazo.android.dispatchqueue.util.QueueThreadFactory;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The thread pools behind the global queues, one per priority: HIGH and DEFAULT as many threads
 * as processors (HIGH one more), LOW two, BACK_GROUND one (so its tasks run in order).
 */
class GlobalQueueProcessor {

    private static GlobalQueueProcessor sInstance;

    private final Map<GlobalQueuePriority, ExecutorService> pools =
            new EnumMap<GlobalQueuePriority, ExecutorService>(GlobalQueuePriority.class);

    private GlobalQueueProcessor() {
        // Clamped to at least 1 so every fixed pool gets a legal size; with 4 processors, HIGH
        // gets 5 threads and DEFAULT 4.
        int cpu = Math.max(1, Runtime.getRuntime().availableProcessors());
        pools.put(GlobalQueuePriority.HIGH,
                Executors.newFixedThreadPool(cpu + 1, new QueueThreadFactory("Global-HIGH")));
        pools.put(GlobalQueuePriority.DEFAULT,
                Executors.newFixedThreadPool(cpu, new QueueThreadFactory("Global-DEFAULT")));
        pools.put(GlobalQueuePriority.LOW,
                Executors.newFixedThreadPool(2, new QueueThreadFactory("Global-LOW")));
        pools.put(GlobalQueuePriority.BACK_GROUND,
                Executors.newSingleThreadExecutor(new QueueThreadFactory("Global-BACK_GROUND")));
    }

    static synchronized GlobalQueueProcessor getInstance() {
        // Checked under the class lock, so racing first callers still create only one set of
        // pools.
        if (sInstance == null) {
            sInstance = new GlobalQueueProcessor();
        }
        return sInstance;
    }

    void execute(Runnable runnable, GlobalQueuePriority priority) {
        // Null falls back to DEFAULT; all four priorities were put in the constructor, so the
        // lookup never yields null.
        pools.get(priority == null ? GlobalQueuePriority.DEFAULT : priority).execute(runnable);
    }
}
