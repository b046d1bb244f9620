/*
 * Models one order as shown to the user: the pay order id, the SKU lines, and holder objects for
 * payment, recipient, refund, status, logistics, coupon, buttons and logs. The helper getters read
 * only the first entry of skuOrderList for share state and buyer details. When the list is null or
 * empty they return an empty string or false instead of failing.
 */
package com.jalvatro.bizcommon.commonapi.modle;

import android.text.TextUtils;

import com.brivazo.hotpatch.BreakPreverified;

import java.io.Serializable;
import java.util.ArrayList;

public class ShowOrderItem implements Serializable {

    public String payOrderId;   // 订单支付的id
    public ArrayList<ShowOrderSKU> skuOrderList;
    public ShowOrderItem$PaymentInfo paymentInfo;  // 价格信息
    public ShowOrderItem$RecipientInfo recipientInfo; // 收件人信息
    public ShowOrderItem$RefundInfo refundInfo; // 退款信息
    public ShowOrderItem$OrderDesc orderDesc; // 订单描述
    public ShowOrderItem$LogisticsInfo logisticsInfo;
    public ShowOrderItem$CouponInfo couponInfo;   // 优惠券信息
    public ArrayList<ShowOrderItem$ButtonItem> buttonList;
    public boolean orderPiao;
    public ShowOrderItem$OrderLogInfo orderLogInfo;
    public ArrayList<ShowOrderItem$Log> orderStatusLog;

    public ShowOrderItem() {
        // References BreakPreverified for the hot-patch support
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    /**
     * 获取第一个SKU的ID
     */
    public String getFirstSKUId(){
        // Returns "" for a null or empty list; otherwise returns the first SKU's id, which may
        // itself be null.
        return skuOrderList == null || skuOrderList.size() == 0 ? "" : skuOrderList.get(0).id;
    }

    public String getSKUIds(){
        // Joins every SKU id with ";" and adds no trailing separator. For example, ids a, b and c
        // give "a;b;c", a single id gives "a", and a null list gives "".
        String result = "";
        if(skuOrderList != null && skuOrderList.size() > 0){
            result += skuOrderList.get(0).id;
            for(int i = 1; i < skuOrderList.size(); i++){
                result += ";";
                result += skuOrderList.get(i).id;
            }
        }
        return result;
    }

    /**
     * 订单是否可以直接分享
     */
    public Boolean getCanShare() {
        // True only when a first SKU exists and its has_shared is 0.
        return skuOrderList == null || skuOrderList.size() == 0 ||
               skuOrderList.get(0).has_shared != 0? false : true;
    }

    /**
     * 订单是否可以晒图
     */
    public Boolean getCanAddShare() {
        // True only when the first SKU has has_shared 1 and additional_evaluate 0. A missing list
        // or missing first SKU gives false.
        return skuOrderList == null || skuOrderList.size() == 0 ||
                skuOrderList.get(0).has_shared != 1 ||
                skuOrderList.get(0).additional_evaluate != 0
                ? false : true;
    }

    public String getPayOrderId() {
        return TextUtils.isEmpty(payOrderId) ? "" : payOrderId;
    }

    public String getBuyerId(){
        // Checks the list and buyerInfo before reading. All four buyer getters use this same guard
        // and return "" when it fails.
        return skuOrderList != null && skuOrderList.size() != 0 && skuOrderList.get(0).buyerInfo != null ?
               skuOrderList.get(0).buyerInfo.id : "";
    }

    public String getBuyerEasemobUserName() {
        return skuOrderList != null && skuOrderList.size() != 0 && skuOrderList.get(0).buyerInfo != null ?
                skuOrderList.get(0).buyerInfo.easemob_username : "";
    }

    public String getBuyerIMUserId() {
        return skuOrderList != null && skuOrderList.size() != 0 && skuOrderList.get(0).buyerInfo != null ?
                skuOrderList.get(0).buyerInfo.imUid : "";
    }

    public String getBuyerUserName(){
        return skuOrderList != null && skuOrderList.size() != 0 && skuOrderList.get(0).buyerInfo != null ?
                skuOrderList.get(0).buyerInfo.name : "";
    }
}
