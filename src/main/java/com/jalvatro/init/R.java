package com.jalvatro.init;

import com.brivazo.hotpatch.BreakPreverified;

public final class R {
    public R() {
        try {
            // Refers to the hotpatch class so this class is not pre-verified
            Class<BreakPreverified> cls = BreakPreverified.class;
        } catch (Throwable unused) {
        }
    }
}
