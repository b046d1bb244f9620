package com.taltedex.amutil;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Generated resource ids. The values must match the packaged resources, so change them only by
 * regenerating.
 */
public final class R$drawable {
    public static final int shape_toast_bg = 2130839144;
    public static final int toast_bg = 2130839297;

    public R$drawable() {
        try {
            Class<BreakPreverified> cls = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }
}
