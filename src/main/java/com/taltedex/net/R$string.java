package com.taltedex.net;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Integer id of the string resource, used by field name.
 */
public final class R$string {
    public static final int app_name = 2131165506;

    public R$string() {
        try {
            Class preverify = BreakPreverified.class;
        } catch (Throwable ignored) {
            ;
        }

    }
}
