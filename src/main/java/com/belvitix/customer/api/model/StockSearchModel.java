/*
 * A stock item from search results: everything in StockModel, plus buyer display data, country,
 * sold and left counts, and string flags that the helpers look up.
 */
package com.belvitix.customer.api.model;

import android.text.TextUtils;

import com.belvitix.customer.manager.TSPreferenceManager;

public class StockSearchModel extends StockModel {

    public String buyer_name;
    public String buyer_img_url;
    public String[] have_flags;
    public String country;
    public int sold_amount;
    public int left_amount;

    /**
     * Scans have_flags for an exact match of "promotionFlag". TextUtils.equals accepts null
     * entries, and a null or empty array gives false.
     */
    public boolean isPromotion() {
        if (have_flags == null || have_flags.length == 0) return false;
        for (String flag : have_flags) {
            if (TextUtils.equals("promotionFlag", flag)) return true;
        }
        return false;
    }

    /**
     * Uses the same scan as isPromotion, but looks for "countryFlag" instead.
     */
    public boolean isCountryFlag() {
        if (have_flags == null || have_flags.length == 0) return false;
        for (String flag : have_flags) {
            if (TextUtils.equals("countryFlag", flag)) return true;
        }
        return false;
    }
    /**
     * An empty or null buyer_img_url gives ""; otherwise the result is the host plus the path.
     */
    public String getWholeBuyerAvatar() {
        return TextUtils.isEmpty(buyer_img_url) ? "" : TSPreferenceManager.getInstance().getImageHost() + buyer_img_url;
    }
}
