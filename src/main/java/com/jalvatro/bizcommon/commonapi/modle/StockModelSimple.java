/*
 * Lighter serializable stock record with buyer, brand and category fields. Its image helpers take
 * the host from PreferenceUtils.getImageHost() rather than from a fixed constant.
 */
package com.jalvatro.bizcommon.commonapi.modle;

import com.ixronex.utils.PreferenceUtils;
import com.google.gson.annotations.SerializedName;
import com.taltedex.amutil.ArrayUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class StockModelSimple implements Serializable {

    public String id;
    public int liked;
    public String priceout;
    public String buyerHead;
    public String buyerName;
    public String brandId;
    public String brandName;
    public String img;

    public ArrayList<String> imgs;

    public String name;
    public String skuValue;
    public boolean selected;
    public int skuSource;
    public String skuSourceArg;
    public String buyer_name;
    public String buyer_head;
    @SerializedName("category_sub_id")
    public String categorySubId;
    @SerializedName("category_sub_name")
    public String categorySubName;
    public String place;
    public int sold_amount;

    /**
     * Prefixes the host to img with no null check.
     */
    public String getWholeImg() {
        return PreferenceUtils.getImageHost() + img;
    }

    /**
     * Returns the host joined to the first entry of imgs, or "" when the list is empty.
     */
    public String getWholeImgFirst() {
        if (!ArrayUtils.isListEmpty(imgs) && imgs.size() != 0) {
            return PreferenceUtils.getImageHost() + imgs.get(0);
        } else {
            return "";
        }
    }

}
