/*
 * Turns a stock item or an order line into the JSON string for a product card or an order card in
 * an IM message, each with a custom-scheme link to its detail page; both methods return null when
 * given null.
 */
package com.jalvatro.bizcommon.imbase.msg;

import com.jalvatro.bizcommon.commonapi.modle.ShowOrderSKU;
import com.jalvatro.bizcommon.commonapi.modle.StockModel;
import com.jalvatro.module.im.nova.IMMMEntityBuilder;

public class BizMsg2JsonHelper {

    public static String getStockIMJson(StockModel stockModel) {
        String goodSJson = null;

        if (stockModel != null) {
            String stockWebUrl = "amcustomerurl://stockdetail?id=" + stockModel.getId();
            goodSJson = IMMMEntityBuilder.getInstance().buildGoodsJson(stockModel.getPriceout(), stockModel.getName(),
                                                                       stockModel.getWholeImgFirst(), stockWebUrl);
        }

        return goodSJson;
    }

    public static String getTradeIMJson(ShowOrderSKU showOrderSKU) {
        String tradeJson = null;
        if (showOrderSKU != null) {
            String skuId = showOrderSKU.id;

            // Without stock info, the image, name and price fall back to empty strings, while the
            // id and order link are still built from the order line.
            String skuImg = showOrderSKU.stockInfo != null ? showOrderSKU.stockInfo.getWholeImgFirst() : "";
            String skuName = showOrderSKU.stockInfo != null ? showOrderSKU.stockInfo.name : "";
            String tradeUrl = "amcustomerurl://orderdetail?id=" + showOrderSKU.id;
            String price = showOrderSKU.stockInfo != null ? showOrderSKU.stockInfo.priceout : "";

            tradeJson = IMMMEntityBuilder.getInstance().buildTradeJson(skuName, skuImg, skuId, tradeUrl, price);
        }

        return tradeJson;
    }
}
