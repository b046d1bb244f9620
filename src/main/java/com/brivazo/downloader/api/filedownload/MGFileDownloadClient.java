/*
 * Downloads arbitrary files described by MGFileDownloadInfo. Each info becomes a DownloadTaskInfo,
 * all tasks share one callback, and the whole batch goes to Athrun's original-file download with
 * mConfig's priority and Wi-Fi flag. The default config is installed lazily on the first batch if
 * mConfig is still null, not in the constructor.
 */
package com.brivazo.downloader.api.filedownload;

import android.content.Context;
import android.support.annotation.Nullable;

import com.brivazo.downloader.api.AbsDownloadClient;
import com.brivazo.downloader.api.ClientConfig;
import com.brivazo.downloader.api.DownloadCallback;
import com.brivazo.downloader.base.Athrun;
import com.brivazo.downloader.base.DownloadTaskInfo;

import java.util.ArrayList;

/**
 * <p>Description: 文件下载的客户端 </p>
 *
 *
 */
public class MGFileDownloadClient extends AbsDownloadClient {

    private Context mCtx;

    public MGFileDownloadClient(Context ctx) {
        mCtx = ctx;
    }

    @Override
    public void initDefaultConfig() {
        mConfig = new ClientConfig(true, 1001);
    }

    public void setClientConfig(ClientConfig config) {
        if (config != null) {
            super.mConfig = config;
        }
    }

    /**
     * Wraps a single info in a list. A null info starts nothing and never calls the callback.
     */
    public void getFile(MGFileDownloadInfo info, DownloadCallback callback) {
        if (info != null) {
            ArrayList<MGFileDownloadInfo> infos = new ArrayList<MGFileDownloadInfo>();
            infos.add(info);
            getFile(infos, callback);
        }
    }

    /**
     * 获取文件 - 为每个文件创建下载任务并开启下载
     */
    public void getFile(ArrayList<MGFileDownloadInfo> infos, DownloadCallback callback) {
        // A null list does nothing. Null entries are dropped by getDownloadInfo, and an empty list
        // or a list of only nulls still reaches startOrgnlFileDownload as an empty batch.
        if (infos != null) {
            ArrayList<DownloadTaskInfo> downloadInfos = new ArrayList<DownloadTaskInfo>();
            for (MGFileDownloadInfo fileInfo : infos) {
                DownloadTaskInfo info = getDownloadInfo(fileInfo);
                if (info != null) {
                    info.setCallBack(callback);
                    downloadInfos.add(info);
                }
            }

            // The config is checked just before the start call, so a config set earlier with
            // setClientConfig is used as it is.
            if (mConfig == null) {
                initDefaultConfig();
            }

            Athrun.getInstance(mCtx).startOrgnlFileDownload(downloadInfos, mConfig.priority, mConfig.isWifiOnly);
        }
    }

    @Nullable
    private DownloadTaskInfo getDownloadInfo(MGFileDownloadInfo fileInfo) {
        DownloadTaskInfo taskInfo = null;
        if (fileInfo != null) {
            // Built without a version. Arguments go in url, path, id, md5 order, unlike the
            // id-first constructor of MGFileDownloadInfo.
            taskInfo = new DownloadTaskInfo(fileInfo.getUrl(),
                    fileInfo.getFilePath(),
                    fileInfo.getFileId(),
                    fileInfo.getMd5());
        }
        return taskInfo;
    }

}
