/*
 * Models a stock-list response: the base response fields plus an rst payload holding page info and
 * a list of ModelStock entries. The payload is exposed through public fields and getters, and only
 * the page info has a setter.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.ModelStock;
import com.belvitix.customer.api.model.PageInfo;

import java.util.ArrayList;

public class RespHomeStocklist extends BaseResp {

    public Rst rst;

    public Rst getRst() {
        return rst;
    }

    public static class Rst {
        public PageInfo pageInfo;
        public ArrayList<ModelStock> stockList;

        public ArrayList<ModelStock> getStockList() {
            return stockList;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(PageInfo pageInfo) {
            this.pageInfo = pageInfo;
        }
    }
}
