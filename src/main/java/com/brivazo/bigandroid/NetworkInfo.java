/*
 * Plain holder of network settings that setNetInfo hands to BaseApi; mExtraSystemParams is not
 * read there.
 */
package com.brivazo.bigandroid;

import java.util.Map;

public class NetworkInfo {
	public String mAppName;
	public String mSecret;
	public String mUserAgent;
	public String mNetErrMsg;
	public String mServerErrorMsg;
	public boolean useNew;
	@Deprecated
	public Map<String,String> mExtraSystemParams;
}
