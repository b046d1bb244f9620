package com.example.dongye.mgconfigcenter;

import com.brivazo.hotpatch.BreakPreverified;

public final class R$style {
    public R$style(){
        // reference to the hotpatch marker class
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    /**
     * Both ids must match the packaged resource table, or the toast gets another style.
     */
    public static final int MGJToastStyleDefault = 0x7f0b00c3;
    public static final int MGJToastThemeDefault = 0x7f0b00c4;
}
