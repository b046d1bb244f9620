/*
 * Collects the inputs for pre-adding an order: SKUs as StockParam entries, buyer coupons, a coupon
 * id, a delivery address id and cart identifiers. The fields are package-private and are reached
 * through setters and getters. No validation or defaults are applied, so any value not set stays
 * null.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.model;

import com.belvitix.customer.biz.sdk.tradeandorder.trade.model.CouponParam;
import com.jalvatro.bizcommon.commonapi.modle.StockParam;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderPreAddParams implements Serializable {


    ArrayList<CouponParam> buyer_coupon;
    ArrayList<StockParam> sku_info;
    String coupon_id;
    String user_addr_id;
    String trade_cart_ids;
    String trade_cart_stock_amount_ids;


    /**
     * Stores the caller's list reference, so later changes to that list show through getSku_info.
     */
    public void setSku_info(ArrayList<StockParam> sku_info) {
        this.sku_info = sku_info;
    }


    public void setBuyer_coupon(ArrayList<CouponParam> buyer_coupon) {
        this.buyer_coupon = buyer_coupon;
    }

    public ArrayList<CouponParam> getBuyer_coupon() {
        return buyer_coupon;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }


    public ArrayList<StockParam> getSku_info() {
        return sku_info;
    }

    /**
     * Leaves every field null until a setter is called.
     */
    public OrderPreAddParams() {
    }

    /**
     * Despite the method name, this writes user_addr_id; read the value back with getUser_addr_id.
     */
    public void setAddredd_id(String user_addr_id) {
        this.user_addr_id = user_addr_id;
    }


    public String getCoupon_id() {
        return coupon_id;
    }

    public String getUser_addr_id() {
        return user_addr_id;
    }


    public void setTrade_cart_ids(String trade_cart_ids) {
        this.trade_cart_ids = trade_cart_ids;
    }

    public void setTrade_cart_stock_amount_ids(String trade_cart_stock_amount_ids) {
        this.trade_cart_stock_amount_ids = trade_cart_stock_amount_ids;
    }

    public String getTrade_cart_ids() {
        return trade_cart_ids;
    }

    public String getTrade_cart_stock_amount_ids() {
        return trade_cart_stock_amount_ids;
    }


}
