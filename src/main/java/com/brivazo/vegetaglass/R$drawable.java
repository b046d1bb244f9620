package com.brivazo.vegetaglass;

import com.brivazo.hotpatch.BreakPreverified;

public final class R$drawable {
        public static final int toast_bg = 0x7f020701;

        /**
         * Referencing BreakPreverified keeps this class from being pre-verified, so it can be
         * hot-patched.
         */
        public R$drawable() {
            try {
                Class<BreakPreverified> c = BreakPreverified.class;
            } catch (Throwable e) {
            }
        }
    }
