/*
 * Gson-mapped, serializable record for one stock item as returned by the API. Most fields are
 * public and hold raw values. A few private fields are bound to snake_case JSON keys through
 * @SerializedName and read only through getters. Image fields hold relative paths, and the
 * getWhole* methods prefix TSConst.IMG_HOST to build full URLs. Inner classes carry the nested
 * mark-image, describe-image and activity objects.
 */
package com.jalvatro.bizcommon.commonapi.modle;

import com.ixronex.config.TSConst;
import com.google.gson.annotations.SerializedName;
import com.taltedex.amutil.ArrayUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StockModel implements Serializable {

    public String id;
    public String buyer_id;
    public String category_id;
    /**
     * Private and bound to the JSON key brand_id, so it is readable only through getBrandId.
     */
    @SerializedName("brand_id")
    private String brandId;
    @SerializedName("brand_name")
    private String brandName;
    @SerializedName("brand_img")
    private String brandImg;
    public String name;
    /**
     * isJSD treats only the value 1 as set.
     */
    public int quick_tag;
    public int skuSource;
    public String skuSourceArg;
    public ArrayList<SKUMeta> sku_meta;
    public String status;
    public String priceout;
    private int pinkage;
    public String original_price;

    /**
     * Prefixes the host to the first path in imgs, e.g. "a.jpg" becomes IMG_HOST + "a.jpg".
     * Returns "" rather than null when imgs is null or empty.
     */
    public String getWholeImgFirst() {
        if (imgs != null && imgs.size() > 0) {
            return TSConst.IMG_HOST + imgs.get(0);
        } else {
            return "";
        }
    }

    /**
     * Builds a new list with the host prefixed to every entry. When ArrayUtils reports imgs as
     * empty, it returns the imgs field itself rather than a new list.
     */
    public ArrayList<String> getWholeImgs() {
        if (!ArrayUtils.isListEmpty(imgs)) {
            ArrayList<String> allList = new ArrayList<>();
            for (String img : imgs) {
                allList.add(TSConst.IMG_HOST + img);
            }
            return allList;
        } else {
            return imgs;
        }
    }

    /**
     * Same as getWholeImgs, but for big_imgs.
     */
    public ArrayList<String> getWholeBigImgs() {
        if (!ArrayUtils.isListEmpty(big_imgs)) {
            ArrayList<String> allList = new ArrayList<>();
            for (String img : big_imgs) {
                allList.add(TSConst.IMG_HOST + img);
            }
            return allList;
        } else {
            return big_imgs;
        }
    }


    public ArrayList<String> big_imgs;
    public ArrayList<String> imgs;
    public int show_72hour;
    public int liked;
    public String create_time;
    public String update_time;
    public String valid;
    public String note;
    @SerializedName("category_parent_id")
    private String categoryParentId;
    @SerializedName("category_sub_id")
    private String categorySubId;
    public String prepay;
    public String pay_show;
    public int isRecommend;
    @SerializedName("activity_type")
    public int activity_type;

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

    public ArrayList<SKUModel> sku;

    public ArrayList<SKUModel> getSku() {
        return sku;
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

    /**
     * Boxed Boolean that starts as false. getFollowed returns it unchanged.
     */
    public Boolean followed = false;




    public int getPinkage() {
        return pinkage;
    }

    public void setPinkage(int pinkage) {
        this.pinkage = pinkage;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBrandImg() {
        return brandImg;
    }

    /**
     * Concatenates without any null or empty check. A null brandImg therefore yields IMG_HOST
     * followed by "null".
     */
    public String getWholeBrandImg() {
        return TSConst.IMG_HOST + brandImg;
    }

    /**
     * Any quick_tag other than exactly 1, including the default 0, gives false.
     */
    public boolean isJSD() {
        if (quick_tag == 1 ) {
            return true;
        }else{
            return false;
        }
    }

    /**
     * 活动id
     */
    @SerializedName("activity_id")
    public int activityId;

    /**
     * 活动name
     */
    @SerializedName("activity_name")
    public String activityName;

    @SerializedName("mark_img")
    public MarkImg markImg;

    /**
     * Nested mark image, whose width and height are ints. getWholeImgPath prefixes the host to
     * imgPath with no empty check.
     */
    public class MarkImg implements Serializable {

        public int height;
        @SerializedName("img_path")
        public String imgPath;
        public int width;

        public String getWholeImgPath() {
            return TSConst.IMG_HOST + imgPath;
        }
    }

    /**
     * 活动开始时间（时间戳）
     */
    public long activity_start_time;

    /**
     * 活动结束时间（时间戳）
     */
    public long activity_end_time;

    public OtherActivityInfo otherActivityInfo;

    public ActivityInfo activityInfo;

    public ArrayList<ShipItem> shipItems;

    public String getOriginal_price() {
        return original_price;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public Boolean getFollowed() {
        return followed;
    }

    public String display_name;
    public String showType;
    public String buyerCountry;


    /**
     * Private and mapped from describe_imgs. getDescribeImgs hands back this same list, not a
     * copy.
     */
    @SerializedName("describe_imgs")
    private List<DescribeImg> describeImgs;


    public String getCategorySubId() {
        return categorySubId;
    }

    public String getCategoryParentId() {
        return categoryParentId;
    }

    public List<DescribeImg> getDescribeImgs() {
        return describeImgs;
    }

    /**
     * Here width and height are strings, and no method in this class prefixes the host to path.
     */
    public class DescribeImg implements Serializable {
        public String path;
        public String width;
        public String height;
    }

    public int onshelf;

    public int sold_out;

    /**
     * activity_tips and activityTips are separate fields, so Gson fills each one only from the key
     * with its exact name.
     */
    public class ActivityInfo implements Serializable {
        public boolean has_start;
        public long startLeftTime;
        public long endLeftTime;
        public String userNum;
        public String userTips;
        public String activityPrice;
        public String limitTips;
        public String activityTag;
        public String activityId;
        public String activity_tips;
        public String activityTips;
    }

    /**
     * Its snake_case keys map onto camelCase fields. leftEndTime has no annotation and is read
     * from the key of the same name.
     */
    public class OtherActivityInfo implements Serializable {
        @SerializedName("activity_id")
        public String activityId;
        @SerializedName("activity_name")
        public String activityName;
        public String title;
        @SerializedName("count_zero")
        public int countZero;
        public long leftEndTime;
    }

    public String discountName;
}
