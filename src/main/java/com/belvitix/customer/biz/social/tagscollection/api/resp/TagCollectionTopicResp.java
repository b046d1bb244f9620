/*
 * Answer model for one page of a tag's topics from /user/tagTopic/list; rst starts out null.
 */
package com.belvitix.customer.biz.social.tagscollection.api.resp;

import com.belvitix.customer.biz.social.tagscollection.api.model.TagCollectionTopicItem;
import com.jalvatro.bizcommon.commonapi.modle.PageInfo;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a tag's topics (/user/tagTopic/list).
 */
public class TagCollectionTopicResp extends BaseResp {
    private Rst rst;

    public Rst getRst() {
        return rst;
    }

    public static class Rst implements Serializable {
        /**
         * The page's topic items, each giving its image URL on the image host.
         */
        public ArrayList<TagCollectionTopicItem> list;
        public PageInfo pageInfo;
    }
}
