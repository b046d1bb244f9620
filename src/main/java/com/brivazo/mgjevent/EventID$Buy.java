package com.brivazo.mgjevent;

import com.brivazo.hotpatch.BreakPreverified;

public class EventID$Buy {
    /**
     * A string keeps the leading zero; as an int literal, 09013 would not even compile, since 9 is
     * not an octal digit.
     */
    public static final String EVENT_BUY_RECOMMEND = "09013";

    public EventID$Buy() {
        // Reference the hotpatch marker class so this class is not pre-verified.
        try {
            Class<BreakPreverified> marker = BreakPreverified.class;
        } catch (Throwable ignored) {}
    }
}
