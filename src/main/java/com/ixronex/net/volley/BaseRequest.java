/*
 * Base Volley request that supplies form params, a session-cookie header and a User-Agent header,
 * and keeps the PHPSESSID session id in the static sCookie, backed by TSPreferenceManager under
 * the key "cookie". getHeaders reads the id through getCacheCookie, which falls back to the stored
 * preference when memory is empty. parseNetworkResponse extracts PHPSESSID from Set-Cookie with
 * getCookie and saves it through setCacheCookie. Results go to the listener given at construction,
 * and errors are reported to CollectUserData after Volley's own error delivery.
 */
package com.ixronex.net.volley;

import android.text.TextUtils;

import com.belvitix.users.analysis.CollectUserData;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.ixronex.application.TSAppUtil;
import com.ixronex.debug.ErrorLogUtil;
import com.ixronex.debug.TDebug;
import com.ixronex.manager.datacache.TSPreferenceManager;
import com.ixronex.utils.MGInfo;
import com.ixronex.utils.PackageUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求的基类
 * 完成参数的拼装，成功与错误的返回回调
 *
 * @param <T> 根据请求，具体的返回的数据
 */
public class BaseRequest<T> extends Request<T> {

    public static final String COOKIE_KEY = "Cookie";
    public static final String SESSION_COOKIE = "PHPSESSID";
    private static final String SET_COOKIE_KEY = "Set-Cookie";
    private static final String SP_COOKIE_KEY = "cookie";

    private static final String TAG = "BaseRequest";
    // 数据参数
    protected Map<String, String> mParams;
    // 成功回调(返回T数据)
    protected Listener<T> mSuccessListener;
    /**
     * In-memory PHPSESSID value shared by all requests; when it is empty or null, getCacheCookie
     * reloads it from preferences.
     */
    public static String sCookie = "";

    /**
     * 构造函数定义所有的请求方式的基本参数
     */
    public BaseRequest(Class tag, int method, String url, Map<String, String> params, Listener<T> listener,
                       ErrorListener errorListener) {
        super(method, url, errorListener);

        this.mParams = params;
        this.mSuccessListener = listener;
        // Responses are never kept in Volley's cache, and the tag lets the queue cancel every
        // request that was given the same Class.
        this.setShouldCache(false);
        // 为请求加tag
        this.setTag(tag);
    }

    /**
     * 重写  get  post 请求参数的获取
     */
    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        TDebug.e(TAG, "获取缓存文件中的的cookie＝＝");
        Map<String, String> parms;
        if (mParams != null) {
            // Post params.
            TDebug.e(TAG, "parms  不为空");
            // The map passed to the constructor is returned as is; with null, Volley's default
            // applies and no body parameters are sent.
            parms = mParams;
        } else {
            TDebug.e(TAG, "parms  为空");
            parms = super.getParams();
        }
        return parms;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();

        // 有值先使用内存中的值
        String sessionID = getCacheCookie();
        if (!TextUtils.isEmpty(sessionID)) {
            headers.put(COOKIE_KEY, SESSION_COOKIE + "=" + sessionID);
        }

        // Uses the same Cookie and User-Agent format as APIHelper's TSInterceptor, but reads the
        // value from sCookie and preferences instead of TSCookieHolder.
        String agentVersion = String.format("TSJ4Android/%s/%s", PackageUtil.getChannel(TSAppUtil.sApp), MGInfo.getVersionCode());
        String userAgent = "AMCustomerURL" + "/" +
                System.getProperty("http.agent") + "/" + agentVersion;
        headers.put("User-Agent", userAgent);

        return headers;
    }

    // 成功的回调
    @Override
    protected void deliverResponse(T response) {
        mSuccessListener.onResponse(response);
    }

    @Override
    public void deliverError(VolleyError error) {
        // Volley's error listener runs first, and the report then follows under event id
        // android20000 with the error's stack trace.
        super.deliverError(error);
        CollectUserData.reportEvent(TSAppUtil.sApp, "android20000", ErrorLogUtil.printStack(error));
    }


    // 请求返回数据解析
    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        Map<String, String> headersMap = response.headers;
        Map<String, String> responseHeaders = headersMap;
        // When Set-Cookie is missing or has no PHPSESSID, sessionID is null and setCacheCookie
        // leaves the stored cookie unchanged.
        String cookie = responseHeaders.get(SET_COOKIE_KEY);
        String sessionID = getCookie(cookie, SESSION_COOKIE);
        TDebug.e(TAG, "请求返回中存在cookie＝＝");
        //如果请求返回存在cookie，则再次进行缓存
        setCacheCookie(sessionID);
        return null;
    }

    protected String getCacheCookie() {
        // The literal value "deleted" clears both the memory copy and the preference and returns
        // an empty string, so no Cookie header is sent.
        if (TextUtils.equals(sCookie, "deleted")) {
            sCookie = "";
            TSPreferenceManager.instance().setString(SP_COOKIE_KEY, "");
            return sCookie;
        } else if (!TextUtils.isEmpty(sCookie)) {
            return sCookie;
        } else {
            sCookie = TSPreferenceManager.instance().getString(SP_COOKIE_KEY);
            TDebug.e(TAG, "获取缓存文件中的的cookie＝＝");
            return sCookie;
        }
    }

    protected void setCacheCookie(String cookie) {
        // Empty or null ids are ignored, so a reply without a session id never wipes the current
        // one.
        if (!TextUtils.isEmpty(cookie)) {
            sCookie = cookie;
            TSPreferenceManager.instance().setString(SP_COOKIE_KEY, cookie);
            TDebug.e(TAG, "缓存到文件cookie＝＝");
        }
    }

    protected String getCookie(String cookie, String cookie_name) {
        if (TextUtils.isEmpty(cookie) || TextUtils.isEmpty(cookie_name)) {
            return null;
        }
        // Example: "PHPSESSID=abc; path=/" splits into "PHPSESSID=abc" and " path=/", and the
        // first yields "abc"; later segments keep their leading space, so a name matches only in a
        // segment that has none.
        String[] temp = cookie.split(";");
        if (temp != null) {
            for (String ar1 : temp) {
                String[] temp1 = ar1.split("=", -1);
                if (temp1 != null && temp1[0].equals(cookie_name)) {
                    return temp1[1];
                }
            }
        }
        return null;
    }

    /**
     * 清除缓存的cookie
     */
    public static void clearCookie() {
        // Sets both copies to null; the next getCacheCookie sees empty memory and reads the
        // preference again.
        TSPreferenceManager.instance().setString(SP_COOKIE_KEY, null);
        BaseRequest.sCookie = null;
    }

    public static String getCurrentCookie() {
        if (!TextUtils.isEmpty(sCookie)) {
            return sCookie;
        } else {
            return TSPreferenceManager.instance().getString(SP_COOKIE_KEY);
        }
    }

    @Override
    public void cancel() {
        super.cancel();
    }


}
