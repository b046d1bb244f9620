/*
 * Reply for an ID update, extending BaseResp and exposing its UpdateIDResp$Rst payload through
 * getRst.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp;

import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.net.volley.response.BaseResp;

public class UpdateIDResp extends BaseResp {

    /**
     * Package-private with no setter, so getRst returns null until it is assigned within the
     * package.
     */
    UpdateIDResp$Rst rst;

    public UpdateIDResp() {
        try {
            // referencing BreakPreverified keeps the class patchable by hotpatch
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }


    public UpdateIDResp$Rst getRst() {
        return rst;
    }

}
