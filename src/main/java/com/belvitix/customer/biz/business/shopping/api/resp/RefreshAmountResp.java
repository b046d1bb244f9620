/*
 * Response type that pairs stock ids with their refreshed total counts through the info list in
 * rst.
 */
package com.belvitix.customer.biz.business.shopping.api.resp;

import com.taltedex.net.volley.response.BaseResp;

import java.util.ArrayList;

public class RefreshAmountResp extends BaseResp {
    public Rst rst;

    public static class Rst {
        public ArrayList<AmountInfo> info;
    }

    public static class AmountInfo {
        public String stockId;
        public int total;
    }
}
