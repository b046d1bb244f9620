package com.taltedex.amutil;

import com.brivazo.hotpatch.BreakPreverified;

public final class R {
    public R() {
        try {
            Class<BreakPreverified> cls = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }
}
