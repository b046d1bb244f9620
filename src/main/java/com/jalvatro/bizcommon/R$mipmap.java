package com.jalvatro.bizcommon;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Mipmap resource IDs, type byte 0x03. For example, 2130903044 is 0x7F030004, entry 4.
 */
public final class R$mipmap {
    public static final int notification_app_icon = 2130903044;
    public static final int notification_app_icon_small = 2130903045;

    public R$mipmap() {
        // Reference the hotpatch marker class so this class is not pre-verified
        try {
            Class<BreakPreverified> preverifyMarker = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }
}
