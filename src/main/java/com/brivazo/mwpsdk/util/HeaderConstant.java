/*
 * Holds the header names for the session token and the response return code; both carry the "mw-"
 * prefix that getQuery selects for signing.
 */
package com.brivazo.mwpsdk.util;

import com.brivazo.hotpatch.BreakPreverified;

public class HeaderConstant {
    public static final String MW_T = "mw-st";  // session token
    public static final String MW_RET = "mw-ret";  // response return code

    public HeaderConstant() {
        try {
            Class<BreakPreverified> preverified = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }
}
