/*
 * Collects event codes for web page loading, web errors, memory and CPU readings, and the download
 * and loading of the libxwalkcore library, all as String constants read statically. Some codes are
 * bare digits and some carry an h5_ or h_ prefix, so each value is a label to compare as text
 * rather than a number.
 */
package com.brivazo.mgjevent;

import com.brivazo.hotpatch.BreakPreverified;

public class EventID$WEB {
    public static final String BEGIN_DOWNLOAD_LIBXWALKCORE = "20020";
    public static final String BEGIN_DOWNLOAD_LIBXWALKCORE_ALL_WAY = "h5_20023";
    public static final String BEGIN_DOWNLOAD_LIBXWALKCORE_RESUME_WAY = "h5_20022";
    /**
     * These two use the shorter h_ prefix rather than h5_; the prefix is part of the code and must
     * be kept exactly as written.
     */
    public static final String DOWANLOADING_INFO = "h_20032";
    public static final String DOWNLOADED_TIME = "h_20033";
    public static final String DOWNLOAD_FAILED_RESON = "h5_20035";
    public static final String EVENT_REFLECT_TRIM_MEMORY_EXCEPTION = "20012";
    public static final String EVENT_WEB_AJAX_ERROR = "20003";
    public static final String EVENT_WEB_CALENDAR_ERROR = "20010";
    public static final String EVENT_WEB_DOWN_TIME = "20001";
    public static final String EVENT_WEB_LOAD_ERROR = "20008";
    public static final String EVENT_WEB_LOAD_TIME = "20011";
    public static final String EVENT_WEB_PERFORMANCE = "20006";
    public static final String EVENT_WEB_SSL_ERROR = "20007";
    public static final String EVENT_WEB_TYPE = "20000";
    public static final String EVENT_WEB_UNREGIST_ERROR = "20002";
    public static final String EVENT_WEB_UPDATE_ERROR = "20004";
    public static final String EVENT_WEB_UPDATE_SUCCESS = "20005";
    public static final String EVENT_WEB_XWALK_CRASH = "20013";
    public static final String EVENT_WEB_XWALK_CRASH_HANDLE = "20014";
    public static final String FAILD_LOAD_LIBXWALKCORE = "h5_20021";
    public static final String H5_PAGE_LOAD_MEMORY = "h5_20028";
    public static final String INSTANT_MEMORY_OF_WEBCONTAINER = "h5_20027";
    public static final String INSTANT_MEMORY_OF_WEBVIEW = "h5_20026";
    public static final String TOO_LOW_TO_MAKEXWALKWEBVIEW = "20024";
    public static final String UNHANDLE_TRANSACTION_TOO_LARGE = "20015";
    public static final String WEBCONTAINER_TIME_AND_LOAD_PAGE_TIME = "h5_20034";
    /**
     * 20025 here and h5_20025 in WEB_EVENT_PERFORMANCE_TIMING are distinct strings, as are 20026
     * below and h5_20026 in INSTANT_MEMORY_OF_WEBVIEW, so comparisons must use the full string
     * with its prefix.
     */
    public static final String WEBVIEW_INSTANCE_MEMORY = "20025";
    public static final String WEBVIEW_INSTANT_MEMORY = "20026";
    public static final String WEB_EVENT_CPU = "h5_20031";
    public static final String WEB_EVENT_PERFORMANCE_TIMING = "h5_20025";
    public static final String WEB_EVENT_PLUGINS_USAGE = "h5_20030";
    public static final String XWALK_PRE_LOAD_MEMORY = "h5_20029";

    /**
     * The constructor holds no state and swallows any Throwable from the class literal.
     */
    public EventID$WEB() {
        try {
            // references the hotpatch marker class to break class preverification
            Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
