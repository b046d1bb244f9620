package com.taltedex.amutil;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Generated resource ids. The values must match the packaged resources, so change them only by
 * regenerating.
 */
public final class R$string {
    public static final int app_name = 2131165506;

    public R$string() {
        try {
            Class<BreakPreverified> cls = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }
}
