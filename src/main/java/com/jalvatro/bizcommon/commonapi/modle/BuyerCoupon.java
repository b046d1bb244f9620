/*
 * Buyer coupon data whose claimed state is stored as the int is_get.
 */
package com.jalvatro.bizcommon.commonapi.modle;

import java.io.Serializable;

/**
 * 买手优惠券
 */
public class BuyerCoupon implements Serializable {

    public String id;
    public String desc;
    public String discount_off;
    public String discount_limit;
    public long start_time;
    public long end_time;
    public int is_get; // 是否已被领取

    /**
     * Only 1 counts as claimed; any other value reads false.
     */
    public boolean isGotten() {
        return is_get == 1;
    }

    /**
     * Writes 1 or 0 back, so isGotten reflects the new state.
     */
    public void setGotton(boolean gotton) {
        is_get = gotton ? 1 : 0;
    }
}
