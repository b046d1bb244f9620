package com.brivazo.commanager;

import com.brivazo.hotpatch.BreakPreverified;

public final class R {

    public R() {
        // keeps the class from being pre-verified so it can be hot-patched
        try {
            Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }
}
