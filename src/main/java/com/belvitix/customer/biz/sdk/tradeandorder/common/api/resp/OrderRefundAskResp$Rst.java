/*
 * Result of asking whether an order can be refunded. It holds int flags and an error message, all
 * public, and canRefund combines two of the flags.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp;

import com.brivazo.hotpatch.BreakPreverified;

import java.io.Serializable;

public class OrderRefundAskResp$Rst implements Serializable {

    final OrderRefundAskResp parent;

    public int is_canAppeal;    // 是否能申请售后
    public int is_canService;   // 为1表示可退款
    public int is_canRefund;    // 为1表示可退款
    public String error_msg; // 异常信息


    public OrderRefundAskResp$Rst(OrderRefundAskResp parent) {
        this.parent = parent;
        try {
            // referencing BreakPreverified keeps the class patchable by hotpatch
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }


    /**
     * Either flag at 1 or above allows a refund, and is_canAppeal is not consulted. For example,
     * is_canRefund 0 with is_canService 2 gives true, and both at 0 gives false.
     */
    public boolean canRefund() {
        return is_canRefund >= 1 || is_canService >= 1;
    }

}
