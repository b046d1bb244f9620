/*
 * Base Volley request that carries the caller's params and class tag, turns off caching and keeps
 * the PHPSESSID session across calls. parseNetworkResponse takes the session id out of a
 * response's Set-Cookie header and stores it, and getHeaders sends it back as a Cookie header on
 * later requests. The id lives in the static sCookie, which all requests share, and is copied to
 * preferences so it outlives the process; getCacheCookie reloads it from there whenever sCookie is
 * empty.
 */
package com.belvitix.customer.api;

import android.text.TextUtils;

import com.belvitix.customer.manager.TSPreferenceManager;
import com.belvitix.customer.util.TDebug;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

import java.util.HashMap;
import java.util.Map;

public class BaseRequest<T> extends Request<T> {

    private static final String TAG = "BaseRequest";
    protected Listener<T> mSuccessListener;
    protected Map<String, String> mParams;

    public static final String COOKIE_KEY = "Cookie";
    public static final String SESSION_COOKIE = "PHPSESSID";

    private static final String SET_COOKIE_KEY = "Set-Cookie";
    private static final String SP_COOKIE_KEY = "cookie";

    /**
     * An empty value means the id is not loaded yet, and "deleted" means it is wiped on the next
     * read; the null left by clearCookie counts as empty.
     */
    public static String sCookie = "";

    public BaseRequest(Class tag, int method, String url, Map<String, String> params,
                          Listener<T> successListener, ErrorListener listener) {
        super(method, url, listener);
        mParams = params;
        mSuccessListener = successListener;
        // Responses are neither written to nor read from Volley's cache.
        setShouldCache(false);
        // This tag is the one that APIHelper.cancelHTTPRequest matches.
        setTag(tag);
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        TDebug.log(TAG, "获取缓存文件中的的cookie＝＝");
        Map<String, String> map = null;
        // Volley's own getParams returns null, which means the request has no body params.
        if (mParams != null) {
            TDebug.log(TAG, "parms  不为空");
            map = mParams;
        } else {
            TDebug.log(TAG, "parms  为空");
            map = super.getParams();
        }
        return map;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<String, String>();
        // With sCookie "abc" the header is "Cookie: PHPSESSID=abc"; when no id is stored, no
        // Cookie header is sent.
        String cacheCookie = getCacheCookie();
        if (!TextUtils.isEmpty(cacheCookie)) {
            headers.put(COOKIE_KEY, SESSION_COOKIE + "=" + cacheCookie);
        }
        headers.put("User-Agent", "AMCustomerURL/" + System.getProperty("http.agent"));
        return headers;
    }

    @Override
    protected void deliverResponse(T response) {
        mSuccessListener.onResponse(response);
    }

    /**
     * 解析服务器的响应头，获取cookie
     */
    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        Map<String, String> headers = response.headers;
        String rawCookies = headers.get(SET_COOKIE_KEY);
        String cookie = getCookie(rawCookies, SESSION_COOKIE);
        TDebug.log(TAG, "请求返回中存在cookie＝＝");
        // setCacheCookie ignores an empty result, so a response without PHPSESSID leaves the
        // stored id as it was.
        setCacheCookie(cookie);
        return null;
    }

    /**
     * 从SharePreferenced获取cookie，保存到了成员变量sCookie中
     */
    protected String getCacheCookie() {
        //如果确定要删除cookie，这里直接返回空字符串
        if (TextUtils.equals(sCookie, "deleted")) {
            // A reply of PHPSESSID=deleted is stored by setCacheCookie like any other id; the next
            // read lands here, wipes it in memory and in preferences, and no Cookie header is
            // sent.
            sCookie = "";
            TSPreferenceManager.getInstance().putString2(SP_COOKIE_KEY, sCookie);
            return sCookie;
        }

        //如果没有保存到成员变量中
        if (TextUtils.isEmpty(sCookie)) {
            // Loaded only while empty, so after the first read the static value is used until it
            // is cleared or replaced.
            sCookie = TSPreferenceManager.getInstance().getString(SP_COOKIE_KEY);
            TDebug.log(TAG, "获取缓存文件中的的cookie＝＝");
        }
        return sCookie;
    }

    /**
     * 将服务器中返回的cookie保存到文件中(SharePreferenced)
     */
    protected void setCacheCookie(String cookie) {
        if (!TextUtils.isEmpty(cookie)) {
            sCookie = cookie;
            TSPreferenceManager.getInstance().putString2(SP_COOKIE_KEY, cookie);
            TDebug.log(TAG, "缓存到文件cookie＝＝");
        }
    }

    /**
     * Example: "PHPSESSID=abc;path=/" splits into "PHPSESSID=abc" and "path=/", and the first
     * yields "abc". Names are compared exactly, without trimming, so a " PHPSESSID" that follows
     * "; " does not match.
     */
    protected String getCookie(String rawCookies, String key) {
        if (TextUtils.isEmpty(rawCookies) || TextUtils.isEmpty(key))
            return null;
        String[] dataArray = rawCookies.split(";");
        if (dataArray != null) {
            for (String d : dataArray) {
                // Limit -1 keeps empty trailing parts, so "PHPSESSID=" gives an empty value as a
                // second element instead of leaving only one element.
                String[] kv = d.split("=", -1);
                if (kv != null && kv[0].equals(key)) {
                    return kv[1];
                }
            }
        }
        return null;
    }

    public static void clearCookie() {
        TSPreferenceManager.getInstance().putString2(SP_COOKIE_KEY, null);
        // A null sCookie counts as empty, so the next getCacheCookie reloads from preferences,
        // which now hold null.
        sCookie = null;
    }

    /**
     * Falls back to preferences without storing the result in sCookie.
     */
    public static String getCurrentCookie() {
        if (!TextUtils.isEmpty(sCookie))
            return sCookie;
        return TSPreferenceManager.getInstance().getString(SP_COOKIE_KEY);
    }
}
