package com.belvitix.customer.api.resp;

/**
 * 产品详情的Resp
 */
public class StockDetailResp extends BaseResp {

    /**
     * The payload is package-private, and getRst returns that same field.
     */
    StockDetailResp$Rst rst;

    public StockDetailResp$Rst getRst() {
        return rst;
    }

    /** How many evaluations a stock has (allCount, "0" when none). */
    public static class Statistics implements java.io.Serializable {
        public String allCount;
    }
}
