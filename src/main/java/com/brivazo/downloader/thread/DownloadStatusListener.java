package com.brivazo.downloader.thread;

/**
 * 下载线程的状态回调 (在下载线程上调用)
 * fail codes: 1 文件创建失败, 2 参数错误, 3 md5校验错误, 4 网络错误
 */
public interface DownloadStatusListener {

    void onDownloadSuccess(DownloadRunnable task);

    void onDownloadFail(DownloadRunnable task, int code, String message);

    void onDownloadUpdate(DownloadRunnable task, long completedSize, long fileSize);
}
