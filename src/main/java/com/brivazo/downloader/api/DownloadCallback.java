/*
 * Listener for one file id's outcome: completion with the saved path, failure with an ErrorType,
 * or progress as a fraction and as byte counts.
 */
package com.brivazo.downloader.api;

/**
 * <p>Description: 下载回调, 在主线程调用</p>
 */
public interface DownloadCallback {

    void onDownloadComplete(String fileId, String filePath);

    void onDownloadFail(String fileId, ErrorType error);

    /**
     * @param percentage completedSize / fileSize
     */
    void onDownloadUpdate(String fileId, float percentage, long completedSize, long fileSize);
}
