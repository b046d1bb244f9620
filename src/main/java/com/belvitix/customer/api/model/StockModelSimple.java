/*
 * A lighter stock item that holds only id, brand, name, one image, price, source and buyer display
 * data. Two helpers build full image URLs by prefixing the image host from TSPreferenceManager.
 */
package com.belvitix.customer.api.model;

import com.belvitix.customer.manager.TSPreferenceManager;
import com.belvitix.customer.util.ArrayUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class StockModelSimple implements Serializable {
    public String id;
    public String brandId;
    public String name;
    public String img;
    public String priceout;

    public int skuSource;
    public String skuSourceArg;

    public String buyer_head;
    public String buyer_name;

    /**
     * Returns host + img directly. Unlike getWholeImgFirst, it does not check for an empty path
     * first.
     */
    public String getWholeImg(){
        return TSPreferenceManager.getInstance().getImageHost()+img;
    }

    public ArrayList<String> imgs;

    /**
     * Returns "" when imgs is null or empty. Otherwise it returns the host plus the first entry,
     * and any later entries are ignored.
     */
    public String getWholeImgFirst(){
        if(ArrayUtils.isNullOrEmpty(imgs) || imgs.size()==0) return "";
        return TSPreferenceManager.getInstance().getImageHost()+imgs.get(0);
    }

    public String skuValue;
    public String buyerName;
}
