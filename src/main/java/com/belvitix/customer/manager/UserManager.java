/*
 * Caches the logged-in user in the static currentUser field, backed by the user_account and
 * user_info tables of UserDao. Readers go through loadCurrentUser, which fills the cache from the
 * single account marked logged in. Update methods write one column first and copy the value into
 * the cache only when the write succeeds. logout clears server, cookie, database and chat-contact
 * state, posts logout broadcasts on the app bus and nulls the cache. checkLoginState combines app
 * login, EMChat login and the anonymous chat flag to allow access or open a login screen.
 */
package com.belvitix.customer.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.BaseRequest;
import com.belvitix.customer.api.model.AMUserInfo;
import com.belvitix.customer.api.model.UserInfoModel;
import com.belvitix.customer.api.model.UserInfoModelNew;
import com.belvitix.customer.biz.hx.EMManager;
import com.taltedex.usercenter.userdata.dao.UserDao;
import com.taltedex.usercenter.userdata.domail.UserAccount;
import com.taltedex.usercenter.userdata.domail.UserInfo;
import com.ixronex.manager.datacache.FileDB;
import com.belvitix.customer.util.TDebug;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;
import com.easemob.chat.EMChat;

import java.util.List;

/**
 * 用户信息管理Helper类
 */
public class UserManager {
    private static final String TAG = "UserManager";
    /**
     * Shared by every method here, where null means not loaded yet or logged out. Only logout and
     * removeAccount are synchronized.
     */
    public static AMUserInfo currentUser=null;
    public UserManager() {
    }

    /**
     * 保存用户资料
     */
    public static boolean saveUserInfo(Context context, AMUserInfo userInfo) {

        // A null argument returns false with no side effects.
        if (userInfo != null) {
            UserDao userDao = UserDao.getInstance();

            // The account row is written first, and the profile is cached and saved only after
            // that succeeds. The saveUserInfo result is ignored, so true only means the account
            // was saved.
            boolean saveAccountResult = userDao.saveAccount(userInfo.getUserAccount());
            if (saveAccountResult) {
                currentUser = userInfo;
                userDao.saveUserInfo(userInfo.getUserInfo());
                return true;
            } else {
                // A failed account save is treated as a broken database state, so every user is
                // logged out.
                TDebug.log(TAG, "用户信息保存 数据库状态异常");
                //数据库状态异常
                logout(context);
                return false;
            }
        }
        return false;
    }

    /**
     * 更新用户头像
     */
    public static boolean updateAvatarUrl(Context context, String avatarUrl) {
        currentUser = loadCurrentUser(context);
        if (currentUser != null)  {
            UserDao userDao = UserDao.getInstance();
            // Same pattern as the nick, gender and email updates. It returns false when no user is
            // loaded. Otherwise it updates the row keyed by currentUser.id and changes the cached
            // field only if that update reports success.
            if (userDao.updateStringColumn("user_info", "avatar_url", avatarUrl, currentUser.id)){
                currentUser.avatar_url = avatarUrl;
                return true;
            }else {
                return false;
            }

        } else {
            return false;
        }
    }

    /**
     * 更新用户昵称
     */
    public static boolean updateNick(Context context, String nick) {
        currentUser = loadCurrentUser(context);
        if (currentUser != null) {
            UserDao userDao = UserDao.getInstance();
            if (userDao.updateStringColumn("user_info", "nick", nick, currentUser.id)){
                currentUser.nick = nick;
                return true;
            }else {
                return false;
            }

        } else {
            return false;
        }
    }

    /**
     * 更新性别
     */
    public static boolean updateGender(Context context, String gender) {
        currentUser = loadCurrentUser(context);
        if (currentUser != null) {
            UserDao userDao = UserDao.getInstance();
            if (userDao.updateStringColumn("user_info", "gender", gender, currentUser.id)){
                currentUser.gender = gender;
                return true;
            } else {
                return false;
            }

        } else {
            return false;
        }
    }

    /**
     * 更新邮箱
     */
    public static boolean updateEmail(Context context, String email) {
        currentUser = loadCurrentUser(context);
        if (currentUser != null) {
            UserDao userDao = UserDao.getInstance();
            if ( userDao.updateStringColumn("user_info", "email", email, currentUser.id)){
                currentUser.email = email;
                return true;
            }else {
                return false;
            }

        } else {
            return false;
        }
    }

    /**
     * 更新电话
     */
    public static boolean updatePhone(Context context, String phone) {
        currentUser = loadCurrentUser(context);
        if (currentUser != null) {
            UserDao userDao = UserDao.getInstance();
            // 电话号存在用户账号的账号名中
            if (userDao.updateStringColumn("user_account", "account_name", phone, currentUser.id)){
                // The cached field is phone, but the database column is account_name in
                // user_account.
                currentUser.phone = phone;
                return true;
            }else {
                return false;
            }

        } else {
            return false;
        }
    }

    /**
     * 更新密码
     */
    public static boolean updatePassword(Context context, String password) {
        currentUser = loadCurrentUser(context);
        UserDao userDao;
        if (currentUser != null) {
            userDao = UserDao.getInstance();
            if (userDao.updatePassword(  password, currentUser.id)){
                currentUser.password = password;
                // The haspwd flag is written separately. If that write fails, the method still
                // returns true and the cached hasPwd stays unchanged.
                if (userDao.updateBooleanColumn("user_info", "haspwd",  true, currentUser.id)){
                    currentUser.hasPwd =1;
                }
                return true;
            }else {
                return false;
            }

        }
        return false;
    }

    /**
     * 获取当前用户
     */
    public static AMUserInfo loadCurrentUser(Context context) {

        // The database is queried only when the cache is empty. No logged-in account returns null
        // and exactly one builds the user from its account and profile. Two or more trigger
        // logout, which leaves currentUser null, so null is returned.
        if (currentUser == null) {
            UserDao userDao = UserDao.getInstance();
            List<UserAccount> userAccountList = userDao.getAccountsByLoginStatus(true);
            if (userAccountList == null || userAccountList.size() == 0) {
                return null;
            } else if (1 == userAccountList.size()) {
                UserAccount account = userAccountList.get(0);
                UserInfo userInfo = userDao.getUserInfo(account.uid);
                currentUser = new AMUserInfo(account, userInfo);
            } else {
                TDebug.log(TAG, "数据库状态异常，存在多个登录用户,退出所有用户");
                logout(context);
            }

        }

        return currentUser;
    }


    /**
     * 获取登录信息
     */
    public static List<UserAccount> getUserAccounts(Context context) {
        UserDao userDao = UserDao.getInstance();

        // Returns accounts regardless of their login status.
        return userDao.getAllAccounts();
    }

    /**
     * 移除用户账号信息，包括用户基本信息
     */

    public static synchronized boolean removeAccount(Context context, String uid) {
        UserDao userDao = UserDao.getInstance();

        // The account row goes first. If its delete fails, the profile row is kept and false is
        // returned. The cache is not touched even when uid is the current user.
        if (!userDao.deleteAccount(uid)) {
            return false;
        }

        userDao.deleteUserInfo(uid);

        return true;
    }

    /**
     * 退出所有用户
     */
    public static synchronized void logout(Context context) {
        // All steps share one try, so an exception skips the remaining steps, including clearing
        // currentUser, and is only printed. The chat credentials are read from currentUser after
        // the database reset but before the cache is nulled at the end.
        try {
            String easemob_username = null;
            String easemob_password = null;
            String userid = null;

            // Asks the server to log out, passing the caller's class.
            TSAppUtil.app.getApi().user_logout(context.getClass(), null);
            BaseRequest.clearCookie();
            UserDao userDao = UserDao.getInstance();
            userDao.resetAccountStatus();
            userDao.deleteAllUserInfo();


            EMManager.getInstance().clearContacts(context);

            // 通知其它界面退出登录
            TSAppUtil.getBus().post(new Intent("action_login_out"));

            // 通知购物车数据刷新
            TSPreferenceManager.getInstance().putBoolean2("cart_status", false);

            // The cart-status flag is stored as false and also broadcast so other screens refresh.
            Intent intent = new Intent("action_cart_status_tip");
            intent.putExtra("cart_status", false);
            TSAppUtil.getBus().post(intent);

            if(UserManager.currentUser!=null){
                UserManager.currentUser.login=false;
                userid=UserManager.currentUser.id;
                easemob_username = UserManager.currentUser.easemob_username;
                easemob_password = UserManager.currentUser.easemob_password;
            }
            // The chat logout screen opens only when the user id, chat username and chat password
            // are all non-empty.
            if (!TextUtils.isEmpty(easemob_username) && !TextUtils.isEmpty(easemob_password) && !TextUtils.isEmpty(userid)) {
                TS2Act.toHxLogout(context,userid,easemob_username,easemob_password);
            }

            UserManager.currentUser = null;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置登录状态
     */
    public static void setLoginStatus(Context context, boolean isLogin) {
        // Does nothing without a cached user that has an id. The cached flag changes only after
        // the database write succeeds.
        if (currentUser != null&& ! TextUtils.isEmpty(currentUser.id)) {

            if (updateAccountLoginStatus(context, currentUser.id, isLogin)) {
                if (currentUser != null) {
                    currentUser.login = isLogin;
                }
            }

        }
    }

    /**
     * 判断是否登录
     */
    public static boolean isLoggedIn2(Context context) {

        if (currentUser == null) {
            currentUser = loadCurrentUser(context);
        }
        // Returns the cached login flag, or false when no user could be loaded.
        return currentUser != null ? currentUser.login : false;
    }
    public static boolean isCurrentUser(String userId){
        if (currentUser == null) {
            currentUser = loadCurrentUser(TSAppUtil.app);
        }
        // Compares against the account's uid, not currentUser.id, and loads the cache with the
        // application context.
        return currentUser == null ? false : TextUtils.equals(currentUser.getUserAccount().uid, userId);
    }

    /**
     * 更新账户登录状态
     */
    public static boolean updateAccountLoginStatus(Context context, String uid, boolean status) {
        UserDao userDao = UserDao.getInstance();
        // Only the database is written. setLoginStatus updates the cached flag itself, whereas
        // updateHxLoginStatus below updates the cache on success.
        boolean result = userDao.updateBooleanColumn("user_account", "account_status", status, uid);
        TDebug.log(TAG, "更新账户登录状态结果" + result);
        return result;
    }

    /**
     * 环信是否登录
     */
    public static boolean isHxLoggedIn(Context context) {
        if (currentUser == null) {
            currentUser = loadCurrentUser(context);
        }
        // Reflects only the stored chat login flag. checkLoginState also checks EMChat itself.
        return currentUser != null ? currentUser.hxlogin : false;
    }

    /**
     * 更新环信登录状态
     */
    public static boolean updateHxLoginStatus(Context context, String uid, boolean hxstatus) {
        UserDao userDao = UserDao.getInstance();
        boolean result = userDao.updateBooleanColumn("user_account", "account_hxstatus", hxstatus, uid);
        if (result && currentUser != null) {
            currentUser.hxlogin = hxstatus;
        }
        TDebug.log(TAG, "更新账户登录状态结果" + result);
        return result;
    }

    public static void saveAnonymousCredentials(String name,String password){
        // Both values are written with commit. The getters below return "" when they are unset.
        TSPreferenceManager.getInstance().putString2("hx_anonymity_name", name);
        TSPreferenceManager.getInstance().putString2("hx_anonymity_password", password);
    }

    public static String getAnonymousName(){
        return TSPreferenceManager.getInstance().getString("hx_anonymity_name");
    }
    public static String getAnonymousPassword(){
        return TSPreferenceManager.getInstance().getString("hx_anonymity_password");
    }
    public static boolean isAnonymousLogin(){
        return TSPreferenceManager.getInstance().getBoolean("hx_anonymity_login", false);
    }
    public static void setAnonymousLogin(boolean state){
        TSPreferenceManager.getInstance().putBoolean2("hx_anonymity_login", state);
    }

    /**
     * 确保登录，如果未登录，转到登录页面
     */
    public static boolean ensureLoggedIn(Context mContext) {
        // Passes the same flag as both the navigate and prompt arguments.
        return ensureLoggedInWithPrompt(mContext, true);
    }
    /**
     * 确保登录，如果未登录，转到登录页面
     */
    public static boolean ensureLoggedInWithPrompt(Context mContext, boolean promptForLogin)
    {
        return checkLoginState(mContext, promptForLogin, promptForLogin);
    }
    /**
     * finished decides whether a failed check opens a screen. App login with the chat flag and a
     * live EMChat session returns true. App login without chat can open chat login and returns
     * false. No app login but EMChat logged in with the anonymous flag returns true. Anything else
     * can open login and returns false.
     */
    public static boolean checkLoginState(final Context mContext, boolean finished, boolean promptForLogin) {
        // 保持已登陆状态，并保存了环信登录信息
        if (isLoggedIn2(mContext)) {
            if (isHxLoggedIn(mContext) && EMChat.getInstance().isLoggedIn()) {
                return true;
            }
            if (finished) {
                // 有客户端登录状态，但没有当前的环信对象, 转向环信登录页
                AMUserInfo userInfo = loadCurrentUser(mContext);
                TDebug.log(TAG, mContext.getString(R.string.need_login));
                TS2Act.toHxLogin(mContext, userInfo.id, userInfo.easemob_username, userInfo.easemob_password, true);
            }
            return false;
        }

        // 没有登陆状态，但如果已经使用匿名访问则客户端可放行
        if (EMChat.getInstance().isLoggedIn() && isAnonymousLogin()) {
            return true;
        }

        if (finished) {
            TDebug.log(TAG, mContext.getString(R.string.need_login));
            TS2Act.toLogin(mContext);
        }

        return false;
    }
    public static void migrateCachedUser(Context mContext) {
        try {
            // Runs while the per-version-name flag is not false, and the flag defaults to true.
            if (TSPreferenceManager.getInstance().getBoolean("needGuice" + Utils.getVersionName(mContext), true) ){
                UserInfoModel userInfoModel = null;
                try {
                    // The object under "key_userinfo" is read twice and cast to each model type. A
                    // failed read or cast is caught and leaves that variable null. When both
                    // succeed, the newer model below overwrites this result.
                    userInfoModel = (UserInfoModel) FileDB.readObject(mContext, "key_userinfo");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                UserInfoModelNew userInfoModelNew = null;
                try {
                    userInfoModelNew = (UserInfoModelNew) FileDB.readObject(mContext, "key_userinfo");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                AMUserInfo userInfo = null;

                if (userInfoModel != null) {
                    userInfo = new AMUserInfo();
                    userInfo.id = userInfoModel.id;
                    userInfo.name = userInfoModel.name;
                    userInfo.phone = userInfoModel.phone;
                    userInfo.email = userInfoModel.email;
                    userInfo.nick = userInfoModel.nick;
                    userInfo.gender = userInfoModel.gender;
                    userInfo.create_time = userInfoModel.create_time;
                    userInfo.avatar_url = userInfoModel.avatar_url;
                    userInfo.easemob_username = userInfoModel.easemob_username;
                    userInfo.easemob_password = userInfoModel.easemob_password;
                    // The older model has no password flag, so hasPwd is set to 1. The login and
                    // chat flags come from the older preference keys "login" and
                    // "easemob_username".
                    userInfo.hasPwd = 1;
                    userInfo.lastlogin_time = ""+System.currentTimeMillis();
                    userInfo.login = TSPreferenceManager.getInstance().getBoolean("login", false);
                    userInfo.hxlogin = !TextUtils.isEmpty(TSPreferenceManager.getInstance().getString("easemob_username"));
                }
                if (userInfoModelNew != null) {
                    userInfo = new AMUserInfo();
                    userInfo.id = userInfoModelNew.id;
                    userInfo.name = userInfoModelNew.name;
                    userInfo.phone = userInfoModelNew.phone;
                    userInfo.email = userInfoModelNew.email;
                    userInfo.nick = userInfoModelNew.nick;
                    userInfo.gender = userInfoModelNew.gender;
                    userInfo.create_time = userInfoModelNew.create_time;
                    userInfo.avatar_url = userInfoModelNew.avatar_url;
                    userInfo.easemob_username = userInfoModelNew.easemob_username;
                    userInfo.easemob_password = userInfoModelNew.easemob_password;
                    userInfo.hasPwd = userInfoModelNew.hasPwd;
                    userInfo.lastlogin_time = ""+System.currentTimeMillis();
                    userInfo.login = TSPreferenceManager.getInstance().getBoolean("login", false);
                    userInfo.hxlogin = !TextUtils.isEmpty(TSPreferenceManager.getInstance().getString("easemob_username"));
                }

                if (userInfo != null) {
                    saveUserInfo(mContext, userInfo);
                }
                // The cached file entry is deleted whether or not a profile was saved.
                FileDB.deleteObject(mContext, "key_userinfo");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
