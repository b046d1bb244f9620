/*
 * Response whose rst payload extends CommunityRst and adds a package-private int id, which outside
 * code reads through getShareOrderId.
 */
package com.belvitix.customer.biz.social.publishshare.api.resp;

import com.ixronex.net.volley.response.BaseResp;
import com.jalvatro.bizcommon.bizhelper.LevelHelper.model.CommunityRst;

import java.io.Serializable;

public class ShareOrderSaveNewResp extends BaseResp {
    public Rst rst;
    public Rst getRst() {
        return rst;
    }
    public class Rst extends CommunityRst implements Serializable{
        int id;

        public int getShareOrderId() {
            return id;
        }
    }

}
