package com.brivazo.bigandroid;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * String ids; static final ints, so any class using them keeps its own copy of each value.
 */
public final class R$string {
    public static final int net_err = 0x7f07028e;
    public static final int app_name = 0x7f070142;
    public static final int token_err = 0x7f070385;
    public static final int server_err = 0x7f070341;
    public static final int net_err_xd = 0x7f07028f;

    public R$string() {
        try {
            Class<?> inlineClazz = BreakPreverified.class;
        } catch (Throwable ignore) {
        }
    }
}
