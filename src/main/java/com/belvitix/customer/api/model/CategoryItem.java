/*
 * Goods category with a relative image path, its own id and parent id, and a jump URL.
 */
package com.belvitix.customer.api.model;

import com.belvitix.customer.manager.TSPreferenceManager;

/**
 * 商品品类
 */
public class CategoryItem {
    public String category, categoryId, superId;
    public String img;
    private String url;

    public String getWholeImg() {
        return TSPreferenceManager.getInstance().getImageHost() + img;
    }

    @Override
    public String toString() {
        return "CategoryItem{" +
                "url='" + url + '\'' +
                ", img='" + img + '\'' +
                ", category='" + category + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", superId='" + superId + '\'' +
                '}';
    }

    public String getJumpURL() {
        // Same rewrite as the banner URLs: every "AMCustomerURL", matched with exact case, becomes
        // lowercase. url must be non-null.
        return url.replace("AMCustomerURL", "amcustomerurl");
    }
}
