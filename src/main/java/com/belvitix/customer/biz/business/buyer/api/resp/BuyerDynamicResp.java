/*
 * Response model for a paged feed of buyer dynamics: rst holds one page of BuyerDynamicModel
 * entries plus PageInfo. Each entry nests its own stock summaries (StockModelEx) and poster
 * summary (BuyerInfoEx) beside its topics, likes and comments. TopicResp reuses BuyerDynamicModel
 * for its list.
 */
package com.belvitix.customer.biz.business.buyer.api.resp;

import com.jalvatro.bizcommon.commonapi.modle.Comment;
import com.jalvatro.bizcommon.commonapi.modle.LevelModel;
import com.jalvatro.bizcommon.commonapi.modle.LikeSmallUnit;
import com.jalvatro.bizcommon.commonapi.modle.PageInfo;
import com.jalvatro.bizcommon.commonapi.modle.TopicModel;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

public class BuyerDynamicResp extends BaseResp{

    public Rst rst;

    public static class Rst implements Serializable{
        public ArrayList<BuyerDynamicModel> list;
        public PageInfo pageInfo;
    }

    /**
     * Serializable, as are its nested types here, so an entry can go whole through Java
     * serialization only if its outside field types, such as TopicModel, are too.
     */
    public static class BuyerDynamicModel implements Serializable {
        public String id;
        public String address;
        public long create_time;
        public String label;
        public String labelImg;
        public ArrayList<String> imgs;
        public int likeNum;
        public int stockNum;
        public String name;
        public ArrayList<StockModelEx> stock;
        public BuyerInfoEx buyerInfo;
        public boolean liked;
        public ArrayList<TopicModel> topic;

        public ArrayList<LikeSmallUnit> likeList;
        public ArrayList<Comment> comments;
        public int comment_count;

    }

    public static class StockModelEx implements Serializable{
        /**
         * An int here, while the dynamic and buyer ids in this file are Strings.
         */
        public int id;
        public String name;
        public String priceout;
        public ArrayList<String> imgs;
    }

    public static class BuyerInfoEx implements Serializable{
        public String id;
        public String name;
        public String head;
        public int fans;
        public int sales;
        public boolean followed;
        public String country;
        public LevelModel level;
    }
}
