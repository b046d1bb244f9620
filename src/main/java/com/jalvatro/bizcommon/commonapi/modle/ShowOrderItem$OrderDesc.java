/*
 * Carries the status summary of one order: description, creation and pay times, status codes,
 * remaining times, receipt, deletion and after-sale flags, pay type and group-buy data. It holds
 * fields only and is tied to its owning ShowOrderItem by a final reference.
 */
package com.jalvatro.bizcommon.commonapi.modle;

import com.brivazo.hotpatch.BreakPreverified;

import java.io.Serializable;

public class ShowOrderItem$OrderDesc implements Serializable {
    public String desc; // 订单状态描述
    public String createTime; //订单创建时间
    public String status;
    public String payTime;
    public int std_status; // 状态
    public int sub_status;
    public long leftTime;   //剩余时间
    public int hasReceipt;
    public long finishLeftTime; //没有退款 剩余完成时间
    public int is_deleted; //是否被删除的
    public int ref_status;    //是否有售后的状态
    public int ref_show_count;    //售后的按钮
    public int payType;    // 支付类型
    public long gm_group_end_time;  //团结束的时间
    public int gm_group_act;  //标识是否是拼团单，0为不是，1，是普通的其他的拼团单
    /**
     * This field is not transient, so serializing this object also writes the owning order.
     */
    final ShowOrderItem outer;

    public ShowOrderItem$OrderDesc(ShowOrderItem showOrderItem)
    {
        this.outer = showOrderItem;
        // References BreakPreverified for the hot-patch support
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
