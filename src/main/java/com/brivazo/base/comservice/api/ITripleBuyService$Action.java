/*
 * Holds one event name, buyer_need_refresh, as a constant that is inlined into callers at compile
 * time.
 */
package com.brivazo.base.comservice.api;

import com.brivazo.hotpatch.BreakPreverified;

public class ITripleBuyService$Action {
    public static final String BUYER_NEED_REFRESH = "buyer_need_refresh";

    public ITripleBuyService$Action() {
        // touch the hotpatch marker class
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
