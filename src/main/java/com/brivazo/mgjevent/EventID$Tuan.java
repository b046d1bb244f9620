/*
 * Lists the Tuan tracking event codes, numbered 12001 to 12005, as String constants; the class has
 * no other behaviour.
 */
package com.brivazo.mgjevent;

import com.brivazo.hotpatch.BreakPreverified;

public class EventID$Tuan {
    public static final String EVENT_TUAN_BANNER = "12002";
    public static final String EVENT_TUAN_CATREGORY = "12004";
    public static final String EVENT_TUAN_GOOD = "12005";
    public static final String EVENT_TUAN_SEARCH = "12001";
    public static final String EVENT_TUAN_SOURCE = "12003";

    /**
     * Errors from resolving the marker class are caught and ignored.
     */
    public EventID$Tuan() {
        try {
            // references the hotpatch marker class to break class preverification
            Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
