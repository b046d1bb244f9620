/*
 * Models one SKU line of an order: ids, prices, note, stock and buyer models, share flags,
 * quantity and three PriceInfo discounts. Its helpers build full image URLs and a text description
 * from stockInfo.
 */
package com.jalvatro.bizcommon.commonapi.modle;

import com.ixronex.utils.PreferenceUtils;
import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.amutil.ArrayUtils;

import java.io.Serializable;

public class ShowOrderSKU implements Serializable {
    public String id; // skuId
    public String itemId; // 商品id
    public String realPrice; // 商品的真实价格
    public String stockAmountId = "";    // 贴子Id
    public String price = "";
    public String stockTotalPrice;  // 总价
    public String shipPrice = "";  // 运费
    public String note; // 订单留言
    public StockModel stockInfo;
    public BuyerInfoModel buyerInfo;
    /**
     * has_shared and additional_evaluate start at 0 and are read by ShowOrderItem.getCanShare and
     * getCanAddShare.
     */
    public int has_shared = 0;      //是否晒过单 0 否 1 是
    public int shipType;
    public int additional_evaluate = 0;
    public int num;     // 买的数量
    public String stockRealPrice;   // 单个商品的价格
    public ShowOrderSKU$PriceInfo platformCoupon; // 平台优惠券
    public ShowOrderSKU$PriceInfo buyerCoupon;   // 买手优惠券
    public ShowOrderSKU$PriceInfo campaignCoupon;    // 福利优惠券

    public ShowOrderSKU() {
        // References BreakPreverified for the hot-patch support
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    public String getWholeBuyerImg() {
        String host = PreferenceUtils.getImageHost();
        // buyerInfo is used without a null check, so a null buyerInfo throws NullPointerException
        // here.
        return host + buyerInfo.head;
    }

    public String getWholeStockImg() {
        // Returns "" when stockInfo is null; otherwise returns stockInfo's own getWholeImgFirst
        // result.
        return stockInfo != null ? stockInfo.getWholeImgFirst() : "";
    }

    /**
     * 获取这一条SKU的描述
     */
    public String getDescription() {
        String res = "";
        // stockInfo is not null-checked here. Each entry is written as meta:values, with entries
        // joined by "; " and values by ","; for example, color [red, blue] and size [L] give
        // "color:red,blue; size:L".
        if (!ArrayUtils.isListEmpty(stockInfo.sku_meta)) {
            for (int i = 0; i < stockInfo.sku_meta.size(); i++) {
                if (i != 0) {
                    res += "; ";
                }
                res += stockInfo.sku_meta.get(i).getMeta() + ":";
                for (int j = 0; j < stockInfo.sku_meta.get(i).getValue().size(); j++) {
                    if (j != 0) {
                        res += ",";
                    }
                    res += stockInfo.sku_meta.get(i).getValue().get(j);
                }
            }
        }
        return res;
    }
}
