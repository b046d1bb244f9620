/*
 * Response for a first-level category page: a page of stocks with paging info, child categories,
 * banners and a recommendation block read from the JSON key recommand_new. CategoryOneHeaderDL
 * keeps the first reply and merges later pages into it through getStockList and setPageInfo.
 */
package com.belvitix.customer.biz.business.search.api.resp;

import com.belvitix.customer.biz.business.search.api.model.CategoryItem;
import com.belvitix.customer.biz.business.search.api.model.HotBrandModel;
import com.google.gson.annotations.SerializedName;
import com.jalvatro.bizcommon.commonapi.modle.BannerItem;
import com.jalvatro.bizcommon.commonapi.modle.PageInfo;
import com.jalvatro.bizcommon.commonapi.modle.StockModel;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

public class Cateleve1DetailResp extends BaseResp {
    public  Rst rst ;
    public static class Rst implements Serializable{
        public PageInfo pageInfo ;
        public ArrayList<StockModel> stockList;
        public ArrayList<CategoryItem> categoryList;
        public ArrayList<BannerItem> banner;
        @SerializedName(value = "recommand_new")
        public RecommandNew recommandNew;

        public void setPageInfo(PageInfo pageInfo){
            this.pageInfo = pageInfo ;
        }
        public ArrayList<StockModel> getStockList(){
            return stockList ;
        }

        public PageInfo getPageInfo(){
            return pageInfo ;
        }
        public ArrayList<CategoryItem>getCategoryList(){
            return categoryList ;
        }
        /**
         * Returns the banners held inside the recommendation block.
         */
        public ArrayList<BannerItem>getBanner(){
            return recommandNew.banner ;
        }
        /**
         * True only when page info is present and reports no next page; missing page info counts
         * as more to load.
         */
        public boolean isNoMoreLoad(){
            return (pageInfo!=null)&&!pageInfo.hasNext ;
        }

    }

    public Rst getRst(){
        return rst ;
    }

    /**
     * Recommendation block of banners, two titles, hot brands and items, with the titles filled
     * from JSON keys recommend_title and brand_title.
     */
    public class RecommandNew{
        ArrayList<BannerItem> banner;
        @SerializedName("recommend_title")
        private String recommendTitle;
        @SerializedName("brand_title")
        private String brandTitle;

        private ArrayList<HotBrandModel> brandList;
        private ArrayList<ItemEntity> itemList;

        public String getRecommendTitle() {
            return recommendTitle;
        }

        public String getBrandTitle() {
            return brandTitle;
        }

        public ArrayList<HotBrandModel> getBrandList() {
            return brandList;
        }

        public ArrayList<ItemEntity> getItemList() {
            return itemList;
        }
    }

    /**
     * One recommended entry with an image path, text content, a url, and pt and commonId values.
     */
    public class ItemEntity {
        @SerializedName("image_path")
        private String imagePath;
        @SerializedName("text_content")
        private String textContent;
        private String url;
        private String pt;
        private String commonId;

        public String getImagePath() {
            return imagePath;
        }

        public String getTextContent() {
            return textContent;
        }

        public String getUrl() {
            return url;
        }

        public String getPt() {
            return pt;
        }

        public String getCommonId() {
            return commonId;
        }
    }

}
