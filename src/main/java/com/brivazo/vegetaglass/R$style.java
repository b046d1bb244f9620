package com.brivazo.vegetaglass;

import com.brivazo.hotpatch.BreakPreverified;

public final class R$style {
        public static final int MGJToastStyleDefault = 0x7f0b00c3;
        public static final int MGJToastThemeDefault = 0x7f0b00c4;

        /**
         * Referencing BreakPreverified blocks pre-verification, so this class can be hot-patched.
         */
        public R$style() {
            try {
                Class<BreakPreverified> c = BreakPreverified.class;
            } catch (Throwable e) {
            }
        }
    }
