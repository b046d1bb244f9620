/*
 * Sends the app's HTTP calls through one shared Volley queue and routes each outcome to a caller's
 * callback. get and the post overloads build a URL from a fixed base address plus the path, add
 * the shared source and dvid parameters as a query string (get also adds the caller's params
 * there), wrap it in a JSON, AES or string request with success and error listeners, set a retry
 * policy and enqueue it. The common parameters are stored by the constructor, so URLs built before
 * the first instance exists lack them. Each request is tagged with the caller's class, and
 * cancelHTTPRequest uses that tag to drop them.
 */
package com.belvitix.customer.api;

import android.text.TextUtils;

import com.belvitix.customer.R;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.api.resp.TsRetryPolicy;
import com.belvitix.customer.ui.ConfigUtils;
import com.ixronex.utils.NetUtils;
import com.belvitix.customer.util.TDebug;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

public class APIHelper {

    private static final String TAG = "APIHelper";

    /**
     * Milliseconds, so 50 s; it is the starting timeout of the retry policies set below.
     */
    public static final int CONNECT_TIME_OUT = 50000;// 连接超时

    /** 公共参数 **/
    private static HashMap<String, String> sCommonParams = new HashMap<String, String>();

    /**
     * Created lazily by getInstance under the class lock; the constructor is public, and each new
     * instance rewrites the shared common parameters.
     */
    private static APIHelper sInstance;

    private RequestQueue mQueue;


    /**
     * Builds and starts a Volley queue on the application context and empties its cache, then
     * records source and dvid in the static map that genParams merges into every URL built
     * afterwards.
     */
    public APIHelper() {
        mQueue = Volley.newRequestQueue(TSAppUtil.app);
        mQueue.getCache().clear();
        sCommonParams.put("source", ConfigUtils.getSourceTag(TSAppUtil.app));
        sCommonParams.put("dvid", TSAppUtil.getApp(TSAppUtil.app).deviceId);
    }

    /**
     * synchronized so that two threads calling at once cannot both construct an instance.
     */
    public synchronized static APIHelper getInstance() {
        if (sInstance == null) {
            sInstance = new APIHelper();
        }
        return sInstance;
    }

    /**
     * Cancels every queued request whose tag equals clazzTag; the tag is the class each call here
     * passes into the request constructors.
     */
    public void cancelHTTPRequest(final Class clazzTag) {
        mQueue.cancelAll(clazzTag);
    }


    public <T extends BaseResp> void get(final Class clazzTag, String path, Map<String, String> params,
                                         Class<T> respClass, HttpCallBackBiz<T> biz) {
        // genUrlWithParams merges the common parameters into the caller's own map in place, so the
        // same map, now holding source and dvid, is also handed to the request.
        Request request = getRequest(clazzTag, Request.Method.GET, genUrlWithParams(path, params), params, respClass, biz);
        TDebug.debug("url", request.getUrl());
        // DefaultRetryPolicy(50000, 1, 1.0f) allows one retry, and Volley grows the timeout by
        // timeout × multiplier on retry, so the first try waits 50 s and the retry 100 s.
        request.setRetryPolicy(new DefaultRetryPolicy(CONNECT_TIME_OUT, 1, 1.0f));
        mQueue.add(request);
    }

    public <T extends BaseResp> void post(final Class clazzTag, String path, Map<String, String> params,
                                          Class<T> respClass, HttpCallBackBiz<T> biz) {
        // With null params only the common parameters go into the query string; the caller's
        // params stay out of the URL and reach the request as its params.
        Request request = getRequest(clazzTag, Request.Method.POST, genUrlWithParams(path, null), params, respClass, biz);
        TDebug.debug("url", request.getUrl());
        request.setRetryPolicy(new DefaultRetryPolicy(CONNECT_TIME_OUT, 1, 1.0f));
        mQueue.add(request);
    }


    /**
     * Same as the HttpCallBackBiz post, but the request is built by getRequestAES and its URL is
     * not logged.
     */
    public <T extends BaseResp> void postAES(final Class clazzTag, String path, Map<String, String> params,
                                            Class<T> respClass, HttpCallBackBiz<T> biz) {
        Request request = getRequestAES(clazzTag, Request.Method.POST, genUrlWithParams(path, null), params, respClass, biz);
        request.setRetryPolicy(new DefaultRetryPolicy(CONNECT_TIME_OUT, 1, 1.0f));
        mQueue.add(request);
    }

    /**
     * Chosen when the caller passes a plain HttpCallBack, so the response reaches onSuccess
     * without the errno check that onSuccessBiz applies.
     */
    public <T extends BaseResp> void post(final Class clazzTag, String path, Map<String, String> params,
                                          Class<T> respClass, HttpCallBack<T> callback) {
        Request request = getRequest(clazzTag, Request.Method.POST, genUrlWithParams(path, null), params, respClass, callback);
        request.setRetryPolicy(new DefaultRetryPolicy(CONNECT_TIME_OUT, 1, 1.0f));
        mQueue.add(request);
    }

    public <T extends BaseResp> void post(final Class clazzTag, String path, Map<String, String> params,
                                          Class<T> respClass, HttpCallBackBiz<T> biz, RetryPolicy policy) {
        Request request = getRequest(clazzTag, Request.Method.POST, genUrlWithParams(path, null), params, respClass, biz);
        // When no policy is given, a TsRetryPolicy built from the connect timeout, 0 and true
        // replaces the DefaultRetryPolicy that the other posts use.
        if (policy == null) {
            policy = new TsRetryPolicy(CONNECT_TIME_OUT, 0, true);
        }
        request.setRetryPolicy(policy);
        mQueue.add(request);
    }

    /**
     * Hands the raw response body to the callback as a String. No retry policy is set here, so the
     * request keeps the one it gets when it is constructed.
     */
    public void post(final Class clazzTag, final String path, Map<String, String> params, final HttpCallBack<String> callback) {
        Request request = new TSStringRequest(clazzTag, Request.Method.POST, genUrlWithParams(path, null), params,
                new Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (callback != null)
                            callback.onSuccess(response);
                    }
                },
                new ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        showErrorResponseTips(clazzTag, path, error);
                        if (callback != null)
                            callback.onFail(error);
                    }
                });
        mQueue.add(request);
    }


    /**
     * path is used as the whole URL: no base address and no common parameters are added, so the
     * caller must pass an absolute URL.
     */
    public void postOriginal(final Class clazzTag, final String path, Map<String, String> params, final HttpCallBack<String> callback) {
        Request request = new TSStringRequest(clazzTag, Request.Method.POST, path, params,
                new Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (callback != null)
                            callback.onSuccess(response);
                    }
                },
                new ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        showErrorResponseTips(clazzTag, path, error);
                        if (callback != null)
                            callback.onFail(error);
                    }
                });
        request.setRetryPolicy(new DefaultRetryPolicy(CONNECT_TIME_OUT, 1, 1.0f));
        mQueue.add(request);
    }


    /**
     * Both the error tips and onFail sit inside the null check, so with a null biz a failure is
     * neither shown nor logged. A success goes through onSuccessBiz, which turns errno 90001 into
     * a logout and any other non-success response into onFail.
     */
    private <T extends BaseResp> TSJSONRequest<T> getRequest(final Class clazzTag, int method, final String path,
                                                             Map<String, String> params, Class<T> respClass, final HttpCallBackBiz<T> biz) {
        return new TSJSONRequest<T>(clazzTag, method, path, params, respClass,
                new Listener<T>() {
                    @Override
                    public void onResponse(T response) {
                        if (biz != null) {
                            biz.onSuccessBiz(response);
                        }
                    }

                },
                new ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (biz != null) {
                            showErrorResponseTips(clazzTag, path, error);
                            biz.onFail(error);
                        }
                    }
                });

    }

    /**
     * For a plain HttpCallBack, error tips are shown even when callback is null, and the parsed
     * response is passed on without any errno check.
     */
    private <T> TSJSONRequest<T> getRequest(final Class clazzTag, int method, final String path,
                                            Map<String, String> params, Class<T> respClass, final HttpCallBack<T> callback) {
        return new TSJSONRequest<T>(clazzTag, method, path, params, respClass,
                new Listener<T>() {
                    @Override
                    public void onResponse(T response) {
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    }

                },
                new ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        showErrorResponseTips(clazzTag, path, error);
                        if (callback != null) {
                            callback.onFail(error);
                        }
                    }
                });
    }

    /**
     * Wired like the HttpCallBackBiz getRequest but builds a TSJSONRequestAES, and it shows error
     * tips before the null check on biz.
     */
    private <T extends BaseResp> TSJSONRequestAES<T> getRequestAES(final Class clazzTag, int method, final String path,
                                                             Map<String, String> params, Class<T> respClass, final HttpCallBackBiz<T> biz) {
        return new TSJSONRequestAES<T>(clazzTag, method, path, params, respClass,
                new Listener<T>() {
                    @Override
                    public void onResponse(T response) {
                        if (biz != null) {
                            biz.onSuccessBiz(response);
                        }
                    }

                },
                new ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        showErrorResponseTips(clazzTag, path, error);
                        if (biz != null) {
                            biz.onFail(error);
                        }
                    }
                });

    }

    /**
     * Example: path "/a" with params whose suffix is "x=1" gives the base address + "/a?x=1"; when
     * the suffix is empty the "?" is left out.
     */
    public static String genUrlWithParams(String path, Map<String, String> params) {
        String paramsStr = genParams(params);
        return TextUtils.isEmpty(paramsStr) ? "https://api.shop.example" + path :  "https://api.shop.example" + path +"?" + paramsStr;
    }

    /**
     * A null map is replaced by a fresh one; otherwise the caller's map is changed in place.
     * putAll runs last, so once the constructor has stored the common values, a caller key named
     * source or dvid is overwritten by them.
     */
    private static String genParams(Map<String, String> params) {
        if (params == null)
            params = new HashMap<String, String>();
        params.putAll(sCommonParams);
        return NetUtils.createUrlParamsSuffix(params);
    }

    /**
     * Does nothing when clazzTag is null. Without a network it shows the connection-error toast;
     * otherwise it only logs the tag, the error and the URL. An Exception raised on the way, such
     * as from a null error, is caught and printed, so reporting does not break the listener.
     */
    static void showErrorResponseTips(Class clazzTag, String path, VolleyError error) {
        try {
            if (clazzTag != null) {
                // -1 表示当前无网络连接
                if (NetUtils.NETTYPE_CUTOFF == NetUtils.getNetType(TSAppUtil.app)) {
                    Utils.showToast(TSAppUtil.app, TSAppUtil.app.getString(R.string.err_connect));
                } else {
                    TDebug.log(TAG, "error_resp classname=" + clazzTag.toString());
                    TDebug.log(TAG, "error_resp volleyerror=" + error.toString());
                    TDebug.log(TAG, "error_resp url=" + path);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
