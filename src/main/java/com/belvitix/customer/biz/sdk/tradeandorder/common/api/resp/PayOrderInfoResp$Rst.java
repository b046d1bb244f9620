/*
 * Payment-page data: a coupon switch flag, a banner and the cashier order model. Callers read the
 * coupon switch as a boolean and the order through getOrder.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp;

import com.belvitix.customer.biz.sdk.tradeandorder.common.model.CashierModel;
import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.commonapi.modle.BannerItem;

import java.io.Serializable;

public class PayOrderInfoResp$Rst implements Serializable {

    final PayOrderInfoResp parent;

    int coupon_sw; // 是否开启优惠券 1-开启 0-关闭
    public BannerItem banner;
    /**
     * Private, and no method of this class assigns it, so it stays null unless it is filled by
     * reflection.
     */
    private CashierModel payOrderInfo;

    public PayOrderInfoResp$Rst(PayOrderInfoResp parent) {
        this.parent = parent;
        try {
            // referencing BreakPreverified keeps the class patchable by hotpatch
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    /**
     * True only when coupon_sw is exactly 1, so the unset default 0 or any other value means no
     * coupon request.
     */
    public boolean getNeedRequestCoupon() {
        return coupon_sw == 1;
    }

    public CashierModel getOrder() {
        return payOrderInfo;
    }

}
