/*
 * Wraps a response with five lists: banners, categories, live items, preview live items and H5Url
 * entries. Each Rst getter returns its field directly under a different name, so bannerList is
 * read through getBanners, livingList through getLives and noticeLiveList through getPreviewLives.
 * Any list that was never set stays null.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.CategoryItem;
import com.belvitix.customer.api.model.H5Url;
import com.belvitix.customer.api.model.LiveBannerItem;
import com.belvitix.customer.biz.business.buyer.api.model.LiveItem;

import java.util.ArrayList;

public class LiveFirstPageResp extends BaseResp{
    private Rst rst;

    public class Rst{
        ArrayList<LiveBannerItem> bannerList;
        ArrayList<CategoryItem> categoryList;
        ArrayList<LiveItem> livingList;
        ArrayList<LiveItem> noticeLiveList;
        ArrayList<H5Url> sellingUrl;

        public ArrayList<LiveBannerItem> getBanners() {
            return bannerList;
        }

        public ArrayList<CategoryItem> getCategorys() {
            return categoryList;
        }

        public ArrayList<LiveItem> getLives() {
            return livingList;
        }

        public ArrayList<LiveItem> getPreviewLives() {
            return noticeLiveList;
        }

        public ArrayList<H5Url> getSellingUrl() {
            return sellingUrl;
        }
    }

    public Rst getRst() {
        return rst;
    }
}
