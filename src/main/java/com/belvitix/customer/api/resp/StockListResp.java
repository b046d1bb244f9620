/*
 * Stock list response wrapper whose payload can be reached both through the public rst field and
 * through getRst.
 */
package com.belvitix.customer.api.resp;

public class StockListResp extends BaseResp {

    public StockListResp$Rst rst;

    public StockListResp$Rst getRst() {
        return rst;
    }

}
