package com.brivazo.bigandroid;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Icon ids; static final, so callers hold copies of these values.
 */
public final class R$mipmap {
    public static final int notification_app_icon = 0x7f030004;
    public static final int notification_app_icon_small = 0x7f030005;

    public R$mipmap() {
        try {
            Class<?> inlineClazz = BreakPreverified.class;
        } catch (Throwable ignore) {
        }
    }
}
