/*
 * A user profile as returned by the API, with every field held as a string. Its one helper builds
 * the avatar URL from the fixed constant TSConst.IMAGE_HOST, unlike UserInfoModelNew, which reads
 * the host from TSPreferenceManager.
 */
package com.belvitix.customer.api.model;

import com.belvitix.customer.TSConst;

import java.io.Serializable;

public class UserInfoModel implements Serializable {
    public String id;
    public String name;
    public String email;
    public String phone;
    public String phone1;
    public String phone_verified;
    public String wx_openid;
    public String wx_accesstoken;
    public String wx_refreshtoken;
    public String wx_createtime;
    public String weibo_id;
    public String weixin_id;
    public String qq;
    public String email_verified;
    public String country;
    public String province;
    public String city;
    public String nick;
    public String address;
    public String grade;
    public String points;
    public String create_time;
    public String last_update_time;
    public String valid;
    public String avatar_url;
    public String gender;
    public String birthday;
    public String interests;
    public String year_income;
    public String married;
    public String question;
    public String answer;
    public String country_flag;
    public String easemob_username;
    public String easemob_password;
    public String id_num;
    public String third_platform_type;

    /**
     * Concatenates without an empty check, so an empty avatar_url yields the bare host. The host
     * is a constant and does not follow the preference setting.
     */
    public String getWholeAvatarUrl(){
        return TSConst.IMAGE_HOST + avatar_url;
    }
}
