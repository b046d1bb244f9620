/*
 * Holds one shop-cart promotion campaign and recomputes its totals from the cart's SKUs.
 * updatedActivityInfo resets the derived fields, then counts the non-closed SKUs whose campaign
 * matches campaign_id_unique and sums the checked ones. It then applies the amount or quantity
 * threshold discount and rewrites tips to show what is still missing.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.model;

import com.belvitix.customer.biz.sdk.tradeandorder.shoppingcart.adapter.ShopcardData$SkuInfo;

import com.belvitix.customer.biz.sdk.tradeandorder.shoppingcart.adapter.ShopcardData;
import com.taltedex.amutil.ArrayUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class ActivityInfo implements Serializable {
    public String campaign_id_unique;// 	string 	活动唯一id
    public int campaign_id;//	int	活动id
    public int campaign_type;// 	int 活动类型 1	满金额减 2	满件数减
    public int buyer_id;//	int
    public String title;// 	string 	标题
    public String tips;// 	string 	提示文案
    public String discount_off;// 	string 	满减金额，减了多少钱
    public String discount_limit;//	string 	满减门槛，金额或件数
    public String jump_url;// 	string 	提示跳转链接
    public long start_time;// 	long 	活动起始时间
    public long end_time;// 	long 	活动结束时间


    public double sourceTotalPrice;
    public double payTotalPrice;
    public boolean reduceAble;
    public int num;//活动已选商品件数
    public int totalSkuNum;//活动参与商品总数
    public int selectSkuNum;//活动已选择商品数

    /**
     * Mutates and returns this. When ArrayUtils reports the list empty, the totals stay zero,
     * reduceAble stays false and tips equals title.
     */
    public ActivityInfo updatedActivityInfo(ArrayList<ShopcardData$SkuInfo> sources) {
        sourceTotalPrice = 0;
        payTotalPrice = 0;
        totalSkuNum = 0;//参与活动商品总数
        selectSkuNum = 0;//参与活动商品已选中数
        num = 0;//参与活动的商品已选件数
        tips = title;
        reduceAble = false;

        if (!ArrayUtils.isListEmpty(sources)) {
            for (ShopcardData$SkuInfo sku : sources) {
                // Closed SKUs are skipped entirely, so they count toward neither totalSkuNum nor
                // the selection.
                if (!sku.order.isIsClose()) {
                    if (sku.activityInfo.campaign_id_unique.equals(campaign_id_unique)) {
                        totalSkuNum ++;
                        if (sku.checked) {
                            sourceTotalPrice += sku.getTotalPrice();
                            num += sku.order.getNumber();
                            selectSkuNum ++;
                        }
                    }
                }
            }
            payTotalPrice = sourceTotalPrice;

            // Example: with limit "100" and off "20", checked SKUs summing 85.5 leave reduceAble
            // false and tips show 14.50 still needed, while a sum of 120 gives payTotalPrice 100.
            // Non-numeric strings throw NumberFormatException.
            if (1 == campaign_type) {//满金额减
                if (sourceTotalPrice >= Double.valueOf(discount_limit)) {
                    reduceAble = true;
                    payTotalPrice = payTotalPrice - Double.valueOf(discount_off);
                } else {
                    reduceAble = false;
                    tips = "还差" + new DecimalFormat("0.00").format(Double.valueOf(discount_limit) - sourceTotalPrice) + "元享受减" + discount_off + "元优惠";
                }
            } else if (2 == campaign_type) {//满件数减
                // Quantity campaigns compare num, the summed item counts, not selectSkuNum. With
                // limit "3" and 2 items picked, tips ask for 1 more.
                if (num >= Integer.valueOf(discount_limit)) {
                    reduceAble = true;
                    payTotalPrice = payTotalPrice - Double.valueOf(discount_off);
                } else {
                    reduceAble = false;
                    tips = "再买" + (Integer.valueOf(discount_limit) - num) + "件可减" + discount_off + "元";
                }
            }

            // This keeps the total at zero when discount_off exceeds the selected total.
            if (payTotalPrice < 0) {
                payTotalPrice = 0;
            }

            if (sourceTotalPrice < 0) {
                sourceTotalPrice = 0;
            }

        }
        return this;
    }
}
