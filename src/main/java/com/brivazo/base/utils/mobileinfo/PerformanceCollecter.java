/*
 * Times app phases and samples resource usage, and reports each result as an event through
 * MGVegetaGlass.instance(). Paired start/end methods store a System.currentTimeMillis() stamp,
 * either in a field or in a map keyed by path. The matching end call turns that stamp into elapsed
 * time, sends it and resets the stamp. judgeCanPerformance sets mCanPerformance from a config
 * value, and that flag gates the CPU/memory sampling loop, upLoad and the cache-size scan.
 * startPerformanceCount schedules PerformanceRunnable, which fills mCpuList and mMemoryList every
 * GAP_TIME ms until stopPerformanceCount clears the run flags, averages the samples through upLoad
 * and drops the handler.
 */
package com.brivazo.base.utils.mobileinfo;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.ixronex.utils.MGDebug;
import com.brivazo.base.utils.WeakHandler;
import com.brivazo.configcenter.ConfigCenterHelper;
import com.brivazo.utils.MGVegetaGlass;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * 采集性能指标类
 *
 */
public class PerformanceCollecter {

    public static final String EVENT_ID_STEP1 = "91001";
    public static final String EVENT_ID_STEP2 = "91002";
    public static final String EVENT_ID_STATE = "91003";
    public static final String EVENT_ID_LAUNCH = "91009";
    public static final String EVENT_ID_WATERFALL = "91010";
    public static final String EVENT_ID_BILL = "91012";
    public static final String EVENT_ID_CREATE_PAY_ID = "91013";
    /**
     * Caps each sample list in addPerformanceItem; at a GAP_TIME of 3000 ms, 1000 samples cover
     * about 50 minutes, after which new samples are dropped until upLoad clears the list.
     */
    public static final int MAP_CAPACITY = 1000;
    private static final String TAG = "PerformanceCollecter";
    private static PerformanceCollecter sInstance = null;
    public static final int GAP_TIME = 3000;
    private long mInitActivityStartTime;
    private long mAppCreateTime;
    private long mBillOnCreateTime;
    private long mCreatePayIdTime;

    /**
     * Starts true, so sampling and cache scans run until judgeCanPerformance decides otherwise.
     */
    private boolean mCanPerformance = true;

    private PerformanceCollecter() {

    }

    /**
     * Lazily creates the one shared instance on first call, so every caller shares the same
     * timers, flags and sample lists.
     */
    public static PerformanceCollecter instance() {
        if (null == sInstance) {
            sInstance = new PerformanceCollecter();
        }

        return sInstance;
    }

    private long mLaunchStep1;
    private long mLaunchStep2;

    public void logStep1Start() {
        mLaunchStep1 = System.currentTimeMillis();
    }

    /**
     * Reuses mLaunchStep1 to hold the elapsed ms and then resets it to 0, so a second stop without
     * a new start reports nothing; e.g. start at 10000 and stop at 10450 sends "450" under
     * EVENT_ID_STEP1.
     */
    public void logStep1Stop() {
        if (mLaunchStep1 > 0) {
            mLaunchStep1 = System.currentTimeMillis() - mLaunchStep1;
            MGVegetaGlass.instance().event(EVENT_ID_STEP1, "time", mLaunchStep1 + "");
            MGDebug.d("PerformaceCollecter", "LaunchStpe1 " + mLaunchStep1);
            mLaunchStep1 = 0;
        }
    }

    public void logStep2Start() {
        mLaunchStep2 = System.currentTimeMillis();
    }

    /**
     * Same elapsed-then-reset pattern as logStep1Stop, sent under EVENT_ID_STEP2.
     */
    public void logStep2Stop() {
        if (mLaunchStep2 > 0) {
            mLaunchStep2 = System.currentTimeMillis() - mLaunchStep2;
            MGVegetaGlass.instance().event(EVENT_ID_STEP2, "time", mLaunchStep2 + "");
            MGDebug.d("PerformaceCollecter", "LaunchStpe2 " + mLaunchStep2);
            mLaunchStep2 = 0;
        }
    }

    /**
     * The stored value is added unchanged to the measured span in logLaunchEnd.
     */
    public void setLastAppCreateTime(long appCreateTime) {
        mAppCreateTime = appCreateTime;
    }

    public void logLaunchStart() {
        mInitActivityStartTime = System.currentTimeMillis();
    }

    /**
     * Zeroing the start makes the next logLaunchEnd skip reporting.
     */
    public void clearLaunchLog() {
        mInitActivityStartTime = 0;
    }

    public void logLaunchEnd() {
        long now = System.currentTimeMillis();

        // Reports only when a start is recorded and lies before now; the value sent is the elapsed
        // time plus mAppCreateTime, e.g. start 1000, now 1500 and mAppCreateTime 300 give 800.
        if (mInitActivityStartTime > 0 && mInitActivityStartTime < now) {
            MGVegetaGlass.instance().event(EVENT_ID_LAUNCH, "time", (now - mInitActivityStartTime + mAppCreateTime) + "");
            mInitActivityStartTime = 0;
        }
    }

    /**
     * Start stamps keyed by path; calling logPerformanceStart again with the same key overwrites
     * the earlier stamp.
     */
    private HashMap<String, Long> mPerformanceStartTimeMap = new HashMap();

    public void logPerformanceStart(String tabHost) {
        mPerformanceStartTimeMap.put(tabHost, System.currentTimeMillis());
    }

    public void logPerformanceRemove(String tabHost) {
        mPerformanceStartTimeMap.remove(tabHost);
    }

    public void logPerformanceEnd(String tabHost) {
        // An end with no matching start, or after logPerformanceRemove, is ignored; the entry is
        // removed only once its time has been sent, so a stamp that is not before now stays in the
        // map.
        if (null == mPerformanceStartTimeMap.get(tabHost)) {
            return;
        }
        long StartTime = mPerformanceStartTimeMap.get(tabHost);
        long now = System.currentTimeMillis();
        if (StartTime > 0 && StartTime < now) {
            HashMap<String, String> param = new HashMap<>();
            param.put("time", (now - StartTime) + "");
            param.put("path", tabHost);

            MGVegetaGlass.instance().event(EVENT_ID_WATERFALL, param);
            mPerformanceStartTimeMap.remove(tabHost);
        }
    }


    public void billOnCreateStart() {
        mBillOnCreateTime = System.currentTimeMillis();

    }

    /**
     * Same elapsed-then-reset pattern as logStep1Stop, sent under EVENT_ID_BILL.
     */
    public void billOnCreateEnd() {
        if (mBillOnCreateTime > 0) {
            mBillOnCreateTime = System.currentTimeMillis() - mBillOnCreateTime;
            MGVegetaGlass.instance().event(EVENT_ID_BILL, "time", mBillOnCreateTime + "");
            mBillOnCreateTime = 0;
        }
    }

    public void createPayIdStart() {
        mCreatePayIdTime = System.currentTimeMillis();
    }

    /**
     * Same elapsed-then-reset pattern as logStep1Stop, sent under EVENT_ID_CREATE_PAY_ID.
     */
    public void createPayIdEnd() {
        if (mCreatePayIdTime > 0) {
            mCreatePayIdTime = System.currentTimeMillis() - mCreatePayIdTime;
            MGVegetaGlass.instance().event(EVENT_ID_CREATE_PAY_ID, "time", mCreatePayIdTime + "");
            mCreatePayIdTime = 0;
        }
    }

    /**
     * Enables collection for roughly one run in baseNum. The config value "log.performance" gives
     * baseNum, which stays 1000 when the value is absent, not a String or not an integer.
     * nextInt(baseNum) returns 0..baseNum-1 and only 0 enables collection, so "1" always enables
     * it and 1000 enables it with a chance of 1 in 1000.
     */
    public void judgeCanPerformance() {
        Object obj = ConfigCenterHelper.instance().getValueFromMap("log.performance");
        MGDebug.d(TAG, " log.performance " + obj);
        int baseNum = 1000;
        if (null != obj && obj instanceof String) {
            try {
                baseNum = Integer.parseInt((String) obj);
                MGDebug.d(TAG, " set baseNum " + baseNum);
            } catch (Exception e) {

            }
        }
        // Zero or a negative value turns collection off; this also keeps nextInt from being
        // called, since it throws for a bound that is not positive.
        if (baseNum <= 0) {
            mCanPerformance = false;
            MGDebug.d(TAG, " set  mCanPerformance  " + mCanPerformance);
            return;
        }
        Random random = new Random();
        int randomValue = random.nextInt(baseNum);
        mCanPerformance = 0 == randomValue;
        MGDebug.d(TAG, " set  mCanPerformance  " + mCanPerformance + "  " + randomValue);
    }


    /**
     * Sources of the string readings that PerformanceRunnable parses into numbers.
     */
    CpuUsageInfo mCpuUsageInfo = new CpuUsageInfo();
    MemoryUsageInfo mMemoryInfo = new MemoryUsageInfo();
    WeakHandler mHandler;
    private final Handler.Callback mCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    };
    /**
     * Checked by PerformanceRunnable on every tick; once both are false it stops rescheduling
     * itself.
     */
    boolean mCpuRunFlag = true;
    boolean mMemoryRunFlag = true;
    ArrayList<Float> mCpuList = new ArrayList<>();
    ArrayList<Long> mMemoryList = new ArrayList<>();

    public void startPerformanceCount() {
        if (!mCanPerformance) {
            return;
        }
        // The handler is created lazily and set to null in stopPerformanceCount, so each start
        // after a stop gets a new one.
        if (null == mHandler) {
            mHandler = new WeakHandler(mCallback);
        }
        mCpuRunFlag = true;
        mMemoryRunFlag = true;
        // First sample comes after 100 ms; later ones follow every GAP_TIME through the runnable
        // reposting itself.
        mHandler.postDelayed(new PerformanceRunnable(this), 100);
    }

    public void stopPerformanceCount() {
        if (!mCanPerformance) {
            return;
        }
        mCpuRunFlag = false;
        mMemoryRunFlag = false;
        // Flags are cleared before upLoad so no further samples are added, and pending callbacks
        // are then removed so the loop ends.
        upLoad();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * Sends the averages of the collected samples and clears both lists; an empty list is reported
     * as 0. Memory uses long integer division, e.g. 100, 200 and 301 average to 200, while CPU
     * uses float division.
     */
    public void upLoad() {
        if (!mCanPerformance) {
            return;
        }

        HashMap<String, Object> param = new HashMap<>();
        if (mMemoryList != null && mMemoryList.size() != 0) {
            long total = 0;
            Iterator<Long> iterator = mMemoryList.iterator();
            while (iterator.hasNext()) {
                total += iterator.next();
            }
            long avg = total / mMemoryList.size();
            param.put("memory", avg);
            MGDebug.d(TAG, " upload MEM " + avg + " <> " + mMemoryList.size());
            mMemoryList.clear();
        } else {
            param.put("memory", 0L);
        }


        if (mCpuList != null && mCpuList.size() != 0) {
            float total = 0;
            Iterator<Float> iterator = mCpuList.iterator();
            while (iterator.hasNext()) {
                total += iterator.next();
            }
            float avg = total / mCpuList.size();
            param.put("cpu", avg);
            MGDebug.d(TAG, " upload CPU " + avg + " <> " + mCpuList.size());
            mCpuList.clear();
        } else {
            param.put("cpu", 0f);
        }

        param.put("fps", 0);
        MGVegetaGlass.instance().event("91090", param);
    }


    /**
     * Static nested class holding an explicit reference to the collector; each run takes one
     * sample per enabled flag and then reposts itself on collecter.mHandler.
     */
    static class PerformanceRunnable implements Runnable {

        final PerformanceCollecter collecter;

        PerformanceRunnable(PerformanceCollecter performanceCollecter) {
            collecter = performanceCollecter;
        }

        @Override
        public void run() {
            if (collecter.mCpuRunFlag || collecter.mMemoryRunFlag) {

                // Recreates a list that has been set to null, so sampling never adds to null.
                if (null == collecter.mCpuList) {
                    collecter.mCpuList = new ArrayList<>();
                }
                if (null == collecter.mMemoryList) {
                    collecter.mMemoryList = new ArrayList<>();
                }
                if (collecter.mCpuRunFlag) {
                    // A failed read or parse is logged and skips only this sample; the loop keeps
                    // going.
                    try {
                        Float cpuInfo = Float.parseFloat(collecter.mCpuUsageInfo.getCpuUsageRatio());
                        collecter.addPerformanceItem(collecter.mCpuList, cpuInfo);
                        MGDebug.d(TAG, "cpu: " + cpuInfo);
                    } catch (Exception e) {
                        MGDebug.e(TAG, "parse cpu err" + e.toString());
                    }
                }

                if (collecter.mMemoryRunFlag) {
                    try {
                        Long memoryInfo = Long.parseLong(collecter.mMemoryInfo.getMemUsage());
                        collecter.addPerformanceItem(collecter.mMemoryList, memoryInfo);
                        MGDebug.d(TAG, "memory: " + memoryInfo);
                    } catch (Exception e) {
                        MGDebug.e(TAG, "parse memory err" + e.toString());
                    }
                }
                // The repost sits inside the flag check, so the first tick after both flags are
                // cleared ends the loop.
                collecter.mHandler.postDelayed(this, GAP_TIME);
            }
        }
    }

    /**
     * Drops the sample without notice once the list holds MAP_CAPACITY entries.
     */
    final void addPerformanceItem(List list, Number info) {
        if (list != null && list.size() < MAP_CAPACITY) {
            list.add(info);
        }
    }

    /**
     * Scans the parent of the context's cache directory in an AsyncTask's doInBackground, so the
     * recursive walk runs off the caller's thread.
     */
    public void startCacheFileTask(final Context context) {


        if (!mCanPerformance) {
            return;
        }

        new AsyncTask<File, Void, Void>(){

            @Override
            protected Void doInBackground(File... params) {
                // getParentFile can return null, in which case nothing is counted or sent.
                if (null == params || params.length<=0 || params[0] ==null){
                    return null;
                }
                countAndUploadCacheFile(params[0]);
                return null;
            }
        }.execute(context.getCacheDir().getParentFile());

    }

    /**
     * Only the total byte size is sent under "91091"; the file count is just logged.
     */
    final void countAndUploadCacheFile(File file) {

        CountFile countFile = countCacheFile(file);
        MGDebug.d(TAG, "upload cache File " + file + " " + countFile.totSize + " <> " + countFile.count);
        HashMap<String, Object> param = new HashMap<>();
        param.put("cache", countFile.totSize);
        MGVegetaGlass.instance().event("91091", param);
    }

    // 计算文件总个数，总大小
    public CountFile countCacheFile(File file) {

        // Recursively sums file count and byte size. A plain file counts as 1 with its length, and
        // a directory adds up its children. Null, a missing directory or a listFiles result of
        // null yields 0 and 0. E.g. a directory holding a 10-byte file and a subdirectory with a
        // 5-byte file gives count 2 and totSize 15.
        CountFile countFile = new CountFile();

        if (file == null) {
            return countFile;
        }

        if (!file.isDirectory()) {


            countFile.count = 1;
            countFile.totSize = file.length();
        } else {
            if (file.exists()) {
                File[] files = file.listFiles();

                if (files != null) {
                    for (int i = 0; i < files.length; i++) {
                        if (files[i].isDirectory()) {
                            CountFile cf = countCacheFile(files[i]);

                            countFile.count += cf.count;

                            countFile.totSize += cf.totSize;
                        } else {
                            countFile.count++;


                            countFile.totSize += files[i].length();
                        }

                    }
                }
            }
        }

        return countFile;
    }

    /**
     * Result holder for countCacheFile; only files are counted, never the directories themselves.
     */
    class CountFile {
        public long count;
        public long totSize;
    }

    public boolean ismMemoryRunFlag() {
        return mMemoryRunFlag;
    }

    /**
     * Lets a caller stop one kind of sampling alone; the loop keeps running while the other flag
     * is still true.
     */
    public void setmMemoryRunFlag(boolean mMemoryRunFlag) {
        this.mMemoryRunFlag = mMemoryRunFlag;
    }

    public boolean ismCpuRunFlag() {
        return mCpuRunFlag;
    }

    public void setmCpuRunFlag(boolean mCpuRunFlag) {
        this.mCpuRunFlag = mCpuRunFlag;
    }
}
