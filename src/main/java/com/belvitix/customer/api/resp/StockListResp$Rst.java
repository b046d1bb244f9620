/*
 * Stock list payload with public pageInfo, stockList and is_order fields, plus accessors for the
 * first two. Unlike the other payload classes here, it keeps no back-reference and uses the
 * default constructor, so it can be created without a response.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.PageInfo;
import com.belvitix.customer.api.model.StockModel;

import java.util.ArrayList;

public class StockListResp$Rst {
    public PageInfo pageInfo;
    public ArrayList<StockModel> stockList;
    public int is_order;

    public ArrayList<StockModel> getStockList() {
        return stockList;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
