/*
 * Answer model for one page of the stocks under a tag, read through getRst; rst starts out null.
 */
package com.belvitix.customer.biz.social.tagscollection.api.resp;

import com.jalvatro.bizcommon.commonapi.modle.PageInfo;
import com.jalvatro.bizcommon.commonapi.modle.StockModelSimple;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a tag's stocks.
 */
public class TagCollectionStockResp extends BaseResp {
    private Rst rst;

    public Rst getRst() {
        return rst;
    }

    public static class Rst implements Serializable {
        /**
         * The page's stocks, with pageInfo describing the paging.
         */
        public ArrayList<StockModelSimple> list;
        public PageInfo pageInfo;
    }
}
