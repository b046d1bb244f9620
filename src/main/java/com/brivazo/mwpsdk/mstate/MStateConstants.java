/*
 * Defines the header-style keys under which common request parameters are stored in MState, plus a
 * few default values.
 */
package com.brivazo.mwpsdk.mstate;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * 公参的字段定义
 */
public class MStateConstants {

    /**
     * KEY_PV and KEY_LANGUAGE are literals that share the mw- prefix; their VALUE_ defaults are
     * not applied by MStateImpl, so getProtocolVersion() returns null until something stores a
     * value.
     */
    public static final String KEY_PV = "mw-pv";
    public static final String VALUE_PV = "1.0";

    public static final String KEY_LANGUAGE = "mw-lang";
    public static final String VALUE_LANGUAGE = "zh_CN";

    /**
     * Most keys are built from this, so KEY_APPKEY is "mw-appkey" and KEY_NET_QUALITY is "mw-nq".
     */
    public static final String PREFIX = "mw-";

    /**
     * Unlike its neighbours, this key and KEY_UA carry no prefix.
     */
    public static final String KEY_TIME_OFFSET = "t_offset";
    public static final String VALUE_TIME_OFFSET = "0";

    public static final String KEY_UA = "User-Agent";
    public static final String KEY_APPKEY = PREFIX + "appkey";
    public static final String KEY_SECRET = PREFIX + "secret";
    public static final String KEY_DEVICEID = PREFIX + "did";
    public static final String KEY_DEVICEID_2 = PREFIX + "did2";
    public static final String KEY_TTID = PREFIX + "ttid";
    public static final String KEY_SID = PREFIX + "sid";
    public static final String KEY_NET_QUALITY = PREFIX + "nq";
    public static final String KEY_NET_TYPE = PREFIX + "net";

    public static final String KEY_DEBUG_IP = PREFIX + "debug";

    public static final String KEY_CPS_SOURCE = PREFIX + "cpssource";
    public static final String KEY_FIRST_SOURCE = PREFIX + "fs";

    public static final String KEY_DEVICE_INFO = PREFIX + "dinfo";

    public static final String KEY_VERSION = PREFIX + "v";
    public static final String KEY_API = PREFIX + "api";
    public static final String KEY_SIGN = PREFIX + "sign";
    public static final String KEY_TRACE = PREFIX + "trace";
    public static final String KEY_UID = PREFIX + "uid";

    public static final String KEY_TIME = PREFIX + "t";

    /** 非mwp的字段 */
    public static final String KEY_RND = "rnd";
    public static final String KEY_DATA = "data";

    public MStateConstants() {
        // references the hotpatch class so this class is not pre-verified
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
