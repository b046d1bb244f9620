/*
 * Suggestion response for search input, with stock suggestions and buyer suggestions held as two
 * separate lists in Rst.
 */
package com.belvitix.customer.biz.business.search.api.resp;

import com.jalvatro.bizcommon.commonapi.search.model.BuyerSuggestion;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 联想
 */
public class StockSuggestionResp extends BaseResp{


    public Rst rst;

    public static class Rst implements Serializable{

        public ArrayList<StockSuggestion> stockList;
        public ArrayList<BuyerSuggestion> buyerList;

    }

    /**
     * One stock suggestion: its text plus integer score and rn values.
     */
    public static class StockSuggestion {
        public String text;
        public int score;
        public int rn;
    }

}
