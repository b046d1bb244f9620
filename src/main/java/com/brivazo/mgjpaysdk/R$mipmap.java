package com.brivazo.mgjpaysdk;

import com.brivazo.hotpatch.BreakPreverified;

public final class R$mipmap
{
    /**
     * 2130903043 is 0x7F030003: type 0x03, entries 3 through 5.
     */
    public static final int ic_launcher = 2130903043;
    public static final int notification_app_icon = 2130903044;
    public static final int notification_app_icon_small = 2130903045;

    public R$mipmap()
    {
        try
        {
        	Class<BreakPreverified> c = com.brivazo.hotpatch.BreakPreverified.class;
        	
        } catch(Throwable throwable) {
        	
        }
    }
}
