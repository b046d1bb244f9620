/*
 * Response for recommended shares. Rst pairs one page of ShareOrderItem entries with the PageInfo
 * describing that page, and callers read both through getRst().
 */
package com.belvitix.customer.biz.social.share.api.resp;

import com.jalvatro.bizcommon.commonapi.modle.PageInfo;
import com.jalvatro.bizcommon.commonapi.modle.ShareOrderItem;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

public class RecommendShareResp extends BaseResp {
    private Rst rst;

    public Rst getRst() {
        return rst;
    }

    public class Rst implements Serializable {
        private PageInfo pageInfo;
        /**
         * This list and pageInfo above come from the same response, so they describe the same
         * page.
         */
        private ArrayList<ShareOrderItem> shareList;

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public ArrayList<ShareOrderItem> getShareList() {
            return shareList;
        }
    }
}
