/*
 * Holds a response payload whose Rst carries a success flag, a code string and a wait_time
 * integer, read through getRst.
 */
package com.belvitix.customer.biz.sdk.user.api.resp;

import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;

public class PhoneVerifyCodeResp extends BaseResp {
    /**
     * Non-static inner class: an Rst cannot be created without an enclosing PhoneVerifyCodeResp.
     */
    public class Rst implements Serializable
    {
        public boolean success;
        public String code;
        public int wait_time;
        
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
     * Never set in this class; getRst yields null unless it is filled from outside.
     */
    private Rst rst;

    public PhoneVerifyCodeResp()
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
