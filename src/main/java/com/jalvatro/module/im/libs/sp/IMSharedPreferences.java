/*
 * Wraps private-mode SharedPreferences with static one-call helpers addressed by file name and
 * key. Each save, remove and clear call opens a new Editor, applies one change and calls commit,
 * which writes synchronously and returns whether the write succeeded, so a caller on the main
 * thread waits for the disk. Getters without a default fall back to false, -1, -1.0f or the empty
 * string. No state is kept between calls; the Context only supplies the preference file.
 */
package com.jalvatro.module.im.libs.sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class IMSharedPreferences {

    /**
     * A null context returns false without touching storage; of the methods here only this one
     * checks for null, the others need a non-null context.
     */
    public static boolean saveBooleanExtra(Context context, String name,
                                           String key, boolean value) {
        boolean isStore = false;
        if (context == null) {
            return isStore;
        }
        SharedPreferences mPreferences = context.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        Editor mEditor = mPreferences.edit();
        mEditor.putBoolean(key, value);
        // The returned value is commit's result, false when the write to disk fails.
        isStore = mEditor.commit();
        return isStore;
    }

    /**
     * Storing a value under a key that held another type replaces it, and the getters for the old
     * type then throw ClassCastException.
     */
    public static boolean saveIntegerExtra(Context context, String name,
                                           String key, int value) {
        boolean isStore = false;
        SharedPreferences mPreferences = context.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        Editor mEditor = mPreferences.edit();
        mEditor.putInt(key, value);
        isStore = mEditor.commit();
        return isStore;
    }

    public static boolean saveLongExtra(Context context, String name,
                                        String key, long value) {
        boolean isStore = false;
        SharedPreferences mPreferences = context.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        Editor mEditor = mPreferences.edit();
        mEditor.putLong(key, value);
        isStore = mEditor.commit();
        return isStore;
    }

    public static boolean saveFloatExtra(Context context, String name,
                                         String key, float value) {
        boolean isStore = false;
        SharedPreferences mPreferences = context.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        Editor mEditor = mPreferences.edit();
        mEditor.putFloat(key, value);
        isStore = mEditor.commit();
        return isStore;
    }

    public static boolean saveStringExtra(Context context, String name,
                                          String key, String value) {
        boolean isStore = false;
        SharedPreferences mPreferences = context.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        Editor mEditor = mPreferences.edit();
        // A null value removes the key, as SharedPreferences.Editor.putString does.
        mEditor.putString(key, value);
        isStore = mEditor.commit();
        return isStore;
    }

    /**
     * A missing key reads as false, the same as a stored false.
     */
    public static boolean getBooleanExtra(Context context, String name,
                                          String key) {
        boolean result = false;
        SharedPreferences mPreferences = context.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        result = mPreferences.getBoolean(key, false);
        return result;
    }

    public static boolean getBooleanExtra(Context context, String name,
                                          String key, boolean defaultValue) {
        boolean result = false;
        SharedPreferences mPreferences = context.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        result = mPreferences.getBoolean(key, defaultValue);
        return result;
    }

    /**
     * A missing key reads as -1, the same as a stored -1; use containsKey or the overload with a
     * default when the two must be told apart.
     */
    public static int getIntegerExtra(Context context, String name, String key) {
        int result = -1;
        SharedPreferences mPreferences = context.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        result = mPreferences.getInt(key, -1);
        return result;
    }

    public static int getIntegerExtra(Context context, String name, String key,
                                      int defaultValue) {
        int result = -1;
        SharedPreferences mPreferences = context.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        result = mPreferences.getInt(key, defaultValue);
        return result;
    }

    /**
     * Same sentinel rule as getIntegerExtra: -1 means missing or a stored -1.
     */
    public static long getLongExtra(Context context, String name, String key) {
        long result = -1;
        SharedPreferences mPreferences = context.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        result = mPreferences.getLong(key, -1);
        return result;
    }

    public static long getLongExtra(Context context, String name, String key,
                                    long defaultValue) {
        long result = -1;
        SharedPreferences mPreferences = context.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        result = mPreferences.getLong(key, defaultValue);
        return result;
    }

    /**
     * -1.0f is returned both for a missing key and for a stored -1.0f.
     */
    public static float getFloatExtra(Context context, String name, String key) {
        float result = -1.0f;
        SharedPreferences mPreferences = context.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        result = mPreferences.getFloat(key, -1.0f);
        return result;
    }

    public static float getFloatExtra(Context context, String name, String key,
                                      float defaultValue) {
        float result = -1.0f;
        SharedPreferences mPreferences = context.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        result = mPreferences.getFloat(key, defaultValue);
        return result;
    }

    /**
     * The empty string comes back for a missing key, including after saveStringExtra was given
     * null.
     */
    public static String getStringExtra(Context context, String name, String key) {
        String result = "";
        SharedPreferences mPreferences = context.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        result = mPreferences.getString(key, "");
        return result;
    }

    /**
     * defaultValue is returned only when the key is absent, and it may be null.
     */
    public static String getStringExtra(Context context, String name,
                                        String key, String defaultValue) {
        String result = "";
        SharedPreferences mPreferences = context.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        result = mPreferences.getString(key, defaultValue);
        return result;
    }

    /**
     * Removes one key and commits; other keys in the same file are kept.
     */
    public static boolean removeValue(Context context, String name, String key) {
        SharedPreferences mPreferences = context.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        Editor mEditor = mPreferences.edit();
        mEditor.remove(key);
        return mEditor.commit();
    }

    /**
     * Removes every key in the named file in one commit.
     */
    public static boolean clearValue(Context context, String name) {
        SharedPreferences mPreferences = context.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        Editor mEditor = mPreferences.edit();
        mEditor.clear();
        return mEditor.commit();
    }

    /**
     * True for a key holding any type, which is the only way here to tell a stored false, -1 or
     * empty string from a missing key.
     */
    public static boolean containsKey(Context context, String name, String key) {
        SharedPreferences mPreferences = context.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        return mPreferences.contains(key);
    }

}
