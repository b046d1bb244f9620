/*
 * Acts as the single entry point for downloads: it takes lists of download tasks and keeps only
 * those the task database reports as pending. It turns each remaining task into a file download
 * request and passes it to one shared client. The first getInstance call builds the client and
 * registers a broadcast receiver for connectivity and wifi state changes. That receiver calls
 * networkStateChanged, which resumes or pauses the client's wifi-only requests. mIsFirstReceive is
 * shared with the receiver, so the first wifi-connected broadcast after registration is skipped.
 */
package com.brivazo.downloader.base;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.ixronex.utils.MGDebug;
import com.brivazo.downloader.database.DBTaskInfoManager;

import java.util.ArrayList;

public class Athrun {

    /**
     * Volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a half-built instance.
     */
    private static volatile Athrun mInstance;
    private Context mCtx;
    /**
     * Package-private so NetReceiver can read and clear it; it starts true and is set false by the
     * first connectivity broadcast.
     */
    boolean mIsFirstReceive = true;
    private NetReceiver mReceiver;

    private Athrun(Context ctx) {
        this.mCtx = ctx;
        mClient = new AthrunClient(ctx);

        IntentFilter filter= new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction("android.net.wifi.STATE_CHANGE");
        mReceiver = new NetReceiver(this);
        // Registration happens only once, because the constructor runs only on the first
        // getInstance call.
        mCtx.registerReceiver(mReceiver,filter);
    }

    /**
     * The context is used only on the first call; later calls return the existing instance
     * whatever context they pass.
     */
    public static  Athrun getInstance(Context ctx){
        if(mInstance == null){
            synchronized (Athrun.class){
                if(mInstance == null){
                    mInstance = new Athrun(ctx);
                }
            }
        }
        return mInstance;
    }

    private AthrunClient mClient;
    /**
     * 二进制下载函数
     * @param downloadType wifi only or 3g and wifi
     */
    public void startComDownload(ArrayList<DownloadTaskInfo> list, int downloadType, boolean pause) {
        // The database filters the given list down to pending tasks; a null or empty result means
        // nothing is queued.
        ArrayList<DownloadTaskInfo> filterList = DBTaskInfoManager.getInstance(mCtx).getPendingTask(list);
        if (filterList != null && filterList.size() > 0) {
            MGDebug.d("Athrun start download");

            for (DownloadTaskInfo info : filterList) {
                if (info != null) {
                    FileInfo fileInfo = new FileInfo(info.getUrl(), info.getSavedFile(), info.getMd5(), info.getFileId(), info.getVersion());
                    // The same pause flag and downloadType go to every request in the list;
                    // downloadType is AthrunClient.WIFI_ONLY (1) or ALL_TYPE (2).
                    FileRequestConfig config = new FileRequestConfig(pause,downloadType);
                    FileDownRequest request = new FileDownRequest(fileInfo, config, info.getCallBack());
                    mClient.addRequest(request);
                }
            }
        } else {
            MGDebug.d("no file needed to download");
        }
    }

    /**
     * Follows the same steps as startComDownload, except that it logs nothing when no task is
     * pending.
     */
    public void startOrgnlFileDownload(ArrayList<DownloadTaskInfo> list, int downloadType, boolean pause) {
        ArrayList<DownloadTaskInfo> filterList2 = DBTaskInfoManager.getInstance(mCtx).getPendingTask(list);
        if (filterList2 != null && filterList2.size() > 0) {
            MGDebug.d("Athrun start download");
            for (DownloadTaskInfo info : filterList2) {
                if (info != null) {
                    FileInfo fileInfo = new FileInfo(info.getUrl(), info.getSavedFile(), info.getMd5(), info.getFileId(), info.getVersion());
                    FileRequestConfig config = new FileRequestConfig(pause,downloadType);
                    FileDownRequest request = new FileDownRequest(fileInfo, config, info.getCallBack());
                    mClient.addRequest(request);
                }
            }
        }
    }
    private void resumeDownload() {
        mClient.resumeWifiOnlyAllRequest();
    }

    private void pauseDownload() {
        mClient.pauseWifiOnlyRequest();
    }

    /**
     * NetReceiver passes false when wifi disconnects and true when wifi connects after the first
     * broadcast.
     */
    final void networkStateChanged(boolean activeNetwork) {
        if (activeNetwork) {
            resumeDownload();
        } else {
            pauseDownload();
        }
    }
}
