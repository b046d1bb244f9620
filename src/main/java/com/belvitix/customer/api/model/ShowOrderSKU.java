/*
 * One SKU line of an order, holding stock details, buyer, quantity, note and share flags. Helpers
 * build a full buyer image URL and a readable summary of the SKU specs.
 */
package com.belvitix.customer.api.model;

import com.belvitix.customer.manager.TSPreferenceManager;
import com.belvitix.customer.util.ArrayUtils;

import java.io.Serializable;

public class ShowOrderSKU implements Serializable {
    public StockModel stockInfo;        //sku相关信息
    public String id;
    public int has_shared = 0; /* 0: 分享，  1: 补充分享 */
    public int share_full_write = 0; /*已经完全填写过分享数据*/

    public BuyerInfoModel buyerInfo;
    public int num;
    public String note;
    public String stockAmountId = "";
    public String price = "";
    /**
     * Prefixes the image host to buyerInfo.head. The host is read from the preference manager on
     * every call, so the result follows whatever host it currently holds.
     */
    public String getWholeBuyerImg() {
        return TSPreferenceManager.getInstance().getImageHost() + buyerInfo.head;
    }
    /**
     * Builds groups in the form "meta:value,value", separated by "; ". For example, metas Color
     * [red, blue] and Size [L] give "Color:red,blue; Size:L". A null or empty sku_meta gives "".
     */
    public String getDescription(){
        String temp = "";
        if(!ArrayUtils.isNullOrEmpty(stockInfo.sku_meta)) {
            for(int i = 0;i < stockInfo.sku_meta.size();i++){
                if(i!=0){temp = temp + "; ";}
                temp = temp + stockInfo.sku_meta.get(i).getMeta() + ":";
                for(int j = 0;j < stockInfo.sku_meta.get(i).getValue().size();j++){
                    if(j != 0){temp = temp + ",";}
                    temp = temp + stockInfo.sku_meta.get(i).getValue().get(j);
                }
            }
        }
        return temp;
    }
}
