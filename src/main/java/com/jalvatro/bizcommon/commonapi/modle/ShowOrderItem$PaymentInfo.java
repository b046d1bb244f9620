package com.jalvatro.bizcommon.commonapi.modle;

import com.brivazo.hotpatch.BreakPreverified;

import java.io.Serializable;

/**
 * Amounts are floats, so values built from them can carry rounding error; nothing here derives
 * realpay or curPay from the other fields.
 */
public class ShowOrderItem$PaymentInfo implements Serializable {
    public float total; // 总价
    public float totalCut;  // 总优惠
    public float cut;   // 运费优惠
    public float shipPrice; // 运费
    public float pay;   // 现价
    public float realpay;   // 实际需要支付的钱 （现价 - 优惠券优惠）
    public float prepay;    // 定金价
    public float curPay;    // 实际需要支付的钱
    public float campaignCut;  // 福利优惠
    final ShowOrderItem outer;

    public ShowOrderItem$PaymentInfo(ShowOrderItem showOrderItem)
    {
        this.outer = showOrderItem;
        // References BreakPreverified for the hot-patch support
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
