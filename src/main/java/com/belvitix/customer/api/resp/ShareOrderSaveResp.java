/*
 * Response wrapper for saving a share order; getRst returns the stored payload, or null when none
 * is set.
 */
package com.belvitix.customer.api.resp;

public class ShareOrderSaveResp extends BaseResp {

    private ShareOrderSaveResp$Rst rst;

    public ShareOrderSaveResp$Rst getRst() {
        return rst;
    }
}
