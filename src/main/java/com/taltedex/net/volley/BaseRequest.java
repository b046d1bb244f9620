/*
 * Volley request base class that adds a PHPSESSID session cookie and a User-Agent to every
 * request, and reads any new PHPSESSID from the Set-Cookie response header. The session value is
 * kept in the static cookieValue, which every instance shares, and is also stored in
 * TSPreferenceManager under "cookie". loadCookie reads it lazily and saveCookie writes to both
 * places. parseNetworkResponse here only saves the cookie and returns null, so subclasses call it
 * first and then build their own Response. Results go to listener, and errors go to Volley's error
 * listener.
 */
package com.taltedex.net.volley;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixronex.utils.MGInfo;
import com.taltedex.amutil.PackageUtil;
import com.taltedex.amutil.application.TSAppUtil;
import com.taltedex.amutil.debug.TDebug;
import com.taltedex.amutil.manager.datacache.TSPreferenceManager;

import java.util.HashMap;
import java.util.Map;

/**
 * *@Description: 适用于返回普通类型的请求
 * 子关类中的parseNetworkResponse时请注意保持cookie
 **/
public class BaseRequest<T> extends Request<T> {


    public static final String SESSION_ID_KEY = "PHPSESSID";
    private static final String TAG = "BaseRequest";
    public static final String COOKIE_HEADER = "Cookie";
    private static final String COOKIE_KEY = "cookie";
    private static final String SET_COOKIE_HEADER = "Set-Cookie";
    protected Response.Listener<T> listener; //正确的回调返回
    protected Map<String, String> params;  //参数
    /**
     * Shared by all requests and by the static getCookie and clearCookie. An empty value makes
     * loadCookie reread storage, and clearCookie sets it to null, which TextUtils.isEmpty also
     * treats as empty.
     */
    public static String cookieValue = "";

    /**
     * [构造函数]
     */
    public BaseRequest(Class tag, int method, String url, Map<String, String> params, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.params = params;
        this.listener = listener;
        // Volley's cache is off, so each request reaches the network and parseNetworkResponse can
        // refresh the session.
        setShouldCache(false);
        setTag(tag);
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        TDebug.error(TAG, "获取缓存文件中的的cookie＝＝");
        Map<String, String> tempParams;
        if (params != null) {
            TDebug.error(TAG, "parms  不为空");
            tempParams = params;
        } else {
            TDebug.error(TAG, "parms  为空");
            tempParams = super.getParams();
        }

        return tempParams;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        String sessionId = loadCookie();
        // No Cookie header is sent while no session is known, for example before the first
        // response has set one.
        if (!TextUtils.isEmpty(sessionId)) {
            headers.put(COOKIE_HEADER, SESSION_ID_KEY + "=" + sessionId);
        }
        // With channel "store" and version code 12, baseUA is "TSJ4Android/store/12", and the
        // header becomes "AMCustomerURL/<http.agent>/TSJ4Android/store/12".
        String baseUA = String.format("TSJ4Android/%s/%s", PackageUtil.getChannel(TSAppUtil.application), MGInfo.getVersionCode());
        headers.put("User-Agent", "AMCustomerURL/" + System.getProperty("http.agent") + "/" + baseUA);
        return headers;
}

    @Override
    protected void deliverResponse(T response) { //成功的返回
        listener.onResponse(response);
    }

    @Override
    public void deliverError(VolleyError error) {//错误返回
        super.deliverError(error);
    }


    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        // For a header of "PHPSESSID=abc; path=/", this gives "abc", which saveCookie stores. If
        // the key is not found, the result is null and the stored session stays as it is.
        String cookie = parseCookieValue(response.headers.get(SET_COOKIE_HEADER), SESSION_ID_KEY);
        TDebug.error(TAG, "请求返回中存在cookie＝＝");
        saveCookie(cookie);
        return null;
    }


    //获取cookie
    protected String loadCookie() {

        // The value "deleted" counts as a cleared session. It is reset to "" in memory and in
        // storage, so getHeaders sends no Cookie header.
        if (TextUtils.equals(cookieValue, "deleted")) {
            cookieValue = "";
            TSPreferenceManager.getInstance().putString2(COOKIE_KEY, cookieValue);
            return cookieValue;
        } else if (!TextUtils.isEmpty(cookieValue)) {
            return cookieValue;
        }

        // Only reached when the in-memory value is empty. The stored value becomes the cached one,
        // and it may itself be empty.
        cookieValue = TSPreferenceManager.getInstance().getString(COOKIE_KEY);
        TDebug.error(TAG, "获取缓存文件中的的cookie＝＝");
        return cookieValue;
    }

    //存储cookie
    protected void saveCookie(String cookie) {
        // A null or empty value leaves the current session in place, in memory and on disk.
        if (!TextUtils.isEmpty(cookie)) {
            cookieValue = cookie;
            TSPreferenceManager.getInstance().putString2(COOKIE_KEY, cookie);
            TDebug.error(TAG, "缓存到文件cookie＝＝");
        }
    }

    /**
     * Splits on ';' and then on '=' with limit -1, so "PHPSESSID=" yields "" rather than dropping
     * the value. Keys are compared without trimming, so a match needs the key at the very start of
     * its segment.
     */
    protected String parseCookieValue(String cookieValues, String sessionKey) {
        if (!TextUtils.isEmpty(cookieValues) && !TextUtils.isEmpty(sessionKey)) {
            for (String cookie : cookieValues.split(";")) {
                String[] arr = cookie.split("=", -1);
                if (arr != null && arr[0].equals(sessionKey)) {
                    return arr[1];
                }
            }

            return null;
        } else {
            return null;
        }
    }

    //清除所有cookie
    public static void clearCookie() {
        // Clears both the stored value and the shared in-memory value, so the next loadCookie
        // reads storage again.
        TSPreferenceManager.getInstance().putString2(COOKIE_KEY, null);
        cookieValue = null;
    }

    /**
     * Unlike loadCookie, this does not cache the stored value in cookieValue and does not treat
     * "deleted" specially.
     */
    public static String getCookie() {
        String cookie = "";
        if (!TextUtils.isEmpty(cookieValue)) {
            return cookieValue;
        }

        cookie = TSPreferenceManager.getInstance().getString(COOKIE_KEY);
        return cookie;

    }

    @Override
    public void cancel() {

        super.cancel();
    }
}
