/*
 * Wraps Android logging behind two separate gates. The plain debug, verbose, warn and error
 * methods print only after setEnabled(true). The format methods build a printf-style message and
 * print it when logLevel is at or below the call's priority, which with the default ASSERT never
 * happens. The logToFile methods bypass both gates and append a timestamped entry, with an
 * optional stack trace, to e.log in external storage. markStart and elapsedMillis share a static
 * start time for simple timing.
 */
package com.taltedex.amutil.debug;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TDebug {


    public static final String TAG_PREFIX = "IM-BASE-";

    private static final String TAG = "DemoApp";
    /**
     * Defaults to false, so every gated method stays silent until setEnabled(true) is called.
     */
    private static boolean enabled = false;
    /**
     * Minimum priority for the format methods, compared with the Log constants from VERBOSE 2 up
     * to ASSERT 7; setting Log.DEBUG lets debug, info, warn and error through but not verbose.
     */
    public static int logLevel = Log.ASSERT;
    /**
     * Zero until markStart runs, so elapsedMillis called before that returns the full epoch time.
     */
    private static long startTimeMillis;

    public static void setEnabled(boolean enabled_) {
        enabled = enabled_;
    }


    public static void debug(String debug) {
        if (enabled) {
            Log.d(TAG, debug);
        }
    }

    /**
     * @param tag class name;
     * @param debug infomation;
     */
    public static void debug(String tag, String debug) {
        if (enabled) {
            Log.d(tag, debug);
        }
    }


    public static void verbose(String info) {
        if (enabled) {
            Log.v(TAG, info);
        }
    }

    public static void error(String tag, String msg) {
        if (enabled) {
            Log.e(tag, msg);
        }
    }

    /**
     * @param log error infomation;
     */
    public static void error(String log) {
        if (enabled) {
            Log.e(TAG, log);
        }
    }

    public static void warn(String tag, String log) {
        if (enabled) {
            Log.w(tag, log);
        }
    }

    public static void warn(String log) {
        if (enabled) {
            Log.w(TAG, log);
        }
    }

    public static void error(String tag, Exception log) {
        if (enabled) {
            Log.e(tag, log.getMessage(), log);
        }
    }

    public static void printException(Exception e) {
        if (enabled) {
            e.printStackTrace();
        }
    }

    public static void logToFile(String tag, String message, Throwable exception) {
        TDebug.appendToLogFile(tag, message, exception);
    }

    public static void logToFile(String tag, String msg) {
        TDebug.appendToLogFile(tag, msg, null);
    }


    public static void logToFile(String msg) {
        TDebug.appendToLogFile(TAG, msg, null);
    }

    public static void logToFile(String msg, Throwable exception) {
        TDebug.appendToLogFile(TAG, msg, exception);
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static void markStart() {
        startTimeMillis = System.currentTimeMillis();
    }

    public static long elapsedMillis() {
        return System.currentTimeMillis() - startTimeMillis;
    }

    @SuppressWarnings("all")
    private static void appendToLogFile(String tag, String message, Throwable exception) {
        try {
            @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年M月d日 HH:mm");
            File logFile = new File(Environment.getExternalStorageDirectory(), "e.log");
            StringBuilder content = new StringBuilder();

            // Each entry starts with a newline, then "<time> : <tag>&&&&<message>", so the file
            // begins with a blank line and entries never run together.
            content.append("\n").append(dateFormat.format(new Date())).append(" : ").append(tag)
                    .append("&&&&")
                    .append(message);
            if (exception != null) {
                content.append(" Exception:").append(exception.toString());
                StackTraceElement stackTrace[] = exception.getStackTrace();
                for (StackTraceElement element : stackTrace) {
                    // Each frame is written as Class.method(line) on its own line, without the
                    // file name.
                    content.append("\n").append(element.getClassName()).append(".")
                            .append(element.getMethodName()).append("(").append(element.getLineNumber()).append(")");

                }
            }
            // Mode "rw" creates the file if absent; seeking to its length appends instead of
            // overwriting, and the finally closes it even when the write fails.
            RandomAccessFile raf = new RandomAccessFile(logFile, "rw");
            try {
                raf.seek(raf.length());
                raf.write(content.toString().getBytes());
            } finally {
                raf.close();
            }
        } catch (Exception e) {
            // Any failure, such as missing storage permission, is reported only to logcat at debug
            // level, regardless of enabled, and never reaches the caller.
            Log.d(TAG, e.toString());
        }
    }

    // Log with Printf-style formatting
    @SuppressWarnings("WeakerAccess")
    public static void formatInfo(final String theTag, final String line, final Object... args) {
        // The message is formatted before the level check, so the formatting cost is paid even
        // when nothing is printed.
        final String message = formatMessage(line, args);
        if (logLevel <= Log.INFO) {
            Log.i(theTag, message);
        }
    }

    public static void formatVerbose(final String theTag, final String line, final Object... args) {
        final String message = formatMessage(line, args);
        if (logLevel <= Log.VERBOSE) {
            Log.v(theTag, message);
        }
    }

    public static void formatDebug(final String theTag, final String line, final Object... args) {
        final String message = formatMessage(line, args);
        if (logLevel <= Log.DEBUG) {
            Log.d(theTag, message);
        }
    }

    public static void formatError(final String theTag, final String line, final Object... args) {
        final String message = formatMessage(line, args);
        if (logLevel <= Log.ERROR) {
            Log.e(theTag, message);
        }
    }

    public static void formatWarn(final String theTag, final String line, final Object... args) {
        final String message = formatMessage(line, args);
        if (logLevel <= Log.WARN) {
            Log.w(theTag, message);
        }
    }

    private static String formatMessage(final String line, final Object... args) {
        String message = "";
        try {
            // A null pattern gives an empty message, and a malformed pattern or mismatched
            // arguments also leave it empty.
            message = line == null ? "" : String.format(line, args);
        } catch (Exception e) {
            // There might be wrong format of logger passed in, so to prevent crash, catch any exception here.
        }
        return message;
    }


}
