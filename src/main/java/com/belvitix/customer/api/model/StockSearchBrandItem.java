/*
 * One brand hit in stock search results, with a helper that builds the brand image URL.
 */
package com.belvitix.customer.api.model;

import android.text.TextUtils;

import com.belvitix.customer.manager.TSPreferenceManager;

import java.io.Serializable;

public class StockSearchBrandItem implements Serializable {

    public int brand_id;
    public String brand_name;
    public String brand_img;

    /**
     * A null or empty brand_img gives "" rather than the bare host. This lets callers test the
     * result for "no image".
     */
    public String getWholeBrandImg(){
        if(TextUtils.isEmpty(brand_img))
            return "";
        return TSPreferenceManager.getInstance().getImageHost()+brand_img;
    }
}
