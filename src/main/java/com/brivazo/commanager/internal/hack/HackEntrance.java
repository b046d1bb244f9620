package com.brivazo.commanager.internal.hack;

import android.util.Log;

/**
 * Entry of the component manager's hooks: initHook finds the process's ActivityThread (which the
 * plugin loader needs to reach the application's resources) and keeps the interceptors that are
 * set on it.
 */
public class HackEntrance {

    private static final String TAG = "HackEntrance";

    private static final HackEntrance sInstance = new HackEntrance();

    private Object mActivityThread;
    private MGJInstrumentation$InstrumentationInterceptor mPluginInterceptor;
    private MGJHDelegate$HInterceptor mHInterceptor;

    private HackEntrance() {
    }

    public static HackEntrance getInstance() {
        return sInstance;
    }

    /**
     * Looks up the current ActivityThread once; when it can't be reached getActivityThread stays
     * null.
     */
    public static void initHook() {
        if (sInstance.mActivityThread != null) {
            return;
        }
        try {
            Class<?> clazz = Class.forName("android.app.ActivityThread");
            sInstance.mActivityThread = clazz.getMethod("currentActivityThread").invoke(null);
        } catch (Throwable e) {
            Log.w(TAG, "can't find the activity thread", e);
        }
    }

    /** Null until initHook has found it. */
    public Object getActivityThread() {
        return mActivityThread;
    }

    public void setPluginInterceptor(MGJInstrumentation$InstrumentationInterceptor interceptor) {
        mPluginInterceptor = interceptor;
    }

    public void setHInterceptor(MGJHDelegate$HInterceptor interceptor) {
        mHInterceptor = interceptor;
    }
}
