/*
 * Response model for the discovery index: a BaseResp whose Rst body carries banner items, hot
 * brand and category lists, a four-category list and section titles. Rst and Titles are inner,
 * non-static classes, so each instance belongs to an enclosing FindResp. asIBanner adapts the
 * banners to the IBanner view type, and the other getters return the held lists directly, which
 * may be null.
 */
package com.belvitix.customer.biz.social.find.api.resp;

import com.belvitix.customer.biz.social.find.api.model.FindBrandItem;
import com.ixronex.view.IBanner;
import com.jalvatro.bizcommon.commonapi.modle.BannerItem;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

public class FindResp extends BaseResp {

    FindResp.Rst rst;

    public FindResp.Rst getRst() {
        return rst;
    }

    public class Rst implements Serializable {
        ArrayList<BannerItem> banners;

        ArrayList<FindBrandItem> hotBrand;

        ArrayList<FindBrandItem> hotCategory;

        private FindResp.Titles titles;

        private ArrayList<FindBrandItem> hotFourCategory;

        public ArrayList<IBanner> asIBanner() {
            ArrayList<IBanner> abbBanners = new ArrayList<>();
            // The result is a fresh list that is empty, never null, when banners is null or empty.
            if (!ArrayUtils.isListEmpty(banners)) {
                for (BannerItem b : banners) {
                    // Each BannerItem is added as is, relying on it being assignable to IBanner.
                    abbBanners.add(b);
                }
            }
            return abbBanners;
        }

        /**
         * Brands map to the hotBrand list.
         */
        public ArrayList<FindBrandItem> getBrands() {
            return hotBrand;
        }

        /**
         * Topics map to the hotCategory list, not to a separate topic field.
         */
        public ArrayList<FindBrandItem> getTopics() {
            return hotCategory;
        }

        public FindResp.Titles getTitles() {
            return titles;
        }

        public ArrayList<FindBrandItem> getHotFourCategory() {
            return hotFourCategory;
        }
    }


    public class Titles implements Serializable {

        private String hotBrand;

        private String hotCategory;

        public String getHotBrand() {
            return hotBrand;
        }

        public void setHotBrand(String hotBrand) {
            this.hotBrand = hotBrand;
        }

        public String getHotCategory() {
            return hotCategory;
        }

        public void setHotCategory(String hotCategory) {
            this.hotCategory = hotCategory;
        }
    }


}
