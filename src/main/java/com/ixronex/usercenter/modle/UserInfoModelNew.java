/*
 * A serializable profile model with the same String fields as UserInfoModel plus an int hasPwd
 * flag. It also has two helpers that read values from TSPreferenceManager: one builds the full
 * avatar URL and one decides whether the account is new. Both helpers read the preferences each
 * time they are called, so changes to the stored values take effect without rebuilding the model.
 */
package com.ixronex.usercenter.modle;

import com.ixronex.manager.datacache.TSPreferenceManager;

import java.io.Serializable;

public class UserInfoModelNew implements Serializable {

    public String id;

    /**
     * 用户名称
     */
    public String name;

    /**
     * 电话
     */
    public String phone;

    /**
     * 电话1
     */
    public String phone1;

    /**
     * 验证电话
     */
    public String phone_verified;

    /**
     * 邮箱
     */
    public String email;

    /**
     * Like phone_verified, this is kept as a string, not a boolean.
     */
    public String email_verified;

    /**
     * 昵称
     */
    public String nick;

    /**
     * 头像url
     */
    public String avatar_url;

    /**
     * 国家
     */
    public String country;
    public String country_flag;

    public String valid;

    /**
     * 婚姻情况
     */
    public String married;

    /**
     * 生日
     */
    public String birthday;

    /**
     * id_num   身份证号
     */
    public String id_num;

    /**
     * 年收入
     */
    public String year_income;

    /**
     * QQ号
     */
    public String qq;

    /**
     * 微信id
     */
    public String weixin_id;

    /**
     * 微博id
     */
    public String weibo_id;
    public String gender;

    /**
     * 创建时间
     */
    public String create_time;

    /**
     * 最后更新时间
     */
    public String last_update_time;

    /**
     * Pairs with easemob_password below as the user's IM login credentials.
     */
    public String easemob_username;

    /**
     * 用户环信密码
     */
    public String easemob_password;
    /**
     * 用户省份
     */
    public String province;
    /**
     * 用户城市
     */
    public String city;
    /**
     * 用户详细地址
     */
    public String address;
    /**
     * 密码保护问题
     */
    public String question;
    /**
     * 密码保护问题答案
     */
    public String answer;
    /**
     * 用户等级
     */
    public String grade;
    /**
     * 用户积分
     */
    public String points;
    /**
     * 兴趣
     */
    public String interests;

    /**
     * 用户微信 openid
     */
    public String wx_openid;
    /**
     * 用户微信 accesstoken
     */
    public String wx_accesstoken;
    /**
     * 用户微信 refreshtoken
     */
    public String wx_refreshtoken;
    /**
     * 授权获取时间
     */
    public String wx_createtime;
    public String third_platform_type;
    /**
     * 是否设置过密码
     */
    public int hasPwd;

    public String getWholeAvatarUrl() {
        // The image host is looked up on every call, so a host changed in preferences applies to
        // existing objects. A null avatar_url gives the host followed by "null".
        return TSPreferenceManager.instance().getImageHost() + avatar_url;
    }

    /**
     * true: 新用户
     * false: 老用户
     */
    public boolean isNewUser() {
        // The comparison is inclusive. With create_time "1500" and a stored online time of 1400
        // the result is true, and "1400" gives true as well. A null or non-numeric create_time
        // throws NumberFormatException.
        return Long.valueOf(create_time) >= TSPreferenceManager.instance().getLong("preference_online_time");
    }
}
