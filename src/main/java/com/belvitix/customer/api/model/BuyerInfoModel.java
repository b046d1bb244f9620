/*
 * Serializable buyer profile with contact, account, rating, level and follow data. Image fields
 * hold paths relative to the image host, and their getters join them with the host read from
 * TSPreferenceManager at each call. Most other getters return fields as stored. getWholeAddr
 * builds a short location line from country, province and city.
 */
package com.belvitix.customer.api.model;

import com.jalvatro.bizcommon.commonapi.modle.LevelModel;
import android.text.TextUtils;

import com.belvitix.customer.manager.TSPreferenceManager;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 查询买手详细信息
 */
public class BuyerInfoModel implements Serializable {
    public String id;
    public String name;
    public String password;
    public String gender;
    public String head;
    public String signature;
    public String country;
    public String province;
    public String city;
    public String address;
    public String profession;
    public String email;
    public String phone;
    public String create_time;

    public String getBackground_pic() {
        return background_pic == null ? "" : TSPreferenceManager.getInstance().getImageHost() + background_pic;
    }

    public String background_pic;
    public String update_time;
    public String weixin;
    public String qq;
    public String resume;
    public String real_name;
    public String maxpay;
    public String birthday;
    public String id_num;
    public String id_type;
    public String status;
    public String valid;
    public String account_type;
    public String account;
    public String account_name;
    public String fee_rate;
    public String check_words;
    /**
     * Chat account credentials, returned unchanged by their getters.
     */
    public String easemob_username, easemob_password;
    public String ship_percent;
    /**
     * Counters are held as ints, so a value never set reads as 0.
     */
    public int fans;
    public int orderNum;
    public int stockNum;
    public BuyerMark dsr;
    public String category;

    /**
     * A LinkedHashMap keeps entries in insertion order. getDesc hands back this same map, typed as
     * a raw HashMap.
     */
    public LinkedHashMap<String, String> desc;

    public String authentication;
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
    public String getHead() {
        // A null head gives "", not the host alone.
        return head == null ? "" : TSPreferenceManager.getInstance().getImageHost() + head;
    }
    public String getStatus() {
        return status;
    }
    public String getValid() {return valid;}
    public String getAccount_type() {
        return account_type;
    }
    public String getAccount() {return account;}
    public String getAccount_name() {return account_name;}
    public String getFee_rate() {return fee_rate;}
    public String getCheck_words() {return check_words;}
    public String getEasemob_username() {return easemob_username;}
    public String getEasemob_password() {return easemob_password;}
    public String getShip_percent() {return ship_percent;}
    public String getCategory() {return category;}
    public int getFans() {return fans;}

    public LevelModel getLevel() {
        return level;
    }
    public HashMap getDesc() {
        return desc;
    }

    public boolean isFollowed() {
        return followed;
    }

    public static class BuyerMark {
        public String ratingDesc, ratingShip, ratingAttitude;
    }

    public LevelModel level;
    //follow
    public boolean followed;

    public String getSignature() {
        return signature;
    }


    public boolean isAuthentication() {
        // Only the exact string "1" counts; null, "0" or any other text gives false.
        return "1".equals(authentication) ? true:false;
    }

    /**
     * Builds a sample buyer with a relative head path, a signature, 11200 fans, a country and a
     * profession, leaving every other field unset. getHead on it prepends the host.
     */
    public static BuyerInfoModel debug() {
        BuyerInfoModel bil = new BuyerInfoModel();
        bil.head = "/public_upload/0/4/2/042d576cab680a1a2b3c7fd31c028150.png";
        bil.signature = "喜欢疯狂地大小，浑身充满能量";
        bil.fans = 11200;
        bil.country = "美国";
        bil.profession = "洛杉矶";
        return bil;
    }

    /**
     * 拼接发货地址：国家加省份，省份为空或为“地球”时改用城市
     * @return
     */
    public String getWholeAddr() {
        // For example, country "美国" with province "加州" gives "美国 加州". With province "地球" or empty
        // and city "洛杉矶" it gives "美国 洛杉矶". With city also empty it gives "美国 " with a trailing
        // space.
        String leadString = country;
        if (!TextUtils.isEmpty(province) && !province.equals("地球")) {
            leadString += " " + province;
        } else {
            leadString += " " + (TextUtils.isEmpty(city) ? "" : city);
        }

        return leadString;
    }

    public String getWholeHead() {
        // Unlike getHead, there is no null check, so a null head yields the host followed by the
        // text "null".
        return TSPreferenceManager.getInstance().getImageHost() + head;
    }
}
