/*
 * Reply for the refund-eligibility check, extending BaseResp and exposing its
 * OrderRefundAskResp$Rst payload through getRst.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp;

import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.net.volley.response.BaseResp;

public class OrderRefundAskResp extends BaseResp {

    /**
     * Package-private with no setter, so getRst returns null until it is assigned from within the
     * package.
     */
    OrderRefundAskResp$Rst rst;

    public OrderRefundAskResp() {
        try {
            // referencing BreakPreverified keeps the class patchable by hotpatch
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }


    public OrderRefundAskResp$Rst getRst() {
        return rst;
    }

}
