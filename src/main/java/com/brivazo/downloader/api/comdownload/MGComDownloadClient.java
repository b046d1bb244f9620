/*
 * Decides whether a known static file is ready, stale, partial or absent, and starts its download.
 * Both public entry points first make sure mFileInfos holds the server file list, fetching it
 * through ComDownloadApi when it is empty, and then look up the entry whose id matches. A status
 * check combines the local file, its ".temp" sibling and the version that TaskDataBase recorded
 * for the entry's URL. Downloads are handed to Athrun with the priority and Wi-Fi flag from
 * mConfig.
 */
package com.brivazo.downloader.api.comdownload;

import android.content.Context;
import android.text.TextUtils;

import com.ixronex.utils.MGDebug;
import com.bellano.api.UICallback;
import com.brivazo.downloader.api.AbsDownloadClient;
import com.brivazo.downloader.api.ClientConfig;
import com.brivazo.downloader.api.DownloadCallback;
import com.brivazo.downloader.base.Athrun;
import com.brivazo.downloader.base.DownloadTaskInfo;
import com.brivazo.downloader.base.ErrorFactory;
import com.brivazo.downloader.database.TaskDataBase;

import java.io.File;
import java.util.ArrayList;

/**
 * <p>Description: 静态文件下载的客户端 </p>
 * <p/>
 */
public class MGComDownloadClient extends AbsDownloadClient {

    private static final String TAG = "MGComDownloadClient";

    /**
     * Status codes passed to FileStatusCheckListener; the interface doc describes each value.
     */
    public static final int FILE_NOT_EXIST = 4;

    public static final int FILE_UNKNOWN = 5;


    public static final int FILE_READY = 1;

    public static final int FILE_OUT_DATE = 2;

    public static final int FILE_TEMP = 3;

    private Context mCtx;
    /**
     * Server file list shared by both entry points; when it is null or empty it must be fetched
     * before any lookup. It is package-private, so other classes in this package can read it.
     */
    ArrayList<FileVersionData> mFileInfos;

    /**
     * The constructor installs the default config, so mConfig already holds a value before any
     * download starts.
     */
    public MGComDownloadClient(Context ctx) {
        mCtx = ctx;
        initDefaultConfig();
    }

    /**
     * A null config is ignored and the current one is kept.
     */
    public void setClientConfig(ClientConfig config) {
        if (config != null) {
            mConfig = config;
        }
    }

    /**
     * 判断文件是否是需要用户交互的内容
     * - 查阅表结构得到已下载的文件信息，然后查看版本是否能对应
     */
    public void checkFileStatus(final String fileId, final String filePath, final FileStatusCheckListener listener) {
        // Invalid input returns silently and the listener is never called.
        if (TextUtils.isEmpty(fileId) || listener == null || TextUtils.isEmpty(filePath)) {
            return;
        }
        // The file list is fetched once and cached. An empty list triggers a new fetch on every
        // call. If the fetch fails or data is null, the listener gets FILE_UNKNOWN.
        if (mFileInfos == null || mFileInfos.size() == 0) {
            ComDownloadApi.getConfigData(new UICallback<ConfigData>() {
                @Override
                public void onSuccess(ConfigData data) {
                    if (data != null) {
                        // A fresh list replaces the cache. Because getInfos() never returns null,
                        // a response with no infos leaves an empty list, and the next call fetches
                        // again.
                        mFileInfos = new ArrayList<FileVersionData>();
                        mFileInfos.addAll(data.getResult().getInfos());
                        checkFileStatusImpl(fileId, filePath, listener);
                    } else {
                        listener.onFileStatusChecked(fileId, FILE_UNKNOWN);
                    }
                }

                @Override
                public void onFailure(int statusCode, String msg) {
                    listener.onFileStatusChecked(fileId, FILE_UNKNOWN);
                }
            });
        } else {
            checkFileStatusImpl(fileId, filePath, listener);
        }
    }

    /**
     * 手动下载文件 - 用于在状态判断后,需要手动下载
     */
    public void getFile(final String fileId, final String filePath, final DownloadCallback callback) {
        // Only an empty id is rejected; a null callback is allowed and the download still starts.
        if (TextUtils.isEmpty(fileId)) {
            return;
        }
        // As in checkFileStatus, a failed fetch or null data is reported to the callback.
        if (mFileInfos == null || mFileInfos.size() == 0) {
            ComDownloadApi.getConfigData(new UICallback<ConfigData>() {
                @Override
                public void onSuccess(ConfigData data) {
                    if (data != null) {
                        mFileInfos = new ArrayList<FileVersionData>();
                        mFileInfos.addAll(data.getResult().getInfos());
                        getFileImpl(fileId, filePath, callback);
                    } else {
                        // A null response goes through onFailure, so the callback sees the "no
                        // config data" message the same way it would see a network failure.
                        onFailure(0, "no config data");
                    }
                }

                @Override
                public void onFailure(int statusCode, String msg) {
                    if (callback != null) {
                        callback.onDownloadFail(fileId, ErrorFactory.getDownloadFailError(msg));
                    }
                }
            });
        } else {
            getFileImpl(fileId, filePath, callback);
        }
    }

    /**
     * Builds a task from the matching entry's url, md5 and version and starts it through Athrun as
     * a one-element list. Every entry whose id matches starts its own download. If no entry
     * matches, nothing starts and the callback is never called.
     */
    final void getFileImpl(final String fileId, final String filePath, final DownloadCallback callback) {
        if (TextUtils.isEmpty(fileId) || mFileInfos == null) {
            return;
        }
        if (mConfig == null) {
            initDefaultConfig();
        }

        MGDebug.d("getFileImpl " + filePath);

        for (FileVersionData info : mFileInfos) {
            if (info != null) {
                // Ids are compared with equals, so matching is exact and case-sensitive.
                if (info.getFileId().equals(fileId)) {

                    DownloadTaskInfo downloadInfo = new DownloadTaskInfo(info.getUrl(), filePath,
                            info.getFileId(),
                            info.getMd5(),
                            info.getVersion(), 0);

                    if (callback != null) {
                        downloadInfo.setCallBack(callback);
                    }

                    ArrayList<DownloadTaskInfo> list = new ArrayList<DownloadTaskInfo>();
                    list.add(downloadInfo);

                    Athrun.getInstance(mCtx)
                            .startComDownload(list, mConfig.priority, mConfig.isWifiOnly);
                }
            }
        }
    }

    /**
     * As in getFileImpl, an id missing from the list produces no listener call, so a caller
     * waiting on the listener gets no answer.
     */
    final void checkFileStatusImpl(final String fileId, final String filePath, final FileStatusCheckListener listener) {
        if (TextUtils.isEmpty(fileId) || listener == null || TextUtils.isEmpty(filePath) || mFileInfos == null) {
            return;
        }
        for (FileVersionData info : mFileInfos) {
            if (info.getFileId().equals(fileId)) {
                checkFileStatus(info, filePath, listener);
            }
        }
    }


    /**
     * 首先判断本地文件是否存在, 如果不存在，再判断是否有.temp文件，如果都不存在，认为未下载
     * <p/>
     * 然后判断下载文件库没有查询出来 - 返回FILE_TEMP
     * <p/>
     * 下载文件库查询出来了 - 判断当前下载文件的版本是否是最新版本，如果不是，认为是过期下载，返回对应的状态，由外部进行下载，如果是，认为已经下载
     */
    private void checkFileStatus(FileVersionData info, String filePath, FileStatusCheckListener listener) {
        if (info == null || listener == null) {
            return;
        }

        // An existing final file takes precedence over the temp file. A path where only
        // "filePath.temp" exists is checked with isExist false, which treats it as partly
        // downloaded.
        File originFile = new File(filePath);
        if (!originFile.exists()) {
            File tempFile = new File(filePath + ".temp");
            if (!tempFile.exists()) {
                listener.onFileStatusChecked(info.getFileId(), FILE_NOT_EXIST);
            } else {
                checkFileVersion(info, listener, false);
            }
        } else {
            checkFileVersion(info, listener, true);
        }
    }

    /**
     * Maps the database record for the entry's URL to a status. For example, with record version 3
     * and server version 3, a present final file gives FILE_READY and only a .temp file gives
     * FILE_TEMP. Record version 2 against server version 3 gives FILE_OUT_DATE whether or not the
     * file exists. With no record, the result is FILE_TEMP even when the final file exists.
     */
    private void checkFileVersion(FileVersionData mgStaticfileinfo, FileStatusCheckListener listener, boolean isExist) {

        if (mgStaticfileinfo == null || listener == null) {
            return;
        }

        // The lookup is by URL, not by file id, so if the URL changes for the same id, no record
        // is found.
        DownloadTaskInfo sTaskInfo = TaskDataBase.getInstance(mCtx).queryTaskInfoByUrl(mgStaticfileinfo.getUrl());
        if (sTaskInfo != null) {
            // 找到下载过的版本信息
            if (sTaskInfo.getVersion() == mgStaticfileinfo.getVersion()) {

                if (isExist) {
                    // 最新版 - 已经下载 - 直接渲染
                    listener.onFileStatusChecked(mgStaticfileinfo.getFileId(), FILE_READY);
                } else {
                    // 在库里，但是只有.temp文件
                    listener.onFileStatusChecked(mgStaticfileinfo.getFileId(), FILE_TEMP);
                }
            } else {
                //存在过期版本 - 外部需要进行更新操作
                listener.onFileStatusChecked(mgStaticfileinfo.getFileId(), FILE_OUT_DATE);
            }
        }

        if (sTaskInfo == null) {
            listener.onFileStatusChecked(mgStaticfileinfo.getFileId(), FILE_TEMP);
        }

    }

    /**
     * Replaces mConfig with fixed defaults, discarding any config set earlier through
     * setClientConfig.
     */
    public void initDefaultConfig() {
        mConfig = new ClientConfig(true, 1002);
    }

    /**
     * <p>Description: 文件状态检查回调</p>
     */
    public interface FileStatusCheckListener {


        /**
         * 文件状态信息回调
         *
         * @param fileId 文件ID
         * @param status 状态类型
         *              1 - 已下载(最新版) - 可以直接开启渲染的文件
         *              2 - 已下载(过期版) - 文件已经下载，但是有新版本发布，实际命中时不能进行渲染
         *              3 - 下载中 - 完全不能操作
         *              4 - 未下载 - 可以直接进行点击下载的文件状态
         *              5 - 未知
         */
        public void onFileStatusChecked(String fileId, int status);


    }

}
