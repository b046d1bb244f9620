/*
 * Describes the stock item an order refers to: name, price strings, category and brand links,
 * review and shelf state, image paths and SKU metadata. MyOrderModel.getSumPrice parses priceout
 * from here. getWholeImgs turns the stored image paths into full ones using the configured image
 * host.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.model;

import com.ixronex.utils.PreferenceUtils;
import com.jalvatro.bizcommon.commonapi.modle.SKUMeta;
import com.taltedex.amutil.ArrayUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class MyOrderStockInfoModel implements Serializable {
    public String id;
    public String buyer_id;
    public String live_id;
    public String name;
    public String note;
    public int quick_tag;
    public String model_num;
    public String pricein;

    public String pricein_unit;
    public String priceout_unit;
    public String priceout_unit_show;
    public String prepay;
    public String priceout;
    public String campaign_priceout;
    public String brand_id;
    public String brand;
    public String category_id;
    public String category_sub_id;
    public String category_parent_id;

    /**
     * Only quick_tag equal to 1 counts; the default 0 reads false.
     */
    public boolean isJSD() {
        return quick_tag == 1;
    }

    public ArrayList<String> imgs;

    public String onshelf;
    public String status;
    public String checker_id;
    public String check_time;
    public String check_words;
    public String create_time;
    public String update_time;
    public String valid;
    public String sell_time;
    public String serial_num;
    public ArrayList<SKUMeta> sku_meta;

    /**
     * Prefixes each stored path with PreferenceUtils.getImageHost() and collects the results in a
     * new list, so imgs itself is left unchanged. For host "h/" and imgs ["a.jpg"] it yields
     * ["h/a.jpg"].
     */
    public ArrayList<String> getWholeImgs() {
        ArrayList<String> whole;
        if (!ArrayUtils.isListEmpty(imgs)) {
            whole = new ArrayList<>();

            for (String a : imgs) {
                whole.add(PreferenceUtils.getImageHost() + a);
            }
        } else {
            // When ArrayUtils reports imgs empty, the original reference is returned rather than a
            // new list.
            whole = imgs;
        }
        return whole;
    }

}
