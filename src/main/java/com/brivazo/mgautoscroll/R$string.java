package com.brivazo.mgautoscroll;

import com.brivazo.hotpatch.BreakPreverified;

public final class R$string {
    public static final int app_name = 2131165506;

    /**
     * Referencing BreakPreverified cannot throw out, because every Throwable is caught and
     * dropped.
     */
    public R$string() {
        try {
            Class<BreakPreverified> breakPreverifiedClass = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }
}
