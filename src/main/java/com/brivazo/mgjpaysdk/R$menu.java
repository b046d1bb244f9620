package com.brivazo.mgjpaysdk;

import com.brivazo.hotpatch.BreakPreverified;

public final class R$menu
{
    /**
     * 0x7F0F0000, type 0x0F, entry 0.
     */
    public static final int select_action_menu = 2131689472;

    public R$menu()
    {
        try
        {
        	Class<BreakPreverified> c = com.brivazo.hotpatch.BreakPreverified.class;
        	
        } catch(Throwable throwable) {
        	
        }
    }
}
