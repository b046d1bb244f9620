/*
 * Immutable description of one download: source url, local target path, expected md5, file id and
 * version, all fixed in the constructor. DownloadRunnable skips the md5 check when the md5 is null
 * or empty.
 */
package com.brivazo.downloader.base;

/**
 * 一个下载文件的信息: 地址, 本地存储路径, md5(可为空), 文件ID, 版本
 */
public class FileInfo {

    private String mUrl;
    private String mFilePath;
    private String mMd5;
    private String mFileId;
    private int mVersion;

    public FileInfo(String url, String filePath, String md5, String fileId, int version) {
        mUrl = url;
        mFilePath = filePath;
        mMd5 = md5;
        mFileId = fileId;
        mVersion = version;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public String getMd5() {
        return mMd5;
    }

    public String getFileId() {
        return mFileId;
    }

    public int getVersion() {
        return mVersion;
    }
}
