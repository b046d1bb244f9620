/*
 * Response type for InitAPI.update. It extends BaseResp with a public body that can be read or
 * replaced directly, or through getRst and setRst.
 */
package com.jalvatro.init.api.resp;

import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.net.volley.response.BaseResp;

public class UpdateResp extends BaseResp {
    public UpdateResp$Rst rst;

    public UpdateResp() {
        // keeps the class from being pre-verified (hot patch)
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    public UpdateResp$Rst getRst() {
        return rst;
    }

    public void setRst(UpdateResp$Rst rst) {
        // Replaces the body reference; a null argument leaves the response with no body.
        this.rst = rst;
    }
}
