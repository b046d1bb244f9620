/*
 * Holds the coupon event codes as static string constants. The 18001 to 18007 block covers coupon
 * actions, while each share event has a 172xx start code and a matching 182xx success code.
 */
package com.brivazo.mgjevent;

import com.brivazo.hotpatch.BreakPreverified;

public class EventID$COUPON {
    public static final String EVENT_COUPON_CASH = "18001";
    public static final String EVENT_COUPON = "18002";
    public static final String EVENT_COUPON_DRAW = "18003";
    public static final String EVENT_COUPON_GOTO_ACTIVITY = "18004";
    public static final String EVENT_COUPON_SHARE = "18005";
    public static final String EVENT_COUPON_PASS = "18006";
    public static final String EVENT_COUPON_SHARE_PAY_SUCCESS = "18007";
    /**
     * Start and success codes pair by their last three digits: plain share is 17205 and 18205,
     * pass share is 17206 and 18206, and pay-success share is 17207 and 18207.
     */
    public static final String EVENT_COUPON_PASS_SHARE_START = "17206";
    public static final String EVENT_COUPON_SHARE_START = "17205";
    public static final String EVENT_COUPON_SHARE_PAY_SUCCESS_SHARE_START = "17207";
    public static final String EVENT_COUPON_PASS_SHARE_SUCCESS = "18206";
    public static final String EVENT_COUPON_SHARE_SUCCESS = "18205";
    public static final String EVENT_COUPON_SHARE_PAY_SUCCESS_SHARE_SUCCESS = "18207";

    public EventID$COUPON() {
        // Reference the hotpatch marker class so this class is not pre-verified.
        try {
            Class<BreakPreverified> marker = BreakPreverified.class;
        } catch (Throwable ignored) {}
    }
}
