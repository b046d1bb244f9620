package com.brivazo.vegetaglass;

import com.brivazo.hotpatch.BreakPreverified;

public final class R$string {
        public static final int action_settings = 0x7f07013f;
        public static final int app_name = 0x7f070142;
        public static final int hello_world = 0x7f070197;

        /**
         * Referencing a class from another dex here keeps this class from being pre-verified,
         * which allows it to be hot-patched.
         */
        public R$string() {
            try {
                Class<BreakPreverified> c = BreakPreverified.class;
            } catch (Throwable e) {
            }
        }
    }
