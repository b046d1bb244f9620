/*
 * Buyer profile model whose public fields mirror the profile record, with most getters returning
 * them unchanged. A few getters derive values instead. Image paths are prefixed with
 * TSConst.IMG_HOST, flag fields stored as an int or String become booleans, and getWholeAddr joins
 * country with province or city into one display line. BuyerMark holds rating values, and debug
 * builds a partly filled sample instance.
 */
package com.jalvatro.bizcommon.commonapi.modle;

import android.text.TextUtils;

import com.ixronex.config.TSConst;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 买手信息
 */
public class BuyerInfoModel implements Serializable {

    public String id;
    public String name;
    public String password;
    public String gender;
    public String country;
    public String province;
    public String city;
    public String address;
    public String category; // 类目
    public String profession;
    public String email;
    public String phone;
    public int has_coupon; // 1为有优惠券，0为没有
    public String shop_text; // 店铺宣言
    public String shop_icon; // 店铺icon
    public String create_time;
    public String update_time;
    public String weixin;
    public String qq;
    public String real_name;
    public String maxpay;
    public String birthday;
    public String resume;
    public String id_num;
    public String id_type;
    public String head;
    public String ship_percent;
    public String status;
    public String valid;
    public String account_type;
    public String account;
    public String account_name;
    public String fee_rate;
    public int orderNum;
    public int stockNum;
    public String check_words;
    public String easemob_username;
    public String easemob_password;
    public String imUid;
    public int sales;

    public BuyerMark dsr;
    public int fans;
    public LevelModel level;
    /**
     * LinkedHashMap keeps the entries in insertion order when iterated.
     */
    public LinkedHashMap<String, String> desc;
    public boolean followed;
    public String signature;
    public ArrayList<StoreTag> storeTag;
    public String background_pic;
    public int is_icon;

    public String authentication;//认证信息 1:已认证用户，其他:未认证用户

    /**
     * Only null maps to ""; an empty string still gets the host prefix, giving the bare host.
     */
    public String getBackground_pic() {
        return background_pic == null ? "" : TSConst.IMG_HOST + background_pic;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getGender() {
        return gender;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getProfession() {
        return profession;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getWeixin() {
        return weixin;
    }

    public String getQq() {
        return qq;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getMaxpay() {
        return maxpay;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getResume() {
        return resume;
    }

    public String getId_num() {
        return id_num;
    }

    public String getId_type() {
        return id_type;
    }

    /**
     * Same rule as getBackground_pic: null gives "", and anything else is prefixed with IMG_HOST.
     */
    public String getHead() {
        return head == null ? "" : TSConst.IMG_HOST + head;
    }

    public String getStatus() {
        return status;
    }

    public String getValid() {
        return valid;
    }

    public String getAccount_type() {
        return account_type;
    }

    public String getAccount() {
        return account;
    }

    public String getAccount_name() {
        return account_name;
    }

    public String getFee_rate() {
        return fee_rate;
    }

    public String getCheck_words() {
        return check_words;
    }

    public String getEasemob_username() {
        return easemob_username;
    }

    public String getEasemob_password() {
        return easemob_password;
    }

    public String getImUid() {
        return imUid;
    }

    public void setImUid(String imUid) {
        this.imUid = imUid;
    }

    public String getShip_percent() {
        return ship_percent;
    }

    public String getCategory() {
        return category;
    }

    public int getFans() {
        return fans;
    }

    public LevelModel getLevel() {
        return level;
    }

    /**
     * Returns the same LinkedHashMap under the wider raw HashMap type, so iteration still follows
     * insertion order.
     */
    public HashMap getDesc() {
        return desc;
    }

    public boolean isFollowed() {
        return followed;
    }

    public String getSignature() {
        return signature;
    }

    /**
     * Only the exact string "1" counts as authenticated; null or any other value gives false.
     */
    public boolean isAuthentication() {
        return "1".equals(authentication);
    }

    /**
     * Rating block with three ratings, each held as a String plus an int average.
     */
    public static class BuyerMark implements Serializable {

        public int ratingDescAvg;
        public String ratingDesc;
        public String ratingAttitude;
        public int ratingAttitudeAvg;
        public String ratingShip;
        public int ratingShipAvg;
    }

    /**
     * Builds a sample buyer with head, signature, fans, country and profession set; every other
     * field keeps its default.
     */
    public static BuyerInfoModel debug() {
        BuyerInfoModel model = new BuyerInfoModel();
        model.head = "/public_upload/0/4/2/042d576cab680a1a2b3c7fd31c028150.png";
        model.signature = "喜欢疯狂地大小，浑身充满能量";
        model.fans = 11200;
        model.country = "美国";
        model.profession = "洛杉矶";
        return model;
    }

    /**
     * Prefixes head with IMG_HOST without the null check that getHead makes.
     */
    public String getWholeHead() {
        return TSConst.IMG_HOST + head;
    }

    /**
     * Starts from country and appends one more part after a space. It uses province when province
     * is non-empty and not the literal checked below, and otherwise city or "". E.g. country "A"
     * with province "B" gives "A B"; an empty province with city "C" gives "A C"; both empty gives
     * "A " with a trailing space.
     */
    public String getWholeAddr() {
        String addr = country;
        if (!TextUtils.isEmpty(province) && !province.equals("地球")) {
            addr += " " + province;
        } else {
            addr += " " + (TextUtils.isEmpty(city) ? "" : city);
        }
        return addr;
    }

    /**
     * Returns a boxed Boolean that is true only when has_coupon is 1.
     */
    public Boolean hasCoupon() {
        return has_coupon == 1;
    }
}
