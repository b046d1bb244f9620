package com.brivazo.bigandroid;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Style ids, inlined as constants into every class that uses them.
 */
public final class R$style {
    public static final int notificationTitle = 0x7f0b01a2;
    public static final int notificationText = 0x7f0b01a1;

    public R$style() {
        try {
            Class<?> inlineClazz = BreakPreverified.class;
        } catch (Throwable ignore) {
        }
    }
}
