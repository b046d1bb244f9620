/*
 * Refund details: a refund price string and a list of reason strings. Both are public fields with
 * no getters, and the owning reply is kept in a final field.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp;

import com.brivazo.hotpatch.BreakPreverified;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderRefundInfoResp$Rst implements Serializable {

    final OrderRefundInfoResp parent;

    public String refundPrice;
    /**
     * Has no initializer, so it stays null until assigned; nothing here swaps in an empty list.
     */
    public ArrayList<String> refundReason;

    public OrderRefundInfoResp$Rst(OrderRefundInfoResp parent) {
        this.parent = parent;
        try {
            // referencing BreakPreverified keeps the class patchable by hotpatch
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

}
