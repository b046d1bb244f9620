package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.BuyerInfoModel;
import com.belvitix.customer.api.model.MyOrderModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The shopping cart: rst holds one item per buyer with that buyer's SKUs, and a tip text (the
 * same shape the trade SDK's cart response reads from /user/TradeCart/listNew).
 */
public class CartListResp extends BaseResp {
    public Rst rst;

    public Rst getRst() {
        return rst;
    }

    public static class Rst implements Serializable {
        public ArrayList<CartListItem> list;
        public String tip;

        public ArrayList<CartListItem> getList() {
            return list;
        }

        public String getTip() {
            return tip;
        }
    }

    public static class CartListItem implements Serializable {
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
