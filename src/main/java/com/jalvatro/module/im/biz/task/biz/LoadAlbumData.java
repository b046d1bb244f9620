/*
 * Runs in two steps on two threads: run queries the media store and builds buckets through
 * AlbumHelper on whichever thread executes it, then posts the result to a Handler on the main
 * looper. The callback field is read only when that posted runnable runs, so a callback set before
 * then still receives the result; if none is set, the result is dropped.
 */
package com.jalvatro.module.im.biz.task.biz;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.brivazo.remote.photo.PhotoData;
import com.jalvatro.module.im.biz.entity.AlbumImageBucket;
import com.jalvatro.module.im.biz.task.TaskCallback;
import com.jalvatro.module.im.ui.tools.AlbumHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Task (run through TaskManager) that reads the phone's pictures from the media store, newest
 * first, groups them by folder into AlbumImageBuckets, and hands the List of buckets (null when
 * the media store can't be read) to the callback on the main thread.
 */
public class LoadAlbumData implements Runnable {

    private final Context mContext;
    /**
     * Bound to the main looper whatever thread creates or runs the task, so delivery always lands
     * on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TaskCallback mCallBack;

    public LoadAlbumData(Context context) {
        // Keeping the application context stops a queued task from holding a shorter-lived context
        // such as an Activity.
        mContext = context.getApplicationContext();
    }

    public void setCallBack(TaskCallback callBack) {
        mCallBack = callBack;
    }

    @Override
    public void run() {
        Map<String, List<PhotoData>> folders = queryImages();
        // A null map from queryImages stays null without calling AlbumHelper, so the callback sees
        // null rather than an empty list.
        final List<AlbumImageBucket> buckets = folders == null ? null
                : AlbumHelper.getInstance().getImagesBucketListFromMap(folders);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallBack != null) {
                    mCallBack.callback(buckets);
                }
            }
        });
    }

    /** Folder path to its pictures (as ArrayLists, which AlbumHelper expects), newest first. */
    private Map<String, List<PhotoData>> queryImages() {
        String[] projection = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT};
        Cursor cursor = null;
        try {
            cursor = mContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    null, null, MediaStore.Images.Media.DATE_ADDED + " desc");
            if (cursor == null) {
                return null;
            }
            // Insertion order follows the newest-first rows, so folders are ordered by their
            // newest picture. For example, rows A in /DCIM, B in /Download, C in /DCIM give keys
            // /DCIM, /Download, with /DCIM holding [A, C].
            Map<String, List<PhotoData>> folders = new LinkedHashMap<String, List<PhotoData>>();
            int idColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID);
            int dataColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            int widthColumn = cursor.getColumnIndex(MediaStore.Images.Media.WIDTH);
            int heightColumn = cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT);
            while (cursor.moveToNext()) {
                String path = cursor.getString(dataColumn);
                if (TextUtils.isEmpty(path)) {
                    continue;
                }
                File file = new File(path);
                // Skips rows whose file no longer exists, and paths with no parent folder to group
                // by.
                if (!file.exists() || file.getParentFile() == null) {
                    continue;
                }
                String folder = file.getParentFile().getAbsolutePath();
                List<PhotoData> list = folders.get(folder);
                if (list == null) {
                    list = new ArrayList<PhotoData>();
                    folders.put(folder, list);
                }
                list.add(new PhotoData(path, cursor.getInt(widthColumn), cursor.getInt(heightColumn),
                        cursor.getInt(idColumn)));
            }
            return folders;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on every exit path after the query, including the exception path.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
