/*
 * Header of one buyer group in the cart. It holds the buyer model and a group checked flag, which
 * starts false and is set by ShopcardData.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.shoppingcart.adapter;

import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.commonapi.modle.BuyerInfoModel;

public class ShopcardData$CartInfo {

    public BuyerInfoModel buyer;
    public boolean checked;
    final ShopcardData shopcard;

    public ShopcardData$CartInfo(ShopcardData shopcard) {
        this.shopcard = shopcard;
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable th) {
        }
        this.checked = false;
    }
}
