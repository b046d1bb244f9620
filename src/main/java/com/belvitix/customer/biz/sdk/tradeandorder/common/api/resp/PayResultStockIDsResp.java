/*
 * Reply carrying the stock IDs for the payment result, extending BaseResp and exposing its payload
 * through getRst.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp;

import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.net.volley.response.BaseResp;

public class PayResultStockIDsResp extends BaseResp {
    /**
     * Package-private with no setter, so getRst returns null until it is assigned within the
     * package.
     */
    PayResultStockIDsResp$Rst rst;

    public PayResultStockIDsResp() {
        try {
            // referencing BreakPreverified keeps the class patchable by hotpatch
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    public PayResultStockIDsResp$Rst getRst() {
        return rst;
    }

}
