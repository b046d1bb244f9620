package com.example.dongye.mgconfigcenter;

import com.brivazo.hotpatch.BreakPreverified;

public final class R$drawable {
    public R$drawable(){
        // reference to the hotpatch marker class
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    /**
     * This value must match the packaged resource table, or lookups reach a different resource.
     */
    public static final int toast_bg = 0x7f020701;
}
