/*
 * Holds fixed integer codes: user presence states (online 1, offline 2, leave 3) and a site value
 * of 8. The class keeps no state.
 */
package com.brivazo.imbase.conn;

import com.brivazo.hotpatch.BreakPreverified;

public class ConnConstant
{

    public static final int USER_STATUS_ON_LINE = 1;
    public static final int USER_STATUS_OFF_LINE = 2;
    public static final int USER_STATUS_LEAVE = 3;
    public static final int BRIVAZO_SITE = 8;

    public ConnConstant()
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
