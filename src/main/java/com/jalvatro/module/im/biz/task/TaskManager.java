package com.jalvatro.module.im.biz.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the IM module's background tasks (loading the album, ...) one after another on a worker
 * thread.
 */
public class TaskManager {

    private static TaskManager instance;

    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    private TaskManager() {
    }

    public static synchronized TaskManager getInstance() {
        if (instance == null) {
            instance = new TaskManager();
        }
        return instance;
    }

    /** Queues the task; it runs on the worker thread. */
    public void trigger(Runnable task) {
        if (task != null) {
            mExecutor.execute(task);
        }
    }
}
