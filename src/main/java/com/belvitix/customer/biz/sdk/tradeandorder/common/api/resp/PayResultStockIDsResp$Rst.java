/*
 * Result holding the stock IDs for the payment result page as one string, public with no getter,
 * plus a final reference to the owning reply.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp;

import com.brivazo.hotpatch.BreakPreverified;

import java.io.Serializable;

public class PayResultStockIDsResp$Rst implements Serializable {

    final PayResultStockIDsResp parent;

    /**
     * A single string, not a list; nothing here splits or parses it.
     */
    public String stock_list;

    public PayResultStockIDsResp$Rst(PayResultStockIDsResp parent) {
        this.parent = parent;
        try {
            // referencing BreakPreverified keeps the class patchable by hotpatch
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

}
