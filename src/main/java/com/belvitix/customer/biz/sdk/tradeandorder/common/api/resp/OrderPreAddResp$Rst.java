/*
 * Holds the result of an order pre-add reply: delivery addresses, cart groups split by shop, the
 * coupon list, price strings, tax and shipping flags. The class itself assigns only parent, which
 * is fixed in the constructor, so every other field keeps its default until set from outside the
 * class. Getters hand back the stored lists and strings unchanged; the two int flags are turned
 * into booleans by comparing them with 1. toString prints only some of the fields.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp;

import com.belvitix.customer.biz.sdk.tradeandorder.common.model.CouponModel;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.UserAddrModel;
import com.brivazo.hotpatch.BreakPreverified;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderPreAddResp$Rst implements Serializable {
    /**
     * The owning reply, fixed at construction; no method here reads it.
     */
    final OrderPreAddResp parent;
    ArrayList<UserAddrModel> address;
    ArrayList<OrderPreAddResp$StockListItem> trade_cart;
    ArrayList<CouponModel> coupons;    // 优惠券列表
    String origin_price;
    String total_price;
    String price_detail;
    String tax;
    String orderShipTips;
    String defalut_coupon_id;       // 默认优惠券id
    int reduce_tax;                 // 1 表示免除订单税
    int canDirectShip;
    public String bottom_tips;
    public int coupons_total;
    public int coupons_available;
    /**
     * The public counters default to 0 when unset, and no method of this class derives or checks
     * them.
     */
    public int storage_type;

    public OrderPreAddResp$Rst(OrderPreAddResp parent) {
        this.parent = parent;
        try {
            // referencing BreakPreverified keeps the class patchable by hotpatch
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    public ArrayList<UserAddrModel> getUserAddrModels() {
        return address;
    }

    public ArrayList<OrderPreAddResp$StockListItem> getCartList() {
        return trade_cart;
    }

    public ArrayList<CouponModel> getCouponModels() {
        return coupons;
    }

    public String getDetail_price() {
        return price_detail;
    }

    public String getDefalut_coupon_id() {
        return defalut_coupon_id;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getTax() {
        return tax;
    }

    /**
     * True only when reduce_tax is exactly 1; the unset default 0, or values such as 2 or -1, all
     * give false.
     */
    public boolean getRedeceTax() {
        return reduce_tax == 1;
    }

    public String getOrderShipTips() {
        return orderShipTips;
    }

    /**
     * The Boolean comes from a comparison, so it is never null: 1 gives TRUE, and any other value,
     * including the default 0, gives FALSE.
     */
    public Boolean getCanDirectShip() {
        return canDirectShip == 1;
    }

    @Override
    public String toString() {
        // tax, price_detail, defalut_coupon_id, reduce_tax and the public fields are left out of
        // this text, while origin_price is printed even though no getter exposes it.
        return "Rst{" +
                "address=" + address +
                ", trade_cart=" + trade_cart +
                ", coupons=" + coupons +
                ", origin_price='" + origin_price + '\'' +
                ", total_price='" + total_price + '\'' +
                ", orderShipTips='" + orderShipTips + '\'' +
                ", canDirectShip=" + canDirectShip +
                '}';
    }
}
