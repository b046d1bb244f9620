/*
 * Builds a RequestConfig for each request from settings stored by its setters: app name, auth
 * parameters, salt, context and tid token. The setters must be called before
 * getRequestConfiguration for their values to apply. When system parameters are requested, the
 * config carries the helper's parameters plus auth and salt; otherwise it is a bare RequestConfig.
 * HTTP DNS settings are attached in both cases when the library is present.
 */
package com.bellano.api;

import android.content.Context;
import android.text.TextUtils;

import com.ixronex.utils.SystemParamsHelper;
import com.bellano.dns.HttpDnsManager;
import com.brivazo.hotpatch.BreakPreverified;

import java.util.Map;

final class DefaultRequestConfigFactory {
	private static boolean supportHttpDns = false;
	private Context context;
	private Map<String, String> authParameters = null;
	private String salt = "";

	static {
		// Evaluated once at class load; this block follows the field initializer, so its value
		// replaces the false default.
		supportHttpDns = Utils.hasHttpDns();
	}

	private String app = "";
	private String tidToken = "";
	private String fingerPrintId = "";

	RequestConfig getRequestConfiguration(boolean needSystemParams) {
		RequestConfig config;
		if (needSystemParams) {
			Map<String, String> params = SystemParamsHelper.getInstance(this.app).getParams();
			// Token headers are added only with a non-empty token. The fingerprint is never null
			// here, because setTidToken turns null into an empty string.
			if (!TextUtils.isEmpty(this.tidToken) && params != null) {
				params.put("tid-token", this.tidToken);
				params.put("tid-fpid", this.fingerPrintId);
			}

			config = new RequestConfig(params, this.authParameters, this.salt);
		} else {
			config = new RequestConfig();
		}

		if (supportHttpDns) {
			HttpDnsManager httpDnsManager = HttpDnsManager.getInstance(this.context);
			config.setEnableHttpDns(httpDnsManager.isHttpDnsEnabled());
			config.setHttpDnsManager(httpDnsManager);
		}

		return config;
	}

	void setAuthParameters(Map<String, String> auth) {
		this.authParameters = auth;
	}

	void setSalt(String salt) {
		this.salt = salt;
	}

	void setApp(String app) {
		this.app = app;
	}

	void setContext(Context context) {
		this.context = context;
	}

	void setTidToken(String tidToken, String fingerPrintId) {
		this.tidToken = tidToken;
		if (fingerPrintId == null) {
			fingerPrintId = "";
		}

		this.fingerPrintId = fingerPrintId;
	}

	DefaultRequestConfigFactory() {
		try {
			Class<BreakPreverified> c = BreakPreverified.class;
		} catch (Throwable e) {
		}
	}
}
