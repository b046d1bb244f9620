/*
 * One page of the buyer channel: rst holds the buyer list, three banner lists (banners, topList,
 * buyerRec), a hot title and paging info. Every getter hands back its field as stored, so a null
 * field comes back null and a change to a returned list shows in rst.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.BannerItem;
import com.belvitix.customer.api.model.BuyerChannelItem;
import com.belvitix.customer.api.model.PageInfo;

import java.util.ArrayList;

public class BuyerChannelResp extends BaseResp {
    public Rst rst;

    public Rst getRst() {
        return rst;
    }

    public static class Rst {
        public ArrayList<BuyerChannelItem> buyerList;
        public ArrayList<BannerItem> banners;
        public ArrayList<BannerItem> topList;
        public ArrayList<BannerItem> buyerRec;
        public String hotTitle;
        public PageInfo pageInfo;

        /** The list itself, so a loader can append later pages to it. */
        public ArrayList<BuyerChannelItem> getList() {
            return buyerList;
        }

        public ArrayList<BannerItem> getBanners() {
            return banners;
        }

        public ArrayList<BannerItem> getTopList() {
            return topList;
        }

        public ArrayList<BannerItem> getBuyerRec() {
            return buyerRec;
        }

        public String getHotTitle() {
            return hotTitle;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        /**
         * Replaces only the paging info; the buyer and banner lists keep whatever they hold.
         */
        public void setPageInfo(PageInfo pageInfo) {
            this.pageInfo = pageInfo;
        }
    }
}
