/*
 * Reply for an order prepay, extending BaseResp; its payload is an OrderPaymentModel held in rst.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp;

import com.belvitix.customer.biz.sdk.tradeandorder.common.model.OrderPaymentModel;
import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.net.volley.response.BaseResp;

public class OrderPrepayResp extends BaseResp {

    /**
     * Package-private with no setter; getRst is its only reader and returns null until something
     * in the package assigns it.
     */
    OrderPaymentModel rst;

    public OrderPrepayResp() {
        try {
            // referencing BreakPreverified keeps the class patchable by hotpatch
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    public OrderPaymentModel getRst() {
        return rst;
    }
}
