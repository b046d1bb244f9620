/*
 * Holds a response payload whose Rst carries four integers, flag_show, num, percent and type, read
 * through getRst.
 */
package com.belvitix.customer.biz.sdk.user.api.resp;

import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;

public class TipResp extends BaseResp {
    /**
     * Non-static inner class, so it depends on an enclosing TipResp instance.
     */
    public class Rst implements Serializable
    {
        public int flag_show;
        public int num;
        public int percent;
        public int type;
        
        public Rst()
        {
            try
            {
                Class<BreakPreverified> c = BreakPreverified.class;
            }
            catch (Throwable e)
            {
            }
        }
    }

    /**
     * Package-private and never assigned here, so getRst returns null unless outside code sets it.
     */
    Rst rst;
    
    public TipResp()
    {
        try
        {
            Class<BreakPreverified> c = BreakPreverified.class;
        }
        catch (Throwable e)
        {
        }
    }

    public Rst getRst()
    {
        return rst;
    }
}
