/*
 * Moves queued download requests into a dispatcher and reports each result back on the main
 * thread. addRequest puts a request in a priority queue, and performRequest moves the queue head
 * into a DownloadRunnable handed to the Dispatcher. Each success calls performRequest again, so
 * the queue drains as tasks finish. As the runnables' status listener, a success marks the URL
 * complete in the task database, tells the dispatcher, and notifies the callback. A failure is
 * first passed to the dispatcher and reported only when failTask returns false. Every callback is
 * posted to a Handler on the main looper.
 */
package com.brivazo.downloader.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixronex.utils.MGDebug;
import com.brivazo.downloader.api.DownloadCallback;
import com.brivazo.downloader.api.ErrorType;
import com.brivazo.downloader.database.TaskDataBase;
import com.brivazo.downloader.thread.DownloadRunnable;
import com.brivazo.downloader.thread.DownloadStatusListener;

import java.util.concurrent.PriorityBlockingQueue;

/**
 * 文件下载客户端
 */
public class AthrunClient implements  DownloadStatusListener {

    /**
     * PriorityBlockingQueue orders requests by FileDownRequest's natural ordering, so take returns
     * the request that compares smallest.
     */
    private PriorityBlockingQueue<FileDownRequest> mRequestQueue;
    /**
     * These values are the downloadType passed into FileRequestConfig by Athrun.
     */
    public static final int WIFI_ONLY = 1; // 仅仅在wifi下下载
    public static final int ALL_TYPE = 2; // 所有网络下均下载
    private Dispatcher mDispatcher;
    private Handler mHandler;
    private Context mCtx;


    public AthrunClient(Context ctx) {
        this.mCtx = ctx;

        mRequestQueue = new PriorityBlockingQueue<>();
        mDispatcher = new Dispatcher(this);
        // Bound to the main looper, so callbacks run on the UI thread whichever thread the
        // runnable reports from.
        mHandler = new Handler(Looper.getMainLooper());
    }


    /**
     * Null requests are ignored. Each add triggers one performRequest, which moves at most one
     * request into the dispatcher.
     */
    public void addRequest(FileDownRequest request) {
        if (request != null && mRequestQueue != null) {
            mRequestQueue.add(request);
            performRequest();
        }
    }

    /**
     * Synchronized so that two callers cannot both see one queued item and then both take, which
     * would leave the second blocked in take.
     */
    private synchronized void performRequest() {
        if (mRequestQueue != null && mRequestQueue.size() > 0) {
            FileDownRequest request = null;
            try {
                // This does not block, because only this synchronized method removes items and the
                // size was just checked as above zero.
                request = mRequestQueue.take();
                DownloadRunnable runnable = new DownloadRunnable(request, this);
                mDispatcher.enqueue(runnable);
            } catch (InterruptedException e) {
                // An interruption is only printed, and no runnable is enqueued.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDownloadSuccess(DownloadRunnable task) {
        MGDebug.d("AthrunClient success" + task.getFileInfo().getFilePath());
        if (task != null) {
            if (task.getFileInfo() != null) {
                // Completion is recorded by URL, so the database entry is matched on the download
                // address.
                TaskDataBase.getInstance(mCtx).updateTaskToComplete(task.getFileInfo().getUrl());
            }
            // The dispatcher is told the task finished before the next queued request is moved
            // into it.
            mDispatcher.finishTask(task);
            performRequest();
            if (task.getRequest() != null) {

                // Captured as finals so the anonymous Runnable can use them after this method
                // returns.
                final DownloadCallback callback = task.getRequest().getCallback();
                final FileInfo fileInfo = task.getFileInfo();
                // 回调需要交给主线程处理
                mHandler.post( new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null && fileInfo != null) {
                            callback.onDownloadComplete(fileInfo.getFileId(), fileInfo.getFilePath());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onDownloadFail(DownloadRunnable task, int code, String message) {
        MGDebug.d("AthrunClient fail " + task.getFileInfo().getFilePath());
        if (task != null) {
            // When failTask returns true, nothing is reported here; only a false result builds an
            // error and notifies the callback.
            if (mDispatcher.failTask(task) == false) {
                final ErrorType error;
                     // Codes 1, 2 and other unknown values map to ErrorFactory type 3, code 3 maps
                     // to type 2 and code 4 maps to type 1. For example, code 4 with "timeout"
                     // gives ErrorType(1) with the network prefix before "timeout".
                     switch (code) {
                         case 1:
                             error = ErrorFactory.getOtherType("文件创建失败 " + message);
                             break;

                         case 2:
                             error = ErrorFactory.getOtherType("参数错误 " + message);
                             break;

                         case 3:
                             error = ErrorFactory.getMd5CheckFailError("md5校验错误 " + message);
                             break;

                         case 4:
                             error = ErrorFactory.getDownloadFailError("网络错误 " + message);
                             break;

                         default:
                             error = ErrorFactory.getOtherType("未知错误 " + message);
                 }

                if (task.getRequest() != null) {
                    final DownloadCallback callback = task.getRequest().getCallback();
                    final FileInfo fileInfo = task.getFileInfo();
                    if (callback != null && fileInfo != null) {
                        // 回调需要交给主线程处理
                        mHandler.post( new Runnable() {
                            @Override
                            public void run() {
                                callback.onDownloadFail(fileInfo.getFileId(), error);
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public void onDownloadUpdate(DownloadRunnable task, final long completedSize, final long fileSize){
        if (task.getRequest() != null) {
            final DownloadCallback callback = task.getRequest().getCallback();
            final FileInfo fileInfo = task.getFileInfo();
            if (callback != null && fileInfo != null) {
                // 回调需要交给主线程处理
                final float percentage = completedSize * 1.0f / fileSize;
                mHandler.post( new Runnable() {
                    @Override
                    public void run() {
                        callback.onDownloadUpdate(fileInfo.getFileId(), percentage, completedSize, fileSize);
                    }
                });
            }
        }
    }


    /**
     * 仅对wifi only请求有效
     */
    public void pauseWifiOnlyRequest() {
        mDispatcher.pauseWifiOnlyRequest();
    }

    /**
     * If requests are waiting, one is moved into the dispatcher; otherwise the dispatcher is asked
     * to dispatch what it holds. In both cases its wifi-only requests are resumed afterwards.
     */
    public void resumeWifiOnlyAllRequest() {
        if (mRequestQueue != null && mRequestQueue.size() > 0) {
            performRequest();
        } else {
            mDispatcher.dispatch();
        }

        mDispatcher.resumeWifiOnlyRequest();

    }

    public void downloadTaskComplete() {
    }

    public Context getCtx() {
        return mCtx;
    }
}
