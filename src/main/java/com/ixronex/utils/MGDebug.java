/*
 * Debug helpers. Logcat output is gated on the static IS_DEBUG flag. The class also passes trace
 * messages to an optional listener, mirrors debug messages into a floating status view, offers a
 * simple stopwatch, and appends timestamped lines to e.log on external storage. d() forwards each
 * message to StatusFloat using the context given to initCtx, filtered by substrings added through
 * addFliter. The log() family writes the file whatever the value of IS_DEBUG. All state is static
 * and shared by every caller.
 */
package com.ixronex.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.bellano.view.StatusFloat;
import com.brivazo.hotpatch.BreakPreverified;

import java.io.File;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 用于调试
 * 
 */
public class MGDebug {
    /**
     * Public and mutable; every gated method checks it at call time, so changing it takes effect
     * on the next call.
     */
    public static boolean IS_DEBUG = false;
    private static final String TAG = "brivazo";

    /**
     * Single listener slot: a later setOnVipTraceListener replaces the earlier one, and null turns
     * the callback off.
     */
    private static OnVipTraceListener sListener;

    /**
     * Passed to StatusFloat.instance whenever a debug message reaches the floating view, so
     * initCtx should run before d() is used with IS_DEBUG on.
     */
    private static Context sCtx;
    /**
     * Substring filters for the floating view; an empty list lets every message through, and
     * duplicates are kept.
     */
    private static List<String> sFliter = new ArrayList<>();

    public MGDebug() {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    public interface OnVipTraceListener {
        public void onVipTrace(String context);
    }

    public static void initCtx(Context ctx) {
        sCtx = ctx;
    }

    public static void setOnVipTraceListener(OnVipTraceListener lis) {
        sListener = lis;
    }

    /**
     * 完整的数据追踪，debug and {@link OnVipTraceListener}
     */
    public static void vipTrace(String context) {
        if (IS_DEBUG) {
            d(context);
        }

        // The listener is called even when IS_DEBUG is false, so traces still reach it with
        // debugging off.
        if (sListener != null) {
            sListener.onVipTrace(context);
        }
    }

    public static void d(String context) {
        if (IS_DEBUG)
            d(TAG, context);
    }

    public static void d(String tag, String context) {
        if (IS_DEBUG) {
            update2Float(context);
            Log.d(tag, context);
        }

    }

    public static void v(String context) {
        if (IS_DEBUG)
            Log.v(TAG, context);
    }

    public static void e(String tag, String context) {
        if (IS_DEBUG)
            Log.e(tag, context);
    }

    public static void e(String context) {
        if (IS_DEBUG)
            e(TAG, context);
    }

    public static void e(String tag, Exception e) {
        if (IS_DEBUG)
            Log.e(tag, e.getMessage(), e);
    }

    public static void printStackTrace(Exception e) {
        if (IS_DEBUG)
            e.printStackTrace();
    }

    public static void addFliter(String filter) {
        sFliter.add(filter);
    }

    static void update2Float(String context) {

        // With filters ["net"], "net timeout" is shown and "db ok" is not; with no filters both
        // are shown.
        if (sFliter.size() == 0) {
            StatusFloat.instance(sCtx).updateText(context);
            return;
        }

        for (String fliter : sFliter) {
            if (context.contains(fliter)) {
                StatusFloat.instance(sCtx).updateText(context);
                return;
            }
        }
    }

    public static void log(String tag, String infor, Throwable e) {
        write(tag, infor, e);
    }

    public static void log(String tag, String infor) {
        write(tag, infor, null);
    }

    public static void log(String infor) {
        write(TAG, infor, null);
    }

    public static void log(String infor, Throwable e) {
        write(TAG, infor, e);
    }

    public static long getCurTime() {
        return System.currentTimeMillis();
    }

    /**
     * One shared start time, so overlapping measurements overwrite each other.
     */
    private static long mStart;

    public static void setStart() {
        mStart = System.currentTimeMillis();
    }

    /**
     * Elapsed milliseconds since the last setStart; if setStart was never called, mStart is 0 and
     * the result is the current epoch time.
     */
    public static long setEnd() {
        return System.currentTimeMillis() - mStart;
    }

    /**
     * One entry holds a newline, a minute-precision timestamp, the tag, "&&&&" and the message,
     * then the exception text and one "Class.method(line)" line per stack frame.
     */
    private static void write(String tag, String context, Throwable e) {
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy年M月d日 HH:mm", Locale.SIMPLIFIED_CHINESE);// 设置日期格式
            File file = new File(Environment.getExternalStorageDirectory(), "e.log");

            StringBuilder sb = new StringBuilder();
            sb.append("\n").append(df.format(new Date())).append(" : ").append(tag).append("&&&&")
                .append(context);
            if (e != null) {
                sb.append(" Exception:").append(e.toString());
                for (StackTraceElement t : e.getStackTrace()) {
                    sb.append("\n").append(t.getClassName()).append(".").append(t.getMethodName())
                        .append("(").append(t.getLineNumber()).append(")");
                }

            }

            // Seeking to the current length makes each write an append; the finally block closes
            // the file even if the write throws.
            RandomAccessFile out = new RandomAccessFile(file, "rw");
            try {
                out.seek(out.length());
                out.write(sb.toString().getBytes());
            } finally {
                out.close();
            }
        } catch (Exception e2) {
            // Any failure, such as missing storage permission, is only reported to Logcat and
            // never rethrown.
            Log.d("Brivazo", e2.toString());
        }
    }

}
