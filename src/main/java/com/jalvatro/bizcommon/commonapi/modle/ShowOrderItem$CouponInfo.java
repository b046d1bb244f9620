/*
 * Holds the coupon details of a ShowOrderItem (id, detail, description, cut and a show flag) and
 * keeps a final link to the owning order.
 */
package com.jalvatro.bizcommon.commonapi.modle;

import com.brivazo.hotpatch.BreakPreverified;

import java.io.Serializable;

public class ShowOrderItem$CouponInfo implements Serializable {
    public String couponId;
    public String detail;
    public String desc;
    public String cut;
    /**
     * Boolean.valueOf(false) is unboxed here, so show starts as primitive false.
     */
    public boolean show = Boolean.valueOf(false);
    final ShowOrderItem outer;

    public ShowOrderItem$CouponInfo(ShowOrderItem showOrderItem)
    {
        this.outer = showOrderItem;
        // References BreakPreverified for the hot-patch support
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
