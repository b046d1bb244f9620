package com.jalvatro.module.im;

import com.brivazo.hotpatch.BreakPreverified;

public final class R {

    public R() {
        try {
            // Referencing BreakPreverified keeps this class from being pre-verified
            Class<BreakPreverified> preverified = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }
}
