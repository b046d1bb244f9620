/*
 * Sends GET and POST calls through TSBaseApi, adding shared query parameters, choosing an HTTPS
 * prefix or an httpDNS check for the URL, and passing results to an HttpCallBackBiz. Constructing
 * APIHelper, normally through getInstance, fills the static sCommonParams with source, device id
 * and channel and registers a TSInterceptor on TSBaseApi, so it must happen before URLs are built
 * for those keys to appear. TSInterceptor adds the cached session cookie and a custom User-Agent
 * in onStart, and passes the Set-Cookie session id to TSCookieHolder in onResponseHeader.
 */
package com.ixronex.net.volley;

import android.text.TextUtils;

import com.ixronex.application.TSAppUtil;
import com.ixronex.config.TSConst;
import com.ixronex.net.AMRequest;
import com.ixronex.net.volley.response.BaseResp;
import com.taltedex.amutil.DeviceUtil;
import com.ixronex.utils.MGInfo;
import com.ixronex.utils.NetUtils;
import com.ixronex.utils.PackageUtil;
import com.bellano.api.Interceptor;
import com.bellano.api.TSBaseApi;
import com.bellano.api.TSUICallback;

import java.util.HashMap;
import java.util.Map;

public class APIHelper {

    private static final String TAG = "APIHelper";

    private static APIHelper sInstance;

    public static final String COOKIE_KEY = "Cookie";
    public static final String SET_COOKIE_KEY = "Set-Cookie";
    public static final String SESSION_COOKIE = "PHPSESSID";

    /**
     * Read by genParams for every URL but filled only by the constructor, so URLs built before any
     * APIHelper exists lack source, dvid and _channel.
     */
    private static HashMap<String, String> sCommonParams = new HashMap<>();

    /**
     * Synchronized so that concurrent first calls share one instance.
     */
    public static synchronized APIHelper getInstance() {
        if (sInstance == null) {
            sInstance = new APIHelper();
        }
        return sInstance;
    }

    public APIHelper() {
        sCommonParams.put("source", ConfigUtils.getSource(TSAppUtil.sApp));
        sCommonParams.put("dvid", DeviceUtil.getDeviceId(TSAppUtil.sApp));
        sCommonParams.put("_channel", PackageUtil.getChannel(TSAppUtil.sApp));

        TSBaseApi.setAppContext(TSAppUtil.sApp);
        TSBaseApi.getInstance().addInterceptor(new TSInterceptor());
    }

    /**
     * Pass the same Class that was given as tag to get or post; it is forwarded to TSBaseApi as
     * the cancel key.
     */
    public void cancelHTTPRequest(Class tag) {
        TSBaseApi.cancelRequest(tag);
    }

    /**
     * 默认不使用https访问请求
     *
     * @param tag           请求task的tag
     * @param url           地址
     * @param params        请求参数
     * @param responseClazz 返回response类型
     * @param callback      回调
     */
    public <T extends BaseResp> void get(Class tag, String url, final Map<String, String> params, final Class<T> responseClazz,
                                         final HttpCallBackBiz<T> callback) {
        get(tag, url, params, responseClazz, callback, false);
    }

    /**
     * @param tag           请求task的tag
     * @param url           地址
     * @param params        请求参数
     * @param responseClazz 返回response类型
     * @param callback      回调
     * @param https         是否使用安全访问
     */
    public <T extends BaseResp> void get(Class tag, String url, final Map<String, String> params, final Class<T> responseClazz,
                                         final HttpCallBackBiz<T> callback, boolean https) {
        // When params is non-null, genParams merges the common keys into that map itself, so
        // TSBaseApi receives the same enlarged map that was encoded into fullUrl.
        final String fullUrl = genUrlWithParams(url, params, https);
        TSBaseApi.getInstance().get(tag, fullUrl, params, responseClazz, new TSUICallback<T>() {

            @Override
            public void onSuccess(T response) {
                if (callback != null) {
                    callback.onSuccessBiz(response);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                if (callback != null) {
                    callback.onFailBiz(statusCode, error_msg);
                }
            }
        });
    }

    /**
     * post 请求默认是不使用https的请求
     */
    public <T extends BaseResp> void post(Class tag, String url, final Map<String, String> params, final Class<T> responseClazz,
                                          final HttpCallBackBiz<T> callback) {
        post(tag, url, params, responseClazz, callback, false);
    }

    /**
     * Same flow as get: the parameters, common keys included, go into the query string and are
     * also passed to TSBaseApi.post.
     */
    public <T extends BaseResp> void post(Class tag, String url, final Map<String, String> params, final Class<T> responseClazz,
                                          final HttpCallBackBiz<T> callback, boolean https) {
        final String fullUrl = genUrlWithParams(url, params, https);
        TSBaseApi.getInstance().post(tag, fullUrl, params, responseClazz, new TSUICallback<T>() {

            @Override
            public void onSuccess(T response) {
                if (callback != null) {
                    callback.onSuccessBiz(response);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                if (callback != null) {
                    callback.onFailBiz(statusCode, error_msg);
                }
            }
        });
    }


    public static String genUrlWithParams(String url, Map<String, String> params) {
        return genUrlWithParams(url, params, false);
    }

    /**
     * 拼接generate url
     *
     * @param https  false 使用httpdns的请求方式；true 使用https的请求
     */
    public static String genUrlWithParams(String url, Map<String, String> params, boolean https) {
        String paramUrl = genParams(params);
        String fullUrl = null;
        // Example: url "/user/info" with params {id=7} becomes "/user/info?" plus the suffix
        // NetUtils builds from id, source, dvid and _channel; an empty suffix leaves the url bare.
        if (!TextUtils.isEmpty(paramUrl)) {
            fullUrl = (url + "?" + paramUrl);
        } else {
            fullUrl = url;
        }
        if (fullUrl != null) {
            try {
                if (https) {
                    fullUrl = fullUrl.startsWith("https://") ? fullUrl : TSConst.API_URL_HTTPS + fullUrl;
                } else {
                    fullUrl = NetUtils.httpDNScheck(fullUrl);
                }
            } catch (Exception e) {
                e.printStackTrace();
                fullUrl = fullUrl.startsWith("http://") ? fullUrl : TSConst.API_URL + fullUrl;
            }
        }
        return fullUrl;
    }

    private static String genParams(Map<String, String> params) {
        // A non-null map is modified in place, not copied, so the caller's map keeps the common
        // keys afterwards, and they replace any entries with the same names.
        Map<String, String> mutableParams = (params == null ? new HashMap<String, String>() : params);
        mutableParams.putAll(sCommonParams);
        return NetUtils.createUrlParamsSuffix(mutableParams);
    }

    static class TSInterceptor implements Interceptor {
        @Override
        public void onStart(AMRequest.Builder builder) {
            String cacheCookie = TSCookieHolder.getCacheCookie();
            if (!TextUtils.isEmpty(cacheCookie)) {
                // Only the PHPSESSID pair is sent: a cached value abc gives the header Cookie:
                // PHPSESSID=abc, and nothing is added when no value is cached.
                builder.header(COOKIE_KEY, SESSION_COOKIE + "=" + cacheCookie);
            }

            // The resulting User-Agent is AMCustomerURL/<http.agent
            // property>/TSJ4Android/<channel>/<version code>, rebuilt on each onStart.
            String agentVersion = String.format("TSJ4Android/%s/%s", PackageUtil.getChannel(TSAppUtil.sApp), MGInfo.getVersionCode());
            String userAgent = "AMCustomerURL" + "/" +
                    System.getProperty("http.agent") + "/" + agentVersion;

            builder.header("User-Agent", userAgent);
        }

        @Override
        public void onResponseHeader(Map<String, String> headerMap) {
            // The lookup yields null when the reply has no Set-Cookie header, and that result is
            // still passed on to TSCookieHolder.
            String sessionID = headerMap.get(SET_COOKIE_KEY);
            TSCookieHolder.setCacheCookie(TSCookieHolder.getCookie(sessionID, SESSION_COOKIE));
        }
    }
}
