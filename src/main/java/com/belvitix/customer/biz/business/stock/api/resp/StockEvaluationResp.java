package com.belvitix.customer.biz.business.stock.api.resp;

import com.belvitix.customer.biz.business.stock.api.model.StockEvaluateCoupleModel;
import com.jalvatro.bizcommon.commonapi.modle.PageInfo;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Response of stock_evaluationList. StockEvaluationListDL keeps the first page of it and merges
 * later pages into it.
 */
public class StockEvaluationResp extends BaseResp {
    public Rst getRst() {
        return rst;
    }

    Rst rst;

    public class Rst implements Serializable {

        /**
         * StockEvaluationListDL.loadMore appends each later page's items to this list.
         */
        public ArrayList<StockEvaluateCoupleModel> list;
        public PageInfo pageInfo;
        /**
         * Reuses StockDetailResp's statistics type. Merging in loadMore keeps page 1's value.
         */
        public StockDetailResp.Statistics statistics;
    }
}
