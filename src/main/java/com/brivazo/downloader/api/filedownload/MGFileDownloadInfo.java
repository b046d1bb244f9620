/*
 * Carries the url, id, target path and md5 of one file download. Each getter turns null or empty
 * into "" and stores it, so none of them ever returns null.
 */
package com.brivazo.downloader.api.filedownload;

import android.text.TextUtils;

/**
 * 文件下载的信息bean
 *
 */
public class MGFileDownloadInfo {

    private String mUrl;
    private String mFileId;
    private String mFilePath;
    private String mMd5;

    /**
     * The argument order is id, url, path, md5. Swapping the first two strings still compiles but
     * sends the id as the URL.
     */
    public MGFileDownloadInfo(String fileId, String url, String filePath, String md5) {
        mFileId = fileId;
        mUrl = url;
        mFilePath = filePath;
        mMd5 = md5;
    }

    public String getFileId() {
        if (TextUtils.isEmpty(mFileId)) {
            mFileId = "";
        }
        return mFileId;
    }

    public String getUrl() {
        if (TextUtils.isEmpty(mUrl)) {
            mUrl = "";
        }
        return mUrl;
    }

    public String getFilePath() {
        if (TextUtils.isEmpty(mFilePath)) {
            mFilePath = "";
        }
        return mFilePath;
    }

    public String getMd5() {
        if (TextUtils.isEmpty(mMd5)) {
            mMd5 = "";
        }
        return mMd5;
    }
}
