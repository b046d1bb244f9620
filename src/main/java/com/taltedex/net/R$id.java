package com.taltedex.net;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Integer id of the view id resource, used by field name.
 */
public final class R$id {
    public static final int text0 = 2131626281;

    public R$id() {
        try {
            Class preverify = BreakPreverified.class;
        } catch (Throwable ignored) {
            ;
        }

    }
}
