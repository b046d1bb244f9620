/*
 * Payload of the order detail response, bound to its ShowOrderResp; getOrder returns the
 * orderDetail field, which is null when the payload carries none.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.ShowOrderItem;

public class ShowOrderResp$Rst {
    final ShowOrderResp resp;

    ShowOrderItem orderDetail;

    public ShowOrderResp$Rst(ShowOrderResp resp) {
        this.resp = resp;
    }

    public ShowOrderItem getOrder() {
        return orderDetail;
    }
}
