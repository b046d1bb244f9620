/*
 * Wraps a response whose public payload pairs a UserInfo with a CountInfo; there is no getter, so
 * callers read rst directly.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.CountInfo;
import com.taltedex.usercenter.userdata.domail.UserInfo;

public class MineShareOrderHeaderResp extends BaseResp {

    public class Rst {
        public UserInfo userInfo;
        public CountInfo countInfo;
    }

    public Rst rst;
}
