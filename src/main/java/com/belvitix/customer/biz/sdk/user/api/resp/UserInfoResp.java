/*
 * Holds a response payload whose Rst wraps one AMUserInfo; callers reach it through getRst and
 * then getUserInfoModel.
 */
package com.belvitix.customer.biz.sdk.user.api.resp;

import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.net.volley.response.BaseResp;
import com.taltedex.usercenter.modle.AMUserInfo;

import java.io.Serializable;

public class UserInfoResp extends  BaseResp {
    
    public UserInfoResp()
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
     * Non-static inner class, so each Rst needs an enclosing UserInfoResp.
     */
    public class Rst implements Serializable{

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

        /**
         * Package-private and only read through getUserInfoModel; nothing in this class assigns
         * it, so it may be null.
         */
        AMUserInfo user;

        public AMUserInfo getUserInfoModel()
        {
            return user;
        }
    }

    private Rst rst;

    public Rst getRst()
    {
        return rst;
    }
}
