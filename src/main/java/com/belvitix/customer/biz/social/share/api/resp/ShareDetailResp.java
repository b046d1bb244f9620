/*
 * Response for one share's detail page. Rst groups the whole share record with its comments,
 * labels and linked stock items.
 */
package com.belvitix.customer.biz.social.share.api.resp;

import com.jalvatro.bizcommon.commonapi.modle.Comment;
import com.jalvatro.bizcommon.commonapi.modle.ShareItemStock;
import com.jalvatro.bizcommon.commonapi.modle.ShareLabel;
import com.jalvatro.bizcommon.commonapi.modle.ShareOrderWholeItem;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

public class ShareDetailResp extends BaseResp {

    /**
     * Package-private, so code outside this package reads it only through getRst().
     */
    Rst rst;

    public Rst getRst() {
        return rst;
    }

    public class Rst implements Serializable {

        public ShareOrderWholeItem shareInfo;
        public ArrayList<Comment> commentList;
        public ArrayList<ShareLabel> tagList;
        public ArrayList<ShareItemStock> shareStockList;
    }
}
