package com.brivazo.mgjevent;

import com.brivazo.hotpatch.BreakPreverified;

public class EventID$Cart {
    public static final String EVENT_CART_BANNER = "16001";
    /**
     * Only the banner code uses the 16xxx range; the rest share the 91xxx range with other event
     * classes.
     */
    public static final String EVENT_CART_ADD_TO = "91023";
    public static final String EVENT_CART_ADD_TO_SUCCESS = "91024";
    public static final String EVENT_CART_LOAD_TIME = "91033";

    public EventID$Cart() {
        // Reference the hotpatch marker class so this class is not pre-verified.
        try {
            Class<BreakPreverified> marker = BreakPreverified.class;
        } catch (Throwable ignored) {}
    }
}
