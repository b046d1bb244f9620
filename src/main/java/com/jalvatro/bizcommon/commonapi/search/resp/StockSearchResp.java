package com.jalvatro.bizcommon.commonapi.search.resp;

import android.text.TextUtils;

import com.ixronex.view.IBanner;
import com.jalvatro.bizcommon.commonapi.modle.PageInfo;
import com.jalvatro.bizcommon.commonapi.modle.StockSearchModel;
import com.jalvatro.bizcommon.commonapi.search.model.BuyerSuggestion;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Stock search results (/user/stock/search, /user/custom/cart), along with the banners, buyer
 * suggestions and the filter choices (brands, categories, tags, discounts, countries, price
 * ranges) shown beside them.
 */
public class StockSearchResp extends BaseResp {

    public Rst rst;

    public Rst getRst() {
        return rst;
    }

    public static class Rst implements Serializable {
        public ArrayList<StockSearchModel> stockList;
        public PageInfo pageInfo;
        /**
         * Sent back as-is with the tracking events and never parsed here.
         */
        public String se_trans_id;
        public ArrayList<SearchBannerModel> bannerList;
        public ArrayList<BuyerSuggestion> buyerList;
        public ArrayList<BrandDesc> brandbannerList;
        public ArrayList<BrandModel> brandList;
        public ArrayList<CateModel> cateList;
        public StockSearchResp$SelectModel selectList;
    }

    public static class SearchBannerModel implements IBanner, Serializable {
        public String alt;
        public String img_url;
        public String url;

        @Override
        public String getImageUrl() {
            return !TextUtils.isEmpty(img_url) ? img_url : "";
        }

        @Override
        public String getJumpUri() {
            return url;
        }
    }

    /**
     * The brand a search matched: its names, icon path and the page its row opens.
     */
    public static class BrandDesc implements Serializable {
        public String cname;
        public String ename;
        public String icon;
        public String tag_url;
    }

    /**
     * Brands grouped under one index label (converge), as the brand filter lists them.
     */
    public static class BrandModel implements Serializable {
        public String converge;
        public ArrayList<BrandInfo> brand_info_list;
    }

    public static class BrandInfo implements Serializable {
        public String brand_id;
        public String brand_cname;
        public String brand_ename;
    }

    /**
     * One parent category with its child categories, as the category filter lists them.
     */
    public static class CateModel implements Serializable {
        public CategoryInfo cate_info_father;
        public ArrayList<CategoryInfo> cate_info_list;
    }

    public static class CategoryInfo implements Serializable {
        public String cate_id;
        public String cate_name;
        /**
         * Set by the filter view while the user picks categories.
         */
        public boolean checked;
    }
}
