/*
 * Builds the full target path from rootPath and fileName, creates rootPath's directories when
 * missing, and starts a DownloadThread. It returns without waiting; only the overload taking a
 * Handler receives progress or result messages.
 */
package com.jalvatro.module.im.libs.download;

import android.os.Handler;

import java.io.File;

/**
 * 文件分段下载工具
 *
 */
public class DownloadUtil {

    public static void download(String urlStr, int threadCount, String rootPath,
                                String fileName) {
        File dir = new File(rootPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // 需要下载的文件名，包含路径
        String fileFullName = rootPath + File.separator + fileName;

        new DownloadThread(urlStr, threadCount, fileFullName).start();
    }

    public static void download(String urlStr, int threadCount, String rootPath,
                                String fileName, Handler handler) {
        File dir = new File(rootPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // 需要下载的文件名，包含路径
        String fileFullName = rootPath + File.separator + fileName;

        new DownloadThread(urlStr, threadCount, fileFullName, handler).start();
    }

}// class end
