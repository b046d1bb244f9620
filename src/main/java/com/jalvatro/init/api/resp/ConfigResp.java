/*
 * Config response type passed to InitAPI.system_config. It extends BaseResp and adds one
 * package-private rst body, readable only through getRst.
 */
package com.jalvatro.init.api.resp;

import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.net.volley.response.BaseResp;

public class ConfigResp extends BaseResp {
    ConfigResp$Rst rst;

    public ConfigResp() {
        // keeps the class from being pre-verified (hot patch)
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    public ConfigResp$Rst getRst() {
        // Returns null if no body was ever assigned.
        return rst;
    }

}
