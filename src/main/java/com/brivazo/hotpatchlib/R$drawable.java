package com.brivazo.hotpatchlib;

import com.brivazo.hotpatch.BreakPreverified;

public final class R$drawable
{

    /**
     * Resource id for the toast_bg drawable. It must match the app's resource table.
     */
    public static final int toast_bg = 0x7f020701;

    public R$drawable()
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
