/*
 * Reply for an order detail, extending BaseResp and exposing its ShowOrderResp$Rst payload through
 * getRst.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp;

import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.net.volley.response.BaseResp;

public class ShowOrderResp extends BaseResp {

    /**
     * Private with no setter, so it stays null unless it is filled by reflection.
     */
    private ShowOrderResp$Rst rst;

    public ShowOrderResp() {
        try {
            // referencing BreakPreverified keeps the class patchable by hotpatch
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    public ShowOrderResp$Rst getRst() {
        return rst;
    }

}
