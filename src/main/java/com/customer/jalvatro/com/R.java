package com.customer.jalvatro.com;

import com.brivazo.hotpatch.BreakPreverified;

public final class R {

    public R() {
        // Referencing BreakPreverified keeps this class from being pre-verified
        try {
            Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }
}
