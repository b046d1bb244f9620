/*
 * One cart line: an order model, its selection flag, its activity info, and markers for the ends
 * of its activity group. It also links to the stock group it shares with other lines of the same
 * stock id. A selected line takes its price from that group, which counts all selected lines of
 * the stock. So changing one line's checked flag can change another line's price.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.shoppingcart.adapter;

import com.belvitix.customer.biz.sdk.tradeandorder.common.model.ActivityInfo;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.MyOrderModel;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.PTActivityInfo;
import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.commonapi.modle.StockParam;
import com.taltedex.amutil.debug.TDebug;

public class ShopcardData$SkuInfo {

    public ActivityInfo activityInfo;
    public boolean checked;
    public Boolean first;
    public Boolean last;
    public MyOrderModel order;
    final ShopcardData owner;
    public ShopcardData$StockSkuInfo stockSkuInfo;

    public ShopcardData$SkuInfo(ShopcardData shopcard) {
        this.owner = shopcard;
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable th) {
        }
        this.checked = false;
    }

    public double getPrice() {
        PTActivityInfo ptActivityInfo = this.stockSkuInfo.ptActivityInfo;
        double d = 0.0d;
        try {
            // Selected lines use the stock group's price. Unselected lines use the group-buy price
            // when activity_type is 3, 4 or 5, and otherwise the stock's normal priceout. Any
            // exception here, such as a number that won't parse, is logged and yields 0.0.
            if (this.checked) {
                d = Double.parseDouble(this.stockSkuInfo.getPrice());
            } else if (ptActivityInfo != null && (ptActivityInfo.activity_type == 3|| ptActivityInfo.activity_type == 4 || ptActivityInfo
                    .activity_type == 5)) {
                d = Double.parseDouble(ptActivityInfo.priceout);
            } else {
                d = Double.parseDouble(this.order.stock_info.priceout);
            }
        } catch (Exception e) {
            TDebug.error(e.getMessage());
        }
        return d;
    }

    public double getTotalPrice() {
        // Unit price times order.number; for example, 12.5 × 3 gives 37.5.
        return getPrice() * this.order.number;
    }

    public String getPtMessage() {
        return this.checked ? this.stockSkuInfo.getPtMessage() : "";
    }

    public StockParam toStockParam() {
        // Only a selected line whose order is not closed produces a parameter. Others return null,
        // which getOrderParams skips.
        if (this.checked && !this.order.isIsClose()) {
            return new StockParam(this.order.stock_amount_id, this.order.number, this.order
                    .sku_source, this.order.sku_source_arg, this.order.stock_id);
        }
        return null;
    }
}
