package com.taltedex.amutil;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Generated resource ids. The values must match the packaged resources, so change them only by
 * regenerating.
 */
public final class R$layout {
    public static final int newtoast = 2130969218;

    public R$layout() {
        try {
            Class<BreakPreverified> cls = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }
}
