package com.brivazo.commanager;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * String resource ids to pass to resource lookups, not the text itself. Changing a number makes
 * the lookup resolve to a different resource.
 */
public final class R$string {

    public static final int action_settings = 2131165503;

    public static final int app_name = 2131165506;

    public static final int hello_world = 2131165591;

    public static final int net_err = 2131165838;

    public static final int net_err_xd = 2131165839;

    public static final int server_err = 2131166017;

    public static final int token_err = 2131166085;

    public static final int venus_test = 2131166102;

    public R$string() {
        // keeps the class from being pre-verified so it can be hot-patched
        try {
            Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }
}
