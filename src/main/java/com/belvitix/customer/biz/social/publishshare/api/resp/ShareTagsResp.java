/*
 * Response carrying share labels in rst.tagsList; rst itself has package access, so code outside
 * this package reads it through getRst.
 */
package com.belvitix.customer.biz.social.publishshare.api.resp;

import com.ixronex.net.volley.response.BaseResp;
import com.jalvatro.bizcommon.commonapi.modle.ShareLabel;

import java.io.Serializable;
import java.util.ArrayList;

public class ShareTagsResp extends BaseResp {
    Rst rst;
    public Rst getRst() {
        return rst;
    }
    public class Rst implements Serializable{
        public ArrayList<ShareLabel> tagsList;
    }
}
