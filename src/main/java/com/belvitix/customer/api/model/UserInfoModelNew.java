/*
 * Holds the same profile fields as UserInfoModel plus hasPwd. It builds the avatar URL from the
 * image host held in TSPreferenceManager. It also decides whether the user counts as new by
 * comparing create_time with a long value stored in preferences.
 */
package com.belvitix.customer.api.model;

import com.belvitix.customer.manager.TSPreferenceManager;

import java.io.Serializable;

public class UserInfoModelNew implements Serializable {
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
    //0设置过密码，显示托管账号；1表示没有设置密码，显示手机号
    public int hasPwd;
    /**
     * The host is read from preferences on every call. The path is appended without an empty
     * check.
     */
    public String getWholeAvatarUrl() {
        return TSPreferenceManager.getInstance().getImageHost() + avatar_url;
    }
    /**
     * Parses create_time as a decimal long, which needs a numeric string, otherwise Long.valueOf
     * throws NumberFormatException. It returns true when that value is at or after the long stored
     * under "preference_online_time". For example, a create_time of "1500" against a stored 1200
     * gives true, against 1500 also gives true, and against 1600 gives false.
     */
    public boolean isNewUser(){
        return Long.valueOf(create_time) >= TSPreferenceManager.getInstance().getLong("preference_online_time");
    }
}
