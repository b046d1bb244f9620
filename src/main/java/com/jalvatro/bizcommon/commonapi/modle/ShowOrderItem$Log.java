/*
 * Records one operation-log entry of an order, with its operator, text, type and time, and keeps a
 * link to the owning ShowOrderItem.
 */
package com.jalvatro.bizcommon.commonapi.modle;

import com.ixronex.utils.Utils;
import com.brivazo.hotpatch.BreakPreverified;

import java.io.Serializable;

public class ShowOrderItem$Log implements Serializable {
    public String id;
    public String order_id; //订单id
    public String operator_id;  //操作人id
    public String operator; //操作人昵称
    public String log;  //操作日志
    public long create_time;    //操作时间
    public String op_type;  //操作类型
    public String user_id;
    final ShowOrderItem outer;

    public ShowOrderItem$Log(ShowOrderItem showOrderItem)
    {
        this.outer = showOrderItem;
        // References BreakPreverified for the hot-patch support
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    public String getLogString()
    {
        // Joins log, the fixed separator character and create_time formatted by
        // Utils.getShowOrderTime. A null log puts the text null at the front.
        return (new StringBuilder()).append(log).append("\uFF1A").append(Utils.getShowOrderTime(Long.valueOf(create_time))).toString();
    }
}
