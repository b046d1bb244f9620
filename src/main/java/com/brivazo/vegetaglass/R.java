package com.brivazo.vegetaglass;

import com.brivazo.hotpatch.BreakPreverified;

public final class R {
    public R() {
        // referencing a class from another dex keeps this class from being pre-verified, so it can be hot-patched
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }
}
