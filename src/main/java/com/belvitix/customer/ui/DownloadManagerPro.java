package com.belvitix.customer.ui;

import android.app.DownloadManager;

/**
 * Holds the system DownloadManager for the older main screen (com.belvitix.customer.MainActivity),
 * which keeps one beside its download-complete receiver for the app update download.
 */
public class DownloadManagerPro {
    private final DownloadManager downloadManager;

    public DownloadManagerPro(DownloadManager downloadManager) {
        this.downloadManager = downloadManager;
    }
}
