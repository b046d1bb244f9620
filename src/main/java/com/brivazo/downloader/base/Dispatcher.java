/*
 * Schedules DownloadRunnable tasks on a thread pool with at most MAX_RUNNING running at once, a
 * first-in-first-out ready queue for the rest, and a paused list for wifi-only tasks held while
 * wifi is off. Every public method is synchronized on the dispatcher, so the three lists and
 * mWifiPaused always change together. A task leaves the running list through finishTask or
 * failTask, and each of these refills free slots through dispatch. Held tasks come back through
 * resumeWifiOnlyRequest.
 */
package com.brivazo.downloader.base;

import com.brivazo.downloader.thread.DownloadRunnable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 下载任务的调度: 最多同时运行 MAX_RUNNING 个任务, 其余排队;
 * wifi断开时暂停 wifi only 的任务, wifi恢复后重新开始它们。
 */
public class Dispatcher {

    private static final int MAX_RUNNING = 3;

    private AthrunClient mClient;
    /**
     * The cached pool makes threads as needed; the limit on concurrent downloads comes only from
     * MAX_RUNNING and mRunning.
     */
    private ExecutorService mExecutor = Executors.newCachedThreadPool();
    private LinkedList<DownloadRunnable> mReady = new LinkedList<DownloadRunnable>();
    private ArrayList<DownloadRunnable> mRunning = new ArrayList<DownloadRunnable>();
    private ArrayList<DownloadRunnable> mPaused = new ArrayList<DownloadRunnable>();
    private boolean mWifiPaused;

    public Dispatcher(AthrunClient client) {
        mClient = client;
    }

    public synchronized void enqueue(DownloadRunnable task) {
        if (task == null) {
            return;
        }
        // While wifi is paused, a new wifi-only task is parked without ever starting, even when a
        // slot is free.
        if (mWifiPaused && isWifiOnly(task)) {
            mPaused.add(task);
        } else if (mRunning.size() < MAX_RUNNING) {
            mRunning.add(task);
            mExecutor.execute(task);
        } else {
            mReady.add(task);
        }
    }

    /** Starts queued tasks while there are free slots. */
    public synchronized void dispatch() {
        while (mRunning.size() < MAX_RUNNING && !mReady.isEmpty()) {
            DownloadRunnable task = mReady.poll();
            mRunning.add(task);
            mExecutor.execute(task);
        }
    }

    public synchronized void finishTask(DownloadRunnable task) {
        mRunning.remove(task);
        dispatch();
    }

    /**
     * @return true when the task was stopped by a pause and is kept to run again (no failure to report)
     */
    public synchronized boolean failTask(DownloadRunnable task) {
        mRunning.remove(task);
        // A task stopped by pause() ends here rather than in finishTask and is kept instead of
        // reported. The retry uses a new DownloadRunnable because the old one's pause flag stays
        // true and would stop it at once.
        boolean kept = task != null && task.isPaused();
        if (kept) {
            if (mWifiPaused) {
                mPaused.add(task);
            } else {
                enqueue(new DownloadRunnable(task.getRequest(), mClient));
            }
        }
        dispatch();
        return kept;
    }

    public synchronized void pauseWifiOnlyRequest() {
        mWifiPaused = true;
        // Pausing only sets each task's flag; the task stays in mRunning until its thread ends and
        // failTask removes it.
        for (DownloadRunnable task : mRunning) {
            if (isWifiOnly(task)) {
                task.pause();
            }
        }
        Iterator<DownloadRunnable> it = mReady.iterator();
        while (it.hasNext()) {
            DownloadRunnable task = it.next();
            if (isWifiOnly(task)) {
                it.remove();
                mPaused.add(task);
            }
        }
    }

    public synchronized void resumeWifiOnlyRequest() {
        mWifiPaused = false;
        ArrayList<DownloadRunnable> paused = new ArrayList<DownloadRunnable>(mPaused);
        mPaused.clear();
        for (DownloadRunnable task : paused) {
            // Tasks that were running and got paused are replaced by a new runnable for the same
            // request. Tasks moved from the ready queue never started and are reused. Once three
            // are running, the rest go back to mReady.
            enqueue(task.isPaused() ? new DownloadRunnable(task.getRequest(), mClient) : task);
        }
    }

    private static boolean isWifiOnly(DownloadRunnable task) {
        return task.getRequest() != null && task.getRequest().isWifiOnly();
    }
}
