package com.brivazo.manager;

import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Keeps track of the statistics log files being sent, so LogFileManager does not write into a
 * file while it is on its way, and of the app id the uploads are filed under.
 */
public class UploadManager {

    private static volatile UploadManager sInstance;

    private final Context mContext;
    private volatile String mAppId;
    private final Set<String> mUploading = Collections.synchronizedSet(new HashSet<String>());

    private UploadManager(Context context) {
        mContext = context;
    }

    public static UploadManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (UploadManager.class) {
                if (sInstance == null) {
                    sInstance = new UploadManager(context);
                }
            }
        }
        return sInstance;
    }

    public void setAppId(String appId) {
        mAppId = appId;
    }

    public String getAppId() {
        return mAppId;
    }

    /**
     * Marks a log file as being sent; LogFileManager then leaves it alone.
     */
    public void startUpload(String fileName) {
        mUploading.add(fileName);
    }

    /**
     * The file's upload ended (sent or failed); it may be written again.
     */
    public void finishUpload(String fileName) {
        mUploading.remove(fileName);
    }

    public boolean fileIsUploading(String fileName) {
        return fileName != null && mUploading.contains(fileName);
    }
}
