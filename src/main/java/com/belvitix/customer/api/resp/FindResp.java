/*
 * Wraps a response with two title strings and three banner lists. The nested Rst exposes the lists
 * under getter names that differ from the field names: topicBanner through getTopList, buyerBanner
 * through getBuyerRec, and shareBanner, typed as BannerShareItem, through getShareRec.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.BannerItem;
import com.belvitix.customer.api.model.BannerShareItem;

import java.util.ArrayList;

public class FindResp extends BaseResp{

    Rst rst;

    public class Titles{
        public String hotTitle;
        public String shareOrderTitle;
    }

    public class Rst{
        Titles titles;
        ArrayList<BannerItem>topicBanner;
        ArrayList<BannerItem>buyerBanner;
        ArrayList<BannerShareItem>shareBanner;

        public ArrayList<BannerItem> getTopList() {
            return topicBanner;
        }

        public ArrayList<BannerItem> getBuyerRec() {
            return buyerBanner;
        }

        public ArrayList<BannerShareItem> getShareRec() {
            return shareBanner;
        }

        public Titles getTitles() {
            return titles;
        }
    }

    public Rst getRst() {
        return rst;
    }
}
