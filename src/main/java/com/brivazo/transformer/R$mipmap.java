package com.brivazo.transformer;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Mipmap IDs use type byte 0x03: 2130903044 is 0x7F030004, index 4.
 */
public final class R$mipmap {
    public static final int notification_app_icon = 2130903044;
    public static final int notification_app_icon_small = 2130903045;

    public R$mipmap() {
        try {
            Class<BreakPreverified> cls = BreakPreverified.class;
        } catch (Throwable unused) {
        }
    }
}
