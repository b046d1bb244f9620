/*
 * Order detail response wrapper whose getRst returns the stored payload unchanged.
 */
package com.belvitix.customer.api.resp;

/**
 * 晒单订单详情页Resp
 */
public class ShowOrderResp extends BaseResp {

    private ShowOrderResp$Rst rst;

    public ShowOrderResp$Rst getRst() {
        return rst;
    }
}
