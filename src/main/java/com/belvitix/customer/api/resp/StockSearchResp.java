/*
 * Search response in which rst bundles matching stocks, banners, categories, a se_trans_id string
 * and paging info, and each banner is exposed through IBanner for display.
 */
package com.belvitix.customer.api.resp;

import android.text.TextUtils;

import com.belvitix.customer.api.model.PageInfo;
import com.belvitix.customer.api.model.StockSearchModel;
import com.belvitix.customer.view.IBanner;

import java.util.ArrayList;

public class StockSearchResp extends BaseResp {
    public Rst rst;
    public static class Rst {
        public ArrayList<StockSearchModel> stockList;
        public ArrayList<SearchBannerModel> bannerList;
        public ArrayList<SearchCategoryModel> categoryList;
        public String se_trans_id;
        public PageInfo pageInfo;
    }

    public static class SearchBannerModel implements IBanner{
        public String alt;
        public String img_url;
        public String url;

        @Override
        public String getImageUrl() {
            // Never returns null: a null or empty img_url becomes the empty string.
            return !TextUtils.isEmpty(img_url) ? img_url : "";
        }

        @Override
        public String getJumpUri() {
            // Returned unchanged, so it can be null.
            return url;
        }
    }

    public static class SearchCategoryModel {
        public int cat_id;
        public String cat_name;
    }
}
