/*
 * Reply for the address list, extending BaseResp and exposing its UserAddrListResp$Rst payload
 * through getRst.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp;

import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.net.volley.response.BaseResp;

public class UserAddrListResp extends BaseResp {

    /**
     * Package-private with no setter, so it reads as null until assigned within the package.
     */
    UserAddrListResp$Rst rst;

    public UserAddrListResp() {
        try {
            // referencing BreakPreverified keeps the class patchable by hotpatch
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    public UserAddrListResp$Rst getRst() {
        return rst;
    }

}
