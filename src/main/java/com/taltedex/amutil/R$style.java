package com.taltedex.amutil;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Generated resource ids. The values must match the packaged resources, so change them only by
 * regenerating.
 */
public final class R$style {
    public static final int MGJToastStyleDefault = 2131427523;
    public static final int MGJToastThemeDefault = 2131427524;

    public R$style() {
        try {
            Class<BreakPreverified> cls = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }
}
