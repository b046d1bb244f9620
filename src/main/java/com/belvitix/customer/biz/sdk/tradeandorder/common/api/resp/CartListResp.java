/*
 * Reply of the cart list request: the buyer entries to show plus a tip string, both read straight
 * from the public fields or their getters.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp;

import com.belvitix.customer.biz.sdk.tradeandorder.shoppingcart.adapter.CartListBuyerItem;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

public class CartListResp extends BaseResp {

    public Rst rst;

    public class Rst implements Serializable {

        /**
         * One entry per buyer group; null when the response has no list.
         */
        public ArrayList<CartListBuyerItem> list;

        public String tip;

        public ArrayList<CartListBuyerItem> getList() {
            return list;
        }

        public String getTip() {
            return tip;
        }

    }
}
