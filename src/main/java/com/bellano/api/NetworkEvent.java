package com.bellano.api;

import java.util.Map;

/**
 * What one API request did on the network: where it went, sizes, times, codes and headers. It is
 * filled while the request runs and logged when it ends.
 */
public class NetworkEvent {
    /** Domain the URL named (sent as Host when the URL holds an IP). */
    public String mAuthority = "";
    /** IP the HTTP DNS chose, "" when none. */
    public String mIpAddress = "";
    public boolean mUseInternalIpAddress = false;
    public String mRequestPath = "";
    public String mUrlWithoutQuery = "";
    public String mUrlWithQuery = "";
    /** The path that is logged: with or without the query, by outcome. */
    public String mLogRequestPath = "";
    public long mRequestStart = 0;
    public long mRequestStop = 0;
    public int mRequestSize = 0;
    public int mResponseSize = 0;
    /** HTTP status, 0 when no response came. */
    public int mSysCode = 0;
    /** The API's own status code. */
    public int mBizCode = 0;
    /** mBizCode as text, or the network exception keyword when there is one. */
    public String mBizCodeStr = "";
    public String mErrorMsg = "";
    /** Keyword of the network exception that failed the request, "" when none. */
    public String netExceptionMsg = "";
    public int mConnectivityType = 0;
    public Map<String, String> mRequestHeaders;
    public Map<String, String> mResponseHeaders;
}
