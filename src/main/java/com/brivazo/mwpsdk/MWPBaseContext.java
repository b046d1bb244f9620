/*
 * Holds per-call state: network properties, retry and statistics objects, a concurrent attribute
 * map and the biz-domain key. It also resolves the request URL by preferring a custom host, then
 * an explicit custom URL, then the host of the current environment.
 */
package com.brivazo.mwpsdk;

import com.brivazo.mwpsdk.api.IRemoteCallback;
import com.brivazo.mwpsdk.api.IRemoteContext;
import com.brivazo.mwpsdk.common.SdkConfig;
import com.brivazo.mwpsdk.domain.MWPRequest;
import com.brivazo.mwpsdk.domain.MWPResponse;
import com.brivazo.mwpsdk.domain.NetWorkProperty;
import com.brivazo.mwpsdk.domain.RetryEntity;
import com.brivazo.mwpsdk.domain.StatEvent;
import com.brivazo.mwpsdk.util.StringUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class MWPBaseContext  implements
		IRemoteContext<MWPRequest, MWPResponse, IRemoteCallback> {
	private static final Logger LOGGER = LoggerFactory
			.getLogger(MWPBaseContext.class);

	private NetWorkProperty netWorkProperty;

	private String fullBaseUrl;
	private String customHost;

	/**
	 * A ConcurrentHashMap, so putting a null key or value here throws NullPointerException.
	 */
	private final Map<String, Object> attributes;
	private RetryEntity retryEntity;
	private StatEvent statEvent;
	private String bizDomainKey;

	public MWPBaseContext() {
		// Assign a default value to NetWorkProperty
		netWorkProperty = new NetWorkProperty();
		// Custom URL and host are copied from SdkConfig at construction, so later global changes
		// miss an existing context. The setters below override them for this context only.
		fullBaseUrl = SdkConfig.instance().getCustomUrl();
		customHost = SdkConfig.instance().getCustomHost();
		attributes = new ConcurrentHashMap<String, Object>();
		retryEntity = new RetryEntity();
		statEvent = new StatEvent();
	}
	
	public void setBizDomainKey(String key) {
		this.bizDomainKey = key;
	}
	
	public String getBizDomainKey() {
		return bizDomainKey;
	}

	public void setCustomHost(String host) {
		customHost = host;
	}
	
	public void setCustomUrl(String url) {
		fullBaseUrl = url;
	}

	public NetWorkProperty getNetWorkProperty() {
		return netWorkProperty;
	}

	public void setNetWorkProperty(NetWorkProperty netWorkProperty) {
		this.netWorkProperty = netWorkProperty;
	}

	public String getFullBaseUrl() {
		String baseHost = getBaseHost();
		if (StringUtils.isNotBlank(baseHost)) {
			// Example: with custom host "h", the result is the protocol string, then "h/", then
			// the entrance string. When no host is resolved, the stored custom URL is returned as
			// is, possibly null.
			return netWorkProperty.getProtocol().getProtocol() + baseHost + "/"
					+ netWorkProperty.getEntrance().getEntrance();
		}
		return fullBaseUrl;
	}
	
	public String getBaseHost() {
		if (StringUtils.isNotBlank(customHost)) {
			return customHost;
		}
		// A custom URL with no custom host yields null here, which makes getFullBaseUrl return
		// that URL unchanged. With neither set, the environment's host is used.
		if (StringUtils.isBlank(fullBaseUrl)) {
			return SdkConfig.instance().getEnv().getHost();
		} else {
			return null;
		}
	}
	
	@Override
	public Map<String, Object> getAttributes() {
		return attributes;
	}

	public RetryEntity getRetryEntity() {
		return retryEntity;
	}

	public StatEvent getStatEvent() {
		return statEvent;
	}
}
