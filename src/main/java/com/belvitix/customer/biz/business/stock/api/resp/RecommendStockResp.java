package com.belvitix.customer.biz.business.stock.api.resp;

import com.jalvatro.bizcommon.commonapi.modle.StockModel;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Response of the recommendStock call. Its rst wraps the recommended stock list, which is exposed
 * only through a getter.
 */
public class RecommendStockResp extends BaseResp {
    public Rst getRst() {
        return rst;
    }

    /**
     * Package-private with no setter, so it is filled only by parsing.
     */
    Rst rst;

    public class Rst implements Serializable {

        private ArrayList<StockModel> recommendStockList;

        public ArrayList<StockModel> getRecommendStockList() {
            return recommendStockList;
        }
    }
}
