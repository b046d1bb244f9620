/*
 * Serves as the app's single network entry point. Callers build GET, POST, multipart image or
 * raw-byte requests; each is signed and configured through a DefaultRequestConfigFactory, turned
 * into an AMRequest, enqueued on one AMExecutor, and its result is routed through a
 * ResponseHandler to the caller's callback. The generic request(ApiRequest) path first offers each
 * request to the MWP manager when that module is present. Otherwise requestInternal builds the
 * request in createAmRequest, records its id under the caller's tag, and hands it to
 * enqueueRequest, which picks a callback by data type. setAppContext, and setUserAgent if wanted,
 * must run before the first getInstance, because the constructor reads both; app keys, error
 * messages and the legacy and JSON flags live on the shared instance and apply to every later
 * request.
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
import com.bellano.api.ApiResponse.Builder;
import com.bellano.dns.HttpDnsConfig;
import com.bellano.dns.HttpDnsManager;
import com.bellano.dns.NetworkStateHelper;
import com.bellano.model.TSBaseData;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.mwpsdk.adapter.MWPRequestManager;
import com.brivazo.utils.MGVegetaGlass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lazy singleton: the private constructor runs once, from getInstance.
 */
public final class TSBaseApi {

	static final String LOG_TAG = "TSBaseApi";

	public static final String DEFAULT_TAG = "tag";
	private final Context mContext;
	private final AMExecutor mVolleyExecutor;
	private final DefaultRequestConfigFactory mRequestConfigFactory;
	private MWPRequestManager mMWPRequestManager;
	final ResponseHandler mResponseHandler;

	/**
	 * Written once, under the class lock in getInstance; volatile so other threads see a fully
	 * built instance through the unlocked first check.
	 */
	private static volatile TSBaseApi sInstance = null;
	private static Context sContext = null;
	private static String sUserAgent = null;

	/**
	 * Read by shouldSaveCache: when true every URL may be cached, when false URLs for which
	 * Utils.hasMbook is true are not.
	 */
	static boolean mbCacheMBookData = false;

	/**
	 * Set in the constructor from the app's debuggable flag; it gates error logging in
	 * decodeSafely and the debug _json parameter on requests.
	 */
	private static boolean DEBUG = false;
	/**
	 * Starts from the persisted preference; useLegacyModeNetworkStack reads it for each request,
	 * so switchExecutor affects requests built afterwards.
	 */
	private boolean mLegacyMode = true;
	/**
	 * Takes effect only together with DEBUG; requests then carry _json=1.
	 */
	private boolean mUseJson = false;
	private RefreshSignListener mRefreshSignListener = null;
	private boolean mIsLogin = false;
	private String mUid = "";
	private String mSign = "";
	private String mApp = "";
	private String mSecret = "";
	/**
	 * Both start empty and are replaced by setApp; they are copied into every ApiResponse built
	 * here.
	 */
	String mNetErrorMsg;
	String mServerErrorMsg;
	/**
	 * Captured in the constructor when HTTP DNS support exists, otherwise 0; can be overwritten by
	 * setConnectivityType and is read by getConnectivityType and the timeout-retry event.
	 */
	int mConnectivityType = 0;

	/*
	 * maps a tag to its request ids, so that all requests of a tag can be cancelled
	 */
	private HashMap<Object, List<Integer>> requestMapping = new HashMap<Object, List<Integer>>();

	public static String getUserAgent() {
		return sUserAgent;
	}

	/**
	 * Builds the executor with the user agent and legacy flag known at this moment, so a later
	 * setUserAgent call does not reach it.
	 */
	private TSBaseApi(Context context) {
		mContext = context;
		mLegacyMode = MGPreferenceManager.instance().getBoolean(
				"__key_use_legacy_mode_network__", true);
		mVolleyExecutor = createExecutor(mContext, mLegacyMode);
		// The MWP manager exists only when the module was detected at class init; every MWP call
		// checks both the flag and this field.
		if (sSupportMwp) {
			this.mMWPRequestManager = new MWPRequestManager(mContext);
		}
		mRequestConfigFactory = new DefaultRequestConfigFactory();
		mRequestConfigFactory.setContext(context);
		mResponseHandler = new TSResponseHandler(
				mContext, "", "");

		getConnectivityType(context);

		this.mNetErrorMsg = "";
		this.mServerErrorMsg = "";
		// Reading the application info dereferences the context, so a null sContext fails at
		// construction.
		DEBUG = ((mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
		try {
			Class<BreakPreverified> forName = BreakPreverified.class;
		} catch (Throwable e) {
		}
	}

	AMExecutor getExecutor() {
		return mVolleyExecutor;
	}

	private AMExecutor createExecutor(Context context, boolean legacyMode) {
		AMExecutorConfig config = new AMExecutorConfig();
		config.userAgent = sUserAgent;
		config.legacyMode = legacyMode;
		final AMExecutor exectuor = AMExecutorFactory.createExecutor(context,
				config);
		return exectuor;
	}

	/**
	 * Stores rather than returns: with HTTP DNS it has NetworkStateHelper process the current
	 * network and keeps the resulting type; without it the type is 0.
	 */
	private void getConnectivityType(Context context) {
		if (sSupportHttpDns) {
			final NetworkStateHelper nsh = NetworkStateHelper
					.getInstance(context);

			nsh.processNetwork();

			mConnectivityType = nsh.connectivityType;
		}
		else {
			mConnectivityType = 0;
		}
	}

	/**
	 * Double-checked locking: the unlocked check skips the lock once the instance is built, and
	 * the second check stops two threads from both constructing it. Call setAppContext first,
	 * because the constructor uses sContext.
	 */
	public static TSBaseApi getInstance() {
		if (sInstance == null) {
			synchronized (TSBaseApi.class) {
				if (sInstance == null) {
					sInstance = new TSBaseApi(sContext);
				}
			}
		}
		return sInstance;
	}

	public static void setAppContext(Context context) {
		// Keeps the application context rather than the context passed in, so the singleton does
		// not hold on to a shorter-lived one such as an activity.
		sContext = context.getApplicationContext();
	}

	public static void setNeedCacheMBookData(boolean need) {
		mbCacheMBookData = need;
	}

	public static void setUserAgent(Context context, String agent) {
		// Only read when the executor is created in the constructor; the context argument is
		// ignored.
		sUserAgent = agent;
	}

	Interceptor interceptor;
	/**
	 * Single slot: a new interceptor replaces the old one. It is called with each GET and POST
	 * builder in createAmRequest and is passed to the request listener in enqueueRequest.
	 */
	public void addInterceptor(Interceptor interceptor) {
		this.interceptor = interceptor;
	}

	/**
	 * 取消request请求
	 * 
	 * @param context
	 *            网络请求的context
	 * @param tag
	 *            请求id
	 */
	public static void cancelRequest(Context context, Object tag) {
		// Only Integer tags are accepted, taken as a request id returned by one of the send
		// methods. Any other tag, or a call made before getInstance has created the instance, is
		// ignored.
		if (null != tag && tag instanceof Integer && null != sInstance
				&& null != sInstance.getExecutor()) {
			final int key = (Integer) tag;
			sInstance.getExecutor().cancelRequest(key);
		}
	}

	/**
	 * Cancels every request recorded under this tag by addTagToMapping. The tag's list is removed
	 * first, so a second call finds nothing. Requests sent through postMultiImages, postImage or
	 * postForByte are never mapped and cannot be reached this way.
	 */
	public static void cancelRequest(Object tag) {
		if (null != tag && null != sInstance && null != sInstance.getExecutor()
				&& sInstance.requestMapping != null
				&& sInstance.requestMapping.containsKey(tag)) {
			for (Integer key : sInstance.requestMapping.remove(tag)) {
				sInstance.getExecutor().cancelRequest(key);
				TSBaseApi.getInstance().getExecutor().finishRequest(key);
			}
		}

	}

	public Gson getGson() {
		return MGSingleInstance.ofGson();
	}

	/**
	 * Returns null instead of throwing when the JSON cannot be parsed into clazz; the error is
	 * logged only in debuggable builds. Falls back to a new Gson when the shared one is null.
	 */
	public <T> T decodeSafely(final String json, final Class<T> clazz) {
		T ret = null;

		Gson gson = getGson();
		if (gson == null) {
			gson = new Gson();
		}

		try {
			ret = gson.fromJson(json, clazz);
		} catch (Exception e) {
			if (DEBUG) {
				Log.e(LOG_TAG, "decode JSON error: ", e);
			}
		}

		return ret;
	}

	/**
	 * Passes the index as a decimal string to the native apkSignature; returns an empty string if
	 * that call throws.
	 */
	public String getApkSign(int index) {

		String signId = String.valueOf(index);
		String sign = "";
		try {
			sign = apkSignature(mContext, signId);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return sign;
	}

	/**
	 * 为 WEB 请求生成签名参数
	 * 
	 * @param urlParams
	 *            url 中的参数
	 */
	public Map<String, String> generateSignParamsForWebRequest(
			Map<String, String> urlParams) {
		// Uses the configuration that includes system parameters, then builds the signed set from
		// its built-in, auth and salt values together with the URL parameters.
		RequestConfig config = mRequestConfigFactory.getRequestConfiguration(true);
		return LegacyParamsUtil.generateRequestParams(false, config.builtInParameters(),
				config.authParameters(), null, urlParams, config.salt());
	}

	private static native String apkSignature(Context context, String signId);

	/**
	 * Returns a new HashMap copy of the helper's parameters, so callers may change it; a null
	 * result from the helper gives an empty map.
	 */
	public Map<String, String> getSystemParams() {
		final Map<String, String> params = SystemParamsHelper.getInstance(mApp)
				.getParams();

		final Map<String, String> systemParams = new HashMap<String, String>();
		if (params != null) {
			systemParams.putAll(params);
		}
		return systemParams;
	}

	/**
	 * 判断是否需要缓存请求内容
	 * 
	 * @param url
	 *            请求url
	 * @return 是否缓存
	 */
	private boolean shouldSaveCache(String url) {
		// Example: with caching of such data off, a URL for which Utils.hasMbook returns true
		// gives false; every other case gives true.
		if (mbCacheMBookData) {
			return true;
		} else {
			if (Utils.hasMbook(url)) {
				return false;
			} else {
				return true;
			}
		}
	}

	/**
	 * 
	 * Determined by {@link #useLegacyModeNetworkStack()}
	 */
	@Deprecated
	public int getNetworkStackType() {
		// 0 means the HttpURLConnection-style stack and 1 the Cronet stack.
		if (useLegacyModeNetworkStack()) {
			// HttpURLConnection
			return 0;
		} else {
			// Cronet
			return 1;
		}
	}

	/**
	 * 是否使用类HttpUrlConnection组建网络
	 */
	public boolean useLegacyModeNetworkStack() {
		// Uses the legacy stack when legacy mode is chosen or Cronet is not marked ready; Cronet
		// is used only when both allow it.
		return mLegacyMode || !isCronetReady;
	}

	/**
	 * 生成最终请求地址，包含所有参数
	 * 
	 * @param url
	 *            主体，省略?后的所有参数
	 * @param params
	 *            String格式的所有请求参数
	 */
	public String makeUrl(String url, Map<String, String> params, boolean shouldSaveCache) {
		String resultUrl = url;
		// A null map is replaced, but a caller's map is changed in place, because _json=1 is
		// always added to it.
		if (params == null) {
			params = new HashMap<String, String>();
		}
		params.put("_json", "1");
		RequestConfig config = mRequestConfigFactory.getRequestConfiguration(true);
		// The shouldSaveCache argument goes straight to the URL builder; the private
		// shouldSaveCache(url) check is not applied here.
		resultUrl = LegacyParamsUtil.getUrlWithQueryString(resultUrl, config.builtInParameters(),
				config.authParameters(), params, config.salt(), shouldSaveCache);
		return resultUrl;
	}

	public void setUseJson(boolean use) {
		mUseJson = use;
	}

	/**
	 * With HTTP DNS support, returns the value cached at construction or set through
	 * setConnectivityType; without it, asks MGInfo for a fresh network class on each call.
	 */
	public int getConnectivityType() {
		if (sSupportHttpDns) {
			return mConnectivityType;
		}
		else {
			return MGInfo.getNetworkClass();
		}
	}

	public void setConnectivityType(final int type) {
		mConnectivityType = type;
	}

	/**
	 * Persists the choice for the next start and updates mLegacyMode. The executor built in the
	 * constructor is kept, so only each request's useCronet flag follows the change.
	 */
	public void switchExecutor(boolean legacyMode) {
		MGPreferenceManager.instance().setBoolean(
				"__key_use_legacy_mode_network__", legacyMode);
		mLegacyMode = legacyMode;
		Log.d(LOG_TAG,
				"switch executor, target = "
						+ (legacyMode ? "legacy" : "cronet"));
	}

	/**
	 * Params go into the query string; the config carries the signing and tracking settings.
	 */
	private DefaultRequestCreator createGetRequest(String url,
			Map<String, String> params, RequestConfig config) {
		DefaultRequestCreator creator = new DefaultRequestCreator("GET", url);
		creator.setQueryParameters(params);
		creator.setConfiguration(config);
		return creator;
	}

	/**
	 * Both get overloads choose HTTPS from the URL's scheme and send no MWP API name or version.
	 */
	public <T extends TSBaseData> int get(String url,
			Map<String, String> params, Class<T> clazz, TSUICallback<T> callback) {
		return getMWP(null, url, null, null, Utils.isHttpsScheme(url), params, clazz, callback);
	}

	public <T extends TSBaseData> int get(Object tag, String url,
			Map<String, String> params, Class<T> clazz, TSUICallback<T> callback) {
		return getMWP(tag, url, null, null, Utils.isHttpsScheme(url), params,
				clazz, callback);

	}

	/**
	 * Returns whatever request returns: 0 when MWP takes the request, -1 when it could not be
	 * built, otherwise the executor's request id. Toasts are off and token-expiry handling is on.
	 */
	public <T extends TSBaseData> int getMWP(Object tag, String url,
			String apiName, String apiVersion, boolean useHttps,
			Map<String, String> params, Class<T> clazz, TSUICallback<T> callback) {
		// method 0: GET
		return request(new ApiRequest.Builder().method(0).url(url)
				.params(params).clazz(clazz).showToast(false)
				.uiTSCallback(callback).handleTokenExpire(true).tag(tag)
				.apiNameAndVersion(apiName, apiVersion).useHttps(useHttps)
				.build());
	}

	/**
	 * 将tag与requestId存入map中，方便后续cancel
	 * 
	 * @param tag
	 * @param key
	 */
	private void addTagToMapping(Object tag, int key) {
		// A null tag records nothing. A repeated tag appends the new id, so one
		// cancelRequest(Object) call cancels them all; for example, tag A used for ids 5 and 7
		// gives A -> [5, 7].
		if (tag != null) {
			if (requestMapping == null) {
				requestMapping = new HashMap<Object, List<Integer>>();
			}
			if (requestMapping.containsKey(tag)) {
				requestMapping.get(tag).add(Integer.valueOf(key));
			} else {
				List<Integer> list = new ArrayList<Integer>();
				list.add(key);
				requestMapping.put(tag, list);
			}
		}
	}

	/**
	 * Params are sent as a URL-encoded form body in UTF-8.
	 */
	private DefaultRequestCreator createPostRequest(String url,
			Map<String, String> params, RequestConfig config) {
		DefaultRequestCreator creator = new DefaultRequestCreator("POST", url);
		creator.setContentType(AMMediaType
				.parse("application/x-www-form-urlencoded; charset=UTF-8"));
		creator.setFormParameters(params);
		creator.setConfiguration(config);
		return creator;
	}

	public <T extends TSBaseData> int post(String url,
			Map<String, String> params, Class<T> clazz, TSUICallback<T> callback) {
		return post(null, url, params, clazz, callback);

	}

	/**
	 * Same defaults as get: HTTPS from the URL's scheme, no toast, token expiry handled.
	 */
	public <T extends TSBaseData> int post(Object tag, String url,
			Map<String, String> params, Class<T> clazz, TSUICallback<T> callback) {
		return postMWP(tag, url, null, null, Utils.isHttpsScheme(url), params,
				clazz, callback);
	}

	public <T extends TSBaseData> int postMWP(Object tag, String url,
			String apiName, String apiVersion, boolean useHttps,
			Map<String, String> params, Class<T> clazz, TSUICallback<T> callback) {
		// method 1: POST
		return request(new ApiRequest.Builder().method(1).url(url)
				.params(params).clazz(clazz).showToast(false)
				.uiTSCallback(callback).handleTokenExpire(true).tag(tag)
				.apiNameAndVersion(apiName, apiVersion).useHttps(useHttps)
				.build());
	}

	/**
	 * Shows a toast and handles token expiry by default.
	 */
	public <T extends TSBaseData> int postImage(String url, String partName,
			Bitmap bitmap, int quality, Class<T> clazz,
			TSUICallback<T> callback) {
		return postImage(url, partName, bitmap, quality, clazz, true, callback,
				true);
	}

	public <T extends TSBaseData> int postImage(String url, String partName,
			Bitmap bitmap, int quality, Class<T> clazz, boolean showToast,
			TSUICallback<T> callback) {
		return postImage(url, partName, bitmap, quality, clazz, showToast,
				callback, true);
	}

	/**
	 * Text params become form-data parts, and the image map supplies the file parts.
	 */
	private DefaultRequestCreator createPostMultipartRequest(String url,
			Map<String, String> params, Map<Map<String, String>, AMRequestBody> ImgPart,
			RequestConfig config) {
		DefaultRequestCreator creator = new DefaultRequestCreator("POST", url);
		creator.setFormDataPartParameters(params);
		creator.setPartParameters(ImgPart);
		creator.setConfiguration(config);
		return creator;
	}

	public <T extends TSBaseData> int postImage(
			String url, String partName,
			Bitmap bitmap, int quality, Class<T> clazz, boolean showToast,
			TSUICallback<T> callback, boolean handleTokenExpire) {
		// If no part can be built from the bitmap, the list stays empty and the request still goes
		// out without an image part.
		BitmapMultipart part = BitmapMultipartBuilder.makeBitmapMultipart(partName, bitmap);
		List<BitmapMultipart> images = new ArrayList<BitmapMultipart>(1);
		if (part != null) {
			images.add(part);
		}
		return postMultiImages(url, null, images, quality, clazz, showToast,
				callback, handleTokenExpire);
	}

	public <T extends TSBaseData> int postMultiImages(
			String url, Map<String, String> params,
			List<BitmapMultipart> images, int quality, Class<T> clazz,
			final boolean showToast,final TSUICallback<T> callback,
			final boolean handleTokenExpire) {
		// Each call gets its own NetworkEvent, which the config, the listener and the response
		// builders share for timing and host data.
		NetworkEvent tracker = new NetworkEvent();
		if (params == null) {
			params = new HashMap<String, String>();
		}
		// _json=1 is added only when JSON was requested and the build is debuggable.
		if (mUseJson && DEBUG) {
			params.put("_json", "1");
		}
		// The id is taken before building, so it is returned even when building fails and nothing
		// is enqueued.
		final int requestId = getExecutor().generateRequestId();
		final AMRequestListener listener = Utils.newRequestListener(
				tracker, true);

		tracker.mRequestStart = System.currentTimeMillis();

		AMRequest request = null;
		try {
			Map<Map<String, String>, AMRequestBody> partContainer = BitmapMultipartBuilder.makePostImageParts(
					images, quality);
			RequestConfig config = mRequestConfigFactory.getRequestConfiguration(true);
			config.setNetworkEvent(tracker);

			AMRequest.Builder builder = createPostMultipartRequest(url, params, partContainer, config).build();
			builder.tag(requestId)
					.shouldCache(false)
					.useCronet(!useLegacyModeNetworkStack());
			// The Host header is added only if the tracker holds an authority after the creator's
			// build step, which can reach the tracker through the config.
			if (!TextUtils.isEmpty(tracker.mAuthority)) {
				builder.addHeader("Host", tracker.mAuthority);
			}
			request = builder.build();
		} catch (Throwable e) {
			e.printStackTrace();
			if (callback != null) {
				callback.onFailure(0, "RequestError");
			}
			return requestId;
		}
		final NetworkEvent finalTracker = tracker;
		getExecutor().enqueueTyped(requestId, request, clazz,
				new AMCallback<T>() {

					@Override
					public void onResponse(T response) {

						Builder<T> builder = new Builder<T>().setResult(response)
								.setShowToast(showToast).setCallback(callback)
								.setNetEvent(finalTracker)
								.setHandleTokenExpire(handleTokenExpire)
								.setNetErrorMsg(mNetErrorMsg)
								.setServerErrorMsg(mServerErrorMsg);
						// A null body still reaches handleResponse, just without a status code and
						// message.
						if (response != null) {
							builder.setStatusCode(response.errno)
									.setMessage(response.err);
						}
						mResponseHandler.handleResponse(builder.build());
					}

					@Override
					public void onFailure(int responseCode, String responseMsg) {
						// Token-expiry handling is not passed on the failure path.
						Builder<T> builder = new Builder<T>().setStatusCode(responseCode)
								.setMessage(responseMsg).setShowToast(showToast)
								.setCallback(callback).setNetEvent(finalTracker)
								.setNetErrorMsg(mNetErrorMsg)
								.setServerErrorMsg(mServerErrorMsg);
						mResponseHandler.handleErrorResponse(builder.build());
					}
				}, listener, false);
		return requestId;
	}


	/**
	 * Same flow as postMultiImages for a single image, except that the raw string body goes to
	 * handleUnpackResponse instead of being decoded into a class.
	 */
	@Deprecated
	public int postImage(
			String url, String partName,
			Bitmap bitmap, int quality, boolean showToast,
			final UnpackUICallback callback, final boolean handleTokenExpire) {
		NetworkEvent tracker = new NetworkEvent();
		Map<String, String> params = new HashMap<String, String>();
		if (mUseJson && DEBUG) {
			params.put("_json", "1");
		}
		final int requestId = getExecutor().generateRequestId();
		final AMRequestListener listener = Utils.newRequestListener(
				tracker, true);

		tracker.mRequestStart = System.currentTimeMillis();

		AMRequest request = null;
		BitmapMultipart part = BitmapMultipartBuilder.makeBitmapMultipart(partName, bitmap);
		List<BitmapMultipart> image = new ArrayList<BitmapMultipart>(1);
		if (part != null) {
			image.add(part);
		}
		try {
			Map<Map<String, String>, AMRequestBody> partContainer = BitmapMultipartBuilder.makePostImageParts(
					image, quality);
			RequestConfig config = mRequestConfigFactory.getRequestConfiguration(true);
			config.setNetworkEvent(tracker);

			AMRequest.Builder builder = createPostMultipartRequest(
					url, params, partContainer, config).build();
			builder.tag(requestId)
					.shouldCache(false)
					.useCronet(!useLegacyModeNetworkStack());
			if (!TextUtils.isEmpty(tracker.mAuthority)) {
				builder.addHeader("Host", tracker.mAuthority);
			}
			request = builder.build();
		} catch (Throwable e) {
			e.printStackTrace();
			if (callback != null) {
				callback.onFailure(0, "RequestError");
			}
			return requestId;
		}
		final NetworkEvent finalTracker = tracker;
		getExecutor().enqueueString(requestId, request,
				new AMCallback<String>() {

					@Override
					public void onResponse(String response) {
						mResponseHandler.handleUnpackResponse(response, showToast,
								callback, finalTracker, handleTokenExpire);
					}

					@Override
					public void onFailure(int responseCode, String responseMsg) {
						Builder<String> builder = new Builder<String>().setStatusCode(responseCode)
								.setMessage(responseMsg).setShowToast(showToast)
								.setCallback(callback).setNetEvent(finalTracker)
								.setNetErrorMsg(mNetErrorMsg)
								.setServerErrorMsg(mServerErrorMsg);
						mResponseHandler.handleErrorResponse(builder.build());
					}
				}, listener, false);
		return requestId;
	}

	public int postForByte(String url, Map<String, String> params, 
			final Callback<byte[]> rawCallback) {
		NetworkEvent tracker = new NetworkEvent();
		// Unlike the other senders, params may stay null here; a map is created only when _json
		// must be added.
		if (mUseJson && DEBUG) {
			if (params == null) {
				params = new HashMap<String, String>();
			}
			params.put("_json", "1");
		}

		final int requestId = getExecutor().generateRequestId();


		AMRequest request = null;
		try {
			RequestConfig config = mRequestConfigFactory.getRequestConfiguration(true);
			config.setNetworkEvent(tracker);
			AMRequest.Builder builder = createPostRequest(
					url, params, config).build();

			builder.tag(requestId)
					.shouldCache(false)
					.useCronet(!useLegacyModeNetworkStack());
			if (!TextUtils.isEmpty(tracker.mAuthority)) {
				builder.addHeader("Host", tracker.mAuthority);
			}
			request = builder.build();
		} catch (Throwable e) {
			e.printStackTrace();
			if (rawCallback != null) {
				rawCallback.onFailure(0, "RequestError");
			}
			return requestId;
		}
		final NetworkEvent finalTracker = tracker;
		// Timing starts after the request is built, so build time is not counted; each callback
		// records the stop time.
		finalTracker.mRequestStart = System.currentTimeMillis();

		// The request is enqueued without the id argument and with a null listener; the id is set
		// only as the builder tag.
		getExecutor().enqueueByte(request, new AMCallback<byte[]>() {
			@Override
			public void onFailure(int responseCode, String responseMsg) {
				// The response code is recorded as the system code before the error is handled.
				finalTracker.mSysCode = responseCode;
				finalTracker.mRequestStop = System.currentTimeMillis();
				Builder<byte[]> builder = new Builder<byte[]>().setStatusCode(
						responseCode).setMessage(responseMsg)
						.setShowToast(false).setCallback(rawCallback)
						.setNetEvent(finalTracker)
						.setNetErrorMsg(mNetErrorMsg)
						.setServerErrorMsg(mServerErrorMsg);
				mResponseHandler.handleErrorResponse(builder.build());
			}
			@Override
			public void onResponse(byte[] response) {
				// Success always reports system code 200 and status 1001 with an empty message,
				// whatever the body holds. The toast flag is not set on this path.
				finalTracker.mSysCode = 200;
				finalTracker.mRequestStop = System.currentTimeMillis();
				Builder<byte[]> builder = new Builder<byte[]>().setResult(response)
						.setStatusCode(1001).setMessage("").setCallback(rawCallback)
						.setNetEvent(finalTracker).setNetErrorMsg(mNetErrorMsg)
						.setServerErrorMsg(mServerErrorMsg);
				mResponseHandler.handleResponse(builder.build());
			}
		}, null);
		return requestId;
	}

	/**
	 * Null arguments become empty strings. The app name and secret are also handed to the config
	 * factory as app and salt, so they apply to every later signed request.
	 */
	public void setApp(String app, String secret, String netErrorMsg,
			String serverErrorMsg, boolean isLongSave) {
		mApp = app == null ? "" : app;
		mSecret = secret == null ? "" : secret;
		mNetErrorMsg = (netErrorMsg == null) ? "" : netErrorMsg;
		mServerErrorMsg = (serverErrorMsg == null) ? "" : serverErrorMsg;
		mRequestConfigFactory.setApp(mApp);
		mRequestConfigFactory.setSalt(mSecret);
	}

	boolean isLogin() {
		return mIsLogin;
	}

	public void setOnRefreshSignListener(RefreshSignListener listener) {
		mRefreshSignListener = listener;
	}

	/**
	 * Does nothing when no listener is set.
	 */
	public void refreshSign() {
		if (mRefreshSignListener != null) {
			mRefreshSignListener.onRefreshSign();
		}
	}

	/**
	 * Silently ignored when the MWP module was not detected.
	 */
	public void enableMWP(boolean enable) {
		if (sSupportMwp) {
			if (mMWPRequestManager != null) {
				mMWPRequestManager.enableMWP(enable);
			}
		}

	}

	public void setMwpDegradeConfig(Map<String, Boolean> mwpDegradeConfig) {
		if (sSupportMwp) {
			if (mMWPRequestManager != null) {
				mMWPRequestManager.setMwpDegradeConfig(mwpDegradeConfig);
			}
		}
	}

	/**
	 * Declared after their uses but before the static block. Static initializers run in text
	 * order, so these false values are set first and then overwritten by the block; moving the
	 * block above these lines would let them reset the flags to false.
	 */
	private static boolean sSupportMwp = false;
	private static boolean sSupportHttpDns = false;
	private static boolean isCronetReady = false;

	static {
		// Loaded when the class initializes, before any instance is made or any static call such
		// as the native apkSignature can run.
		System.loadLibrary("checksum");
		sSupportMwp = Utils.hasMwp();
		sSupportHttpDns = Utils.hasHttpDns();
	}

	// http dns
	@Deprecated
	public void enableHttpDns(boolean enable) {
		// These HTTP DNS methods act only when support was detected at class init; otherwise they
		// do nothing, return false or return an empty string.
		if (sSupportHttpDns) {
			HttpDnsManager.getInstance(mContext).switchHttpDns(enable);
		}
	}

	/**
	 * 
	 * @return true if httpdns is enabled, false otherwise
	 */
	@Deprecated
	public boolean isHttpDnsEnabled() {
		return sSupportHttpDns
				&& HttpDnsManager.getInstance(mContext).isHttpDnsEnabled();
	}

	/**
	 * fetch dns config
	 * 
	 * @deprecated {@link HttpDnsManager#fetchIpService(HttpDnsConfig)}
	 * */
	@Deprecated
	public void fetchIpService(HttpDnsConfig config) {
		if (sSupportHttpDns) {
			com.bellano.dns.HttpDnsManager.getInstance(mContext)
					.fetchIpService(config);
		}
	}

	/**
	 * do nothing
	 */
	@Deprecated
	public void updateDns(String remoteIp, String uri, int type, boolean family) {

	}

	/**
	 * get current host
	 * 
	 * @return current using host
	 * @deprecated use {@link HttpDnsManager#getCurrentAuthorities()}
	 */
	@Deprecated
	public String getCurrentAuthorities() {
		if (sSupportHttpDns) {
			return com.bellano.dns.HttpDnsManager.getInstance(mContext)
					.getCurrentAuthorities();
		}
		return "";
	}

	/**
	 * Returns null if building throws, which requestInternal reports to the caller as a failure.
	 */
	private <T extends TSBaseData> AMRequest createAmRequest(ApiRequest request, NetworkEvent tracker, int requestId) {
		int method = request.getMethod();
		int priority = request.getPriority();
		AMRequest amrequest;
		String url = request.getUrl();

		boolean useHttpDns = request.useHttpDns();
		// method 0: GET
		boolean isGet = (method == 0);
		Map<String, String> params = null;
		// A caller's map is used and changed in place; only a null one is replaced.
		if (request.getParams() == null) {
			params = new HashMap<String, String>();
		}
		else {
			params = request.getParams();
		}
		
		final ResponseConverter<String, ?> converter = request.getConverter();


		if (mUseJson && DEBUG) {
			params.put("_json", "1");
		}
		// Data type 2 always carries _json=1; for example, params {a=b} become {a=b, _json=1}. The
		// containsKey check keeps any value already present.
		boolean jsonFormat = request.getDataType() == 2;
		if (jsonFormat && !params.containsKey("_json")) {
			params.put("_json", "1");
		}
		tracker.mRequestStart = System.currentTimeMillis();
		// Whether system parameters are added follows the request's needSysParams flag.
		RequestConfig tConfig = mRequestConfigFactory.getRequestConfiguration(request.needSysParams());
		tConfig.setNetworkEvent(tracker);
		tConfig.setEnableHttpDns(useHttpDns);
		if (isGet) {
			// Request size is measured from the parameter map, and only for GET.
			tracker.mRequestSize = (int) Utils.calculateMapSize(params);
			try {
				AMRequest.Builder builder = createGetRequest(
						url, params, tConfig).build();
				builder.tag(requestId)
						.shouldCache(false)
						.useCronet(!useLegacyModeNetworkStack()).priority(priority)
						.converter(converter);
				if (!TextUtils.isEmpty(tracker.mAuthority)) {
					builder.addHeader("Host", tracker.mAuthority);
				}
				// The interceptor sees the builder after the tag, priority, converter and Host
				// header are set, so it can still change any of them before build.
				if (interceptor != null) {
					interceptor.onStart(builder);

				}
				amrequest = builder.build();
				return amrequest;
			} catch (Throwable e) {
				e.printStackTrace();
			}
		} else {
			try {
				AMRequest.Builder builder = createPostRequest(url,
						params, tConfig).build();
				builder.tag(requestId)
						.shouldCache(false)
						.useCronet(!useLegacyModeNetworkStack()).priority(priority)
						.converter(converter);
				if (!TextUtils.isEmpty(tracker.mAuthority)) {
					builder.addHeader("Host", tracker.mAuthority);
				}
				if (interceptor != null) {
					interceptor.onStart(builder);
				}

				amrequest = builder.build();
				return amrequest;

			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Does nothing when either argument is null.
	 */
	private <T extends TSBaseData> void enqueueRequest(ApiRequest request, AMRequest amrequest, int requestId, NetworkEvent tracker) {
		if (request == null || amrequest == null) {
			return;
		}
		// The listener is told whether the request is a POST and is given the interceptor.
		int dataType = request.getDataType();
		Class <?> clazz = request.getClazz();
		// method 1: POST
		AMRequestListener listener = Utils.newRequestListener(
				tracker, request.getMethod() == 1, interceptor);

		// Only data types 0, 1 and 2 are enqueued; type 2 is unpacked to the unpack callback. Any
		// other value returns without sending.
		if (dataType == 0) {
			TSApiTypeCallback callback = new TSApiTypeCallback<>(mContext,
					requestId, request, clazz, mResponseHandler, tracker,
					amrequest.urlString());
			// Typed requests are decoded into clazz. Each timeout retry is reported as an
			// analytics event with the timeout count, the retry count and the connectivity type.
			getExecutor().enqueueTyped(requestId, amrequest, clazz, callback,
					listener, true, new ITimeoutRetryListener() {
						@Override
						public void onTimeoutRetry(int timeoutCount,
								int connectionRetryCount) {

							Map<String, Object> timeoutRetryInfo = new HashMap<String, Object>();
							timeoutRetryInfo.put("timeout",
									String.valueOf(timeoutCount));
							timeoutRetryInfo.put("retrycount",
									String.valueOf(connectionRetryCount));
							// mConnectivityType is read when the retry happens, not when the
							// request was sent.
							timeoutRetryInfo.put("type", mConnectivityType);

							MGVegetaGlass.instance().event("22101",
									timeoutRetryInfo);
						}
					});
		} else if (dataType == 1) {
			// Data type 1 hands the raw string to TSApiStrCallback.
			TSApiStrCallback callback = new TSApiStrCallback(requestId, request, mResponseHandler, tracker);
			getExecutor()
					.enqueueString(requestId, amrequest, callback, listener, false);
		} else if (dataType == 2) {
			getExecutor().enqueueString(requestId, amrequest,
					new AMCallback<String>() {

						@Override
						public void onResponse(String response) {
							// The unpack callback and both flags come from the request and are
							// read when the response arrives.
							mResponseHandler.handleUnpackResponse(response, request.showToast(),
									request.getUnpackUICallback(), tracker, request.shouldHandleTokenExpire());
						}

						@Override
						public void onFailure(int responseCode, String responseMsg) {
							Builder<String> builder = new Builder<String>().setStatusCode(responseCode)
									.setMessage(responseMsg).setShowToast(request.showToast())
									.setCallback(request.getUnpackUICallback()).setNetEvent(tracker)
									.setNetErrorMsg(mNetErrorMsg)
									.setServerErrorMsg(mServerErrorMsg);
							mResponseHandler.handleErrorResponse(builder.build());
						}
					}, listener, false);
		}
	}

	/**
	 * When MWP is present and the request is MWP-only or allowed by the manager, it is sent
	 * through MWP and 0 is returned, so no request id or tag mapping exists for it.
	 */
	public int request(ApiRequest request) {
		int requestId = -1;

		if (sSupportMwp && mMWPRequestManager != null) {
			if (request.useMwpOnly() || mMWPRequestManager.allowRouteToMWP(request)) {
				mMWPRequestManager.mwpRequest(request);
				return 0;
			}
		}

		requestId = requestInternal(request);
		return requestId;
	}

	private <T extends TSBaseData> int requestInternal(ApiRequest request) {
		int requestId = -1;
		// A null request returns -1 without any callback.
		if (request == null) {
			return requestId;
		}

		int method = request.getMethod();
		Class <?> clazz = request.getClazz();
		boolean isLongSave = request.isLongSave();

		// get tracker
		NetworkEvent tracker = new NetworkEvent();
		// generate requestId
		requestId = getExecutor().generateRequestId();

		// The tracker's start time is set inside createAmRequest.
		AMRequest amrequest = createAmRequest(request, tracker, requestId);
		if (amrequest == null) {
			Callback callAsyncTask;
			// For a failed build, data type 0 reports to the UI callback and every other type, 2
			// included, to the string callback; either may be null.
			if (request.getDataType() == 0) {
				callAsyncTask = request.getUiCallback();
			} else {
				callAsyncTask = request.getStrCallback();
			}
			if (callAsyncTask != null) {
				callAsyncTask.onFailure(0, "RequestError");
			}
			return -1;
		}
		// map requestId to tag
		addTagToMapping(request.getTag(), requestId);

		enqueueRequest(request, amrequest, requestId, tracker);
		return requestId;
	}
}
