package com.brivazo.mgjpfbasesdk;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * IDs of the listed mipmap images, not the images; resolved through resources at run time.
 */
public final class R$mipmap {
    public static final int ic_launcher = 2130903043;
    public static final int notification_app_icon = 2130903044;
    public static final int notification_app_icon_small = 2130903045;

    public R$mipmap() {
        // references the hotpatch marker class so the class is not pre-verified
        try {
            Class<BreakPreverified> marker = BreakPreverified.class;
        } catch (Throwable ignored) {}
    }
}
