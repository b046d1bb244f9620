package com.brivazo.vegetaglass;

import com.brivazo.hotpatch.BreakPreverified;

public final class R$attr {
        public static final int mgjToastStyle = 0x7f0100ac;

        /**
         * Referencing BreakPreverified keeps this class from being pre-verified, so it can be
         * hot-patched.
         */
        public R$attr() {
            try {
                Class<BreakPreverified> c = BreakPreverified.class;
            } catch (Throwable e) {
            }
        }
    }
