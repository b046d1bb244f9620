/*
 * Holds one update time and description for an order's operation log, linked by a final field to
 * the ShowOrderItem passed to its constructor.
 */
package com.jalvatro.bizcommon.commonapi.modle;

import com.brivazo.hotpatch.BreakPreverified;

import java.io.Serializable;

public class ShowOrderItem$OrderLogInfo implements Serializable {
    public String updateTime;//操作时间 
    public String desc;
    final ShowOrderItem outer;

    public ShowOrderItem$OrderLogInfo(ShowOrderItem showOrderItem)
    {
        this.outer = showOrderItem;
        // References BreakPreverified for the hot-patch support
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
