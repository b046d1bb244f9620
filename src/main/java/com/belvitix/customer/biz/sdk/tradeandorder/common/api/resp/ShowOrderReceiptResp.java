/*
 * Reply for the order receipt, extending BaseResp and exposing its ShowOrderReceiptResp$Rst
 * payload through getRst.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp;

import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.net.volley.response.BaseResp;

public class ShowOrderReceiptResp extends BaseResp {

    /**
     * Package-private with no setter, so getRst returns null until it is assigned within the
     * package.
     */
    ShowOrderReceiptResp$Rst rst;

    public ShowOrderReceiptResp() {
        try {
            // referencing BreakPreverified keeps the class patchable by hotpatch
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }


    public ShowOrderReceiptResp$Rst getRst() {
        return rst;
    }

}
