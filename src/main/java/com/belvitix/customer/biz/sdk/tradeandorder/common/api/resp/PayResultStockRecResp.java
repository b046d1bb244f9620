/*
 * Reply carrying stock recommendations for the payment result, extending BaseResp and exposing its
 * payload through getRst.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp;

import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.net.volley.response.BaseResp;

public class PayResultStockRecResp extends BaseResp {
    /**
     * Package-private with no setter, so it reads as null until assigned within the package.
     */
    PayResultStockRecResp$Rst rst;

    public PayResultStockRecResp() {
        try {
            // referencing BreakPreverified keeps the class patchable by hotpatch
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    public PayResultStockRecResp$Rst getRst() {
        return rst;
    }

}
