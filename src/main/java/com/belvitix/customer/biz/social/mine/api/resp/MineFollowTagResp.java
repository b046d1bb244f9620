/*
 * Response whose rst holds a page of FollowTagModel tags and its PageInfo; callers read the public
 * fields directly, as Rst has no accessors.
 */
package com.belvitix.customer.biz.social.mine.api.resp;

import com.belvitix.customer.biz.social.mine.api.model.FollowTagModel;
import com.jalvatro.bizcommon.commonapi.modle.PageInfo;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

public class MineFollowTagResp extends BaseResp {
    public Rst rst;

    public Rst getRst() {
        return rst;
    }


    public class Rst implements Serializable {
        public ArrayList<FollowTagModel> list;
        public PageInfo pageInfo;


    }
}
