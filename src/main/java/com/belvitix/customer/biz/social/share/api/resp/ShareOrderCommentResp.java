/*
 * Response for one page of comments on a share. Rst holds a count, the PageInfo for the page and
 * the Comment list itself.
 */
package com.belvitix.customer.biz.social.share.api.resp;

import com.jalvatro.bizcommon.commonapi.modle.PageInfo;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

public class ShareOrderCommentResp extends BaseResp {
    public Rst rst;
    public class Rst implements Serializable {
        public int count;
        public PageInfo pageInfo;
        public ArrayList<com.jalvatro.bizcommon.commonapi.modle.Comment> data;
    }


}
