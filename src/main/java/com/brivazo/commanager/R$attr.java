package com.brivazo.commanager;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * The mgjToastStyle id also appears as MGJToastTheme[0] in R$styleable.
 */
public final class R$attr {

    public static final int mgjToastStyle = 2130772140;

    public R$attr() {
        // keeps the class from being pre-verified so it can be hot-patched
        try {
            Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }
}
