/*
 * Holds five beauty event codes, 11001 to 11005, as static string constants; the constructor only
 * references the hotpatch marker class.
 */
package com.brivazo.mgjevent;

import com.brivazo.hotpatch.BreakPreverified;

public class EventID$Beauty {
    public static final String EVENT_BEAUTY_SEARCH = "11001";
    public static final String EVENT_BEAUTY_BANNER = "11002";
    public static final String EVENT_BEAUTY_KEYWORDS = "11003";
    public static final String EVENT_BEAUTY_RESOURCE = "11004";
    public static final String EVENT_BEAUTY_SPECIALGOOD = "11005";

    public EventID$Beauty() {
        // Reference the hotpatch marker class so this class is not pre-verified.
        try {
            // Any Throwable from resolving the marker class is swallowed, so creating an instance
            // cannot fail here.
            Class<BreakPreverified> marker = BreakPreverified.class;
        } catch (Throwable ignored) {}
    }
}
