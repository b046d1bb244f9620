/*
 * Buyer search results: rst holds the matching buyers, a country list and paging info. Only the
 * buyers and the paging info have getters, and isNoMoreLoad reads hasNext from the paging info.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.BuyerChannelItem;
import com.belvitix.customer.api.model.CountryModel;
import com.belvitix.customer.api.model.PageInfo;

import java.util.ArrayList;

public class BuyerSearchResp extends BaseResp {
    public Rst rst;

    public Rst getRst() {
        return rst;
    }

    public static class Rst {
        public ArrayList<BuyerChannelItem> list;
        /**
         * Reached only through the public field, since no getter reads it here.
         */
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

        /** True when no further page exists (not hasNext); false without page info. */
        public boolean isNoMoreLoad() {
            return pageInfo != null && !pageInfo.hasNext;
        }
    }
}
