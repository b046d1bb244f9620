/*
 * Plain serializable holder for a user's profile fields, with one derived check of whether the
 * user was created at or after a stored cutoff time.
 */
package com.taltedex.usercenter.modle;

import com.taltedex.amutil.manager.datacache.TSPreferenceManager;

import java.io.Serializable;

public class UserInfoModelNew implements Serializable {
    public String id;
    public String phone;
    public String phone_verified;
    public String name;
    public String id_num;
    public String email;
    public String email_verified;
    public String nick;
    public int hasPwd;
    public String avatar_url;
    public String gender;
    public String birthday;
    public String country;
    public String province;
    public String city;
    public String address;
    public String qq;
    public String weixin_id;
    public String weibo_id;
    public String interests;
    public String grade;
    public String married;
    public String year_income;
    public String third_platform_type;
    public String wx_openid;
    public String wx_accesstoken;
    public String wx_refreshtoken;
    public String wx_createtime;
    public String question;
    public String answer;
    public String phone1;
    public String country_flag;
    public String easemob_username;
    public String easemob_password;
    /**
     * Must hold a decimal number on the same scale as the stored cutoff for isNewUser to work.
     */
    public String create_time;
    public String last_update_time;
    public String points;
    public String valid;

    public UserInfoModelNew() {
    }

    /**
     * Parses create_time as a long, so a null or non-numeric value throws NumberFormatException
     * instead of returning false; a create_time of "2000" against a stored cutoff of 1000 returns
     * true, and an equal value also counts as new.
     */
    public boolean isNewUser() {
        return (Long.valueOf(this.create_time) >= TSPreferenceManager.getInstance().getLong("preference_online_time"));
    }
}
