package com.brivazo.commanager;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Drawable resource id; an id to look up, not the image itself.
 */
public final class R$drawable {

    public static final int toast_bg = 2130839297;

    public R$drawable() {
        // keeps the class from being pre-verified so it can be hot-patched
        try {
            Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }
}
