/*
 * Response whose public rst pairs a UserInfo with a CountInfo; with no getter, callers read rst
 * directly and either part may be null.
 */
package com.belvitix.customer.biz.social.mine.api.resp;

import com.belvitix.customer.biz.social.mine.api.model.CountInfo;
import com.taltedex.net.volley.response.BaseResp;
import com.taltedex.usercenter.userdata.domail.UserInfo;

import java.io.Serializable;

public class MineShareOrderHeaderResp extends BaseResp {
    public Rst rst;

    public class Rst implements Serializable {
        public UserInfo userInfo;  //用户模型
        public CountInfo countInfo;  //数量信息
    }
}
