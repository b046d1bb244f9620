package com.brivazo.mgautoscroll;

import com.brivazo.hotpatch.BreakPreverified;

public final class R$id {
    public static final int center = 2131623995;
    public static final int left = 2131623996;
    public static final int right = 2131623997;

    /**
     * Any Throwable from referencing BreakPreverified is swallowed, so construction never fails.
     */
    public R$id() {
        try {
            Class<BreakPreverified> breakPreverifiedClass = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }
}
