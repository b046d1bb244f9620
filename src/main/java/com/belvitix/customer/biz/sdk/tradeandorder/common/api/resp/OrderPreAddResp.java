/*
 * Top-level reply for an order pre-add, extending BaseResp and carrying its payload in the public
 * rst field, which getRst also returns.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp;

import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.net.volley.response.BaseResp;

public class OrderPreAddResp extends BaseResp {
    public OrderPreAddResp$Rst rst;

    public OrderPreAddResp() {
        try {
            // referencing BreakPreverified keeps the class patchable by hotpatch
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    public OrderPreAddResp$Rst getRst() {
        return rst;
    }

    @Override
    public String toString() {
        // Returns null rather than a string when rst is absent, so a caller must check before
        // calling methods on the result.
        return rst != null ? rst.toString() : null;
    }
}
