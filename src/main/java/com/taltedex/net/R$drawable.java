package com.taltedex.net;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Integer id of the drawable resource, used by field name.
 */
public final class R$drawable {
    public static final int shape_toast_bg = 2130839144;

    public R$drawable() {
        try {
            Class preverify = BreakPreverified.class;
        } catch (Throwable ignored) {
            ;
        }

    }
}
