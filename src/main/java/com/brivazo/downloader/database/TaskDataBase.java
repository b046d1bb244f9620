/*
 * Wraps one writable SQLite handle to the task table as a lazily built singleton, with lookup by
 * url, insert, and updates of the completion flag. The handle is opened once in the constructor.
 * If the Context is null or opening fails, each method does nothing and lookups return null.
 * closeDatabase closes both the handle and the helper, and nothing here reopens them.
 */
package com.brivazo.downloader.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.brivazo.downloader.base.DownloadTaskInfo;
import com.brivazo.hotpatch.BreakPreverified;

public class TaskDataBase {

    private SQLiteDatabase mDatabase;
    private DBHelper mDBHelper;
    private static volatile TaskDataBase mInstance;

    private TaskDataBase(Context ctx) {
        // hotpatch marker reference
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
        if (ctx != null) {
            mDBHelper = new DBHelper(ctx);
            try {
                // A failed open leaves mDatabase null and is only logged, so later calls skip
                // their work.
                mDatabase = mDBHelper.getWritableDatabase();
            } catch (SQLiteException e) {
                mDatabase = null;
                e.printStackTrace();
            }
        }
    }

    /**
     * Only the first call's ctx is used, so a null ctx on that call leaves the singleton without a
     * database for the rest of the process.
     */
    public static TaskDataBase getInstance(Context ctx) {
        if (mInstance == null) {
            synchronized (TaskDataBase.class) {
                if (mInstance == null) {
                    mInstance = new TaskDataBase(ctx);
                }
            }
        }
        return mInstance;
    }

    @Nullable
    public DownloadTaskInfo queryTaskInfoByUrl(String url) {
        DownloadTaskInfo taskInfo = null;
        if (mDBHelper != null && !TextUtils.isEmpty(url)) {
            String stmt = RDConst.getQueryByUrlStatement(url);
            if (mDatabase != null) {
                // The query text comes from RDConst with quotes doubled, so no selection arguments
                // are passed.
                Cursor cursor = mDatabase.rawQuery(stmt, null);
                // Only the first matching row is read, and any later rows with the same url are
                // ignored.
                if (cursor != null && cursor.getCount()>0) {
                    cursor.moveToFirst();
                    // The indices follow the create statement's column order: 0 id, 1 url, 2 name,
                    // 3 isFinish, 4 md5code, 5 version.
                    String savedUrl = cursor.getString(1);
                    String fileName = cursor.getString(2);
                    int isFinished = cursor.getInt(3);
                    String md5 = cursor.getString(4);
                    int version = cursor.getInt(5);
                    // The argument order differs from the column order: an empty string is passed
                    // third, and isFinished comes last after md5 and version.
                    taskInfo = new DownloadTaskInfo(savedUrl, fileName, "", md5, version, isFinished);
                    if (cursor != null) {
                        cursor.close();
                    }
                } else {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }
        return taskInfo;
    }

    public void insertTaskInfo(DownloadTaskInfo info) {
        if (info != null && mDBHelper != null) {
            String url = info.getUrl();
            String fileName = info.getSavedFile();
            int isFinished = info.getIsCompleted();
            if (mDatabase != null) {
                // id is left out, so SQLite assigns it as the INTEGER PRIMARY KEY, and the schema
                // has no uniqueness on url.
                ContentValues values = new ContentValues();
                values.put(RDConst.COL_URL, url);
                values.put(RDConst.COL_FILE, fileName);
                values.put(RDConst.COL_FINISHED, isFinished);
                values.put(RDConst.COL_MD5, info.getMd5());
                values.put(RDConst.COL_VERSION, info.getVersion());
                mDatabase.insert(RDConst.TABLE_TASK, null, values);
            }
        }
    }

    public void updateTaskToComplete(String url) {
        if (!TextUtils.isEmpty(url)) {

            ContentValues cv = new ContentValues();
            //修改是否完成为已完成
            cv.put(RDConst.COL_FINISHED, 1);
            if (mDatabase != null) {
                // Every row with this url is updated, with the url bound as a selection argument;
                // 1 equals DBTaskInfoManager.TASK_COMPLETE.
                mDatabase.update(RDConst.TABLE_TASK, cv, RDConst.COL_URL + " = ?", new String[]{url});
            }
        }
    }

    public void updateTaskToUncomplete(String url) {
        if (!TextUtils.isEmpty(url)) {

            ContentValues cv = new ContentValues();
            //修改是否完成为未完成
            cv.put(RDConst.COL_FINISHED, 0);
            if (mDatabase != null) {
                // 0 equals DBTaskInfoManager.TASK_UNCOMPLETE, which getPendingTask treats as
                // pending.
                mDatabase.update(RDConst.TABLE_TASK, cv, RDConst.COL_URL + " = ?", new String[]{url});
            }
        }
    }

    public void closeDatabase() {
        if (mDBHelper != null) {
            // The handle is closed before the helper, and mDatabase keeps its reference after
            // closing.
            if (mDatabase != null) {
                mDatabase.close();
            }
            mDBHelper.close();
        }
    }
}
