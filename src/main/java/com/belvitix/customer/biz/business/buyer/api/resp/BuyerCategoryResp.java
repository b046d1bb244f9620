/*
 * Response model for a two-level category tree: rst lists the top-level items, and each item holds
 * its own list of sub-categories with an id and title.
 */
package com.belvitix.customer.biz.business.buyer.api.resp;

import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

public class BuyerCategoryResp extends BaseResp {
    public ArrayList<BuyerCategoryItem> rst;

    public static class BuyerCategoryItem implements Serializable {
        public String id;
        public String title;
        public ArrayList<BuyerSubCategory> sub;
    }

    /**
     * Leaf level, with no further children.
     */
    public static class BuyerSubCategory implements Serializable {
        public String id;
        public String title;
    }
}
