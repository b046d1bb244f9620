package com.brivazo.mgautoscroll;

import com.brivazo.hotpatch.BreakPreverified;

public final class R$layout {
    public static final int view_autoscroll_indicator_layout = 2130969335;

    /**
     * Failures referencing BreakPreverified are ignored, so this constructor always completes.
     */
    public R$layout() {
        try {
            Class<BreakPreverified> breakPreverifiedClass = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }
}
