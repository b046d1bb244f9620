/*
 * Reply for payment-order info, extending BaseResp; its payload is in the public rst field, which
 * getRst also returns.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp;

import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.net.volley.response.BaseResp;

public class PayOrderInfoResp extends BaseResp {

    public PayOrderInfoResp$Rst rst;

    public PayOrderInfoResp() {
        try {
            // referencing BreakPreverified keeps the class patchable by hotpatch
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    public PayOrderInfoResp$Rst getRst() {
        return rst;
    }

}
