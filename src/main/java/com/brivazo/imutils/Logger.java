/*
 * Filters log calls by level before passing them to android.util.Log, formatting each message
 * first. LOG_LEVEL defaults to Log.ASSERT, which is above all five levels used here, so nothing is
 * printed until code lowers it. Setting it to Log.WARN, for example, lets w and e through.
 */
package com.brivazo.imutils;

import android.util.Log;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * 打印输出的日志类
 */
public class Logger {

	public static final String TAG_PREFIX = "IM-BASE-";
	
	public static int LOG_LEVEL = Log.ASSERT;

	public Logger() {
		try {
			// hotpatch: reference BreakPreverified so the class is not pre-verified
			Class<BreakPreverified> preverified = BreakPreverified.class;
		} catch (Throwable e) {
		}
	}

    public static void i(String tag, String text,
                            Object... args) {
        // Formatting runs before the level check, so it happens even for messages that are then
        // dropped.
        text = formatLog(text, args);
        if(LOG_LEVEL <= Log.INFO) {
            Log.i(tag, text);
        }
    }
	
	public static void v(String tag, String text,  Object... args) {
		text = formatLog(text, args);
		if(LOG_LEVEL <= Log.VERBOSE) {
			Log.v(tag, text);
		}
	}
	
	public static void d(String tag, String text, Object... args) {
		text = formatLog(text, args);
		if(LOG_LEVEL <= Log.DEBUG) {
			Log.d(tag, text);
		}
	}
	
	public static void e(String tag, String text, Object... args) {
		text = formatLog(text, args);
		if(LOG_LEVEL <= Log.ERROR) {
			Log.e(tag, text);
		}
	}
	
	public static void w(String tag, String text, Object... args) {
		text = formatLog(text, args);
		if(LOG_LEVEL <= Log.WARN) {
			Log.w(tag, text);
		}
	}
	
	/**
	 * Null text becomes an empty string. If String.format throws on a bad pattern or mismatched
	 * arguments, the raw text is returned unformatted.
	 */
	private static String formatLog(String text, Object... args) {
		String message = "";
		try {
			if (text == null) {
				text = "";
			}
			message = String.format(text, args);
		}  catch(Exception ex) {
			message = text;
		}
		return message;
	}
}
