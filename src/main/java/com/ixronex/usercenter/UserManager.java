/*
 * Keeps the signed-in user in two places, a static in-memory AMUserInfo and the user database
 * reached through UserDao, and keeps them in step. The getters fill the static cache lazily from
 * the one account the DAO reports as logged in. Each field setter writes the database first and
 * changes the cached field only when that write succeeds. login saves the user, marks the account
 * logged in and posts login events on TSEvent's bus. logout sends the server request, clears
 * cookies and database rows, resets the cart flag and posts logout events. Anonymous chat
 * credentials live in TSPreferenceManager, and fixBug moves a user from the FileDB cache into the
 * database.
 */
package com.ixronex.usercenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixronex.application.TSAppUtil;
import com.ixronex.debug.TDebug;
import com.ixronex.manager.datacache.FileDB;
import com.ixronex.manager.datacache.TSPreferenceManager;
import com.ixronex.manager.eventbus.TSEvent;
import com.ixronex.net.volley.TSCookieHolder;
import com.ixronex.usercenter.modle.AMUserInfo;
import com.ixronex.usercenter.modle.UserInfoModel;
import com.ixronex.usercenter.modle.UserInfoModelNew;
import com.ixronex.usercenter.userdata.dao.UserDao;
import com.taltedex.usercenter.userdata.domail.UserAccount;
import com.taltedex.usercenter.userdata.domail.UserInfo;
import com.ixronex.utils.ToastUtils;
import com.ixronex.utils.Utils;

import java.util.List;

public class UserManager {

    private static final String TAG = "UserManager";

    /**
     * Shared cache of the current user. Null means it is not loaded yet or the user has logged
     * out, and most methods reload it through getUserInfo before using it.
     */
    public static AMUserInfo amUserInfo = null;

    /**
     * Stores the account first and the profile second, and replaces the cache only after the
     * account row is accepted. If the account write fails, the whole session is logged out and
     * false is returned. A null user returns false with no side effects. The result of addUserInfo
     * is not checked, so true means only that the account was saved.
     */
    public static boolean saveUserInfo(Context context, AMUserInfo userInfo) {
        if (userInfo != null) {
            UserDao userDao = UserDao.getInstance();
            //保存账户
            if (userDao.addAccount(userInfo.getUserAccount())) {
                amUserInfo = userInfo;
                //保存用户个人信息
                userDao.addUserInfo(userInfo.getUserInfo());
                return true;
            } else {
                TDebug.e(TAG, "用户信息保存 数据库状态异常");
                logout(context);
            }
        }
        return false;
    }

    public static boolean saveUserAvatar(Context context, String avatarUrl) {
        // Reloads the cache first so that an empty cache is filled from the database. With no
        // logged-in account, this setter and the ones below return false without writing anything.
        amUserInfo = getUserInfo(context);
        // The DAO update takes the table, column, new value and user id. The cached avatar changes
        // only when that call reports success.
        if (amUserInfo != null && UserDao.getInstance().update("user_info", "avatar_url", avatarUrl, amUserInfo.id)) {
            amUserInfo.avatar_url = avatarUrl;
            return true;
        } else {
            return false;
        }
    }

    public static boolean saveUserNick(Context context, String nick) {
        amUserInfo = getUserInfo(context);
        if (amUserInfo != null && UserDao.getInstance().update("user_info", "nick", nick, amUserInfo.id)) {
            amUserInfo.nick = nick;
            return true;
        } else {
            return false;
        }
    }

    public static boolean saveUserGender(Context context, String gender) {
        amUserInfo = getUserInfo(context);
        if (amUserInfo != null && UserDao.getInstance().update("user_info", "gender", gender, amUserInfo.id)) {
            amUserInfo.gender = gender;
            return true;
        } else {
            return false;
        }
    }

    public static boolean saveUserEmail(Context context, String email) {
        amUserInfo = getUserInfo(context);
        if (amUserInfo != null && UserDao.getInstance().update("user_info", "email", email, amUserInfo.id)) {
            amUserInfo.email = email;
            return true;
        } else {
            return false;
        }
    }

    public static boolean saveUserPhone(Context context, String phone) {
        amUserInfo = getUserInfo(context);
        // Unlike the profile fields, the phone is written to the account_name column of
        // user_account.
        if (amUserInfo != null && UserDao.getInstance().update("user_account", "account_name", phone, amUserInfo.id)) {
            amUserInfo.phone = phone;
            return true;
        } else {
            return false;
        }
    }

    public static boolean saveUserPassword(Context context, String password) {
        amUserInfo = getUserInfo(context);
        // The password goes through its own DAO call, and the haspwd flag is written only after
        // that call succeeds.
        if (amUserInfo != null && UserDao.getInstance().updateUserPassword(password, amUserInfo.id)) {
            amUserInfo.password = password;
            // If this write fails, hasPwd stays unchanged but the method still returns true,
            // because the password itself was stored.
            if (UserDao.getInstance().update("user_info", "haspwd", true, amUserInfo.id)) {
                amUserInfo.hasPwd = 1;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Loads the cache lazily from the accounts flagged as logged in. If there is no such account,
     * it returns null. If there is exactly one, it builds the cache from that account and the
     * profile found by its uid. If there are more than one, it calls logout, which nulls the
     * cache, so null is returned. Once the cache is set, the database is not queried again until
     * logout resets it.
     */
    public static AMUserInfo getUserInfo(Context context) {
        if (amUserInfo == null) {
            UserDao userDao = UserDao.getInstance();
            List<UserAccount> accounts = userDao.findUserAccounts(true);
            if (accounts == null || accounts.size() == 0) {
                return amUserInfo;
            }
            if (1 == accounts.size()) {
                UserAccount userAccount = accounts.get(0);
                UserInfo userInfo = userDao.findUserInfo(userAccount.uid);
                amUserInfo = new AMUserInfo(userAccount, userInfo);
            } else {
                TDebug.e(TAG, "数据库状态异常，存在多个登录用户,退出所有用户");
                logout(context);
            }
        }
        return amUserInfo;
    }

    /**
     * Returns null unless the cached or newly loaded user has its login flag set.
     */
    public static String getUserId(Context context){
        if(isLogin(context)){
            AMUserInfo amUserInfo = getUserInfo(context);
            if(amUserInfo != null)
                return amUserInfo.id;
        }
        return null;
    }

    public static List<UserAccount> getUserInfos(Context context) {
        return UserDao.getInstance().findUserAccounts();
    }

    /**
     * Deletes a stored account by id, and deletes its profile only when the account deletion
     * succeeds. The in-memory cache is left as is.
     */
    public static synchronized boolean deleteUserHisory(Context context, String account_id) {
        UserDao userDao = UserDao.getInstance();
        if (userDao.deleteUserAccount(account_id)) {
            userDao.deleteUserInfo(account_id);
            return true;
        }
        return false;
    }

    /**
     * The logout request and cookie clearing come first. Accounts are then marked logged out and
     * all stored profiles deleted, and the cart flag is reset and broadcast. The cache is nulled
     * before action_login_out is posted, so handlers do not read the old cached user. Any
     * exception is printed and swallowed, and the steps after the failing one do not run.
     */
    public static synchronized void logout(Context context) {
        try {
            // Context and callback are both null, so no response handling is attached to this
            // request.
            LogoutApi.user_logout(null, null);
            TSCookieHolder.clearCookie();

            UserDao userDao = UserDao.getInstance();
            userDao.updateAccountsLogout();
            userDao.deleteUserInfos();

              //重置购物车状态
            TSPreferenceManager.instance().setBoolean("cart_status", false);
            //发送更新购物车按钮消失的广播
            Intent intent = new Intent("action_cart_status_tip");
            intent.putExtra("cart_status", false);
            TSEvent.getBus().post(intent);

            amUserInfo = null;
            TSEvent.getBus().post(new Intent("action_login_out"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static synchronized void login(Context context, AMUserInfo amUserInfo) {
        login(context, amUserInfo, false);
    }

    /**
     * Stamps lastlogin_time with the current epoch milliseconds as a string, then saves. Only a
     * successful save goes on to mark the account logged in, post action_login_in, show the toast
     * and post action_login_in_refresh. is_login_prompt picks the toast that asks the user to bind
     * a phone number. A null user or a null Boolean throws, and the catch block ends the call.
     */
    public static synchronized void login(Context context, AMUserInfo amUserInfo, Boolean is_login_prompt) {
        try {
            amUserInfo.lastlogin_time = System.currentTimeMillis() + "";
            if (saveUserInfo(context, amUserInfo)) {
                setLogin(context, true);
                TSEvent.getBus().post(new Intent("action_login_in"));
                if (is_login_prompt) {
                    ToastUtils.myToast(context, "登录成功，请绑定手机号");
                } else {
                    ToastUtils.myToast(context, "登录成功");
                }

                TSEvent.getBus().post(new Intent("action_login_in_refresh"));

            } else {
                TDebug.e(TAG, "登录成功 但是用户账户保存失败");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works only on the cached user, which login has just set through saveUserInfo. With no cache
     * or an empty id, nothing is written. The cached flag follows the database write only when
     * that write succeeds.
     */
    public static void setLogin(Context context, boolean isLogin) {
        if (amUserInfo != null && !TextUtils.isEmpty(amUserInfo.id)) {
            if (setAccountLogin(context, amUserInfo.id, isLogin)) {
                if (amUserInfo != null) {
                    amUserInfo.login = isLogin;
                }
            }
        }
    }

    /**
     * Returns the login flag held on the cached user and does not re-read the database, though it
     * loads the cache first when it is empty. No stored user means false.
     */
    public static boolean isLogin(Context context) {
        if (amUserInfo == null) {
            amUserInfo = getUserInfo(context);
        }
        return amUserInfo != null ? amUserInfo.login : false;
    }

    /**
     * Compares the given id with the cached account's uid, using the application context to load
     * the cache when needed. For example, isLoginUser("42") is true only if the stored uid is
     * "42", and it is false when no user is stored.
     */
    public static boolean isLoginUser(String user) {
        if (amUserInfo == null) {
            amUserInfo = getUserInfo(TSAppUtil.sApp);
        }
        return amUserInfo==null?false:TextUtils.equals(amUserInfo.getUserAccount().uid,user);
    }

    /**
     * Writes the login flag to account_status for the given account id and logs the result. The
     * cache is not touched here, so callers such as setLogin update it themselves.
     */
    public static boolean setAccountLogin(Context context, String accountId, boolean login) {
        boolean result = UserDao.getInstance().update("user_account", "account_status", login, accountId);
        TDebug.e(TAG, "更新账户登录状态结果" + result);
        return result;
    }

    /**
     * Same kind of update for account_hxstatus, but on success the cached hxlogin is also set,
     * whichever account id was passed.
     */
    public static boolean setHxlogin(Context context, String accountId, boolean hxlogin) {
        boolean result = UserDao.getInstance().update("user_account", "account_hxstatus", hxlogin, accountId);
        if (result && amUserInfo != null) {
            amUserInfo.hxlogin = hxlogin;
        }
        TDebug.e(TAG, "更新账户登录状态结果" + result);
        return result;
    }

    /**
     * These chat credentials are kept in preferences, separate from the user database, so logout
     * leaves them in place.
     */
    public static void saveAnonoym(String name,String password){
        TSPreferenceManager.instance().setString("hx_anonymity_name", name);
        TSPreferenceManager.instance().setString("hx_anonymity_password", password);
    }

    public static String getAnonymName(){
        return TSPreferenceManager.instance().getString("hx_anonymity_name");
    }

    public static String getAnonymPwd(){
        return TSPreferenceManager.instance().getString("hx_anonymity_password");
    }

    /**
     * Defaults to false when the flag has never been stored.
     */
    public static boolean isAnonymLogin(){
        return TSPreferenceManager.instance().getBoolean("hx_anonymity_login", false);
    }

    public static void setAnonymLogin(boolean login){
        TSPreferenceManager.instance().setBoolean("hx_anonymity_login", login);
    }

    /**
     * Returns true whatever the context is; the overload below also ignores showTip and returns
     * true.
     */
    public static boolean checkHxConnect(Context mContext) {
        return true;
    }

    public static boolean checkHxConnect(Context mContext,boolean showTip) {
        return true;
    }

    /**
     * A user counts as a buyer only with a non-empty buyer_id other than "0". For example, "0" or
     * "" gives false, and "15" gives true.
     */
    public static boolean isBuyer(){
        AMUserInfo userInfo = getUserInfo(TSAppUtil.sApp);
        return  (userInfo!=null && !TextUtils.isEmpty(userInfo.buyer_id) && !userInfo.buyer_id.equals("0"));
    }
    public static String getBuyerId(){
        AMUserInfo userInfo = getUserInfo(TSAppUtil.sApp);
       // Returns an empty string when no user is stored. Otherwise it returns the stored buyer_id
       // unchanged, even if that is null or "0".
       return  userInfo!=null?userInfo.buyer_id:"";
    }

    // Migrates a user stored in the old file cache into the user database
    public static void fixBug(Context context)
    {
        try {

            // The migration runs only while the preference named needGuice plus the current
            // version name is true, which is the default when the preference is missing.
            if (TSPreferenceManager.instance().getBoolean("needGuice" + Utils.getVersionName(context), true)) {

                UserInfoModel oldModel;
                // The same key is read twice, once cast to each model type. A cast that does not
                // match throws, the exception is caught, and that model is left null.
                try {
                    oldModel = (UserInfoModel) FileDB.readObject(context, "key_userinfo");
                } catch (Exception e) {
                    e.printStackTrace();
                    oldModel = null;
                }
                UserInfoModelNew newModel;
                try {
                    newModel = (UserInfoModelNew) FileDB.readObject(context, "key_userinfo");
                } catch (Exception e) {
                    e.printStackTrace();
                    newModel = null;
                }

                AMUserInfo info = null;
                if (oldModel != null) {
                    info = new AMUserInfo();
                    info.id = oldModel.id;
                    info.name = oldModel.name;
                    info.phone = oldModel.phone;
                    info.email = oldModel.email;
                    info.nick = oldModel.nick;
                    info.gender = oldModel.gender;
                    info.create_time = oldModel.create_time;
                    info.avatar_url = oldModel.avatar_url;
                    info.easemob_username = oldModel.easemob_username;
                    info.easemob_password = oldModel.easemob_password;
                    info.hasPwd = 1;
                    info.lastlogin_time = System.currentTimeMillis() + "";
                    // The login and chat-login flags come from preferences. Chat login is true
                    // when an easemob_username is stored.
                    info.login = TSPreferenceManager.instance().getBoolean("login", false);
                    info.hxlogin = !TextUtils.isEmpty(TSPreferenceManager.instance().getString("easemob_username"));
                }
                // If both reads yield a model, the fields of the newer model replace the ones
                // built above. The newer model brings its own hasPwd, while the old model is given
                // a fixed hasPwd of 1.
                if (newModel != null) {
                    info = new AMUserInfo();
                    info.id = newModel.id;
                    info.name = newModel.name;
                    info.phone = newModel.phone;
                    info.email = newModel.email;
                    info.nick = newModel.nick;
                    info.gender = newModel.gender;
                    info.create_time = newModel.create_time;
                    info.avatar_url = newModel.avatar_url;
                    info.easemob_username = newModel.easemob_username;
                    info.easemob_password = newModel.easemob_password;
                    info.hasPwd = newModel.hasPwd;
                    info.lastlogin_time = System.currentTimeMillis() + "";
                    info.login = TSPreferenceManager.instance().getBoolean("login", false);
                    info.hxlogin = !TextUtils.isEmpty(TSPreferenceManager.instance().getString("easemob_username"));
                }
                if (info != null) {
                    // saveUserInfo logs out when the account write fails, so a failed migration
                    // leaves no user logged in.
                    saveUserInfo(context, info);
                }
                // The cached entry is deleted whether or not a user was found or saved.
                FileDB.deleteObject(context, "key_userinfo");

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


}
