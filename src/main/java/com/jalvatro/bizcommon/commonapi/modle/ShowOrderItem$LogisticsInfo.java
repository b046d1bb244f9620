/*
 * Holds an order's latest logistics update time and description, a show flag, and a final
 * reference to the owning ShowOrderItem.
 */
package com.jalvatro.bizcommon.commonapi.modle;

import com.brivazo.hotpatch.BreakPreverified;

import java.io.Serializable;

public class ShowOrderItem$LogisticsInfo implements Serializable {
    public String updateTime;   //更新时间
    public String desc; //物流详情
    /**
     * The boxed false is unboxed here, so show starts as primitive false.
     */
    public boolean show = Boolean.valueOf(false);
    final ShowOrderItem outer;

    public ShowOrderItem$LogisticsInfo(ShowOrderItem showOrderItem)
    {
        this.outer = showOrderItem;
        // References BreakPreverified for the hot-patch support
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
