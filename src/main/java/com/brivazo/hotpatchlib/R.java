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

    public static final class drawable
    {

        /**
         * Resource id for the toast_bg drawable. It must match the app's resource table.
         */
        public static final int toast_bg = 0x7f020701;

        public drawable()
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

    public static final class string
    {

        /**
         * Resource id for the app_name string. It must match the app's resource table.
         */
        public static final int app_name = 0x7f070142;

        public string()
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
}
