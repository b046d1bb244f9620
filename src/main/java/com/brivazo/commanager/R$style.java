package com.brivazo.commanager;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Style resource ids; these are ids for resource APIs, not style definitions.
 */
public final class R$style {

    public static final int MGJToastStyleDefault = 2131427523;

    public static final int MGJToastThemeDefault = 2131427524;

    public R$style() {
        // keeps the class from being pre-verified so it can be hot-patched
        try {
            Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }
}
