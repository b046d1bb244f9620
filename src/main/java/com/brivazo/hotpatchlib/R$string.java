package com.brivazo.hotpatchlib;

import com.brivazo.hotpatch.BreakPreverified;

public final class R$string
{

    /**
     * Resource id for the app_name string. It must match the app's resource table.
     */
    public static final int app_name = 0x7f070142;

    public R$string()
    {
        try
        {
            Class<BreakPreverified> c = BreakPreverified.class;
        }
        catch(Throwable e)
        {
        }
    }
}
