package com.taltedex.amutil;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Generated resource ids. The values must match the packaged resources, so change them only by
 * regenerating.
 */
public final class R$attr {
    public static final int mgjToastStyle = 2130772140;

    public R$attr() {
        try {
            Class<BreakPreverified> cls = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }
}
