package com.belvitix.customer.biz.business.search.api.model;

import com.jalvatro.bizcommon.commonapi.modle.BuyerChannelItem;
import com.jalvatro.bizcommon.commonapi.modle.PageInfo;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of /user/buyerChannel/search: one page of buyers, the countries the search can be
 * narrowed to, and the page info.
 */
public class BuyerSearchResp extends BaseResp {
    public Rst rst;

    public Rst getRst() {
        return rst;
    }

    public static class Rst implements Serializable {
        public ArrayList<BuyerChannelItem> list;
        public ArrayList<CountryModel> countryList;
        public PageInfo pageInfo;

        public ArrayList<BuyerChannelItem> getList() {
            return list;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(PageInfo pageInfo) {
            this.pageInfo = pageInfo;
        }

        /** True when page info is present and has no next page, as StockKeywordResp and Cateleve1DetailResp read it. */
        public boolean isNoMoreLoad() {
            return pageInfo != null && !pageInfo.hasNext;
        }
    }
}
