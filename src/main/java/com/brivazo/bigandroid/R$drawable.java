package com.brivazo.bigandroid;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Resource ids are static final ints, so every reader inlines their values.
 */
public final class R$drawable {
    public static final int toast_bg = 0x7f020701;

    public R$drawable() {
        try {
            Class<?> inlineClazz = BreakPreverified.class;
        } catch (Throwable ignore) {
        }
    }
}
