/*
 * A serializable user model that merges the two stored records, UserAccount and UserInfo, into one
 * object of public fields, and can split it back into them. The two-argument constructor copies
 * the account fields and then the info fields. getUserAccount and getUserInfo rebuild each record
 * from those same fields, so a new field must be mapped in all three places to survive a round
 * trip. token has no mapping in either direction.
 */
package com.ixronex.usercenter.modle;

import com.ixronex.config.TSConst;
import com.ixronex.manager.datacache.TSPreferenceManager;
import com.taltedex.usercenter.userdata.domail.UserAccount;
import com.taltedex.usercenter.userdata.domail.UserInfo;

import java.io.Serializable;

public class AMUserInfo implements Serializable {


    /**
     * （通用）用户uid
     */
    public String id;
    /**
     * （通用）用户名称
     */
    public String name;
    /**
     * （通用）用户昵称
     */
    public String nick;
    /**
     * （通用）用户邮箱
     */
    public String email;

    /**
     * 登录类型
     */
    public String login_type;
    /**
     *  客户端使用IM推送的ID
     */
    public String urlId;
    /**
     * These defaults last only with the no-argument constructor; the two-argument constructor
     * overwrites both from the account, nulls included.
     */
    public String mgj_uid = "YOUR_MGJ_UID";
    public String mgj_sign = "YOUR_MGJ_SIGN";
    public String easemob_username;
    public String easemob_password;
    public String lastlogin_time;
    /**
     * （通用）用户是否已经登录
     */
    public boolean login;
    public boolean hxlogin;
    /**
     * 用户性别
     */
    public String gender;
    /**
     * 记录当前用户的手机号或者email
     */
    public String phone;
    public String create_time;
    /**
     * 密码
     */
    public String password;
    public AppTokenInfo token;


    public String avatar_url;
    /**
     * 是否设置过密码
     */
    public int hasPwd;
    /**
     * 用户等级
     */
    public String userLevel;
    public String buyer_id;


    public AMUserInfo() {

    }

    public AMUserInfo(UserAccount account, UserInfo info) {
        id = account.uid;
        login_type = account.logintype;
        // The account's login name (phone or email) lands in phone, and getUserAccount writes it
        // back to account.account.
        phone = account.account;
        password = account.password;
        urlId = account.imUID;
        mgj_uid = account.mgj_uid;
        mgj_sign = account.mgj_sign;
        easemob_username = account.hx_account;
        easemob_password = account.hx_password;
        lastlogin_time = account.lastlogin_time;
        login = account.login;
        hxlogin = account.hxlogin;

        // The boolean is stored as an int: true becomes 1 and false becomes 0. getUserInfo treats
        // only 1 as true, so any other value reads back as false.
        hasPwd = info.haspwd ? 1 : 0;
        name = info.name;
        email = info.email;
        nick = info.nick;
        gender = info.gender;
        create_time = info.create_time;
        avatar_url = info.avatarurl;
        userLevel = info.userLevel;
        buyer_id = info.buyer_id;
    }

    public UserAccount getUserAccount() {
        UserAccount userAccount = new UserAccount();
        userAccount.uid = id;
        userAccount.account = phone;
        userAccount.password = password;
        userAccount.hx_account = easemob_username;
        userAccount.imUID = urlId;
        userAccount.mgj_uid = mgj_uid;
        userAccount.mgj_sign = mgj_sign;
        userAccount.hx_password = easemob_password;
        userAccount.lastlogin_time = lastlogin_time;
        userAccount.login = login;
        userAccount.hxlogin = hxlogin;
        userAccount.logintype = login_type;
        return userAccount;
    }

    public UserInfo getUserInfo() {
        UserInfo userInfo = new UserInfo();
        // Both rebuilt records take their uid from the same id field, so they stay keyed to one
        // user.
        userInfo.uid = id;
        userInfo.avatarurl = avatar_url;
        userInfo.create_time = create_time;
        userInfo.email = email;
        userInfo.gender = gender;
        userInfo.haspwd = (1 == hasPwd);
        userInfo.name = name;
        userInfo.nick = nick;
        userInfo.userLevel = userLevel;
        userInfo.buyer_id = buyer_id;
        return userInfo;
    }

    public String getWholeAvatarUrl() {
        // The path is appended as is, so a null avatar_url gives the host followed by "null".
        return TSConst.IMG_HOST + avatar_url;
    }

    /**
     * true: 新用户
     * false: 老用户
     */
    private boolean isNewUser() {
        // create_time must hold a decimal number; null or non-numeric text throws
        // NumberFormatException. A user counts as new when created at or after the stored online
        // time.
        return Long.valueOf(create_time) >= TSPreferenceManager.instance().getLong("preference_online_time");
    }

    /**
     * The fields are package-private and have no setters here, so outside code can only read them
     * through the getters.
     */
    public static class AppTokenInfo implements Serializable {
        String url;
        String token;

        public String getToken() {
            return token;
        }

        public String getUrl() {
            return url;
        }
    }
}
