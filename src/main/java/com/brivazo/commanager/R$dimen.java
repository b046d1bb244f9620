package com.brivazo.commanager;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Dimension resource ids; these numbers are resource ids, not pixel sizes.
 */
public final class R$dimen {

    public static final int activity_horizontal_margin = 2131230724;

    public static final int activity_vertical_margin = 2131230725;

    public R$dimen() {
        // keeps the class from being pre-verified so it can be hot-patched
        try {
            Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }
}
