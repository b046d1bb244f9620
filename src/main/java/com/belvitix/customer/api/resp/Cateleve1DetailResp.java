package com.belvitix.customer.api.resp;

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
        public String se_trans_id;

        /** The list itself, so a loader can append later pages to it. */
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
}
