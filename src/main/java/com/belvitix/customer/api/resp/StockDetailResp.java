/*
 * Stock detail response wrapper; getRst returns the package-private payload field unchanged.
 */
package com.belvitix.customer.api.resp;

/**
 * 产品详情的Resp
 */
public class StockDetailResp extends BaseResp {

    StockDetailResp$Rst rst;

    public StockDetailResp$Rst getRst() {
        return rst;
    }
}
