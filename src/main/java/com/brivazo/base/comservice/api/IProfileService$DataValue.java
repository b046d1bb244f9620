/*
 * Holds value constants for profile data: one int action code and two category strings.
 */
package com.brivazo.base.comservice.api;

import com.brivazo.hotpatch.BreakPreverified;

public class IProfileService$DataValue {
    /**
     * This is a compile-time int, so its value 1 is inlined wherever it is read.
     */
    public static final int ACTION_SWICH_TO_LIKE_PAGE = 1;
    public static final String GOODS = "goods";
    public static final String LIFESTYLE = "lifestyle";

    public IProfileService$DataValue() {
        // touch the hotpatch marker class
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
