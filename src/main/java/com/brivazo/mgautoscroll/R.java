package com.brivazo.mgautoscroll;

import com.brivazo.hotpatch.BreakPreverified;

public final class R {
    public R() {
        try {
            Class<BreakPreverified> breakPreverifiedClass = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }
}
