/*
 * Holds the signed-in user as one serializable record, built from the user center's UserAccount
 * and UserInfo pair and split back into it. The constructor copies both beans in. getUserAccount
 * and getUserInfo each build fresh beans from the fields and rename as they go: phone to account,
 * urlId to imUID, and the easemob pair to hx_account and hx_password. The avatar URL and the
 * new-user check read the image host and a stored time from TSPreferenceManager.
 */
package com.belvitix.customer.api.model;

import com.belvitix.customer.manager.TSPreferenceManager;
import com.taltedex.usercenter.userdata.domail.UserAccount;
import com.taltedex.usercenter.userdata.domail.UserInfo;

import java.io.Serializable;

public class AMUserInfo implements Serializable {
    public String id;
    public String login_type;
    public String phone;
    public String password;
    //环信信息
    public String easemob_username;
    public String easemob_password;
    //IM用户ID
    public String urlId;
    public String lastlogin_time;
    public boolean login;
    public boolean hxlogin;

    //用户信息
    public int hasPwd;//0没设置,1设置
    public String name;
    public String nick;
    public String email;
    public String gender;
    public String avatar_url;
    public String create_time;
    /** the pay account (payment SDK) of a user who has one */
    public String mgj_uid;
    public String mgj_sign;


    public AMUserInfo() {

    }

    /**
     * The id comes from the account's uid; the UserInfo's own uid is not read.
     */
    public AMUserInfo(UserAccount ua, UserInfo ui) {
        this.id = ua.uid;
        this.login_type = ua.logintype;
        this.phone = ua.account;
        this.password = ua.password;
        this.easemob_username = ua.hx_account;
        this.easemob_password = ua.hx_password;
        this.urlId = ua.imUID;
        this.lastlogin_time = ua.lastlogin_time;
        this.login = ua.login;
        this.hxlogin = ua.hxlogin;
        this.mgj_uid = ua.mgj_uid;
        this.mgj_sign = ua.mgj_sign;

        // The boolean becomes 1 or 0 here, and getUserInfo turns only an exact 1 back into true.
        this.hasPwd = ui.haspwd ? 1 : 0;
        this.name = ui.name;
        this.email = ui.email;
        this.nick = ui.nick;
        this.gender = ui.gender;
        this.create_time = ui.create_time;
        this.avatar_url = ui.avatarurl;
    }

    public UserAccount getUserAccount() {
        UserAccount bean = new UserAccount();
        bean.uid = id;
        bean.account = phone;
        bean.password = password;
        bean.hx_account = easemob_username;
        bean.hx_password = easemob_password;
        bean.imUID = urlId;
        bean.lastlogin_time = lastlogin_time;
        bean.login = login;
        bean.hxlogin = hxlogin;
        bean.logintype = login_type;
        bean.mgj_uid = mgj_uid;
        bean.mgj_sign = mgj_sign;
        return bean;
    }

    public UserInfo getUserInfo() {
        UserInfo ui = new UserInfo();
        ui.uid = id;
        ui.avatarurl = avatar_url;
        ui.create_time = create_time;
        ui.email = email;
        ui.gender = gender;
        ui.haspwd = (1 == hasPwd);
        ui.name = name;
        ui.nick = nick;
        return ui;
    }

    /**
     * avatar_url holds a path relative to the image host, and the host is read at each call.
     */
    public String getWholeAvatarUrl() {
        return TSPreferenceManager.getInstance().getImageHost() + avatar_url;
    }

    public boolean isNewUser() {
        // create_time must be a decimal number string, or Long.valueOf throws
        // NumberFormatException. For example, create_time "1500" against a stored 1400 or 1500
        // counts as new.
        return Long.valueOf(create_time) >= TSPreferenceManager.getInstance().getLong("preference_online_time");
    }
}
