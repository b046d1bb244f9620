package com.brivazo.hotpatchlib;

import com.brivazo.hotpatch.BreakPreverified;

public final class R
{

    public R()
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
