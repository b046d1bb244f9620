package com.jalvatro.init;

import com.brivazo.hotpatch.BreakPreverified;

public final class R$menu {
    /**
     * This is the only menu id, and its constant value is compiled into every caller.
     */
    public static final int select_action_menu = 2131689472;

    public R$menu() {
        // Referencing BreakPreverified keeps this class from being pre-verified.
        try {
            Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
