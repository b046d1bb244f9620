/*
 * A stock list page: rst carries the stocks, paging info and se_trans_id, plus categoryList,
 * recommand and banner. Each getter returns its field as stored, so null stays null and a returned
 * list is the same list rst holds.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.BannerItem;
import com.belvitix.customer.api.model.CategoryItem;
import com.belvitix.customer.api.model.PageInfo;
import com.belvitix.customer.api.model.StockModel;

import java.util.ArrayList;

public class Cateleve1DetailResp extends BaseResp {
    public Rst rst;

    public Rst getRst() {
        return rst;
    }

    public static class Rst {
        public ArrayList<StockModel> stockList;
        public PageInfo pageInfo;
        /**
         * This is only a public field with no getter: a plain string that nothing in this class
         * reads or parses.
         */
        public String se_trans_id;
        /** Second-level categories, recommended stocks and the banner of the old first-level category page (biz.live.LiveWallActCate1). */
        public ArrayList<CategoryItem> categoryList;
        public ArrayList<StockModel> recommand;
        public ArrayList<BannerItem> banner;

        public ArrayList<CategoryItem> getCategoryList() {
            return categoryList;
        }

        public ArrayList<StockModel> getRecommand() {
            return recommand;
        }

        public ArrayList<BannerItem> getBanner() {
            return banner;
        }

        /** The list itself, so a loader can append later pages to it. */
        public ArrayList<StockModel> getStockList() {
            return stockList;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        /**
         * Replaces only the paging info; stockList and the other lists keep their items.
         */
        public void setPageInfo(PageInfo pageInfo) {
            this.pageInfo = pageInfo;
        }
    }
}
