/*
 * Declares four consecutive 150xx string event codes as public compile-time constants, and a
 * constructor that only references the BreakPreverified class literal, ignoring any Throwable.
 */
package com.brivazo.mgjevent;

import com.brivazo.hotpatch.BreakPreverified;

public class EventID$Resale
{
    public static final String EVENT_RESALE_EXTEA_CLICK = "15001"; //更多按钮点击
    public static final String EVENT_RESALE_ITEM_BUTTON_CLICK = "15002"; //点转卖
    public static final String EVENT_RESALE_EXTRA_SUCCESS = "15003";
    public static final String EVENT_RESALE_ITEM_SUCCESS = "15004";

    public EventID$Resale()
    {
        // reference to BreakPreverified for hot patching
        try {
            Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
