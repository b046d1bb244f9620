/*
 * Reply for the logistics track query, extending BaseResp. Its TrackLogsResp$Rst payload is public
 * and can also be read or replaced through getRst and setRst.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp;

import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.net.volley.response.BaseResp;

public class TrackLogsResp extends BaseResp {
    /**
     * Public and settable, so any holder of the reply can swap the payload.
     */
    public TrackLogsResp$Rst rst;

    public TrackLogsResp() {
        try {
            // referencing BreakPreverified keeps the class patchable by hotpatch
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    public TrackLogsResp$Rst getRst() {
        return rst;
    }

    public void setRst(TrackLogsResp$Rst rst) {
        this.rst = rst;
    }
}
