/*
 * Holds an order's refund description, reason, time, note and after-sale jump URL, along with a
 * show flag and a link to the owning ShowOrderItem.
 */
package com.jalvatro.bizcommon.commonapi.modle;

import com.brivazo.hotpatch.BreakPreverified;

import java.io.Serializable;

public class ShowOrderItem$RefundInfo implements Serializable {
    public String desc; // 退款描述
    public String refundReason; // 退款理由
    public String refundTime; // 退款时间
    public String refundNote;   // 备注
    public String jumpUrl;  // 售后的跳转url
    /**
     * show is a boxed Boolean that starts as FALSE. If it is set to null, unboxing it throws
     * NullPointerException.
     */
    public Boolean show = Boolean.valueOf(false);
    final ShowOrderItem outer;

    public ShowOrderItem$RefundInfo(ShowOrderItem showOrderItem)
    {
        this.outer = showOrderItem;
        // References BreakPreverified for the hot-patch support
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
