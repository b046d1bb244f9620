/*
 * Search-result variant of StockModel. It adds buyer, country, sales and stock counts, plus a
 * have_flags list of marker strings. Each is*Flag method scans have_flags for one exact string
 * with TextUtils.equals. It returns false when the list is empty or the string is absent. For
 * example, ["countryFlag","full_cut"] makes isCountryFlag and isFullCutFlag true, and isPromotion
 * false.
 */
package com.jalvatro.bizcommon.commonapi.modle;

import android.text.TextUtils;

import com.ixronex.config.TSConst;
import com.ixronex.utils.PreferenceUtils;
import com.taltedex.amutil.ArrayUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class StockSearchModel extends StockModel implements Serializable {
    public String country;
    public String buyer_name;
    public String buyer_img_url;
    public String country_name;
    public String country_flag;
    public int sold_amount;
    public boolean selected;
    public int left_amount;

    /**
     * Stops at the first match. TextUtils.equals lets null entries compare without throwing.
     */
    public boolean isPromotion() {
        boolean promoFlag = false;
        if (!ArrayUtils.isListEmpty(have_flags)) {
            for (String item : have_flags) {
                if (TextUtils.equals("promotionFlag", item)) {
                    promoFlag = true;
                    break;
                }
            }
        }
        return promoFlag;
    }

    public boolean isCountryFlag() {
        boolean countryFlag = false;
        if (!ArrayUtils.isListEmpty(have_flags)) {
            for (String item : have_flags) {
                if (TextUtils.equals("countryFlag", item)) {
                    countryFlag = true;
                    break;
                }
            }
        }
        return countryFlag;
    }

    /**
     * Matches only the exact string "full_cut".
     */
    public boolean isFullCutFlag() {
        boolean countryFlag = false;
        if (!ArrayUtils.isListEmpty(have_flags)) {
            for (String item : have_flags) {
                if (TextUtils.equals("full_cut", item)) {
                    countryFlag = true;
                    break;
                }
            }
        }
        return countryFlag;
    }

    /**
     * Matches only the exact string "72hDeliveryFlag".
     */
    public boolean is72DeliverFlag() {
        boolean countryFlag = false;
        if (!ArrayUtils.isListEmpty(have_flags)) {
            for (String item : have_flags) {
                if (TextUtils.equals("72hDeliveryFlag", item)) {
                    countryFlag = true;
                    break;
                }
            }
        }
        return countryFlag;
    }

    /**
     * Matches only the exact string "auth_shop".
     */
    public boolean isAuthShopFlag() {
        boolean countryFlag = false;
        if (!ArrayUtils.isListEmpty(have_flags)) {
            for (String item : have_flags) {
                if (TextUtils.equals("auth_shop", item)) {
                    countryFlag = true;
                    break;
                }
            }
        }
        return countryFlag;
    }

    /**
     * Returns "" for a null or empty buyer_img_url, and otherwise the host from PreferenceUtils
     * followed by the path.
     */
    public String getWholeBuyerAvatar() {
        if (!TextUtils.isEmpty(buyer_img_url)) {
            return PreferenceUtils.getImageHost() + buyer_img_url;
        } else {
            return "";
        }
    }

    /**
     * Unlike the avatar, this uses TSConst.IMG_HOST and performs no empty check.
     */
    public String getWholeCountryFlag() {
        return TSConst.IMG_HOST + country_flag;
    }

    public ArrayList<String> have_flags;
}
