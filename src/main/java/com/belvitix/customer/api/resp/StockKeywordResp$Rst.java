package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.PageInfo;
import com.belvitix.customer.api.model.StockModel;
import com.belvitix.customer.api.model.StockSearchBrandItem;
import com.belvitix.customer.api.model.StockSearchKeywordItem;

import java.util.ArrayList;

/**
 * Holds one page of keyword results. Only pageInfo has a setter.
 */
public class StockKeywordResp$Rst {
    final StockKeywordResp resp;

    ArrayList<StockSearchKeywordItem> list;
    PageInfo pageInfo;
    /** Hot brands and hot stocks the old search tab (biz.search.SearchFragment) shows under the hot words. */
    ArrayList<StockSearchBrandItem> hotBrand;
    ArrayList<StockModel> hotStock;

    public StockKeywordResp$Rst(StockKeywordResp resp) {
        this.resp = resp;
    }

    public ArrayList<StockSearchKeywordItem> getList() {
        return list;
    }

    public ArrayList<StockSearchBrandItem> getHotBrand() {
        return hotBrand;
    }

    public ArrayList<StockModel> getHotStock() {
        return hotStock;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    /**
     * With no page info this returns false. Otherwise it returns the negation of pageInfo.hasNext.
     */
    public boolean isNoMoreLoad() {
        if (pageInfo != null) {
            return !pageInfo.hasNext;
        }
        return false;
    }
}
