package com.example.dongye.mgconfigcenter;

import com.brivazo.hotpatch.BreakPreverified;

public final class R$attr {
    public R$attr(){
        // reference to the hotpatch marker class
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    /**
     * MGJToastTheme in R$styleable holds this same id, so both must change together.
     */
    public static final int mgjToastStyle = 0x7f0100ac;
}
