package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.PageInfo;
import com.belvitix.customer.api.model.StockModel;

import java.util.ArrayList;

/**
 * One page of a buyer's stock search (/user/stock/search with buyer_id): the stocks, the paging
 * info and the search transaction id that click events send back.
 */
public class BuyerStockSearchResp extends BaseResp {
    public Rst rst;

    public static class Rst {
        public ArrayList<StockModel> stockList;
        public PageInfo pageInfo;
        /**
         * Sent back as-is with the click events and never parsed here.
         */
        public String se_trans_id;
    }
}
