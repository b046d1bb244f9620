/*
 * Declares two string event codes, 07019 and 07020, as public compile-time constants, and a
 * constructor that only references BreakPreverified, swallowing any Throwable.
 */
package com.brivazo.mgjevent;

import com.brivazo.hotpatch.BreakPreverified;

public class EventID$Setting
{
    //分享
    public static final String EVENT_SETTING_SYNCOPEN = "07019";
    public static final String EVENT_SETTING_SYNCLOSE = "07020";

    public EventID$Setting()
    {
        // reference to BreakPreverified for hot patching
        try {
            Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
