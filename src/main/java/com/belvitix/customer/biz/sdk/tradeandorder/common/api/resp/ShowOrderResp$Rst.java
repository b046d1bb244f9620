/*
 * Wraps one ShowOrderItem as the order detail, reached through getOrder, together with a final
 * reference to the owning reply.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp;

import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem;

import java.io.Serializable;

public class ShowOrderResp$Rst implements Serializable {

    final ShowOrderResp parent;

    /**
     * Package-private with no setter, so getOrder returns null until it is assigned within the
     * package.
     */
    ShowOrderItem orderDetail;

    public ShowOrderResp$Rst(ShowOrderResp parent) {
        this.parent = parent;
        try {
            // referencing BreakPreverified keeps the class patchable by hotpatch
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    public ShowOrderItem getOrder() {
        return orderDetail;
    }

}
