/*
 * Static holder for the PHPSESSID session value, plus a way to copy it into the WebView
 * CookieManager for the app's own URLs only. It uses the same preference key "cookie" as
 * BaseRequest but a separate in-memory field. A value saved through one class reaches the other
 * only through storage, once the other's own field is empty. syncCookies reads the value through
 * getCookie.
 */
package com.taltedex.net.volley;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.ixronex.config.TSConst;
import com.taltedex.amutil.debug.TDebug;
import com.taltedex.amutil.manager.datacache.TSPreferenceManager;

import java.net.URL;

/**
 *
 * 统一管理服务端Cookie信息
 *
 */
public class TSCookieHolder {

    static final String TAG = "TSCookieHolder";
    public static final String SESSION_ID_KEY = "PHPSESSID";
    public static final String COOKIE_HEADER = "Cookie";
    private static final String COOKIE_KEY = "cookie";
    public static final String SET_COOKIE_HEADER = "Set-Cookie";
    /**
     * "" means not yet loaded, and clearCookie sets it to null. Either way, loadCookie and
     * getCookie then read storage.
     */
    public static String cookie = "";


    //获取cookie
    public static String loadCookie() {

        // "deleted" is treated as a cleared session and is reset to "" in memory and storage.
        if(TextUtils.equals(cookie,"deleted")){
            cookie = "";
            TSPreferenceManager.getInstance().putString2(COOKIE_KEY, cookie);
            return cookie;
        }
        else if (!TextUtils.isEmpty(cookie)) {
            return cookie;
        }

        cookie = TSPreferenceManager.getInstance().getString(COOKIE_KEY);
        TDebug.error(TAG, "获取缓存文件中的的cookie＝＝");
        return cookie;
    }

    //存储cookie
    public static void saveCookie(String c) {
        if (!TextUtils.isEmpty(c)) {
            cookie = c;
            TSPreferenceManager.getInstance().putString2(COOKIE_KEY, c);
            TDebug.error(TAG, "缓存到文件cookie＝＝");
        }
    }

    /**
     * Keys are trimmed before comparing but values are not. For "a=1; PHPSESSID=xyz", the segment
     * " PHPSESSID=xyz" matches and gives "xyz".
     */
    public static String parseCookieValue(String allCookies, String key) {
        if (TextUtils.isEmpty(allCookies) || TextUtils.isEmpty(key)) return null;
        String[] cookies = allCookies.split(";");
        for (String c : cookies) {
            String[] keyAndValue = c.split("=", -1);
            if (keyAndValue[0].trim().equals(key)) {
                return keyAndValue[1];
            }
        }
        // A missing key gives "", while empty input gives null above; saveCookie ignores both.
        return "";
    }

    //清除所有cookie
    public static void clearCookie() {
        TSPreferenceManager.getInstance().putString2(COOKIE_KEY, null);
        cookie = null;
    }

    public static String getCookie() {
        // This local shadows the static field, which is why the field is named through
        // TSCookieHolder below.
        String cookie = "";
        if (!TextUtils.isEmpty(TSCookieHolder.cookie)) {
            return TSCookieHolder.cookie;
        }

        cookie = TSPreferenceManager.getInstance().getString(COOKIE_KEY);
        return cookie;

    }

    /**
     * Whether url is one of the app's own pages (a host in TSConst.DOMAIN): only these are given
     * the session cookie and the web pages' script bridge.
     */
    public static boolean isAppUrl(String url) {
        String host = url == null ? null : Uri.parse(url).getHost();
        return host != null && (host.equals(TSConst.DOMAIN) || host.endsWith("." + TSConst.DOMAIN));
    }

    public static void syncCookies(Context context, String url) {
        if (!isAppUrl(url)) {
            return;
        }
        try {

            // createInstance must come before the CookieSyncManager.getInstance call below.
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            String cookiesValue = SESSION_ID_KEY + "=" + TSCookieHolder.getCookie();
            String currentCookie = cookieManager.getCookie(url);
            // Nothing is written if the WebView already holds the same PHPSESSID pair for this
            // URL.
            if (!TextUtils.isEmpty(currentCookie) && currentCookie.contains(cookiesValue)) {
                TDebug.error(TAG, "当前COOKIE已经设置，不需要重复设置");

            } else {
                // The cookie is set against the URL's host, not the full URL.
                String domain = new URL(url).getHost();
                cookieManager.setCookie(domain, cookiesValue);
                TDebug.error("synCookies", SESSION_ID_KEY);

                CookieSyncManager.getInstance().sync();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
