package com.belvitix.customer.biz.business.stock.api.model;

import com.ixronex.config.TSConst;
import com.taltedex.amutil.ArrayUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One stock evaluation. Its getters add TSConst.IMG_HOST to the stored image and avatar paths and
 * join the SKU values into one display string.
 */
public class StockEvaluateModel implements Serializable {

    public Integer id;
    public Integer order_id;
    public Integer stock_id;
    public Integer user_id;
    private String avatar_url;

    private ArrayList<String> imgs;

    public Integer comment_count;
    public String user_name;

    public String stock_evaluate; //商品评价

    public long create_time;
    public String level;
    public String review_detail;

    public Integer like_count;

    public ArrayList<String> sku_value;

    /**
     * Joins the values with two spaces, then trims the trailing pair. For example, ["Red", "XL"]
     * gives "Red  XL", and an empty list gives "".
     */
    public String getSkuValue() {
        if (ArrayUtils.isListEmpty(sku_value)) {
            return "";
        }
        String value = "";
        for (String s : sku_value) {
            value += (s + "  ");
        }
        return value.trim();
    }

    public String getAvatar_url() {
        return TSConst.IMG_HOST + avatar_url;
    }


    /**
     * An empty list is returned as it is. Otherwise a new list of prefixed URLs is built, and imgs
     * itself is left unchanged.
     */
    public ArrayList<String> getWholeImgs() {
        if (ArrayUtils.isListEmpty(imgs)) {
            return imgs;
        }
        ArrayList<String> imgs_ = new ArrayList<>();
        for (String img : imgs) {
            imgs_.add(TSConst.IMG_HOST + img);
        }
        return imgs_;
    }
}
