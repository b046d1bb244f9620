/*
 * Response whose rst carries a page of StockModel items, its PageInfo and an int layout type;
 * callers read stockList and use isNoMoreLoad to decide on fetching more.
 */
package com.belvitix.customer.biz.social.mine.api.resp;

import com.jalvatro.bizcommon.commonapi.modle.PageInfo;
import com.jalvatro.bizcommon.commonapi.modle.StockModel;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

public class StockListResp extends BaseResp {
    public Rst rst;

    public Rst getRst() {
        return rst;
    }


    /**
     * Static nested class, so it can be created without a StockListResp instance.
     */
    public static class Rst implements Serializable {
        public PageInfo pageInfo;
        public int type; // 样式 为1显示大图
        public ArrayList<StockModel> stockList;

        public ArrayList<StockModel> getStockList() {
            return stockList;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(PageInfo pageInfo) {
            this.pageInfo = pageInfo;
        }

        /**
         * A null pageInfo gives false; only a present pageInfo with hasNext false returns true.
         */
        public boolean isNoMoreLoad() {
            if (pageInfo != null && !pageInfo.hasNext) {
                return true;
            } else {
                return false;
            }
        }
    }
}
