/*
 * Reply that carries refund details, extending BaseResp and exposing its OrderRefundInfoResp$Rst
 * payload through getRst.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp;

import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.net.volley.response.BaseResp;

public class OrderRefundInfoResp extends BaseResp {

    /**
     * Package-private with no setter, so it reads as null until something in the package assigns
     * it.
     */
    OrderRefundInfoResp$Rst rst;

    public OrderRefundInfoResp() {
        try {
            // referencing BreakPreverified keeps the class patchable by hotpatch
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }


    public OrderRefundInfoResp$Rst getRst() {
        return rst;
    }

}
