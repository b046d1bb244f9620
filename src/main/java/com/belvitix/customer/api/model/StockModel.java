/*
 * Describes a stock item as returned by the API: raw fields, plain getters, a nested activity
 * block, and helpers that turn stored relative image paths into full URLs. The helpers build each
 * URL by prefixing the image host held in TSPreferenceManager. Most values, including prices,
 * times and status, are kept as strings exactly as received, so any parsing is left to the caller.
 * StockSearchModel extends this class with search-specific fields.
 */
package com.belvitix.customer.api.model;

import com.jalvatro.bizcommon.commonapi.modle.SKUMeta;
import com.belvitix.customer.manager.TSPreferenceManager;
import com.belvitix.customer.util.ArrayUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class StockModel implements Serializable {
    public String id;
    public String buyer_id;
    public String category_id;
    public String name;
    public String priceout;
    public String create_time;
    public String update_time;
    public String valid;
    public String note;
    public String status;
    public String prepay;
    public String pay_show;
    /**
     * Defaults to false, so the getter returns false rather than null when no value was set.
     */
    public Boolean followed = false;
    public ArrayList<SKUMeta> sku_meta;
    public int liked;
    public ArrayList<SKUModel> sku;
    public ArrayList<String> imgs;
    public ArrayList<String> big_imgs;
    public ActivityInfo activityInfo;
    public int quick_tag;           //是否是即速达商品
    /**
     * Only a quick_tag of exactly 1 counts. A value of 0 or any other number returns false.
     */
    public boolean isJSD() {
        return quick_tag == 1;
    }
    public int skuSource;
    public String skuSourceArg;
    public int sold_out;
    public int onshelf;
    public String showType;
    public String original_price;
    public int isRecommend;
    public String buyerCountry;


    /**
     * Activity details attached to the item. The startLeftTime field is an int whose unit is not
     * defined in this class.
     */
    public class ActivityInfo {
        public String activityTag;
        public String activity_tips;
        public String userNum;
        public String userTips;
        public String limitTips;
        public int startLeftTime;
    }
    public String getId() {
        return id;
    }
    public String getBuyer_id() {
        return buyer_id;
    }
    public String getCategory_id() {
        return category_id;
    }
    public String getName() {
        return name;
    }
    public String getPriceout() {
        return priceout;
    }
    public String getCreate_time() {
        return create_time;
    }
    public String getUpdate_time() {
        return update_time;
    }
    public String getValid() {
        return valid;
    }
    public String getNote() {
        return note;
    }
    public String getStatus() {
        return status;
    }
    public String getPrepay() {
        return prepay;
    }
    public String getPay_show() {
        return pay_show;
    }
    public ArrayList<SKUMeta> getSku_meta() {
        return sku_meta;
    }
    public ArrayList<SKUModel> getSku() {
        return sku;
    }
    public Boolean getFollowed() {
        return followed;
    }
    public String getOriginal_price() {
        return original_price;
    }
    public int getIsRecommend(){
        return isRecommend;
    }

    /**
     * Returns "" when imgs is null or empty. Otherwise it returns the host followed by the first
     * path, so host H and first entry p give H + p.
     */
    public String getWholeImgFirst(){
        if(ArrayUtils.isNullOrEmpty(imgs) || imgs.size()==0) return "";
        return TSPreferenceManager.getInstance().getImageHost()+imgs.get(0);
    }

    /**
     * When imgs is null or empty, it returns that same list unchanged, so null stays null.
     * Otherwise it returns a new list of full URLs in the same order and leaves imgs itself
     * untouched.
     */
    public ArrayList<String> getWholeImgs(){
        if(ArrayUtils.isNullOrEmpty(imgs)) return imgs;
        ArrayList<String> temp = new ArrayList<>();
        for(String img:imgs){
            temp.add(TSPreferenceManager.getInstance().getImageHost()+img);
        }
        return temp;
    }

    /**
     * Works the same way as getWholeImgs, but applied to big_imgs.
     */
    public ArrayList<String> getWholeBigImgs(){
        if(ArrayUtils.isNullOrEmpty(big_imgs)) return big_imgs;
        ArrayList<String> temp = new ArrayList<>();
        for(String img:big_imgs){
            temp.add(TSPreferenceManager.getInstance().getImageHost()+img);
        }
        return temp;
    }
}
