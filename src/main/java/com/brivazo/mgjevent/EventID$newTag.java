/*
 * Defines three String event codes for the new tag flow, numbered consecutively from 07023; the
 * constructor only references the hotpatch marker class.
 */
package com.brivazo.mgjevent;

import com.brivazo.hotpatch.BreakPreverified;

public class EventID$newTag {
    public static final String EVENT_NEWTAG = "07023";
    public static final String EVENT_NEWTAG_SELECT = "07024";
    public static final String EVENT_NEWTAG_SELECT_TEXT = "07025";

    public EventID$newTag() {
        try {
            // references the hotpatch marker class to break class preverification
            Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
