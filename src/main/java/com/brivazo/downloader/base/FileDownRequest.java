/*
 * Holds one download request: the file to fetch, an optional config and an optional callback. The
 * one-argument constructor chains through the two-argument one to the three-argument one, so every
 * path ends in the same field assignments. Priority and wifi-only reads fall back to
 * PRIORITY_NORMAL and false when no config is held.
 */
package com.brivazo.downloader.base;

import android.support.annotation.Nullable;

import com.brivazo.downloader.api.DownloadCallback;
import com.brivazo.hotpatch.BreakPreverified;

public class FileDownRequest implements Comparable<FileDownRequest> {

    public static final int PRIORRITY_HIGH = 1000;
    public static final int PRIORITY_NORMAL = 1001;
    public static final int PRIORITY_LOW = 1002;

    private FileInfo mFileInfo;
    private FileRequestConfig mConfig;
    private DownloadCallback mCallback;

    public FileDownRequest(FileInfo fileInfo) {
        // The default config is built from true and PRIORITY_NORMAL (1001), and the callback stays
        // null until setCallback is called.
        this(fileInfo, new FileRequestConfig(true, PRIORITY_NORMAL));
        // hotpatch marker reference
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    public FileDownRequest(FileInfo fileInfo, FileRequestConfig config) {
        this(fileInfo, config, null);
    }

    public FileDownRequest(FileInfo mFileInfo, FileRequestConfig mConfig, DownloadCallback mCallback) {
        this.mFileInfo = mFileInfo;
        this.mConfig = mConfig;
        this.mCallback = mCallback;
    }

    public void setCallback(DownloadCallback mCallback) {
        this.mCallback = mCallback;
    }

    @Nullable
    public DownloadCallback getCallback() {
        return mCallback;
    }

    @Nullable
    public FileInfo getFileInfo() {
        return mFileInfo;
    }

    public int getPriority() {
        // A null config, as when the three-argument constructor gets null, yields PRIORITY_NORMAL
        // rather than throwing.
        return mConfig != null ? mConfig.priority : PRIORITY_NORMAL;
    }

    public boolean isWifiOnly() {
        // A null config counts as not wifi-only.
        return mConfig != null ? mConfig.isWifiOnly : false;
    }

    @Override
    public int compareTo(FileDownRequest another) {
        return 0;
    }
}
