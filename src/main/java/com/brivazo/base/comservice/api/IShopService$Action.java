/*
 * Names the shop collect, open and uncollect events as string constants that are inlined into
 * callers at compile time.
 */
package com.brivazo.base.comservice.api;

import com.brivazo.hotpatch.BreakPreverified;

public class IShopService$Action {
    public static final String EVENT_COLLECT_SHOP = "event_collect_shop";
    public static final String EVENT_OPEN_SHOP = "event_open_shop";
    public static final String EVENT_UNCOLLECT_SHOP = "event_uncollect_shop";

    /**
     * Any Throwable from the class reference is caught and dropped.
     */
    public IShopService$Action() {
        // touch the hotpatch marker class
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
