package com.customer.jalvatro.com;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * This is the only menu ID: 2131689472 is 0x7F0F0000, entry 0 of type 0x0F.
 */
public final class R$menu {
    public static final int select_action_menu = 2131689472;

    public R$menu() {
        try {
            // References BreakPreverified so the class is not pre-verified.
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable th) {
        }
    }
}
