package com.brivazo.commanager;

import com.brivazo.hotpatch.BreakPreverified;

public final class R$styleable {

    /**
     * Indexes into MGJToastStyle: background 1 selects 16842964, textColor 0 selects 16842904.
     */
    public static final int MGJToastStyle_android_background = 1;

    public static final int MGJToastStyle_android_textColor = 0;

    public static final int MGJToastTheme_mgjToastStyle = 0;

    public static final int[] MGJToastStyle = {
            16842904, 16842964
    };

    /**
     * Same id as R$attr.mgjToastStyle, read at index 0.
     */
    public static final int[] MGJToastTheme = {
            2130772140
    };

    public R$styleable() {
        // keeps the class from being pre-verified so it can be hot-patched
        try {
            Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }
}
