/*
 * Sends log messages to logcat through two independent gates, and appends records to a file on
 * external storage. The plain d, v, e, w and printStackTrace methods print only while DEBUG, set
 * by isDebug, is true. The varargs variants format the message first and print only when LOG_LEVEL
 * is at or below that message's priority. The log methods ignore both gates and always go through
 * write. setStart and setEnd share mStart to time an interval.
 */
package com.ixronex.debug;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 用于log输出
 */
public class TDebug {

  private static final String TAG = "Jalvatro";
  /**
   * False by default, so the non-varargs logging methods do nothing until isDebug(true) is called.
   */
  private static boolean DEBUG = false; //调试模式
  private static long mStart = 0;

  //输出到本地文件
  private static void write(String tag, String info, Throwable ex) {
    try {
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月d日 HH:mm");
      // The record goes to e.log in the external storage root; any exception here or below is
      // caught and only reported to logcat under TAG.
      File f = new File(Environment.getExternalStorageDirectory(), "e.log");
      StringBuilder sb = new StringBuilder();
      //写入头部
      sb.append("\n").append(sdf.format(new Date())).append(" : ").append(tag).append("&&&&")
          .append(info);
      // With an exception, its toString and then each stack frame as Class.method(line) follow,
      // each on a new line.
      if (ex != null) {
        sb.append(" Exception:").append(ex.toString());
        for (StackTraceElement st : ex.getStackTrace()) {
          sb.append("\n").append(st.getClassName()).append(".").append(st.getMethodName())
              .append("(").append(st.getLineNumber()).append(")");
        }
      }
      // Mode "rw" creates the file if it does not exist.
      RandomAccessFile rf = new RandomAccessFile(f, "rw");
      try {
        // Seeking to the current length makes each call append instead of overwriting from offset
        // 0.
        rf.seek(rf.length());
        rf.write(sb.toString().getBytes());
      } finally {
        // Closing in finally releases the file handle even when the write throws.
        rf.close();
      }
    } catch (Exception e) {
      Log.d(TAG, e.toString());
    }
  }

  /**
   * Returns an empty string when format is null or String.format throws, for example "%d" given a
   * String, so the caller still logs, just with empty text.
   */
  private static String formatLog(String format, Object... obj) {
    String log = "";
    try {
      if (format != null) {
        log = String.format(format, obj);
      }
    } catch (Exception e) {
    }
    return log;
  }

  public static final String TAG_PREFIX = "IM-BASE-";
  /**
   * Minimum priority for the varargs methods; the default ASSERT is above all of them, so they
   * print nothing until this is lowered, e.g. Log.WARN lets w and e through but not i, d or v.
   */
  public static int LOG_LEVEL = android.util.Log.ASSERT;

  public static void isDebug(boolean bool) {
    DEBUG = bool;
  }

  public static void d(String msg) {
    if (DEBUG) {
      Log.d(TAG, msg);
    }
  }

  public static void d(String tag, String msg) {
    if (DEBUG) {
      Log.d(tag, msg);
    }
  }

  public static void v(String msg) {
    if (DEBUG) {
      Log.v(TAG, msg);
    }
  }

  public static void e(String tag, String msg) {
    if (DEBUG) {
      Log.e(tag, msg);
    }
  }

  public static void e(String msg) {
    if (DEBUG) {
      Log.e(TAG, msg);
    }
  }

  public static void w(String tag, String msg) {
    if (DEBUG) {
      Log.w(tag, msg);
    }
  }

  public static void w(String msg) {
    if (DEBUG) {
      Log.w(TAG, msg);
    }
  }

  public static void e(String tag, Exception e) {
    if (DEBUG) {
      Log.e(tag, e.getMessage(), e);
    }
  }

  public static void printStackTrace(Exception e) {
    if (DEBUG) {
      e.printStackTrace();
    }
  }

  public static void log(String tag, String info, Throwable ex) {
    write(tag, info, ex);
  }

  public static void log(String tag, String info) {
    write(tag, info, null);
  }

  public static void log(String info) {
    write(TAG, info, null);
  }

  /**
   * Logs under the default TAG, with the tag argument written as the message text.
   */
  public static void log(String tag, Throwable ex) {
    write(TAG, tag, ex);
  }

  public static long getCurTime() {
    return System.currentTimeMillis();
  }

  public static void setStart() {
    mStart = System.currentTimeMillis();
  }

  /**
   * Milliseconds since the last setStart; without a prior setStart, mStart is 0 and this returns
   * the current epoch time.
   */
  public static long setEnd() {
    return System.currentTimeMillis() - mStart;
  }

  /**
   * 记录INFO信息
   */
  public static void i(String tag, String message, Object... obj) {
    // Formatting runs before the level check, so it happens even when the message is dropped.
    message = formatLog(message, obj);
    if (LOG_LEVEL <= android.util.Log.INFO) {
      android.util.Log.i(tag, message);
    }
  }

  /**
   * 记录VERBOSE信息
   */
  public static void v(String tag, String message, Object... obj) {
    message = formatLog(message, obj);
    if (LOG_LEVEL <= android.util.Log.VERBOSE) {
      android.util.Log.v(tag, message);
    }
  }

  /**
   * 记录DEBUG信息
   */
  public static void d(String tag, String message, Object... obj) {
    message = formatLog(message, obj);
    if (LOG_LEVEL <= android.util.Log.DEBUG) {
      android.util.Log.d(tag, message);
    }
  }

  /**
   * 记录ERROR信息
   */
  public static void e(String tag, String message, Object... obj) {
    message = formatLog(message, obj);

    if (LOG_LEVEL <= android.util.Log.ERROR) {
      android.util.Log.e(tag, message);
    }
  }

  /**
   * 记录WARN信息
   */
  public static void w(String tag, String message, Object... obj) {
    message = formatLog(message, obj);

    if (LOG_LEVEL <= android.util.Log.WARN) {
      android.util.Log.w(tag, message);
    }
  }

}
