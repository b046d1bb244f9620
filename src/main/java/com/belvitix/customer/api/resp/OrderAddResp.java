/*
 * Wraps a response whose payload holds one CashierModel. Both toString overrides delegate inward,
 * so the outer one yields the order's own text, or null when rst or the order is null.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.biz.sdk.tradeandorder.common.model.CashierModel;

public class OrderAddResp extends BaseResp {

    public class Rst {
        private CashierModel order;

        public CashierModel getOrder() {
            return order;
        }

        @Override
        public String toString() {
            return order != null ? order.toString() : null;
        }
    }

    public Rst rst;

    public Rst getRst() {
        return rst;
    }

    @Override
    public String toString() {
        return rst != null ? rst.toString() : null;
    }
}
