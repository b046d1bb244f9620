package com.example.dongye.mgconfigcenter;

import com.brivazo.hotpatch.BreakPreverified;

public final class R$mipmap {
    public R$mipmap(){
        // reference to the hotpatch marker class
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    /**
     * This value must match the packaged resource table, or lookups reach a different resource.
     */
    public static final int ic_launcher = 0x7f030003;
}
