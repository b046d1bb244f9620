package com.brivazo.base.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The shopping cart by shop, as the trade component answers it.
 */
public class MGCartListData implements Serializable {

    /**
     * One shop's part of the cart: the seller's user id and the SKUs taken from that shop.
     */
    public static class MGCartItemData implements Serializable {
        private String userId;
        private List<SkuData> skus;

        public String getUserId() {
            return userId == null ? "" : userId;
        }

        /**
         * Never null.
         */
        public List<SkuData> getSkus() {
            if (skus == null) {
                skus = new ArrayList<SkuData>();
            }
            return skus;
        }
    }
}
