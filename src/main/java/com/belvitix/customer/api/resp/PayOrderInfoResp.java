/*
 * Wraps a response holding one CashierModel under payOrderInfo, exposed through getOrder so
 * callers read it the same way as the order in OrderAddResp.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.biz.sdk.tradeandorder.common.model.CashierModel;

public class PayOrderInfoResp extends BaseResp {

    public class Rst {
        private CashierModel payOrderInfo;

        public CashierModel getOrder() {
            return payOrderInfo;
        }
    }

    public Rst rst;

    public Rst getRst() {
        return rst;
    }
}
