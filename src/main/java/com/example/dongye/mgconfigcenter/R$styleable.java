package com.example.dongye.mgconfigcenter;

import com.brivazo.hotpatch.BreakPreverified;

public final class R$styleable {
    public R$styleable(){
        // reference to the hotpatch marker class
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    public static final int[] MGJToastStyle = new int[] { 0x1010098, 0x10100d4 };
    /**
     * These are indexes into MGJToastStyle, in array order: textColor is element 0 and background
     * is element 1.
     */
    public static final int MGJToastStyle_android_background = 1;
    public static final int MGJToastStyle_android_textColor = 0;
    public static final int[] MGJToastTheme = new int[] { 0x7f0100ac };
    /**
     * This is index 0 of MGJToastTheme, the single attribute in that array.
     */
    public static final int MGJToastTheme_mgjToastStyle = 0;
}
