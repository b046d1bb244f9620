package com.brivazo.bigandroid;

import com.brivazo.hotpatch.BreakPreverified;

public final class R {

    public R() {
        try {
            Class<?> inlineClazz = BreakPreverified.class;
        } catch (Throwable ignore) {
        }
    }
}
