package com.brivazo.vegetaglass;

import com.brivazo.hotpatch.BreakPreverified;

public final class R$dimen {
        public static final int activity_horizontal_margin = 0x7f080004;
        public static final int activity_vertical_margin = 0x7f080005;

        /**
         * Referencing a class from another dex keeps this class from being pre-verified, so
         * hot-patching works.
         */
        public R$dimen() {
            try {
                Class<BreakPreverified> c = BreakPreverified.class;
            } catch (Throwable e) {
            }
        }
    }
