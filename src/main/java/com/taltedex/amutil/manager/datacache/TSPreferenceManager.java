/*
 * Keeps one lazily created wrapper around a private SharedPreferences file named after the app
 * package, used for string, long, int and boolean values. When a key is absent, getters return "",
 * 0, or a default the caller supplies. Each put and remove method commits synchronously, so the
 * value is on disk when the call returns. TSAppUtil.application must be set before the first
 * getInstance call.
 */
package com.taltedex.amutil.manager.datacache;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.amutil.application.TSAppUtil;

/**
 * <p>
 * 存储在TSPreferenceManager中的数据，在app物理清除数据后会丢失
 * </p>
 */
public class TSPreferenceManager {
    private static TSPreferenceManager instance = null;
    private SharedPreferences preferences;

    private TSPreferenceManager() {
        try {
            Class<BreakPreverified> preverify = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
        preferences = TSAppUtil.application.getSharedPreferences(TSAppUtil.application.getPackageName(), Context.MODE_PRIVATE);
    }

    public static TSPreferenceManager getInstance() {
        // The first call builds the instance and later calls reuse it, so every caller reads and
        // writes through the same preferences object.
        if (instance == null) {
            instance = new TSPreferenceManager();
        }
        return instance;
    }

    public String getString(final String key) {
        // An absent key returns "" rather than null, so a missing key can't be told apart from a
        // stored empty string. Use contains for that check.
        return preferences.getString(key, "");
    }
    public String getStringOrDefault(final String key, final String defalutValue) {
        return preferences.getString(key, defalutValue);
    }

    public void putString2(final String key, final String value) {
        // commit() blocks the calling thread until the write finishes, so frequent puts on the
        // main thread can stall the UI.
        preferences.edit().putString(key, value).commit();
    }

    public void putLong2(final String key, final long value) {
        preferences.edit().putLong(key, value).commit();
    }

    public long getLong(final String key) {
        return preferences.getLong(key, 0);
    }

    public long getLongOrDefault(final String key, final long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public int getInt(final String key) {
        return preferences.getInt(key, 0);
    }

    public int getIntOrDefault(final String key, final int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt2(final String key, final int value) {
        preferences.edit().putInt(key, value).commit();
    }

    public boolean getBoolean(final String key, boolean value) {
        return preferences.getBoolean(key, value);
    }

    public void putBoolean2(final String key, final boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }

    public boolean contains(final String key) {
        return preferences.contains(key);
    }

    public void remove2(final String key) {
        preferences.edit().remove(key).commit();
    }
}
