/*
 * Holds the cashier-desk event codes as static string constants, readable without an instance; the
 * constructor only references the hotpatch marker class.
 */
package com.brivazo.mgjevent;

import com.brivazo.hotpatch.BreakPreverified;

public class EventID$CASHIER_DESK {
    /**
     * The five codes run one after another from 21001 to 21005, all inside the 21xxx block.
     */
    public static final String EVENT_CASHIER_DESK_BACK = "21001";
    public static final String EVENT_CASHIER_DESK_BACK_AND_CONTINUE = "21002";
    public static final String EVENT_CASHIER_DESK_BACK_AND_GIVEUP = "21003";
    public static final String EVENT_CASHIER_DESK_MAIBEI_OPEN = "21004";
    public static final String EVENT_CASHIER_DESK_MAIBEI_OPEN_SUCCESS = "21005";

    public EventID$CASHIER_DESK() {
        // Reference the hotpatch marker class so this class is not pre-verified.
        try {
            // Resolving the class literal does not initialize the marker class, and any Throwable
            // it raises is caught.
            Class<BreakPreverified> marker = BreakPreverified.class;
        } catch (Throwable ignored) {}
    }
}
