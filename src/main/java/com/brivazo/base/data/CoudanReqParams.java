/*
 * Builds the request body for the order-combining query by flattening cart shops into one list.
 * Each SKU becomes one item, tagged with its shop's seller id.
 */
package com.brivazo.base.data;

import java.util.ArrayList;
import java.util.List;

public class CoudanReqParams {
    public List<CoudanItem> list;

    static public class CoudanItem{
        public String sellerUserId;
        public String tradeItemId;
        public String stockId;
        public int number;

        public CoudanItem(String sellerUserId, String itemInfoId, String stockId, int number){
            this.sellerUserId = sellerUserId;
            // The constructor's itemInfoId argument is stored under the name tradeItemId.
            this.tradeItemId = itemInfoId;
            this.stockId = stockId;
            this.number = number;
        }
    }

    /** 生成凑单请求参数 */
    public CoudanReqParams(ArrayList<MGCartListData.MGCartItemData> data){
        list = new ArrayList<>();
        // The output keeps the input order: shops in sequence, then each shop's SKUs. For example,
        // two shops holding 2 and 1 SKUs produce three items, ordered shop one's two and then shop
        // two's one. size() is called directly, so data must not be null.
        for(int i = 0; i<data.size(); i++){
            MGCartListData.MGCartItemData shop = data.get(i);
            List<SkuData> itemArray = shop.getSkus();
            String sellerUserId = shop.getUserId();
            for(int j=0; j<itemArray.size(); j++){
                SkuData sku = itemArray.get(j);
                String stockId = sku.getStockId();
                CoudanItem item = new CoudanItem(sellerUserId, sku.getItemInfoId(), stockId, sku.number);
                list.add(item);
            }
        }
    }
}
