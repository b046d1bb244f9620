/*
 * A serializable holder of public String profile fields, covering contact details, address,
 * security question, points, and WeChat and IM credentials. Flags such as phone_verified and valid
 * are kept as strings rather than booleans.
 */
package com.ixronex.usercenter.modle;

import com.ixronex.config.TSConst;

import java.io.Serializable;

public class UserInfoModel implements Serializable {

    public String id;

    public String name;

    public String phone;

    public String phone1;

    public String phone_verified;

    public String email;

    public String email_verified;

    public String nick;

    public String avatar_url;

    public String country;
    public String country_flag;

    public String valid;

    public String married;

    public String birthday;

    public String id_num;


    public String year_income;

    public String qq;

    public String weixin_id;

    public String weibo_id;
    public String gender;

    public String create_time;

    public String last_update_time;

    public String easemob_username;

    public String easemob_password;
    public String province;
    public String city;
    public String address;
    public String question;
    public String answer;
    public String grade;
    public String points;
    public String interests;

    public String wx_openid;
    public String wx_accesstoken;
    public String wx_refreshtoken;
    public String wx_createtime;
    public String third_platform_type;

    /**
     * The host comes from the TSConst constant, unlike UserInfoModelNew, which reads it from
     * preferences. A null avatar_url gives the host followed by "null".
     */
    public String getWholeAvatarUrl() {
        return TSConst.IMG_HOST + avatar_url;
    }
}
