package com.brivazo.xteam.runtimelibmanager;

import android.content.Context;
import android.util.Log;

import com.brivazo.downloader.api.DownloadCallback;
import com.brivazo.downloader.api.ErrorType;
import com.brivazo.downloader.api.MGDownloadManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Downloads a runtime library file of the Crosswalk (XWalk) runtime: the download id names the file
 * in the static-file list of the com download client, the resource file is its name in the runtime
 * library folder. XWalkController installs or decompresses it at its next preparation.
 */
public class RuntimeLibDownloader {

    private static final String TAG = "RuntimeLibDownloader";

    private static final Set<String> sDownloading = Collections.synchronizedSet(new HashSet<String>());

    private RuntimeLibDownloader() {
    }

    /** True while a download started here has neither completed nor failed. */
    public static boolean isDownloading() {
        return !sDownloading.isEmpty();
    }

    /**
     * A download id already on its way is not started again; without a runtime library folder
     * nothing is downloaded.
     */
    public static void downloadLibrary(Context context, String downloadId, String resourceFile) {
        String dir = RuntimeLibManager.PUBLIC_LIB_FILE_PATH;
        if (context == null || dir == null || !sDownloading.add(downloadId)) {
            return;
        }
        MGDownloadManager.getInstance(context.getApplicationContext()).getComDownloadClient()
                .getFile(downloadId, dir + "/" + resourceFile, new DownloadCallback() {
                    @Override
                    public void onDownloadComplete(String fileId, String filePath) {
                        sDownloading.remove(fileId);
                        Log.d(TAG, "downloaded " + fileId + " to " + filePath);
                    }

                    @Override
                    public void onDownloadFail(String fileId, ErrorType error) {
                        sDownloading.remove(fileId);
                        Log.w(TAG, "download " + fileId + " failed: " + error);
                    }

                    @Override
                    public void onDownloadUpdate(String fileId, float percentage, long completedSize, long fileSize) {
                    }
                });
    }
}
