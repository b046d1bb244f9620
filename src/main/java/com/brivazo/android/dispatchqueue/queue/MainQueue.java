package com.brivazo.android.dispatchqueue.queue;

import android.os.Looper;

/**
 * The queue of the main thread: its tasks run on the main looper.
 */
public class MainQueue extends LooperQueue {

    private static MainQueue sMainQueue;

    private MainQueue() {
        super(Looper.getMainLooper());
    }

    public static synchronized MainQueue getMainQueue() {
        if (sMainQueue == null) {
            sMainQueue = new MainQueue();
        }
        return sMainQueue;
    }

    @Override
    public String getName() {
        return "MainQueue";
    }
}
