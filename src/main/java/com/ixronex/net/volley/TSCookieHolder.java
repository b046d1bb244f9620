package com.ixronex.net.volley;

import android.text.TextUtils;

import com.ixronex.debug.TDebug;
import com.ixronex.manager.datacache.TSPreferenceManager;

public class TSCookieHolder {

    static final String TAG = "TSCookieHolder";
    private static final String SP_COOKIE_KEY = "cookie";

    public static String sCookie = "";

    public static String getCacheCookie() {
        // The literal value "deleted" counts as a cleared cookie. It is wiped from memory and from
        // preferences, and an empty string is returned.
        if (TextUtils.equals(sCookie, "deleted")) {
            sCookie = "";
            TSPreferenceManager.instance().setString(SP_COOKIE_KEY, "");
            return sCookie;
        }
        // The in-memory value wins. Preferences are read only when it is null or empty.
        if (!TextUtils.isEmpty(sCookie)) {
            return sCookie;
        }
        sCookie = TSPreferenceManager.instance().getString(SP_COOKIE_KEY);
        TDebug.e(TAG, "获取缓存文件中的的cookie");
        return sCookie;
    }

    public static void setCacheCookie(String cookie) {
        // Empty input is ignored, so this cannot clear the cookie; clearCookie does that.
        if (TextUtils.isEmpty(cookie)) {
            return;
        }
        sCookie = cookie;
        TSPreferenceManager.instance().setString(SP_COOKIE_KEY, cookie);
        TDebug.e(TAG, "缓存到文件cookie");
    }


    public static String getCookie(String cookie, String key) {
        if (TextUtils.isEmpty(cookie) || TextUtils.isEmpty(key)) {
            return null;
        }
        // Names are compared after trimming, so in "a=1; b=2" the key "b" matches " b". "k=x=y"
        // returns "x=y". A missing key returns "", but empty input returns null.
        String[] s = cookie.split(";");
        for (String v : s) {
            String[] value = v.split("=", 2);
            if (value[0].trim().equals(key)) {
                // a cookie such as "key=" has no value part after splitting
                return value.length > 1 ? value[1] : "";
            }
        }
        return "";
    }

    public static void clearCookie() {
        TSPreferenceManager.instance().setString(SP_COOKIE_KEY, null);
        // Null forces getCacheCookie to reload from preferences on its next call.
        sCookie = null;
    }

    /**
     * 获取当前cookie
     *
     * @return
     */
    public static String getCurrentCookie() {
        // Unlike getCacheCookie, this does not store the preference value in sCookie and does not
        // handle "deleted".
        if (!TextUtils.isEmpty(sCookie)) {
            return sCookie;
        }

        return TSPreferenceManager.instance().getString(SP_COOKIE_KEY);
    }


}
