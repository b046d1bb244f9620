/*
 * One shop's group within a pre-add cart: seller info, the SKUs being ordered, that shop's
 * coupons, shipping options and the group's total price. Getters return the stored lists directly,
 * so a caller's changes to them also change this item. Unlike the Rst types, it keeps no parent
 * reference and has a no-argument constructor.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp;

import com.belvitix.customer.biz.sdk.tradeandorder.common.model.MyOrderModel;
import com.belvitix.customer.biz.sdk.tradeandorder.trade.model.ShopCouponEX;
import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.commonapi.modle.BuyerInfoModel;
import com.jalvatro.bizcommon.commonapi.modle.ShipItem;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderPreAddResp$StockListItem implements Serializable {
    BuyerInfoModel buyer_info;//商家
    ArrayList<MyOrderModel> sku_info;// 下单的单个商品
    ArrayList<ShopCouponEX> shop_coupons;//本商铺 优惠券列表
    ArrayList<ShipItem> shipItems;// 配送信息list
    /**
     * Kept as the raw string; nothing here parses it or checks it against the SKU prices.
     */
    String total_price;

    public OrderPreAddResp$StockListItem() {
        try {
            // referencing BreakPreverified keeps the class patchable by hotpatch
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    public BuyerInfoModel getBuyer_info() {
        return buyer_info;
    }

    public ArrayList<MyOrderModel> getSku_info() {
        return sku_info;
    }

    public ArrayList<ShopCouponEX> getShopCoupons() {
        return shop_coupons;
    }

    public ArrayList<ShipItem> getShipItems() {
        return shipItems;
    }


    public String getTotal_price() {
        return total_price;
    }

}
