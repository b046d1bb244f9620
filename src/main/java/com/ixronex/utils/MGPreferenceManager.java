/*
 * Wraps the app's single shared preference file. Longs, ints and booleans are stored plainly,
 * lists and int arrays are joined into one string, and strings are stored encrypted through
 * EncryptUtil's AES methods using the native getToken string. An encrypted string lives under the
 * key wrapped as encrypt + key + _, so getString, contains and remove each handle both the wrapped
 * and the bare key. Every write uses commit, which writes synchronously. The single instance is
 * created lazily and opens the file through ApplicationContextGetter, which must hold a context by
 * then.
 */
package com.ixronex.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.brivazo.hotpatch.BreakPreverified;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.List;
import java.util.StringTokenizer;

/**
 * 偏好设置管理器
 */
public class MGPreferenceManager {
    private static MGPreferenceManager sPreference;
    /**
     * App全局偏好文件的文件名
     */
    public static final String APP_PREFERENCE_NAME = "app_preference";

    private SharedPreferences mAppPreference;

    /**
	 * 服务器时间与客户端时间的差 server = client + diff
	 */
	public static final String KEY_SERVER_TIME_DIFF = "key_server_time";
	
	/**
	 * API版本号
	 */
	public static final String KEY_SERVER_VERSION_CODE = "key_ver_code";

    public static native String getToken();

    // ==== static field
    // ===============================================================
    private MGPreferenceManager() {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
        mAppPreference = ApplicationContextGetter.instance().get().getSharedPreferences(APP_PREFERENCE_NAME,
                Context.MODE_PRIVATE);
    }

    /**
     * Created on the first call. The constructor reads the application context, so this must not
     * run before that context is set.
     */
    public static MGPreferenceManager instance() {
        if (sPreference == null) {
            sPreference = new MGPreferenceManager();
        }
        return sPreference;
    }

    @Deprecated
    public void init(Context applicaiton) {
    }

    public long getLong(String key, long defaultValue) {
        return mAppPreference.getLong(key, defaultValue);
    }

    public void setLong(String key, long value) {
        mAppPreference.edit().putLong(key, value).commit();
    }

    /**
     * 字符串的加密存储
     */
    public String getString(String key) {
        // Prefers the encrypted entry and falls back to the bare key when it is empty, so plain
        // values stay readable, including those written by setString's fallback. If decryption
        // throws the encoding exception, the still-encrypted text is returned. A missing key
        // yields an empty string.
        String encryptValue = mAppPreference.getString("encrypt" + key + "_", "");
        String value;
        if (TextUtils.isEmpty(encryptValue)) {
            value = mAppPreference.getString(key, "");
        } else {
            try {
                value = EncryptUtil.instance().decryptAes(encryptValue, getToken());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                value = encryptValue;
            }
        }
        return value;
    }

    public void setString(String key, String value) {
        String encryptValue;
        try {
            encryptValue = EncryptUtil.instance().encryptAes(value, getToken());
            key = "encrypt" + key + "_";// 在key上加上前缀 可以防止把正常字符串的存储当成加密
        } catch (UnsupportedEncodingException e) {
            // The key is reassigned only after encryption succeeds, so on failure the plain value
            // goes under the bare key, which getString reads when no encrypted entry exists.
            e.printStackTrace();
            encryptValue = value;
        }
        mAppPreference.edit().putString(key, encryptValue).commit();
    }

    /**
     * Server Time与Client Time的时间Diff
     */
    public long getServerTimeDiff() {
        return mAppPreference.getLong(KEY_SERVER_TIME_DIFF, 0l);
    }

    public int getInt(String key) {
        return mAppPreference.getInt(key, 0);
    }

    public void setInt(String key, int value) {
        mAppPreference.edit().putInt(key, value).commit();
    }

    public void setServerTimeDiff(long serverTimeDiff) {
        mAppPreference.edit().putLong(KEY_SERVER_TIME_DIFF, serverTimeDiff).commit();
    }

    public boolean getBoolean(String key, boolean defaultVal) {
        return mAppPreference.getBoolean(key, defaultVal);
    }

    public void setBoolean(String key, boolean val) {
        mAppPreference.edit().putBoolean(key, val).commit();
    }

    public boolean contains(String key) {
        String encryptKey = "encrypt" + key + "_";
        return mAppPreference.contains(key) || mAppPreference.contains(encryptKey);
    }

    public void remove(String key) {
        // Clears both forms with separate commits, so neither a plain nor an encrypted copy
        // survives.
        mAppPreference.edit().remove(key).commit();
        String encryptKey = "encrypt" + key + "_";
        mAppPreference.edit().remove(encryptKey).commit();
    }

    // ==== save java list to preference
    // ===============================================================
    public static final String STR_DIVIDER = "^#";

    /**
     * Example: [a, b, c] is stored as a^#b^#c. A null list writes nothing, and an empty list
     * stores an empty string, which getList reads back as null.
     */
    public void setList(String key, List<String> list) {
        if (list == null) {
            return;
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i));
            if (i != list.size() - 1) {
                sb.append(STR_DIVIDER);
            }
        }

        mAppPreference.edit().putString(key, sb.toString()).commit();
    }

    public List<String> getList(String key) {
        String prefear = mAppPreference.getString(key, "");
        // "".endsWith is true only for an empty argument, so this returns null just when nothing
        // is stored.
        if ("".endsWith(prefear)) {
            return null;
        }
        // The backslash escapes the regex caret, so the split is on a literal ^#. The returned
        // list is fixed-size, and split drops trailing empty items.
        return Arrays.asList(prefear.split("\\" + STR_DIVIDER));
    }

    public void setIntArray(String key, int[] values) {
        // A null or empty array leaves any stored value untouched. Example: {3, 7} is stored as
        // 3,7, with a trailing comma.
        if (values != null && values.length > 0) {
            StringBuilder sb = new StringBuilder();
            for (int value : values) {
                sb.append(value).append(",");
            }

            mAppPreference.edit().putString(key, sb.toString()).commit();
        }
    }

    public int[] getIntArray(String key) {
        String prefear = mAppPreference.getString(key, "");
        // StringTokenizer skips empty tokens, so the trailing comma adds no element. A missing key
        // gives an empty array, and a non-numeric token throws NumberFormatException.
        StringTokenizer tokenizer = new StringTokenizer(prefear, ",");
        int[] ints = new int[tokenizer.countTokens()];
        int index = 0;
        while (tokenizer.hasMoreTokens()) {
            ints[index++] = Integer.parseInt(tokenizer.nextToken());
        }

        return ints;
    }
}
