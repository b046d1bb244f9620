/*
 * Holds a response payload: a BaseResp subclass whose rst field, read only through getRst, carries
 * the user record and the jump, merge and register integers.
 */
package com.belvitix.customer.biz.sdk.user.api.resp;

import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.net.volley.response.BaseResp;
import com.taltedex.usercenter.modle.AMUserInfo;

import java.io.Serializable;

public class LoginResp extends BaseResp {
    
    public LoginResp()
    {
        try
        {
            Class<BreakPreverified> c = BreakPreverified.class;
        }
        catch (Throwable e)
        {
        }
    }
    
    /**
     * A non-static inner class, so each Rst needs an enclosing LoginResp instance to exist.
     */
    public class Rst implements Serializable
    {
        public AMUserInfo user;
        public int jump;
        public int merge;
        public int register;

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
     * Not assigned anywhere in this class, so getRst returns null unless something outside fills
     * it.
     */
    private Rst rst;

    public Rst getRst()
    {
        return rst;
    }

}
