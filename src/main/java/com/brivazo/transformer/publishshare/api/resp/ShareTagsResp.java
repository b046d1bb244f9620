/*
 * Response for the tag list request. rst is package-private and is read through getRst.
 */
package com.brivazo.transformer.publishshare.api.resp;

import com.jalvatro.bizcommon.commonapi.modle.ShareLabel;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

public class ShareTagsResp extends BaseResp {

    Rst rst;

    public Rst getRst() {
        return rst;
    }

    public class Rst implements Serializable {
        public ArrayList<ShareLabel> tagsList;
    }

}
