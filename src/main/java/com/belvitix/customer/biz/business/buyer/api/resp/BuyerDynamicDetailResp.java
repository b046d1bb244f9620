/*
 * Response model for the detail page of one dynamic: rst bundles the buyer's info, the dynamic
 * itself, a stock list and paging info. DynamicTop extends LiveItem with the dynamic's topics, its
 * comments, a comment count and its likes.
 */
package com.belvitix.customer.biz.business.buyer.api.resp;

import com.belvitix.customer.biz.business.buyer.api.model.LiveItem;
import com.jalvatro.bizcommon.commonapi.modle.BuyerInfoModel;
import com.jalvatro.bizcommon.commonapi.modle.Comment;
import com.jalvatro.bizcommon.commonapi.modle.LikeSmallUnit;
import com.jalvatro.bizcommon.commonapi.modle.PageInfo;
import com.jalvatro.bizcommon.commonapi.modle.StockModel;
import com.jalvatro.bizcommon.commonapi.modle.TopicModel;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

public class BuyerDynamicDetailResp extends BaseResp {

    public Rst rst;

    public static class Rst implements Serializable {
        public BuyerInfoModel buyerInfo;
        public DynamicTop dynamicInfo;
        public ArrayList<StockModel> stockList;
        public PageInfo pageInfo;
    }

    public static class DynamicTop extends LiveItem {
        public ArrayList<TopicModel> topic;
        public ArrayList<Comment> commentList;
        /**
         * The count is a separate field, and nothing here ties it to the size of commentList.
         */
        public int comment_count;
        public ArrayList<LikeSmallUnit> likeList;
    }
}
