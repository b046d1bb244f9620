/*
 * Keyword search response wrapper; getRst returns the stored payload, or null if none was set.
 */
package com.belvitix.customer.api.resp;

/**
 * 搜索产品的Resp
 */
public class StockKeywordResp extends BaseResp {

    StockKeywordResp$Rst rst;

    public StockKeywordResp$Rst getRst() {
        return rst;
    }

}
