package com.jalvatro.module.im.hxlib.controller;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import com.jalvatro.module.im.hxlib.model.HXNotifier;
import com.jalvatro.module.im.hxlib.model.HXNotifier.HXNotificationInfoProvider;
import com.jalvatro.module.im.hxlib.model.HXSDKModel;

import java.util.List;

/**
 * Holds the IM notification model and notifier. The app makes one subclass instance and calls
 * onInit(context) once; getInstance() then returns it.
 */
public abstract class HXSDKHelper {

    private static final String TAG = "HXSDKHelper";

    private static HXSDKHelper me = null;

    protected Context appContext = null;
    protected HXSDKModel hxModel = null;
    protected HXNotifier notifier = null;
    private boolean sdkInited = false;

    public HXSDKHelper() {
        me = this;
    }

    public static HXSDKHelper getInstance() {
        return me;
    }

    /**
     * Sets up the model and notifier; runs once, and only in the process the model names (when it
     * names one). Returns whether the helper is ready.
     */
    public synchronized boolean onInit(Context context) {
        if (sdkInited) {
            return true;
        }
        appContext = context.getApplicationContext();
        hxModel = createModel();
        if (hxModel == null) {
            throw new IllegalStateException("createModel() returned null");
        }
        String wanted = hxModel.getAppProcessName();
        String current = getAppName(Process.myPid());
        if (!TextUtils.isEmpty(wanted) && current != null && !wanted.equals(current)) {
            if (hxModel.isDebugMode()) {
                Log.d(TAG, "not the app process: " + current);
            }
            return false;
        }
        initHXOptions();
        sdkInited = true;
        return true;
    }

    /** Makes the notifier and gives it the model and the notification texts. */
    protected void initHXOptions() {
        notifier = createNotifier();
        notifier.init(appContext, hxModel);
        notifier.setNotificationInfoProvider(getNotificationListener());
    }

    protected abstract HXSDKModel createModel();

    protected HXNotifier createNotifier() {
        return new HXNotifier();
    }

    /** Texts, icon and intent of the notifications; null leaves the notifier's defaults. */
    protected HXNotificationInfoProvider getNotificationListener() {
        return null;
    }

    public HXNotifier getNotifier() {
        return notifier;
    }

    public HXSDKModel getModel() {
        return hxModel;
    }

    private String getAppName(int pid) {
        ActivityManager am = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        if (list == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo info : list) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }
}
