/*
 * Wraps a response whose payload is one OrderPaymentModel, returned unchanged by getRst.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.OrderPaymentModel;

public class OrderPrepayResp extends BaseResp {

    OrderPaymentModel rst;

    public OrderPaymentModel getRst() {
        return rst;
    }
}
