/*
 * Response body for a paged share-order list. BaseResp supplies the common fields and rst carries
 * the payload: share items with paging info, banners, a shareIds string, hot tags and hot topics,
 * all as public fields with no logic.
 */
package com.belvitix.customer.biz.social.share.api.resp;

import com.jalvatro.bizcommon.commonapi.modle.PageInfo;
import com.jalvatro.bizcommon.commonapi.modle.ShareOrderWholeItem;
import com.jalvatro.bizcommon.commonapi.modle.TopicModel;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

public class ShareOrderWholeListResp extends BaseResp {
    public static class Banner implements Serializable {
        public int id;
        public int type;
        public String tag_id;
        public String name;
        public String img;
        public String jump_url;
        public int read_num;
        public int new_num;
    }

    /**
     * Unlike Banner and TaoHotTagModel, Rst is an inner (non-static) class, so every instance is
     * tied to an enclosing ShareOrderWholeListResp.
     */
    public class Rst implements Serializable {
        public ArrayList<ShareOrderWholeItem> shareList;   //晒单整图列表
        public PageInfo pageInfo; //分页信息
        public ArrayList<Banner> banners;
        public String shareIds;
        public ArrayList<TaoHotTagModel> hotTags;
        public ArrayList<TopicModel> hotTopics;
    }

    public static class TaoHotTagModel implements Serializable{
        public String img;
        public String name;
        public String tag_id;
    }

    public Rst rst;
}
