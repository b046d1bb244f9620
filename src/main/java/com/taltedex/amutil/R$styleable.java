package com.taltedex.amutil;

import com.brivazo.hotpatch.BreakPreverified;

public final class R$styleable {
    public static final int[] MGJToastStyle = {16842904, 16842964};
    /**
     * Index constants point into the array above: textColor is entry 0 and background is entry 1.
     */
    public static final int MGJToastStyle_android_background = 1;
    public static final int MGJToastStyle_android_textColor = 0;
    public static final int[] MGJToastTheme = {2130772140};
    public static final int MGJToastTheme_mgjToastStyle = 0;

    public R$styleable() {
        try {
            Class<BreakPreverified> cls = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }
}
