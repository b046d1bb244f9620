/*
 * Reconnects an IM session with a growing delay after the link drops. relogin calls
 * scheduleIntent, which logs in at once on the first attempt. On later attempts it sets an exact
 * wake-up alarm whose broadcast returns to netReceiver, which calls tryReconnect. tryReconnect
 * holds a 15-second partial wake lock while calling IMLoginManager.login. onLoginOn and
 * onNetDisable cancel the alarm, reset the attempt count and interval, and release the lock;
 * onStart must register the receiver before any alarm can be handled.
 */
package com.brivazo.imbase.conn;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.PowerManager;

import com.brivazo.imutils.Logger;

/**
 * IM断线重连管理
 *
 */
public class IMReconnectManager extends IMBaseManager {

    private final String LOG_TAG = "IMReconnectManager";

    private final int INIT_RECONNECT_INTERVAL_SECONDS = 3; //3秒

    /**
     * Seconds until the next alarm; grows in incrementReconnectInterval and returns to 3 on login
     * or network loss.
     */
    private int reconnectInterval = INIT_RECONNECT_INTERVAL_SECONDS;

    private final int MAX_RECONNECT_INTERVAL_SECONDS = 120; //120秒

    /**
     * Counts scheduleIntent calls since the last reset; a value of 1 means reconnect immediately
     * without an alarm.
     */
    private volatile int CONNECT_TIMES = 0;

    private PowerManager.WakeLock wakeLock;

    private PendingIntent pendingIntent;

    /**
     * Stays true while an alarm is pending, so repeated relogin calls neither stack alarms nor
     * raise the count; cleared when the alarm fires or is cancelled.
     */
    volatile boolean isOnSchedule = false;//System is scheduling

    private final String ACTION_RECONNECT = "com.jalvatro.module.im.conn.event.reconnect";

    private static IMReconnectManager mInstance;


    public IMReconnectManager() {
    }


    public static IMReconnectManager getInstance() {
        if (mInstance == null) {
            synchronized (IMReconnectManager.class) {
                if (mInstance == null) {
                    mInstance = new IMReconnectManager();
                }
            }
        }
        return mInstance;
    }


    /* Handles the scheduled reconnect broadcast */
    private BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Logger.d(LOG_TAG, "netReceiver#onReceive action:%s", action);
            Logger.d(LOG_TAG, "onnNetAction action:%s", action);
            switch (action) {
                case ACTION_RECONNECT:
                    // Cleared before reconnecting so that a failure during this attempt can
                    // schedule the next alarm.
                    isOnSchedule = false;
                    tryReconnect();
                    break;
            }
        }
    };

    @Override
    protected void onStart(Context _ctx) {
        super.onStart(_ctx);
        Logger.d(LOG_TAG, "onStart... start");
        IntentFilter mNetFilter = new IntentFilter();
        mNetFilter.addAction(ACTION_RECONNECT);
        _ctx.registerReceiver(netReceiver, mNetFilter);
        Logger.d(LOG_TAG, "onStart... end");
    }

    @Override
    public void onDestory() {
        Logger.d(LOG_TAG, "onDestory ...start");
        try {
            //清除重连定时器
            cancelReconnect();

            // All steps share one try, so if unregistering throws, the count reset and wake lock
            // release below are skipped.
            ctx.unregisterReceiver(netReceiver);
            CONNECT_TIMES = 0;
            releaseWakeLock();
            Logger.d(LOG_TAG, "onDestory ...stop");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void onLoginOn() {
        Logger.d(LOG_TAG, "onLoginOn ... start");
        try {
            //清除重连定时器
            cancelReconnect();
            CONNECT_TIMES = 0;
            reconnectInterval = INIT_RECONNECT_INTERVAL_SECONDS;
            releaseWakeLock();
            Logger.d(LOG_TAG, "onLoginOn ... end");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void onNetDisable() {
        Logger.d(LOG_TAG, "onNetDisable");
        try {
            //清除重连定时器
            cancelReconnect();
            CONNECT_TIMES = 0;
            reconnectInterval = INIT_RECONNECT_INTERVAL_SECONDS;
            releaseWakeLock();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void cancelReconnect() {
        Logger.d(LOG_TAG, "cancelReconnect .. start");
        // If no alarm was ever created, there is nothing to cancel.
        if (pendingIntent == null) {
            Logger.e(LOG_TAG, "cancelReconnect#pendingIntent is null");
            return;
        }
        AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        am.cancel(pendingIntent);
        isOnSchedule = false;
        Logger.d(LOG_TAG, "cancelReconnect .. end");
    }

    private synchronized void scheduleIntent() {

        if (isOnSchedule) {
            Logger.e(LOG_TAG, "scheduleEvent .. isOnSchedule:true,just return!");
            return;
        }

        // Incremented under the method lock, the same monitor tryReconnect takes, so counting and
        // login never interleave.
        CONNECT_TIMES++;
        if (CONNECT_TIMES == 1) {
            //第一次
            tryReconnect();
            return;
        }
        Logger.w(LOG_TAG, "#scheduleEvent--->(重连次数:%d)", CONNECT_TIMES);
        incrementReconnectInterval();
        scheduleReconnect(reconnectInterval);
        isOnSchedule = true;
    }

    private void incrementReconnectInterval() {
        // Multiplies by the previous attempt number; starting from 3, attempt 2 gives 3, attempt 3
        // gives 6, attempt 4 gives 18 and attempt 5 gives 72. Attempt 6 gives 360, which is capped
        // to 120 and then stays at 120.
        reconnectInterval *= (CONNECT_TIMES - 1);
        if (reconnectInterval >= MAX_RECONNECT_INTERVAL_SECONDS) {
            reconnectInterval = MAX_RECONNECT_INTERVAL_SECONDS;
        }
    }

    private void scheduleReconnect(int seconds) {
        Logger.w(LOG_TAG, "reconnect#scheduleReconnect after %d seconds", seconds);
        if (pendingIntent == null) {
            Logger.e(LOG_TAG, "scheduleReconnect#fill in pendingintent");
            Intent intent = new Intent(ACTION_RECONNECT);
            // Created once and reused; FLAG_CANCEL_CURRENT replaces any matching pending intent,
            // and keeping this object lets cancelReconnect cancel the alarm set here.
            pendingIntent = PendingIntent.getBroadcast(ctx, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            if (pendingIntent == null) {
                Logger.e(LOG_TAG, "scheduleReconnect#getBroadcast##pendingIntent is null");
                return;
            }
        }
        AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        // From KitKat on, set() may be deferred by the system, so setExact keeps the delay;
        // RTC_WAKEUP wakes the device, e.g. 18 seconds fires 18000 ms after now.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            am.set(AlarmManager.RTC_WAKEUP, (System.currentTimeMillis() + (seconds * 1000)), pendingIntent);
        } else {
            am.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (seconds * 1000), pendingIntent);
        }
    }

    final void tryReconnect() {
        Logger.w(LOG_TAG, "#tryReconnect# ....start");
        synchronized (this) {
            Logger.w(LOG_TAG, "#tryReconnect#handleReconnectServer.");
            acquireWakeLock();
            IMLoginManager.getInstance().login();
        }
    }

    private void acquireWakeLock() {
        try {
            // A new lock is made only when none is held, so overlapping attempts share one; the
            // 15000 ms timeout frees it even if release is never called.
            if (wakeLock == null || !wakeLock.isHeld()) {
                PowerManager powerManager = (PowerManager) ctx.getSystemService(Context.POWER_SERVICE);
                wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "com.jalvatro.im_reconnect_wakelock");
                Logger.i(LOG_TAG, "acquireWakeLock#call acquireWakeLock");
                wakeLock.acquire(15000L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void releaseWakeLock() {
        try {
            if (wakeLock != null && wakeLock.isHeld()) {
                Logger.i(LOG_TAG, "releaseWakeLock##call releaseWakeLock");
                wakeLock.release();
                wakeLock = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Entry point after a dropped connection; scheduleIntent decides between an immediate login
     * and a delayed alarm.
     */
    protected void relogin() {
        Logger.d(LOG_TAG, "relogin#");
        scheduleIntent();
    }

}
