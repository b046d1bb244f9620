/*
 * Response model for a paged share list. Rst keeps its list, a shareIds string and PageInfo
 * private and exposes them only through getters.
 */
package com.belvitix.customer.biz.business.buyer.api.resp;

import com.jalvatro.bizcommon.commonapi.modle.PageInfo;
import com.jalvatro.bizcommon.commonapi.modle.ShareOrderWholeItem;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

public class BuyerShareListResp extends BaseResp {
    public Rst rst;

    public static class Rst implements Serializable{

        public ArrayList<ShareOrderWholeItem> getShareList() {
            return shareList;
        }

        private ArrayList<ShareOrderWholeItem> shareList;

        public String getShareIds() {
            return shareIds;
        }

        /**
         * A single String kept apart from shareList; no code here parses or splits it.
         */
        private String shareIds;

        private PageInfo pageInfo;

        public PageInfo getPageInfo() {
            return pageInfo;
        }
    }
}
