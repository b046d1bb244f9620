package com.bellano.notification;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Mipmap ids, type byte 0x03. Both are blank finals set in the static block, as entries 4 and 5.
 */
public final class R$mipmap {
    public static final int notification_app_icon;
    public static final int notification_app_icon_small;


    public R$mipmap() {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    static {
        notification_app_icon = 2130903044;
        notification_app_icon_small = 2130903045;
    }
}
