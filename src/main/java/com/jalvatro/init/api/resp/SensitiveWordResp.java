/*
 * Response type for InitAPI.reqSensitiveWord. It extends BaseResp and exposes its private body
 * only through getRst, which returns null if none was set.
 */
package com.jalvatro.init.api.resp;

import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.net.volley.response.BaseResp;

public class SensitiveWordResp extends BaseResp{


    private SensitiveWordResp$Rst rst;

    public SensitiveWordResp() {
        // keeps the class from being pre-verified (hot patch)
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    public SensitiveWordResp$Rst getRst() {
        return rst;
    }
}
