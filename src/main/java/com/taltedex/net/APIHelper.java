/*
 * Builds request URLs and sends GET and POST calls through the shared TSBaseApi client. init must
 * set both base URLs before getInstance is called, or getInstance throws. The first instance fills
 * the static common parameters and registers the cookie and User-Agent interceptor. Each request
 * merges those parameters into the query string, resolves the URL against the HTTP or HTTPS base,
 * may replace the host with an HttpDns IP, and wraps the callback in an adapter.
 */
package com.taltedex.net;

import android.text.TextUtils;

import com.bellano.api.TSBaseApi;
import com.bellano.dns.DomainData;
import com.bellano.dns.HttpDnsManager;
import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.amutil.DeviceUtil;
import com.ixronex.utils.NetUtils;
import com.taltedex.amutil.PackageUtil;
import com.taltedex.amutil.application.TSAppUtil;
import com.taltedex.net.volley.ConfigUtils;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * [网络数据获取] URL拼接
 * 
 */
public class APIHelper {
	public static String httpBaseUrl;
	public static String httpsBaseUrl;
	private static final String TAG = "APIHelper";

	/**
	 * Filled by the constructor and merged into every URL. Because the map is static, buildUrl can
	 * run before any instance exists, and in that case the map adds nothing.
	 */
	private static HashMap<String, String> commonParams = new HashMap<String, String>();
	private static APIHelper instance = null;

	public APIHelper() {
		try {
			Class<BreakPreverified> preverify = BreakPreverified.class;
		} catch (Throwable ignored) {
		}
		commonParams.put("source", ConfigUtils.buildChannelId(TSAppUtil.application)); // 必带参数
		commonParams.put("dvid", DeviceUtil.getDeviceId(TSAppUtil.application)); // 必带参数

		commonParams.put("_channel", PackageUtil.getChannel(TSAppUtil.application)); // 必带参数

		TSBaseApi.setAppContext(TSAppUtil.application);
		// Each construction adds another interceptor, so a direct new APIHelper() outside
		// getInstance would register it twice.
		TSBaseApi.getInstance().addInterceptor(new APIHelper$TSInterceptor());
	}

	public static void init(String httpUrl, String httpsUrl) {
		APIHelper.httpBaseUrl = httpUrl;
		APIHelper.httpsBaseUrl = httpsUrl;
	}

	public static synchronized APIHelper getInstance() {
		if(TextUtils.isEmpty(APIHelper.httpBaseUrl) || TextUtils.isEmpty(APIHelper.httpsBaseUrl)) {
			throw new IllegalStateException("please call initAMNet() first before use");
		}
		if (instance == null) {
			instance = new APIHelper();
		}
		return instance;
	}

	public void cancelRequest(Class<?> cls) {
		TSBaseApi.cancelRequest(cls);
	}

	public <T extends BaseResp> void get3(Class<?> cls, String url, Map<String, String> params, Class<T> clazz,
			final HttpCallBackBiz<T> callback) {
		get2(cls, url, params, clazz, callback, false);
	}

	public <T extends BaseResp> void get2(Class<?> cls, String url, Map<String, String> params, Class<T> clazz,
								  final HttpCallBackBiz<T> callback, boolean isHttps) {
		// When params is non-null, signParams has already added the common parameters to the
		// caller's map. They are therefore sent both in the URL and in the map passed to
		// TSBaseApi.
		url = buildUrl(url, params, isHttps);
		TSBaseApi.getInstance().get(cls, url, params, clazz, new APIHelper$1(this, callback));
	}

	public <T extends BaseResp> void post3(Class<?> cls, String url, Map<String, String> params, Class<T> clazz,
			final HttpCallBackBiz<T> callback) {
		post2(cls, url, params, clazz, callback, false);
	}

	public <T extends BaseResp> void post2(Class<?> cls, String url, Map<String, String> params, Class<T> clazz,
								   final HttpCallBackBiz<T> callback, boolean isHttps) {
		url = buildUrl(url, params, isHttps);
		TSBaseApi.getInstance().post(cls, url, params, clazz, new APIHelper$2(this, callback));
	}

	public static String buildUrl(String url, Map<String, String> params) {
		return buildUrl(url, params, false);
	}

	public static String buildUrl(String url, Map<String, String> params, boolean isHttps) {
		String paramsStr = signParams(params);
		if (!TextUtils.isEmpty(paramsStr)) {
			url = url + "?" + paramsStr;
		}

		if (url != null) {
			try {
				if (isHttps) { // 只用Https，不考虑http
					if (!url.startsWith("https://")) {
						url = APIHelper.httpsBaseUrl + url;
					}
				} else {
					url = APIHelper.resolveUrl(url);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				// 仍有可能异常
				if (!url.startsWith("http://")) {
					url = APIHelper.httpBaseUrl + url;
				}
			}
		}
		return url;
	}

	private static String signParams(Map<String, String> params) {
		if (params == null) {
			params = new HashMap<String, String>();
		}

		// Common parameters overwrite any caller keys with the same name. For example, a caller's
		// "source" is replaced.
		params.putAll(commonParams);

		return NetUtils.createUrlParamsSuffix(params);
	}

	public static String resolveUrl(String url) {
		String result = "";

		if (TextUtils.isEmpty(url)) {
			return result;
		}

		if (url.startsWith("https://")) {
			result = url;
			return result;
		}

		if (url.startsWith("http://")) {
			result = url;
		} else {
			result = APIHelper.httpBaseUrl + url;
		}

		try {
			if (HttpDnsManager.getInstance(TSAppUtil.application).isHttpDnsEnabled()) {
				String host = new URL(result).getHost();
				DomainData cacheDomainData = HttpDnsManager.getInstance(TSAppUtil.application).lookupDns(host);
				String selectedIp = "";
				if (cacheDomainData != null) {
					selectedIp = cacheDomainData.selectIp;
				}

				// Only the host after the scheme is swapped, not the same text in the path or query.
				if (!TextUtils.isEmpty(selectedIp)) {
					// 用HttpDns解析出的ip替换域名
					int start = result.indexOf(host, result.indexOf("://") + 3);
					result = result.substring(0, start) + selectedIp + result.substring(start + host.length());
				}
			}
		} catch (Exception e) {
			// Errors such as a malformed URL are printed, and the URL is returned with its host
			// unchanged.
			e.printStackTrace();
		}

		return result;
	}
}
