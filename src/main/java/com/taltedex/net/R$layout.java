package com.taltedex.net;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Integer id of the layout resource, used by field name.
 */
public final class R$layout {
    public static final int newtoast = 2130969218;

    public R$layout() {
        try {
            Class preverify = BreakPreverified.class;
        } catch (Throwable ignored) {
            ;
        }

    }
}
