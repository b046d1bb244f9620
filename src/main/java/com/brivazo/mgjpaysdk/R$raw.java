package com.brivazo.mgjpaysdk;

import com.brivazo.hotpatch.BreakPreverified;

public final class R$raw
{
    /**
     * 2131099652 is 0x7F060004, and xwalk is 0x7F060013. Entries skip, so no ID follows by offset.
     */
    public static final int contacts_api = 2131099652;
    public static final int device_capabilities_api = 2131099653;
    public static final int launch_screen_api = 2131099657;
    public static final int messaging_api = 2131099658;
    public static final int presentation_api = 2131099660;
    public static final int xwalk = 2131099667;

    public R$raw()
    {
        try
        {
        	Class<BreakPreverified> c = com.brivazo.hotpatch.BreakPreverified.class;
        	
        } catch(Throwable throwable) {
        	
        }
    }
}
