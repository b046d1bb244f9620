/*
 * Groups all cart lines of one stock id with that stock's group-buy activity. The price and
 * message come from the whole group, so they change whenever any line's checked flag changes.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.shoppingcart.adapter;

import com.belvitix.customer.biz.sdk.tradeandorder.common.model.PTActivityInfo;
import com.brivazo.hotpatch.BreakPreverified;

import java.util.ArrayList;
import java.util.Iterator;

public class ShopcardData$StockSkuInfo {

    public PTActivityInfo ptActivityInfo;
    public ArrayList<ShopcardData$SkuInfo> skuInfos;
    public String stockId;
    final ShopcardData owner;

    public ShopcardData$StockSkuInfo(ShopcardData shopcard) {
        this.owner = shopcard;
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable th) {
        }
    }



    private boolean isPtActivityValid() {
        int i = 0;
        Iterator<ShopcardData$SkuInfo> it = this.skuInfos.iterator();
        while (it.hasNext()) {
            ShopcardData$SkuInfo skuInfo = it.next();
            if (skuInfo.checked) {
                i += skuInfo.order.number;
            }
        }
        // The activity applies only for activity_type 3, 4 or 5 and while the checked quantity
        // stays within total. With total 5, checked lines of 2 and 4 add up to 6, so it no longer
        // applies.
        return this.ptActivityInfo != null && (this.ptActivityInfo.activity_type == 3 || this.ptActivityInfo.activity_type == 4 || this.ptActivityInfo.activity_type == 5) && i <= this.ptActivityInfo.total;
    }


    public String getPrice() {
        // Otherwise falls back to the first line's stock price; a group made by addStockSkuInfo
        // starts with one line.
        return isPtActivityValid() ? this.ptActivityInfo.priceout : this.skuInfos.get(0).order.stock_info.priceout;
    }

    public String getPtMessage() {

        // Empty when the activity applies or there is none; otherwise the activity's pt_msg
        // explains why it does not.
        return (isPtActivityValid() || this.ptActivityInfo == null) ? "" : this.ptActivityInfo.pt_msg;
    }

}
