/*
 * Declares string event codes in the 000xx range as public compile-time constants. The constructor
 * only touches the BreakPreverified class literal and swallows any Throwable.
 */
package com.brivazo.mgjevent;

import com.brivazo.hotpatch.BreakPreverified;

public class EventID$Side
{
    //侧滑
    public static final String EVENT_SIDE_ORDER = "00018";
    public static final String EVENT_SIDE_WALLET = "00019";
    public static final String EVENT_SIDE_VIP = "00020";
    public static final String EVENT_SIDE_SCAN = "00021";
    public static final String EVENT_SIDE_HELPCENTER = "00022";
    public static final String EVENT_SIDE_FEEDBACK = "00023";
    public static final String EVENT_SIDE_SETTING = "00024";
    public static final String EVENT_SIDE_XIAODIAN = "00025";
    public static final String EVENT_SIDE_BANNER = "00030";
    public static final String EVENT_SIDE_MY_XIAODIAN = "00035";

    public static final String EVENT_SETTING_CLOSE_LAYER = "00036";
    public static final String EVENT_SETTING_OPEN_LAYER = "00037";
    public static final String EVENT_SETTING_OPEN_FLOAT = "00039";
    public static final String EVENT_SETTING_CLOSE_FLOAT = "00041";

    //闲置
    public static final String EVENT_SIDE_RESALE = "00029";

    //快捷购
    public static final String EVENT_SIDE_MONEY = "00033";
    public static final String EVENT_SIDE_COUPON = "00034";

    public EventID$Side()
    {
        // reference to BreakPreverified for hot patching
        try {
            Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
