/*
 * Holds the event codes for the subcategory, book and search tracking points as public String
 * constants. The class has no other behaviour, and its constructor only touches the hotpatch
 * marker class.
 */
package com.brivazo.mgjevent;

import com.brivazo.hotpatch.BreakPreverified;

public class EventID$Subcategory {
    public static final String EVENT_BOOK_ACM_APP = "70002";
    public static final String EVENT_BOOK_ACM_H5 = "70003";
    public static final String EVENT_BOOK_ACM_PC = "70001";
    public static final String EVENT_SEARCH_ACM_APP = "70012";
    public static final String EVENT_SEARCH_ACM_H5 = "70013";
    public static final String EVENT_SEARCH_ACM_PC = "70011";
    public static final String EVENT_SUBCATEGORY_BANNER = "10001";
    public static final String EVENT_SUBCATEGORY_GUESSLIKE = "10004";
    public static final String EVENT_SUBCATEGORY_RECOMMENDGOOD = "10003";
    public static final String EVENT_SUBCATEGORY_RECOMMENDSHOP = "10002";

    /**
     * Any Throwable from resolving the class literal is swallowed, so construction never fails
     * here.
     */
    public EventID$Subcategory() {
        try {
            // references the hotpatch marker class to break class preverification
            Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
