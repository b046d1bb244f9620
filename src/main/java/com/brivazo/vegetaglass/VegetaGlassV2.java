package com.brivazo.vegetaglass;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivazo.manager.LogFileManager;
import com.brivazo.manager.UploadManager;
import com.brivazo.utils.MGVegetaGlass;
import com.ixronex.utils.MGInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The statistics recorder behind MGVegetaGlass. Events are stamped with the device, user and
 * start time, held in memory and written as lines to the log files of LogFileManager (network
 * events to the net file, the rest to the normal file) when ten have gathered, when one asks to
 * go at once, and on record()/stopDevice(). startDevice() writes the device line. Web crash
 * reports go straight to their own address; crash events also go to the crash address when one is
 * set. The tree names no address that collects the log files, so they stay on the device: files
 * older than the send interval are dropped, and the oldest go first when all of them together
 * pass the size limit.
 */
public class VegetaGlassV2 {

    /** App id written into each log line; setAppId changes it. */
    public static String APP_ID = "";

    private static final String PREFS_NAME = "vegetaglass";
    private static final String KEY_SUM_ID = "sum_id";
    private static final int FLUSH_COUNT = 10;

    private static volatile VegetaGlassV2 sInstance;

    private final Context mContext;
    private final EventData mNormalEvents = new EventData();
    private final EventData mNetEvents = new EventData();
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private long mStartDeviceTimestamp;
    private long mMaxFileSize = 2 * 1000 * 1000;
    private long mMaxTimeDiff = 7L * 24 * 3600 * 1000;
    private String mCrashUrl;

    private VegetaGlassV2(Context context) {
        mContext = context.getApplicationContext();
    }

    public static VegetaGlassV2 getInstance(Context context) {
        if (sInstance == null) {
            synchronized (VegetaGlassV2.class) {
                if (sInstance == null) {
                    sInstance = new VegetaGlassV2(context);
                }
            }
        }
        return sInstance;
    }

    private SharedPreferences prefs() {
        return mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The number the next page or custom event carries as "snum" (kept across launches). */
    public Long getSumId() {
        return prefs().getLong(KEY_SUM_ID, 0L);
    }

    public void setSumId(long sumId) {
        prefs().edit().putLong(KEY_SUM_ID, sumId).apply();
    }

    public void setAppId(String appId) {
        APP_ID = appId == null ? "" : appId;
    }

    /** Bytes all log files may take together. */
    public void setMaxFileSize(long maxFileSize) {
        mMaxFileSize = maxFileSize;
    }

    /** The send interval, in milliseconds. */
    public void setMaxTimeDiff(long maxTimeDiff) {
        mMaxTimeDiff = maxTimeDiff;
    }

    public void setCrashUrl(String crashUrl) {
        mCrashUrl = crashUrl;
    }

    /** A new launch: notes its start time and writes the device line. */
    public void startDevice() {
        mStartDeviceTimestamp = System.currentTimeMillis() / 1000;
        final TrackData trackData = new TrackData(MGVegetaGlass.instance().getSource(),
                MGVegetaGlass.instance().getVersionName(), MGInfo.getDeviceId(mContext), mStartDeviceTimestamp);
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String line = DeviceData.build(mContext, trackData).toString();
                try {
                    FileOutputStream out = mContext.openFileOutput(LogFileManager.LOG_DEVICE, Context.MODE_PRIVATE);
                    try {
                        out.write(line.getBytes("UTF-8"));
                    } finally {
                        out.close();
                    }
                } catch (Exception e) {
                    VegetaGlassLog.d("device line not written: " + e);
                }
            }
        });
    }

    public void stopDevice() {
        record();
    }

    public void onEvent(Event event) {
        if (event instanceof WebCrashEvent) {
            WebCrashEvent crash = (WebCrashEvent) event;
            send(crash.mSendUrl, crash.mData, crash.mCallBack);
            return;
        }
        event.setDeviceID(MGInfo.getDeviceId(mContext))
                .setUserID(MGVegetaGlass.instance().getUid())
                .setStartDeviceTimestamp(mStartDeviceTimestamp);
        EventType type = event.getEventType();
        if (type == EventType.Page || type == EventType.Custom) {
            event.addSnumToExtra(mContext);
        }
        if (type == EventType.Crash && mCrashUrl != null && mCrashUrl.length() > 0) {
            try {
                send(mCrashUrl, event.toString().getBytes("UTF-8"), null);
            } catch (Exception e) {
                VegetaGlassLog.d("crash not sent: " + e);
            }
        }
        boolean net = type == EventType.NetWork || type == EventType.SocketNet;
        boolean flush;
        synchronized (this) {
            EventData events = net ? mNetEvents : mNormalEvents;
            events.addEvent(event);
            flush = event.immediately || events.getEventSize() >= FLUSH_COUNT;
        }
        if (flush) {
            record();
        }
    }

    /** Writes the events held so far to the log files. */
    public void record() {
        final String normal;
        final String net;
        synchronized (this) {
            normal = mNormalEvents.toString();
            net = mNetEvents.toString();
            mNormalEvents.clear();
            mNetEvents.clear();
        }
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                LogFileManager files = LogFileManager.getInstance(mContext);
                if (normal.length() > 0) {
                    files.writeFile(LogFileManager.LOG_FILE_TYPE_NORMAL, normal);
                }
                if (net.length() > 0) {
                    files.writeFile(LogFileManager.LOG_FILE_TYPE_NET, net);
                }
                trimFiles();
            }
        });
    }

    public void clearFiles() {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                for (File file : LogFileManager.getInstance(mContext).getLogFileList(LogFileManager.LOG_FILE_TYPE_ALL)) {
                    if (!UploadManager.getInstance(mContext).fileIsUploading(file.getName())) {
                        file.delete();
                    }
                }
                mContext.deleteFile(LogFileManager.LOG_DEVICE);
            }
        });
    }

    private void trimFiles() {
        ArrayList<File> files = LogFileManager.getInstance(mContext).getLogFileList(LogFileManager.LOG_FILE_TYPE_ALL);
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.valueOf(a.lastModified()).compareTo(b.lastModified());
            }
        });
        long now = System.currentTimeMillis();
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        for (File file : files) {
            boolean old = mMaxTimeDiff > 0 && now - file.lastModified() > mMaxTimeDiff;
            boolean over = mMaxFileSize > 0 && total > mMaxFileSize;
            if ((old || over) && !UploadManager.getInstance(mContext).fileIsUploading(file.getName())) {
                total -= file.length();
                file.delete();
            }
        }
    }

    private void send(final String url, final byte[] data, final UploadCallBack callBack) {
        if (url == null || data == null) {
            if (callBack != null) {
                callBack.onUploadFinished(false);
            }
            return;
        }
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                boolean success = false;
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    connection.setDoOutput(true);
                    connection.setRequestMethod("POST");
                    OutputStream out = connection.getOutputStream();
                    try {
                        out.write(data);
                    } finally {
                        out.close();
                    }
                    int code = connection.getResponseCode();
                    success = code >= 200 && code < 300;
                } catch (Exception e) {
                    VegetaGlassLog.d("report not sent: " + e);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                if (callBack != null) {
                    callBack.onUploadFinished(success);
                }
            }
        });
    }
}
