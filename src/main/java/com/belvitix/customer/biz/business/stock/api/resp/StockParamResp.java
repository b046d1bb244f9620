package com.belvitix.customer.biz.business.stock.api.resp;

import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of /v5/stock/getStockSkuInfo: the stock's size table, a row of column titles and the
 * rows of values under them.
 */
public class StockParamResp extends BaseResp {
    Rst rst;

    public Rst getRst() {
        return rst;
    }

    public static class Rst implements Serializable {
        Size size;

        public Size getSize() {
            return size;
        }
    }

    public static class Size implements Serializable {
        ArrayList<String> title;
        ArrayList<ArrayList<String>> size;

        public ArrayList<String> getTitle() {
            return title;
        }

        public ArrayList<ArrayList<String>> getSize() {
            return size;
        }
    }
}
