/*
 * Answer model for one page of a tag's hot shares; rst has no initial value, so getRst returns
 * null unless it is set.
 */
package com.belvitix.customer.biz.social.tagscollection.api.resp;

import com.jalvatro.bizcommon.commonapi.modle.PageInfo;
import com.jalvatro.bizcommon.commonapi.modle.ShareOrderItem;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a tag's hot shares (/user/userShareTag/getTagHotShare).
 */
public class TagCollectionShareResp extends BaseResp {
    private Rst rst;

    public Rst getRst() {
        return rst;
    }

    public static class Rst implements Serializable {
        /**
         * The page's share items, with pageInfo describing the paging.
         */
        public ArrayList<ShareOrderItem> shareList;
        public PageInfo pageInfo;
    }
}
