/*
 * Response wrapper for share tags; getRst returns the package-private payload field, which is null
 * until assigned.
 */
package com.belvitix.customer.api.resp;

public class ShareTagsResp extends BaseResp {

    ShareTagsResp$Rst rst;

    public ShareTagsResp$Rst getRst() {
        return rst;
    }

}
