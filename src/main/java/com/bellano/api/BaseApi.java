/*
 * Wraps an HTTP executor as a lazily built singleton that signs, sends and decodes API calls for
 * the app. setAppContext (and setUserAgent, if used) must run before the first getInstance,
 * because the constructor reads both; setApp and setUserInfo then load the app id, salt and login
 * parameters into the shared request config factory. Most get and post overloads pack their
 * arguments into an ApiRequest and pass it to request(), which either routes it to the MWP manager
 * or builds an AMRequest and enqueues it with a callback that forwards results to the response
 * handler. The synchronous get, the multipart image posts and postForByte build their AMRequest
 * directly and skip the MWP routing. Every path takes a fresh RequestConfig from the factory, tags
 * the request with an executor-generated id and chooses Cronet or the legacy stack per request.
 */
package com.bellano.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.ixronex.net.AMCallback;
import com.ixronex.net.AMExecutor;
import com.ixronex.net.AMExecutorConfig;
import com.ixronex.net.AMExecutorFactory;
import com.ixronex.net.AMMediaType;
import com.ixronex.net.AMRequest;
import com.ixronex.net.AMRequestBody;
import com.ixronex.net.AMRequestListener;
import com.ixronex.net.ITimeoutRetryListener;
import com.ixronex.net.ResponseConverter;
import com.ixronex.utils.MGInfo;
import com.ixronex.utils.MGPreferenceManager;
import com.ixronex.utils.MGSingleInstance;
import com.ixronex.utils.SystemParamsHelper;
import com.google.gson.Gson;
import com.bellano.dns.HttpDnsConfig;
import com.bellano.dns.HttpDnsManager;
import com.bellano.model.MGBaseData;
import com.brivazo.fulltank.CacheCallback;
import com.brivazo.fulltank.manager.TankManager;
import com.brivazo.mwpsdk.adapter.MWPRequestManager;
import com.brivazo.utils.MGVegetaGlass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

/**
 * 网络请求API接口，支持HTTP GET/POST请求调用，JSON格式返回解析
 */
public final class BaseApi {
    /**
     * Used for the JSON decode error logs, which print only in debuggable builds, and for the
     * executor-switch log, which always prints.
     */
    final static String LOG_TAG = "BaseApi";

    public static final String DEFAULT_TAG = "tag";

    /**
     * volatile so the double-checked locking in getInstance never publishes a partly constructed
     * instance to another thread.
     */
    private static volatile BaseApi sInstance = null;
    /**
     * Must be set through setAppContext before the first getInstance, because the constructor
     * calls getApplicationInfo on it and would fail on null.
     */
    private static Context sContext = null;
    /**
     * Set in the constructor from the application's FLAG_DEBUGGABLE bit; it gates decode error
     * logging and, together with mUseJson, the extra "_json" parameter.
     */
    private static boolean DEBUG = false;
    /**
     * When false, shouldSaveCache refuses URLs that Utils.hasMbook matches; any other URL is
     * cacheable either way.
     */
    static boolean mbCacheMBookData = false;
    /**
     * Read only by createExecutor, which runs once in the constructor, so a user agent set after
     * the first getInstance never reaches the executor.
     */
    private static String sUserAgent = null;

    /**
     * Both flags are fixed once in the static initializer, and every MWP and HttpDns entry point
     * checks them before touching those managers.
     */
    private static boolean sSupportMwp = false;
    private static boolean sSupportHttpDns = false;

    /**
     * Built once with the legacy flag as it was at construction; switchExecutor does not rebuild
     * it, so later switches act only through the per-request useCronet setting.
     */
    private final AMExecutor mVolleyExecutor;
    /**
     * Every typed, string, unpack and byte response, and every error, is funneled into this
     * handler together with the net and server error messages below.
     */
    final ResponseHandler mResponseHandler;
    private TokenExpireHandler mTokenExpireHandler;

    /**
     * Holds the app id, salt, auth parameters and tid token, and hands out a RequestConfig for
     * each request, so changes here apply to requests built afterwards.
     */
    private final DefaultRequestConfigFactory mRequestConfigFactory;

    private MWPRequestManager mMWPRequestManager;

    /**
     * Copied into every ApiResponse at callback time, not when the request is built; both stay
     * empty until setApp supplies values.
     */
    String mNetErrorMsg;
    String mServerErrorMsg;

    /**
     * Starts true, is replaced in the constructor by the persisted preference, and can be changed
     * at runtime by switchExecutor.
     */
    private boolean mLegacyMode = true;
    private boolean mUseJson = false;

    private RefreshSignListener mRefreshSignListener = null;
    /**
     * True only when setUserInfo received login=true together with a non-empty uid.
     */
    private boolean mIsLogin = false;
    private String mUid = "";
    private String mSign = "";

    private String mApp = "";
    private String mSecret = "";
    private final Context mContext;

    static {
        // Loads the native library that backs apkSignature; this must happen before any native
        // call, so it runs when the class is first initialized.
        System.loadLibrary("checksum");
        sSupportMwp = Utils.hasMwp();
        sSupportHttpDns = Utils.hasHttpDns();
    }

    private BaseApi(Context context) {
        mContext = context;
        // Reads the same preference key that switchExecutor writes, so a switch made in one run
        // decides the executor mode of the next construction; the default is legacy.
        mLegacyMode = MGPreferenceManager.instance().getBoolean("__key_use_legacy_mode_network__", true);

        mVolleyExecutor = createExecutor(mContext, mLegacyMode);

        if (sSupportMwp) {
            mMWPRequestManager = new MWPRequestManager(mContext);
        }

        mRequestConfigFactory = new DefaultRequestConfigFactory();
        mRequestConfigFactory.setContext(context);
        // The response handler starts with empty strings; the error messages it receives later
        // come from the fields on each ApiResponse.
        mResponseHandler = new DefaultResponseHandler(mContext, "", "");
        mTokenExpireHandler = new TokenExpireHandler();

        mNetErrorMsg = "";
        mServerErrorMsg = "";

        // Recomputed on every construction; because it is static, it affects static code as well,
        // though only the one constructor call made by getInstance sets it.
        DEBUG = (mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Copies the static user agent and the legacy flag into a fresh config and lets the factory
     * pick the concrete executor.
     */
    private AMExecutor createExecutor(Context context, boolean legacy) {
        AMExecutorConfig config = new AMExecutorConfig();
        config.userAgent = sUserAgent;
        config.legacyMode = legacy;
        return AMExecutorFactory.createExecutor(context, config);
    }

    /**
     * Double-checked locking: the unsynchronized read skips the lock once the instance exists, and
     * the second check inside the lock stops two threads from each constructing one.
     */
    public static BaseApi getInstance() {
        if (sInstance == null) {
            synchronized (BaseApi.class) {
                if (sInstance == null) {
                    sInstance = new BaseApi(sContext);
                }
            }
        }
        return sInstance;
    }

    /**
     * Stores the application context rather than the given one, so a short-lived component passed
     * in is not held by the static field.
     */
    public static void setAppContext(Context context) {
        BaseApi.sContext = context.getApplicationContext();
    }

    public static void setNeedCacheMBookData(boolean bCacheData) {
        mbCacheMBookData = bCacheData;
    }

    /**
     * The context argument is ignored; only the static string changes, and it takes effect only if
     * this runs before the executor is created.
     */
    public static void setUserAgent(Context context, String ua) {
        sUserAgent = ua;
    }

    public static String getUserAgent() {
        return sUserAgent;
    }

    /**
     * Only Integer tags are honored, matching the ids returned by the request methods, which are
     * generated by the executor and set as request tags; other tags, and calls made before any
     * instance exists, do nothing.
     */
    public static void cancelRequest(Context context, Object tag) {
        if (tag != null &&
                tag instanceof Integer) {
            if (sInstance != null && sInstance.getExecutor() != null) {
                int num = (Integer)tag;
                sInstance.getExecutor().cancelRequest(num);
            }
        }
    }

    /**
     * Status code 1001 is the success code here; postForByte stamps the same value on successful
     * byte responses.
     */
    public static boolean checkData(MGBaseData data) {
        return data != null && data.status != null &&
                data.status.code == 1001;
    }

    public Gson getGson() {
        return MGSingleInstance.ofGson();
    }

    /**
     * Returns null when decoding fails instead of throwing; the exception is logged only in
     * debuggable builds, and a default Gson is used if the shared one is null.
     */
    public <T extends Object> T decodeSafely(final String json, final Class<T> cls) {
        T data = null;
        Gson gson = getGson();
        if (gson != null) {
            try {
                data = gson.fromJson(json, cls);
            } catch (final Exception e) {
                if (DEBUG) {
                    Log.e(LOG_TAG, "decode JSON error: ", e);
                }
            }
        } else {
            try {
                Gson defaultGson = new Gson();
                data = defaultGson.fromJson(json, cls);
            } catch (final Exception e) {
                if (DEBUG) {
                    Log.e(LOG_TAG, "decode JSON error: ", e);
                }
            }
        }
        return data;
    }

    private static native String apkSignature(Context context, String action);

    /**
     * The int is turned into its decimal string, e.g. 3 becomes "3", and passed to the native
     * call; an Exception thrown there yields the empty string, while an Error propagates.
     */
    public String getApkSign(int wallpaper) {
        String signString = String.valueOf(wallpaper);
        String sign = "";
        try {
            sign = apkSignature(mContext, signString);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return sign;
    }

    /**
     * Signs a parameter map for web use with the built-in parameters, auth parameters and salt of
     * a config that includes system parameters; the false flag and null argument are forwarded to
     * LegacyParamsUtil unchanged.
     */
    public Map<String, String> generateSignParamsForWebRequest(Map<String, String> originParams) {
        RequestConfig config = mRequestConfigFactory.getRequestConfiguration(true);
        return LegacyParamsUtil.generateRequestParams(false, config.builtInParameters(),
                config.authParameters(), null, originParams, config.salt());
    }

    /**
     * Returns a new map, so callers can modify it without touching the helper's own map; a null
     * result from the helper yields an empty map.
     */
    public Map<String, String> getSystemParams() {
        Map<String, String> params = SystemParamsHelper.getInstance(mApp).getParams();
        Map<String, String> systemParams = new HashMap<>();
        if (params != null) {
            systemParams.putAll(params);
        }
        return systemParams;
    }

    /**
     * Example: with mbCacheMBookData false, a URL matched by Utils.hasMbook gives false and any
     * other URL gives true; with the flag true every URL gives true.
     */
    private boolean shouldSaveCache(String urlString) {
        return mbCacheMBookData || !Utils.hasMbook(urlString);
    }

    AMExecutor getExecutor() {
        return mVolleyExecutor;
    }

    @Deprecated
    public int getNetworkStackType() {
        // Maps the stack choice to 0 for legacy and 1 for Cronet.
        return useLegacyModeNetworkStack() ? 0 : 1;
    }

    /**
     * Falls back to the legacy stack whenever Cronet is not ready, even if Cronet was selected, so
     * a false mLegacyMode alone does not guarantee Cronet.
     */
    public boolean useLegacyModeNetworkStack() {
        return mLegacyMode || !getExecutor().isCronetReady();
    }

    /**
     * Adds "_json"="1" to the caller's map itself, or to a new map when params is null, then
     * builds a signed query string with a config that includes system parameters.
     */
    public String makeUrl(String urlString, Map<String, String> params, boolean shouldSaveCache) {
        if (null == params) {
            params = new HashMap<>();
        }
        params.put("_json", "1");

        RequestConfig config = mRequestConfigFactory.getRequestConfiguration(true);
        return LegacyParamsUtil.getUrlWithQueryString(
                urlString, config.builtInParameters(),
                config.authParameters(), params, config.salt(), shouldSaveCache);
    }

    public void setUseJson(boolean useJson) {
        mUseJson = useJson;
    }

    public int getConnectivityType() {
        return MGInfo.getNetworkClass();
    }

    @Deprecated
    public void setConnectivityType(int type) {
        // does nothing
    }

    /**
     * Persists the choice for the next construction and updates mLegacyMode at once, which changes
     * useCronet on requests built from now on; the existing executor is kept.
     */
    public void switchExecutor(boolean useLegacy) {
        MGPreferenceManager.instance().setBoolean("__key_use_legacy_mode_network__", useLegacy);
        mLegacyMode = useLegacy;
        Log.d(LOG_TAG, "switch executor, target = " + (useLegacy ? "legacy" : "cronet"));
    }

    /**
     * Query parameters and the request config are attached to a GET creator; the signing itself
     * happens inside the creator when build() is called.
     */
    private DefaultRequestCreator createGetRequest(String urlString, Map<String, String> params,
            RequestConfig configuration) {
        DefaultRequestCreator creator = new DefaultRequestCreator(
                "GET", urlString);
        creator.setQueryParameters(params);
        creator.setConfiguration(configuration);
        return creator;
    }

    /**
     * Defaults to showing toasts and handling token expiry, with no MWP API name or version, and
     * derives the HTTPS flag from the URL scheme.
     */
    public <T extends MGBaseData> int get(String urlString, Map<String, String> params,
                     Class<T> cls, UICallback<T> callback) {
        return getMWP(urlString, null, null, Utils.isHttpsScheme(urlString),
                params, cls, callback);
    }

    public <T extends MGBaseData> int getMWP(String urlString, String apiName, String apiVersion,
            boolean hasHttpsScheme, Map<String, String> params, Class<T> cls, UICallback<T> callback) {
        // Builder(0) goes with the typed UICallback, matching dataType 0 in enqueueRequest, and
        // method(0) marks a GET.
        ApiRequest.Builder builder = new ApiRequest.Builder(0);
        builder.method(0).url(urlString)
                .params(params).clazz(cls).showToast(true).uiCallback(callback)
                .handleTokenExpire(true).apiNameAndVersion(apiName, apiVersion)
                .useHttps(hasHttpsScheme);
        return request(builder.build());
    }

    @Deprecated
    public <T extends MGBaseData> int get(String urlString, Map<String, String> params,
                     Class<T> cls, UICallback<T> callback, CacheCallback<T> cachecallback) {
        // Forwards to the full overload with toasts and token handling on and without long-term
        // cache storage.
        return get(urlString, params, cls, true, callback, true, cachecallback);
    }

    public <T extends MGBaseData> int get(String urlString, Map<String, String> params, 
                     Class<T> cls, boolean showToast, UICallback<T> callback) {
        return get(urlString, params, cls, showToast, callback, true);
    }

    @Deprecated
    public <T extends MGBaseData> int get(String urlString, Map<String, String> params,
                     Class<T> cls, boolean showToast, UICallback<T> callback, CacheCallback<T> cachecallback) {
        return get(urlString, params, cls, showToast, callback, true, cachecallback);
    }

    @Deprecated
    public <T extends MGBaseData> int get(String urlString, Map<String, String> params,
            Class<T> cls, boolean showToast, UICallback<T> callback, CacheCallback<T> cachecallback, boolean isLongSave) {
        return get(urlString, params, cls, showToast, callback, true, cachecallback, isLongSave);
    }

    @Deprecated
    public <T extends MGBaseData> int get(String urlString, Map<String, String> params,
            Class<T> cls, boolean showToast, UICallback<T> callback, boolean handleTokenExpire) {
        return get(urlString, params, cls, showToast, callback, handleTokenExpire, null);
    }

    @Deprecated
    public <T extends MGBaseData> int get(String urlString, Map<String, String> params,
            Class<T> cls, boolean showToast, UICallback<T> callback, boolean handleTokenExpire,
            CacheCallback<T> cachecallback) {
        return get(urlString, params, cls, showToast, callback, handleTokenExpire, cachecallback, false);
    }

    @Deprecated
    public <T extends MGBaseData> int get(String urlString, Map<String, String> params,
            Class<T> cls, boolean showToast, UICallback<T> callback, boolean handleTokenExpire,
            CacheCallback<T> cachecallback, boolean isLongSave) {
        // Only GET requests reach the cache callback path; requestInternal queries the cache when
        // this callback is non-null.
        ApiRequest.Builder builder = new ApiRequest.Builder(0);
        builder.method(0).url(urlString)
                .params(params).clazz(cls).showToast(showToast).uiCallback(callback).
                handleTokenExpire(handleTokenExpire).cacheCallback(cachecallback).isLongSave(isLongSave);
        return request(builder.build());
    }

    /**
     * Runs the request synchronously, blocking the caller until the executor returns or timeoutMs
     * elapses; it never uses MWP, the response handler or token handling, and caching is off.
     */
    public <T extends MGBaseData> T get(String urlString, Map<String, String> params,
            Class<T> cls, long timeoutMs) throws InterruptedException, ExecutionException, TimeoutException {
        NetworkEvent event = new NetworkEvent();
        AMRequest request;

        // The "_json" flag is added only when both mUseJson is set and the build is debuggable,
        // and it is written into the caller's map.
        if (mUseJson && DEBUG) {
            if (params == null) {
                params = new HashMap<>();
            }
            params.put("_json", "1");
        }

        // The generated id becomes the request tag, so cancelRequest with the same id can cancel
        // the request.
        int networkStackType = getExecutor().generateRequestId();
        try {
            // Any failure while building the request is wrapped in ExecutionException, so callers
            // see a single checked failure type for both build and execution errors.
            RequestConfig configuration = mRequestConfigFactory.getRequestConfiguration(true);
            configuration.setNetworkEvent(event);
            DefaultRequestCreator creator = createGetRequest(urlString, params, configuration);
            AMRequest.Builder builder = creator.build();
            builder.tag(networkStackType).shouldCache(false)
                    .useCronet(!useLegacyModeNetworkStack());
            // mAuthority is read after build(), so an authority recorded on the event through the
            // configuration while the request is built is sent as the Host header.
            if (!TextUtils.isEmpty(event.mAuthority)) {
                builder.addHeader("Host", event.mAuthority);
            }
            request = builder.build();
        } catch (Throwable e) {
            throw new ExecutionException(e);
        }
        return getExecutor().performSyncRequest(request, cls, timeoutMs);
    }

    @Deprecated
    public int get(String urlString, Map<String, String> params, UnpackUICallback callback) {
        return get(urlString, params, true, callback, true);
    }

    @Deprecated
    public int get(String urlString, Map<String, String> params, boolean showToast,
                    UnpackUICallback callback) {
        return get(urlString, params, showToast, callback, true);
    }

    @Deprecated
    public int get(String urlString, Map<String, String> params, boolean showToast,
            UnpackUICallback callback, boolean handleTokenExpire) {
        // Builder(2) goes with the UnpackUICallback, matching the dataType 2 path that enqueues
        // ApiUnpackCallback; forcing "_json" for that type happens in createAmRequest.
        ApiRequest.Builder builder = new ApiRequest.Builder(2);
        builder.method(0).url(urlString).params(params).showToast(showToast)
                .unpackUICallback(callback).handleTokenExpire(handleTokenExpire);
        return request(builder.build());
    }

    public int get(String urlString, Map<String, String> params, boolean showToast,
            RawCallback callback) {
        return get(urlString, params, showToast, callback, true);
    }

    @Deprecated
    public int get(String urlString, Map<String, String> params, boolean showToast,
            RawCallback callback, boolean handleTokenExpire) {
        // Builder(1) goes with the RawCallback, matching the dataType 1 path that enqueues
        // ApiStrCallback.
        ApiRequest.Builder builder = new ApiRequest.Builder(1);
        builder.method(0).url(urlString).params(params).showToast(showToast)
                .strCallback(callback).handleTokenExpire(handleTokenExpire);
        return request(builder.build());
    }

    /**
     * POST parameters go into a URL-encoded UTF-8 form body instead of the query string.
     */
    private DefaultRequestCreator createPostRequest(String urlString, Map<String, String> params, RequestConfig configuration) {
        DefaultRequestCreator creator = new DefaultRequestCreator("POST", urlString);
        creator.setContentType(AMMediaType.parse("application/x-www-form-urlencoded; charset=UTF-8"));
        creator.setFormParameters(params);
        creator.setConfiguration(configuration);
        return creator;
    }

    public <T extends MGBaseData> int post(String urlString, Map<String, String> params,
            Class<T> cls, UICallback<T> callback) {
        return postMWP(urlString, null, null, Utils.isHttpsScheme(urlString),
                params, cls, callback);
    }

    public <T extends MGBaseData> int postMWP(String urlString, String apiName, String apiVersion,
            boolean hasHttpsScheme, Map<String, String> params, Class<T> cls, UICallback<T> callback) {
        ApiRequest.Builder builder = new ApiRequest.Builder(0);
        // method(1) marks a POST; createAmRequest treats every method other than 0 as a form POST.
        builder.method(1).url(urlString).params(params)
                .clazz(cls).showToast(true).uiCallback(callback)
                .handleTokenExpire(true).apiNameAndVersion(apiName, apiVersion)
                .useHttps(hasHttpsScheme);
        return request(builder.build());
    }

    public <T extends MGBaseData> int post(String urlString, Map<String, String> params, Class<T> cls,
            boolean showToast, UICallback<T> callback) {
        return post(urlString, params, cls, showToast, callback, true);
    }

    @Deprecated
    public <T extends MGBaseData> int post(String urlString, Map<String, String> params,
            Class<T> cls, boolean showToast, UICallback<T> callback,
            boolean handleTokenExpire) {
        ApiRequest.Builder builder = new ApiRequest.Builder(0);
        builder.method(1).url(urlString).params(params)
                .clazz(cls).showToast(showToast).uiCallback(callback)
                .handleTokenExpire(handleTokenExpire);
        return request(builder.build());
    }

    @Deprecated
    public int post(String urlString, Map<String, String> params, UnpackUICallback callback) {
        return post(urlString, params, true, callback, true);
    }

    @Deprecated
    public int post(String urlString, Map<String, String> params, boolean showToast,
                    UnpackUICallback callback) {
        return post(urlString, params, showToast, callback, true);
    }

    @Deprecated
    public int post(String urlString, Map<String, String> params, boolean showToast,
            UnpackUICallback callback, boolean handleTokenExpire) {
        ApiRequest.Builder builder = new ApiRequest.Builder(2);
        builder.method(1).url(urlString).params(params).showToast(showToast)
                .unpackUICallback(callback).handleTokenExpire(handleTokenExpire);
        return request(builder.build());
    }

    public int post(String urlString, Map<String, String> params, boolean showToast,
            RawCallback callback) {
        return post(urlString, params, showToast, callback, true);
    }

    @Deprecated
    public int post(String urlString, Map<String, String> params, boolean showToast,
            RawCallback callback, boolean handleTokenExpire) {
        ApiRequest.Builder builder = new ApiRequest.Builder(1);
        builder.method(1).url(urlString).params(params)
                .showToast(showToast).strCallback(callback)
                .handleTokenExpire(handleTokenExpire);
        return request(builder.build());
    }

    public <T extends MGBaseData> int postImage(String urlString, String imagePath, Bitmap bitmap,
            int quality, Class<T> cls, UICallback<T> callback) {
        return postImage(urlString, imagePath, bitmap, quality, cls, true, callback, true);
    }

    public <T extends MGBaseData> int postImage(String urlString, String imagePath, Bitmap bitmap,
                    int quality, Class<T> cls, boolean showToast, UICallback<T> callback) {
        return postImage(urlString, imagePath, bitmap, quality, cls, showToast, callback, true);
    }

    /**
     * Plain parameters become form-data parts, and each image part is keyed by its own header map.
     */
    private DefaultRequestCreator createPostMultipartRequest(String urlString, Map<String, String> originParams, Map<Map<String, String>, AMRequestBody> postImageParts, RequestConfig configuration) {
        DefaultRequestCreator creator = new DefaultRequestCreator("POST", urlString);
        creator.setFormDataPartParameters(originParams);
        creator.setPartParameters(postImageParts);
        creator.setConfiguration(configuration);
        return creator;
    }

    /**
     * A single image is wrapped in a one-element list; if makeBitmapMultipart returns null, the
     * list is empty and the request is still sent without an image part.
     */
    public <T extends MGBaseData> int postImage(String urlString, String imagePath,
        Bitmap bitmap, int quality, Class<T> cls, boolean showToast, UICallback<T> callback,
        boolean handleTokenExpire) {
        BitmapMultipart imageMultipart = BitmapMultipartBuilder
            .makeBitmapMultipart(imagePath, bitmap);
        List<BitmapMultipart> values = new ArrayList<>(1);
        if (imageMultipart != null) {
            values.add(imageMultipart);
        }
        return postMultiImages(urlString, null, values, quality, cls, showToast,
            callback, handleTokenExpire);
    }

    /**
     * Builds and enqueues the multipart request directly, skipping MWP routing and the cache; a
     * build failure reports (0, "RequestError") to the callback but still returns the generated
     * id.
     */
    public <T extends MGBaseData> int postMultiImages(String urlString,
        Map<String, String> originParams, List<BitmapMultipart> gallery, int quality, Class<T> cls,
        final boolean showToast, final UICallback<T> callback, final boolean handleTokenExpire) {
        final NetworkEvent event = new NetworkEvent();
        if (originParams == null) {
            originParams = new HashMap<>();
        }
        if (mUseJson && DEBUG) {
            originParams.put("_json", "1");
        }
        int networkStackType = getExecutor().generateRequestId();
        AMRequestListener requestListener = Utils.newRequestListener(event, true);
        // The start time is set before the parts are encoded, so the recorded duration includes
        // bitmap compression.
        event.mRequestStart = System.currentTimeMillis();
        AMRequest request;
        try {
            Map<Map<String, String>, AMRequestBody> parts = BitmapMultipartBuilder
                .makePostImageParts(gallery, quality);

            RequestConfig configuration = mRequestConfigFactory.getRequestConfiguration(true);
            configuration.setNetworkEvent(event);
            DefaultRequestCreator creator = createPostMultipartRequest(urlString, originParams, parts, configuration);
            AMRequest.Builder builder = creator.build();
            builder.tag(networkStackType).shouldCache(false).useCronet(!useLegacyModeNetworkStack());
            if (!TextUtils.isEmpty(event.mAuthority)) {
                builder.addHeader("Host", event.mAuthority);
            }
            request = builder.build();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            if (callback != null) {
                callback.onFailure(0, "RequestError");
            }
            return networkStackType;
        }

        getExecutor()
            .enqueueTyped(networkStackType, request, cls, new AMCallback<T>() {
                @Override
                public void onResponse(T response) {
                    ApiResponse.Builder<T> builder = new ApiResponse.Builder<T>()
                        .setResult(response)
                        .setShowToast(showToast)
                        .setCallback(callback).setNetEvent(event)
                        .setHandleTokenExpire(handleTokenExpire)
                        .setNetErrorMsg(mNetErrorMsg)
                        .setServerErrorMsg(mServerErrorMsg);
                    // Status code and message are copied only when both the response and its
                    // status exist; a null response reaches the handler with neither set.
                    if (response != null && response.status != null) {
                        builder.setStatusCode(response.status.code)
                            .setMessage(response.status.msg);
                    }
                    mResponseHandler.handleResponse(builder.build());
                }

                @Override
                public void onFailure(int sysCode, String message) {
                    // The failure path does not set the token-expiry flag, so only successful
                    // responses are checked for token expiry.
                    ApiResponse.Builder<T> builder = new ApiResponse.Builder<T>()
                        .setStatusCode(sysCode)
                        .setMessage(message)
                        .setShowToast(showToast)
                        .setCallback(callback).setNetEvent(event)
                        .setNetErrorMsg(mNetErrorMsg)
                        .setServerErrorMsg(mServerErrorMsg);
                    mResponseHandler.handleErrorResponse(builder.build());
                }
            }, requestListener, false);

        return networkStackType;
    }

    @Deprecated
    public int postImage(String urlString, String imagePath, Bitmap bitmap, int quality,
                         final boolean showToast, final UnpackUICallback callback, final boolean handleTokenExpire) {
        // Same flow as postMultiImages for one image, except that the reply is taken as a raw
        // string and unpacked by the handler for the UnpackUICallback.
        final NetworkEvent event = new NetworkEvent();
        Map<String, String> originParams = new HashMap<>();
        if (mUseJson && DEBUG) {
            originParams.put("_json", "1");
        }
        int networkStackType = getExecutor().generateRequestId();
        AMRequestListener requestListener = Utils.newRequestListener(event, true);
        event.mRequestStart = System.currentTimeMillis();
        BitmapMultipart imageMultipart = BitmapMultipartBuilder
                .makeBitmapMultipart(imagePath, bitmap);
        List<BitmapMultipart> values = new ArrayList<>(1);
        if (imageMultipart != null) {
            values.add(imageMultipart);
        }
        AMRequest request;
        try {
            Map<Map<String, String>, AMRequestBody> parts = BitmapMultipartBuilder
                    .makePostImageParts(values, quality);

            RequestConfig configuration = mRequestConfigFactory.getRequestConfiguration(true);
            configuration.setNetworkEvent(event);
            DefaultRequestCreator creator = createPostMultipartRequest(urlString, originParams, parts, configuration);
            AMRequest.Builder builder = creator.build();
            builder.tag(networkStackType).shouldCache(false).useCronet(!useLegacyModeNetworkStack());
            if (!TextUtils.isEmpty(event.mAuthority)) {
                builder.addHeader("Host", event.mAuthority);
            }
            request = builder.build();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            if (callback != null) {
                callback.onFailure(0, "RequestError");
            }
            return networkStackType;
        }

        getExecutor()
                .enqueueString(networkStackType, request, new AMCallback<String>() {
                    @Override
                    public void onFailure(int statusCode, String message) {
                        ApiResponse.Builder<String> builder = new ApiResponse.Builder<String>()
                                .setStatusCode(statusCode)
                                .setMessage(message)
                                .setShowToast(showToast)
                                .setCallback(callback).setNetEvent(event)
                                .setNetErrorMsg(mNetErrorMsg)
                                .setServerErrorMsg(mServerErrorMsg);
                        mResponseHandler.handleErrorResponse(builder.build());
                    }

                    @Override
                    public void onResponse(String response) {
                        // The whole raw body goes to handleUnpackResponse, which receives the
                        // token-expiry flag directly instead of through an ApiResponse.
                        mResponseHandler.handleUnpackResponse(
                                response, showToast, callback, event, handleTokenExpire);
                    }
                }, requestListener, false);

        return networkStackType;
    }

    /**
     * Posts a form and delivers the raw body bytes, skipping MWP routing; on a build failure the
     * callback gets (0, "RequestError") and the generated id is still returned.
     */
    public int postForByte(String urlString, Map<String, String> params, final Callback<byte[]> callback) {
        AMRequest request;

        final NetworkEvent event = new NetworkEvent();

        if (mUseJson && DEBUG) {
            if (params == null) {
                params = new HashMap<>();
            }
            params.put("_json", "1");
        }

        int networkStackType = getExecutor().generateRequestId();

        try {
            RequestConfig configuration = mRequestConfigFactory.getRequestConfiguration(true);
            configuration.setNetworkEvent(event);
            DefaultRequestCreator creator = createPostRequest(urlString, params, configuration);
            AMRequest.Builder builder = creator.build();
            builder.tag(networkStackType).shouldCache(false)
                    .useCronet(!useLegacyModeNetworkStack());
            if (!TextUtils.isEmpty(event.mAuthority)) {
                builder.addHeader("Host", event.mAuthority);
            }
            request = builder.build();
        } catch (Throwable e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure(0, "RequestError");
            }
            return networkStackType;
        }

        // Unlike the multipart posts, timing starts after the request is built, so build cost is
        // left out of the measured duration.
        event.mRequestStart = System.currentTimeMillis();
        // No id is passed to enqueueByte, although the request's tag holds the generated id, which
        // is what the caller receives.
        getExecutor().enqueueByte(request, new AMCallback<byte[]>() {
            @Override
            public void onResponse(byte[] response) {
                // Any delivered body counts as success: the event records 200 and the response
                // carries code 1001, so checkData-style checks pass without a server status.
                event.mSysCode = 200;
                event.mRequestStop = System.currentTimeMillis();

                ApiResponse.Builder<byte[]> builder = new ApiResponse.Builder<byte[]>()
                    .setResult(response).setStatusCode(1001)
                    .setMessage("").setCallback(callback).setNetEvent(event)
                    .setNetErrorMsg(mNetErrorMsg)
                    .setServerErrorMsg(mServerErrorMsg);
                mResponseHandler.handleResponse(builder.build());
            }

            @Override
            public void onFailure(int sysCode, String message) {
                event.mSysCode = sysCode;
                event.mRequestStop = System.currentTimeMillis();

                // Byte failures never show a toast, whatever the caller wanted.
                ApiResponse.Builder<byte[]> builder = new ApiResponse.Builder<byte[]>()
                    .setStatusCode(sysCode).setMessage(message).setShowToast(false)
                    .setCallback(callback).setNetEvent(event)
                    .setNetErrorMsg(mNetErrorMsg)
                    .setServerErrorMsg(mServerErrorMsg);
                mResponseHandler.handleErrorResponse(builder.build());
            }
        }, null);


        return networkStackType;
    }

    /*
     * 设置各个应用的参数
     */
    public void setApp(final String app, final String secret, final String netErrorMsg, final String serverErrorMsg, boolean needSign) {
        // Null arguments become empty strings; the app id and secret also go to the config factory
        // as app and salt, which affects only requests built after this call.
        mApp = app == null ? "" : app;
        mSecret = secret == null ? "" : secret;
        mNetErrorMsg = netErrorMsg == null ? "" : netErrorMsg;
        mServerErrorMsg = serverErrorMsg == null ? "" : serverErrorMsg;

        mRequestConfigFactory.setApp(mApp);
        mRequestConfigFactory.setSalt(mSecret);
    }

    @Deprecated
    public void setExtraSystemParams(Map<String, String> params) {}

    @Deprecated
    public void setTidToken(String token) {}

    /**
     * The null check guards the final factory field, which the constructor always assigns.
     */
    public void setTidToken(String tid, String accessToken) {
        if (mRequestConfigFactory != null) {
            mRequestConfigFactory.setTidToken(tid, accessToken);
        }
    }

    /**
     * Example: login=true with uid "" leaves mIsLogin false and clears the auth parameters; with
     * uid "42" the factory gets {"_uid":"42","sign":sign}.
     */
    public void setUserInfo(boolean login, String uid, String sign) {
        mIsLogin = login && !TextUtils.isEmpty(uid);
        mUid = uid;
        mSign = sign;

        if (!mIsLogin) {
            mRequestConfigFactory.setAuthParameters(null);
        } else {
            Map<String, String> authParams = new HashMap<>();
            authParams.put("_uid", mUid);
            authParams.put("sign", mSign);
            mRequestConfigFactory.setAuthParameters(authParams);
        }

        // Requests held by the token-expire handler are resent after every call, including logout,
        // so they use the auth parameters just installed.
        if (mTokenExpireHandler != null) {
            mTokenExpireHandler.resendAllRequests();
        }
    }

    boolean isLogin() {
        return mIsLogin;
    }

    public void setOnRefreshSignListener(RefreshSignListener lsn) {
        mRefreshSignListener = lsn;
    }

    /**
     * Asks the registered listener for a new sign; nothing happens when none is set, and the new
     * sign is expected to come back through setUserInfo.
     */
    public void refreshSign() {
        if (mRefreshSignListener != null) {
            mRefreshSignListener.onRefreshSign();
        }
    }

    /**
     * Ignored unless MWP support was detected at class load and a manager was created in the
     * constructor.
     */
    public void enableMWP(boolean enable) {
        if (sSupportMwp && mMWPRequestManager != null) {
            mMWPRequestManager.enableMWP(enable);
        }
    }

    public void setMwpDegradeConfig(Map<String, Boolean> configMap) {
        if (sSupportMwp && mMWPRequestManager != null) {
            mMWPRequestManager.setMwpDegradeConfig(configMap);
        }
    }

    /**
     * Ignored when HttpDns support was not detected at class load.
     */
    @Deprecated
    public void enableHttpDns(boolean enable) {
        if (!sSupportHttpDns) {
            return;
        }
        HttpDnsManager manager = HttpDnsManager.getInstance(mContext);
        manager.switchHttpDns(enable);
    }

    @Deprecated
    public boolean isHttpDnsEnabled() {
        return sSupportHttpDns && HttpDnsManager.getInstance(mContext).isHttpDnsEnabled();
    }

    @Deprecated
    public void fetchIpService(HttpDnsConfig config) {
        if (!sSupportHttpDns) {
            return;
        }
        HttpDnsManager.getInstance(mContext).fetchIpService(config);
    }

    @Deprecated
    public void updateDns(String ip, String service, int expireTime, boolean enable) {
        // do nothing
    }

    @Deprecated
    public String getCurrentAuthorities() {
        // Without HttpDns support this returns the empty string instead of a manager value.
        return sSupportHttpDns ? HttpDnsManager.getInstance(mContext).getCurrentAuthorities() : "";
    }

    /**
     * Converts an ApiRequest into an executor request, or returns null if the GET or POST build
     * throws, which requestInternal treats as a failed request; the params map is the request's
     * own, so "_json" edits are visible to it.
     */
    private <T extends MGBaseData> AMRequest createAmRequest(ApiRequest request,
            NetworkEvent event, int networkStackType) {
        AMRequest amRequest = null;
        int method = request.getMethod();
        int priority = request.getPriority();
        String urlStr = request.getUrl();
        boolean useHttpDns = request.useHttpDns();
        boolean isHttpGet = (0 == method);
        Map<String, String> params;

        if (null == request.getParams()) {
            params = new HashMap<>();
        } else {
            params = request.getParams();
        }

        ResponseConverter<String, ?> converter = request.getConverter();

        if (mUseJson && DEBUG) {
            params.put("_json", "1");
        }

        // Example: for dataType 2 with params {"a":"b"}, "_json"="1" is added; an existing "_json"
        // entry, even "0", is kept unchanged.
        if (request.getDataType() == 2 && !params.containsKey("_json")) {
            params.put("_json", "1");
        }

        event.mRequestStart = System.currentTimeMillis();
        DefaultRequestCreator creator;

        // needSysParams on the request decides whether system parameters go into this config, and
        // the event and HttpDns choice ride on the config into the creator.
        RequestConfig configuration = mRequestConfigFactory.getRequestConfiguration(request.needSysParams());
        configuration.setNetworkEvent(event);
        configuration.setEnableHttpDns(useHttpDns);

        if (isHttpGet) {
            // The request size is recorded only for GET, computed from the parameter map; POST
            // leaves it unset.
            event.mRequestSize = (int)Utils.calculateMapSize(params);
            try {
                creator = createGetRequest(urlStr, params, configuration);
                AMRequest.Builder builder = creator.build();
                builder.tag(networkStackType).shouldCache(false)
                    .useCronet(!useLegacyModeNetworkStack()).priority(priority).converter(converter);
                Utils.addHeaders(request.getHeaders(), builder);
                amRequest = builder.build();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            try {
                creator = createPostRequest(urlStr, params, configuration);
                AMRequest.Builder builder = creator.build();
                builder.tag(networkStackType).shouldCache(false)
                    .useCronet(!useLegacyModeNetworkStack()).priority(priority).converter(converter);
                Utils.addHeaders(request.getHeaders(), builder);
                amRequest = builder.build();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return amRequest;
    }

    /**
     * Selects the callback by dataType: 0 is typed with timeout-retry reporting, 2 is unpacked
     * from a string, 1 is a raw string; any other value enqueues nothing and the returned id is
     * left without a callback.
     */
    private <T extends MGBaseData> void enqueueRequest(ApiRequest request, AMRequest amRequest, int networkStackType, NetworkEvent event) {
        if (request == null || amRequest == null) {
            return;
        }
        int dataType = request.getDataType();
        Class<?> cls = request.getClazz();
        int method = request.getMethod();
        // method 1 (POST) is passed as the listener's boolean, so the listener's behavior differs
        // for POST and GET.
        AMRequestListener requestListener = Utils.newRequestListener(event,
            method == 1);
        if (dataType == 0) {
            ApiTypeCallback callback = new ApiTypeCallback(mContext, networkStackType, request, cls, mResponseHandler, event, amRequest.urlString());
            getExecutor().enqueueTyped(networkStackType, amRequest, cls, callback, requestListener, true,
                new ITimeoutRetryListener() {
                    @Override
                    public void onTimeoutRetry(int timeout, int count) {
                        Map<String, Object> retryParams = new HashMap<>();
                        retryParams.put("timeout", String.valueOf(timeout));
                        retryParams.put("retrycount", String.valueOf(count));
                        retryParams.put("type", getConnectivityType());
                        MGVegetaGlass.instance().event("22101", retryParams);
                    }
                });
        } else if (dataType == 2) {
            ApiUnpackCallback callback = new ApiUnpackCallback(networkStackType, request, mResponseHandler, event);
            getExecutor().enqueueString(networkStackType, amRequest, callback, requestListener, true);
        } else if (dataType == 1) {
            ApiStrCallback callback = new ApiStrCallback(networkStackType, request, mResponseHandler, event);
            getExecutor().enqueueString(networkStackType, amRequest, callback, requestListener, false);
        }
    }

    /**
     * Goes to MWP when it is supported, the manager exists and the request is MWP-only or allowed
     * by the manager; that path returns 0 because no executor id is generated.
     */
    public int request(ApiRequest request) {
        int networkStackType = 0;
        if (sSupportMwp && (mMWPRequestManager != null) &&
                (request.useMwpOnly() || mMWPRequestManager.allowRouteToMWP(request))) {
            mMWPRequestManager.mwpRequest(request);
        } else {
            networkStackType = requestInternal(request);
        }
        return networkStackType;
    }

    /**
     * Returns -1 for a null request or a build failure; on build failure it notifies the UI
     * callback for dataType 0 and the string callback for any other type.
     */
    private <T extends MGBaseData> int requestInternal(ApiRequest request) {
        if (request == null) {
            return -1;
        }

        int method = request.getMethod();
        Class<?> cls = request.getClazz();
        boolean isLongSave = request.isLongSave();
        boolean isHttpGet = (0 == method);
        AMRequest amRequest;

        NetworkEvent event = new NetworkEvent();
        int networkStackType = getExecutor().generateRequestId();
        amRequest = createAmRequest(request, event, networkStackType);
        if (amRequest == null) {
            Callback callback = (request.getDataType() == 0) ? request.getUiCallback() : request.getStrCallback();
            if (callback != null) {
                callback.onFailure(0, "RequestError");
            }
            return -1;
        }

        CacheCallback<?> localCacheCallback = request.getCacheCallback();
        // The cache is queried only for GETs with a cache callback, before the network request is
        // enqueued, and is keyed by the final signed URL, so the same parameters give the same
        // key.
        if (isHttpGet && null != localCacheCallback) {
            TankManager.getInstance(mContext).getData((CacheCallback) localCacheCallback, amRequest.urlString(), (Class) cls, networkStackType, isLongSave);
        }

        enqueueRequest(request, amRequest, networkStackType, event);
        return networkStackType;
    }

    /**
     * False when there is no token-expire handler; otherwise the handler decides from the response
     * whether the request counts as a token expiry.
     */
    boolean handleTokenStatus(MGBaseData response, ApiRequest request) {
        return mTokenExpireHandler != null && mTokenExpireHandler.handleTokenExpire(response, request);
    }
}
