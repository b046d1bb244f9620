/*
 * Payload of the share-order save response, exposing the int id field through getShareOrderId. An
 * id that was never set reads as 0.
 */
package com.belvitix.customer.api.resp;

public class ShareOrderSaveResp$Rst {
    final ShareOrderSaveResp resp;

    int id;

    public ShareOrderSaveResp$Rst(ShareOrderSaveResp resp) {
        this.resp = resp;
    }

    public int getShareOrderId() {
        return id;
    }
}
