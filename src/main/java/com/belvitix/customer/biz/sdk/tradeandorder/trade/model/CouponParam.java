package com.belvitix.customer.biz.sdk.tradeandorder.trade.model;

import java.io.Serializable;

/**
 * One entry of the buyer_coupon parameter of the order requests: the seller and the shop coupon
 * chosen for it ("0" when none).
 */
public class CouponParam implements Serializable {
    String buyer_id;
    String coupon_id;

    public CouponParam(String buyer_id, String coupon_id) {
        this.buyer_id = buyer_id;
        this.coupon_id = coupon_id;
    }
}
