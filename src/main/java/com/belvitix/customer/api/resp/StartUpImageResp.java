/*
 * Response wrapper that exposes the startup image payload both as a public field and through
 * getRst.
 */
package com.belvitix.customer.api.resp;

public class StartUpImageResp extends BaseResp {

    public StartUpImageResp$Rst rst;

    public StartUpImageResp$Rst getRst() {
        return rst;
    }
}
