/*
 * Hands out download clients from one process-wide manager. The common client is created once and
 * shared, so its cached file list and config are seen by every caller. Each request for a file
 * client returns a fresh object with its own config.
 */
package com.brivazo.downloader.api;

import android.content.Context;

import com.brivazo.downloader.api.comdownload.MGComDownloadClient;
import com.brivazo.downloader.api.filedownload.MGFileDownloadClient;

/**
 * <p>Description: 下载姊管理器</p>
 *
 */
public class MGDownloadManager {

    private Context mCtx;

    private static volatile MGDownloadManager mInstance;
    private MGComDownloadClient mComDnldClient;

    /**
     * Double-checked locking on the class keeps one instance. Only the first call's context is
     * stored; contexts passed on later calls are ignored.
     */
    public static MGDownloadManager getInstance(Context ctx) {
        if (mInstance == null) {
            synchronized (MGDownloadManager.class) {
                if (mInstance == null) {
                    mInstance = new MGDownloadManager(ctx);
                }
            }
        }
        return mInstance;
    }

    private MGDownloadManager(Context ctx) {
        mCtx = ctx;
    }

    public MGComDownloadClient getComDownloadClient() {
        if (mComDnldClient == null) {
            synchronized (MGDownloadManager.class) {
                if (mComDnldClient == null) {
                    mComDnldClient = new MGComDownloadClient(mCtx);
                }
            }
        }
        return mComDnldClient;
    }

    /**
     * A new client is built on every call, so a config set on one file client is not carried to
     * the next.
     */
    public MGFileDownloadClient getFileDownloadClient() {
        return new MGFileDownloadClient(mCtx);
    }

}
