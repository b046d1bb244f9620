/*
 * Becomes the process-wide uncaught-exception handler. For each crash it either ends the process
 * quietly or passes the throwable to the handler that was installed before it. init must run first
 * so that earlier handler is captured. A non-empty name given to setProcessName narrows what
 * counts as ignorable.
 */
package com.jalvatro.init.crash;

import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import com.brivazo.commanager.ExceptionHandle.UnCrashManager;
import com.brivazo.hotpatch.BreakPreverified;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Set on entry to every uncaught exception, before the ignorable check runs.
     */
    public static boolean uncaughtFlag = false;

    public static final String TAG = "CrashHandler";

    private Thread.UncaughtExceptionHandler defaultHandler; // 系统默认的UncaughtExceptionHandler
    private static CrashHandler instance = new CrashHandler(); // CrashHandler实例
    private Context context;
    private String processName;

    private CrashHandler() {
        // Hotpatch needs.
        try {
            Class<BreakPreverified> preverified = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    public static CrashHandler getInstance() {
        return instance;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    /**
     * 初始化
     *
     * @param context
     */
    public void init(Context context) {
        this.context = context;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler(); // 获取系统默认的UncaughtException处理器
        Thread.setDefaultUncaughtExceptionHandler(this); // 设置该CrashHandler为程序的默认处理器
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {

        uncaughtFlag = true;

        // Ignorable throwables exit with status 10 and never reach the earlier handler.
        if (isIgnorable(ex)) {
            // ignorable exception, kill the process directly
            Process.killProcess(Process.myPid());
            System.exit(10);
            return;
        }

        // Null if init never ran or no handler was installed before it; the process is then killed
        // just as in the ignorable case.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {

            Process.killProcess(Process.myPid());
            System.exit(10);
        }
    }

    /**
     * The UI-aware check decides first; only when processName is null or empty does the general
     * check get a say. An Exception from either check is swallowed and yields false.
     */
    boolean isIgnorable(Throwable throwable) {
        boolean result = false;
        try {
            result = UnCrashManager.ifUnCrashExceptionWithUi(throwable);
            if (result) {
                return result;
            }
            if (TextUtils.isEmpty(processName)) {
                result = UnCrashManager.ifUnCrashException(throwable);
                return result;
            }
        } catch (Exception e) {
        }
        return result;
    }
}
