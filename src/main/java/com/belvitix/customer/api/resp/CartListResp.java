package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.BuyerInfoModel;
import com.belvitix.customer.api.model.MyOrderModel;

import java.util.ArrayList;

/** The shopping cart: one item per buyer with that buyer's SKUs. */
public class CartListResp extends BaseResp {
    public ArrayList<CartListItem> rst;

    public ArrayList<CartListItem> getRst() {
        return rst;
    }

    public static class CartListItem {
        public BuyerInfoModel buyer_info;
        public ArrayList<MyOrderModel> sku_info;

        public BuyerInfoModel getBuyer_info() {
            return buyer_info;
        }

        public ArrayList<MyOrderModel> getSku_info() {
            return sku_info;
        }
    }
}
