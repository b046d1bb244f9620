package com.jalvatro.module.im;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Mipmap resource ids. 2130903044 is 0x7F030004, and the next entry is one higher.
 */
public final class R$mipmap {
    public static final int notification_app_icon = 2130903044;
    public static final int notification_app_icon_small = 2130903045;

    public R$mipmap() {
        // Referencing BreakPreverified keeps this class from being pre-verified
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable th) {
        }
    }
}
