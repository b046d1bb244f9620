/*
 * Decides which download tasks still need downloading by checking each task's url against the task
 * table held by TaskDataBase. getPendingTask asks isTaskFinished for a status per url, inserts
 * unseen tasks into the table, and resets completed tasks whose saved file is missing back to
 * uncomplete before queueing them. The manager is a lazily created singleton bound to the first
 * Context passed in.
 */
package com.brivazo.downloader.database;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.brivazo.downloader.base.DownloadTaskInfo;
import com.brivazo.hotpatch.BreakPreverified;

import java.io.File;
import java.util.ArrayList;

public class DBTaskInfoManager {

    /**
     * TASK_COMPLETE and TASK_UNCOMPLETE match the values TaskDataBase writes to the finished
     * column, 1 and 0.
     */
    public static final int TASK_COMPLETE = 1;
    public static final int TASK_UNCOMPLETE = 0;
    public static final int TASK_NEW = 2;
    public static final int TASK_UNKNOW = -1;

    private Context mCtx;

    private static volatile DBTaskInfoManager mInstance;

    /**
     * The check is repeated inside the lock with a volatile field so only one instance is built,
     * and the ctx of later calls is ignored.
     */
    public static DBTaskInfoManager getInstance(Context ctx) {
        if (mInstance == null) {
            synchronized (DBTaskInfoManager.class) {
                if (mInstance == null) {
                    mInstance = new DBTaskInfoManager(ctx);
                }
            }
        }
        return mInstance;
    }

    private DBTaskInfoManager(Context ctx) {
        // hotpatch marker reference
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
        this.mCtx = ctx;
    }

    /**
     * 将未完成的、要写入数据库的、之前完成但文件现在找不到的任务信息筛选出来，即交给下载队列下载
     */
    @Nullable
    public ArrayList<DownloadTaskInfo> getPendingTask(ArrayList<DownloadTaskInfo> originalTasks) {
        // The result stays null only when originalTasks is null, and an empty list in gives an
        // empty list out.
        ArrayList<DownloadTaskInfo> pendingTasks = null;
        if (originalTasks != null) {
            pendingTasks = new ArrayList<DownloadTaskInfo>();
            for (DownloadTaskInfo info : originalTasks) {
                if (info == null) {
                    continue;
                }

                // Tasks with a null url, an empty url or a null entry are dropped rather than
                // queued.
                String url = info.getUrl();
                if(!TextUtils.isEmpty(url)) {
                    // For example, a url with no row gets TASK_NEW, is inserted and queued, while
                    // a completed url whose file still exists is left out.
                    int taskStatus = isTaskFinished(url);
                    if (taskStatus == TASK_UNCOMPLETE) {
                        pendingTasks.add(info);
                    } else if (taskStatus == TASK_NEW) {
                        insertTaskToDB(info);
                        pendingTasks.add(info);
                    } else if (taskStatus == TASK_COMPLETE) {
                        // The task is queued again only if this saved path no longer exists on
                        // disk.
                        String path = info.getSavedFile();
                        File file = new File(path);
                        if (!file.exists()) {
                            // The row is flipped back to uncomplete so the stored flag agrees with
                            // the re-download.
                            TaskDataBase.getInstance(mCtx).updateTaskToUncomplete(url);
                            pendingTasks.add(info);
                        }
                    }
                }
            }
        }

        return pendingTasks;
    }

    /**
     * Returns TASK_UNKNOW for an empty url, TASK_NEW when no row matches, TASK_COMPLETE when the
     * stored flag is 1, and TASK_UNCOMPLETE for any other stored value.
     */
    private int isTaskFinished(String url) {
        int isFinished;
        if (TextUtils.isEmpty(url)) {
            isFinished = TASK_UNKNOW;
        } else {
            DownloadTaskInfo taskInfo = TaskDataBase.getInstance(mCtx).queryTaskInfoByUrl(url);
            if (taskInfo == null) {
                isFinished = TASK_NEW;
            } else if (taskInfo.getIsCompleted() == TASK_COMPLETE) {
                isFinished = TASK_COMPLETE;
            } else {
                isFinished = TASK_UNCOMPLETE;
            }
        }
        return isFinished;
    }

    private void insertTaskToDB(DownloadTaskInfo taskInfo) {
        if (taskInfo == null) {
            return;
        }

        TaskDataBase.getInstance(mCtx).insertTaskInfo(taskInfo);
    }
}
