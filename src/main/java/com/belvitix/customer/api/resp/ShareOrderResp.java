/*
 * Response wrapper whose getRst returns the share-order detail payload as stored, or null if it
 * was never set.
 */
package com.belvitix.customer.api.resp;

public class ShareOrderResp extends BaseResp {

    private ShareOrderResp$Rst rst;

    public ShareOrderResp$Rst getRst() {
        return rst;
    }
}
