/*
 * Holds one discount entry of a ShowOrderSKU (title, real discount, discount off, limit and
 * campaign type), linked by a final field to the SKU passed to its constructor. ShowOrderSKU keeps
 * three of these.
 */
package com.jalvatro.bizcommon.commonapi.modle;

import com.brivazo.hotpatch.BreakPreverified;

import java.io.Serializable;

public class ShowOrderSKU$PriceInfo implements Serializable {
    public String title;
    public String real_discount;
    public String discount_off;
    public String discount_limit;
    public int campaignType;    //福利优惠类型
    final ShowOrderSKU outer;

    public ShowOrderSKU$PriceInfo(ShowOrderSKU showOrderSKU)
    {
        this.outer = showOrderSKU;
        // References BreakPreverified for the hot-patch support
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
