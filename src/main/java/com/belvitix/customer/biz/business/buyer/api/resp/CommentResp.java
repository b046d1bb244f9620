/*
 * Response model for a paged comment list: rst pairs one page of Comment objects with PageInfo and
 * has no extra handling, unlike getRst in CommenListResp.
 */
package com.belvitix.customer.biz.business.buyer.api.resp;

import com.jalvatro.bizcommon.commonapi.modle.Comment;
import com.jalvatro.bizcommon.commonapi.modle.PageInfo;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

public class CommentResp extends BaseResp{
    public Rst rst;

    public static class Rst implements Serializable{
        public ArrayList<Comment> list;
        public PageInfo pageInfo;
    }
}
