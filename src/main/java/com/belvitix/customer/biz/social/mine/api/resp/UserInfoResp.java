/*
 * Response exposing one AMUserInfo through getRst then getUserInfoModel; either step returns null
 * when its field was never set.
 */
package com.belvitix.customer.biz.social.mine.api.resp;

import com.taltedex.net.volley.response.BaseResp;
import com.taltedex.usercenter.modle.AMUserInfo;

public class UserInfoResp extends BaseResp {

    public Rst getRst() {
        return rst;
    }

    private Rst rst;

    public class Rst{
        AMUserInfo user;

        public AMUserInfo getUserInfoModel(){
            return user;
        }
    }
}
