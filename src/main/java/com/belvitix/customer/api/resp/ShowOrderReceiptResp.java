/*
 * Receipt response wrapper; getRst returns the payload field as stored, which may be null.
 */
package com.belvitix.customer.api.resp;

/**
 * 晒单小票Resp
 */
public class ShowOrderReceiptResp extends BaseResp {

    ShowOrderReceiptResp$Rst rst;

    public ShowOrderReceiptResp$Rst getRst() {
        return rst;
    }

}
