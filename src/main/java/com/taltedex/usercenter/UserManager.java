/*
 * Keeps the signed-in user as static state: currentUser caches an AMUserInfo built from UserDao's
 * user_account and user_info rows, and most reads refill it from the single account marked logged
 * in whenever it is null. Field updates write one database column first and patch the cached
 * object only when that write reports success. Login goes through loginInternal, which saves
 * account and info, marks the account logged in and posts login events on the TSEvent bus. Logout
 * clears cookies, resets account status, deletes all user info, clears both cached users, then
 * posts the logout event. migrateLegacyUserInfo moves a user serialized under a FileDB key into
 * the tables when a per-version flag allows.
 */
package com.taltedex.usercenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivazo.utils.MGVegetaGlass;
import com.taltedex.amutil.PackageUtil;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.application.TSAppUtil;
import com.taltedex.amutil.debug.TDebug;
import com.taltedex.amutil.manager.TSEvent;
import com.taltedex.amutil.manager.datacache.FileDB;
import com.taltedex.amutil.manager.datacache.TSPreferenceManager;
import com.taltedex.net.volley.TSCookieHolder;
import com.taltedex.usercenter.modle.AMUserInfo;
import com.taltedex.usercenter.modle.UserInfoModel;
import com.taltedex.usercenter.modle.UserInfoModelNew;
import com.taltedex.usercenter.userdata.dao.UserDao;
import com.taltedex.usercenter.userdata.domail.UserAccount;
import com.taltedex.usercenter.userdata.domail.UserInfo;

import java.util.List;

public class UserManager
{
    private static final String TAG = "UserManager";
    /**
     * Shared cache of the signed-in user; null means either not loaded yet or nobody logged in,
     * and every getter that finds it null reloads it from the database. Update methods change this
     * object in place.
     */
    public static AMUserInfo currentUser;

    /**
     * Saves the account row first and saves the info row and caches the user only when the account
     * write succeeded. The returned value reflects only the account write. A null user returns
     * false and changes nothing.
     */
    public static boolean saveUser(Context context, AMUserInfo user)
    {
        boolean result = false;

        if (user != null)
        {
            UserDao dao = UserDao.getInstance();
            result = dao.saveAccount(user.getUserAccount());
            if (result)
            {
                currentUser = user;
                dao.saveUserInfo(user.getUserInfo());
                result = true;
            }
            else
            {
                TDebug.error(TAG, "用户信息保存 数据库状态异常");
                logout(context);//如果走到这里 则做全量的用户退出操作  该模型下的所有账户
            }
        }
        return result;
    }

    /**
     * 更新后刷新内存中的userInfo
     *
     * @param avatar_url
     * @return 更新是否成功
     */
    public static boolean updateAvatarUrl(Context context, String avatar_url)
    {
        boolean result = false;
        // loadCurrentUser queries the database only when the cache is null, so an already cached
        // user is the one whose id is updated.
        currentUser = loadCurrentUser(context);
        if (currentUser != null)
        {
            // The column is keyed by the cached user's id, and the in-memory field is set only
            // after the write succeeds, so the cache never shows a value the table rejected.
            result = UserDao.getInstance().updateStringColumn("user_info",
                    "avatar_url", avatar_url, currentUser.id);
            if (result)
            {
                currentUser.avatar_url = avatar_url;
            }
        }
        return result;
    }

    /**
     * 更新后刷新内存中的userInfo
     *
     * @return 更新是否成功
     */
    public static boolean updateNick(Context context, String nick)
    {
        boolean result = false;
        currentUser = loadCurrentUser(context);
        if (currentUser != null)
        {
            result = UserDao.getInstance().updateStringColumn("user_info",
                    "nick", nick, currentUser.id);
            if (result)
            {
                currentUser.nick = nick;
            }
        }
        return result;
    }

    /**
     * 更新后刷新内存中的userInfo
     *
     * @return 更新是否成功
     */
    public static boolean updateGender(Context context, String gender)
    {
        boolean result = false;
        currentUser = loadCurrentUser(context);
        if (currentUser != null)
        {
            result = UserDao.getInstance().updateStringColumn("user_info",
                    "gender", gender, currentUser.id);
            if (result)
            {
                currentUser.gender = gender;
            }
        }
        return result;
    }

    public static boolean updateEmail(Context context, String email)
    {
        boolean result = false;
        currentUser = loadCurrentUser(context);
        if (currentUser != null)
        {
            result = UserDao.getInstance().updateStringColumn("user_info",
                    "email", email, currentUser.id);
            if (result)
            {
                currentUser.email = email;
            }
        }
        return result;
    }

    public static boolean updatePhone(Context context, String phone) {
        boolean result = false;
        currentUser = loadCurrentUser(context);
        if(currentUser != null)
        {
            // Unlike the other fields, the phone lives in user_account as account_name, yet the
            // cached copy is kept in the phone field.
            result = UserDao.getInstance().updateStringColumn("user_account",
                    "account_name", phone, currentUser.id);
            if(result)
            {
                currentUser.phone = phone;
            }
        }
        return result;
    }


    /**
     * 更改本地的用户密码 用于修改
     * @return 密码是否更新成功
     */
    public static boolean updatePassword(Context context, String password)
    {
        boolean result = false;
        currentUser = loadCurrentUser(context);
        if (currentUser != null)
        {
            UserDao dao = UserDao.getInstance();
            // Two writes follow: the password, then the haspwd flag. hasPwd becomes 1 in memory
            // only if the second write succeeds, and the return value reports only the password
            // write.
            result = dao.updatePassword(password,currentUser.id);
            if (result)
            {
                currentUser.password = password;
                if (dao.updateBooleanColumn("user_info",
                        "haspwd", true, currentUser.id))
                {
                    currentUser.hasPwd = 1;
                }
            }
        }
        return result;
    }

    public static AMUserInfo loadCurrentUser(Context context)
    {
        // Only an empty cache triggers the query, so a cached user stays in use until logout or an
        // explicit reset.
        if (currentUser == null)
        {
            UserDao dao = UserDao.getInstance();
            List<UserAccount> dbAcounts = dao.getAccountsByLoginStatus(true);
            if (dbAcounts == null || dbAcounts.size() == 0)
            {
                currentUser = null;
            }
            else
            {
                // Exactly one logged-in account is expected; with two or more, logout resets every
                // account and clears currentUser, so the method returns null.
                if (dbAcounts.size() != 1)
                {
                    TDebug.error(TAG, "数据库状态异常，存在多个登录用户,退出所有用户");
                    logout(context);//如果走到这里 则做全量的用户退出操作  该模型下的所有账户
                }
                else
                {
                    UserAccount account = dbAcounts.get(0);
                    // Account and info rows are joined on the account uid to build the cached
                    // user.
                    UserInfo info = dao.getUserInfo(account.uid);
                    currentUser = new AMUserInfo(account, info);
                }
            }
        }
        return currentUser;

    }

    public static String getUserId(Context context)
    {
        String result = null;
        // Returns null unless isLogin reports true, even if a user record could be loaded.
        if (isLogin(context))
        {
            AMUserInfo user = loadCurrentUser(context);
            if (user != null)
            {
                result = user.id;
            }
        }
        return result;

    }

    public static List<UserAccount> getUserAccounts(Context context)
    {
        return UserDao.getInstance().getAllAccounts();
    }

    /**
     * Deletes the account row first and the info row only when that succeeded. Synchronized on the
     * class, like login and logout.
     */
    public static synchronized boolean deleteAccount(Context context, String uid)
    {
        boolean result = false;
        UserDao dao = UserDao.getInstance();
        result = dao.deleteAccount(uid);
        if (result)
        {
            dao.deleteUserInfo(uid);
            result = true;
        }
        return result;
    }

    /**
     * 退出登录时不删除账户表，只重置账户登录状态并清除本地用户信息
     *
     * @param context
     */
    public static synchronized void logout(Context context)
    {
        // Exceptions are printed and swallowed, so a failure midway leaves the later steps,
        // including the cache reset and the logout event, undone.
        try
        {
            //清除 Cookie Session id
            TSCookieHolder.clearCookie();
            // Cookies are cleared in both request layers so no session id survives the logout.
            com.belvitix.customer.api.BaseRequest.clearCookie();
            UserDao dao = UserDao.getInstance();
            // Accounts stay in the table with their login status reset, while all user info rows
            // are deleted.
            dao.resetAccountStatus();
            dao.deleteAllUserInfo();
            // The cart flag is stored as false and the same value is sent as an extra on the cart
            // tip event, so listeners and later reads agree.
            TSPreferenceManager.getInstance().putBoolean2(AMUserConst.CART_STATUS, false);
            Intent preCarStatusTip = new Intent(AMUserConst.ACTION_CART_STATUS_TIP);
            preCarStatusTip.putExtra(AMUserConst.CART_STATUS, false);
            TSEvent.getBus().post(preCarStatusTip);
            // Both caches (this one and the app manager's below, which reads the same table)
            // are cleared before ACTION_LOGIN_OUT is posted, so listeners already see the
            // logged-out state.
            currentUser = null;
            com.belvitix.customer.manager.UserManager.currentUser = null;
            TSEvent.getBus().post(new Intent(AMUserConst.ACTION_LOGIN_OUT));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public synchronized static void login(Context context, AMUserInfo user)
    {
        // Plain login without the bind-phone prompt.
        loginInternal(context, user, false);
    }

    public synchronized static void loginInternal(Context context, AMUserInfo user, Boolean needBindphone)
    {
        try
        {
            // Only reports missing identifiers; it never blocks the login.
            reportMissingInfo(user);

            // lastlogin_time is the epoch milliseconds as text. A null user throws here, the
            // exception is caught below, and nothing is saved.
            user.lastlogin_time = System.currentTimeMillis() + "";
            // saveUser must run before setLoginState, because setLoginState works on currentUser,
            // which saveUser assigns.
            if (saveUser(context, user))
            {
                setLoginState(context, true);
                // the app manager, which reads the same table, reads the signed-in user again
                com.belvitix.customer.manager.UserManager.currentUser = null;
                TSEvent.getBus().post(new Intent(AMUserConst.ACTION_LOGIN_IN));
                // needBindphone is a Boolean object; null unboxes to a NullPointerException here,
                // which the catch swallows, so the toast and the refresh event are skipped after
                // ACTION_LOGIN_IN was already posted.
                if (needBindphone)
                {
                    ToastUtils.showToast(context, "登录成功，请绑定手机号");
                }
                else
                {
                    ToastUtils.showToast(context, "登录成功");
                }
                // Posted after ACTION_LOGIN_IN and the toast, so refresh listeners run after the
                // login listeners have been notified.
                TSEvent.getBus().post(new Intent(AMUserConst.ACTION_LOGIN_IN_REFRESH));
            }
            else
            {
                TDebug.error(TAG, "登录成功 但是用户账户保存失败");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static void setLoginState(Context context, boolean isLogin)
    {
        // Does nothing without a cached user that has a non-empty id; the database is written
        // first and the in-memory flag follows only on success.
        if (currentUser != null && !TextUtils.isEmpty(currentUser.id))
        {
            boolean loginStatus = updateAccountLoginStatus(context, currentUser.id, isLogin);
            if (loginStatus)
            {
                if (currentUser != null)
                {
                    currentUser.login = isLogin;
                }
            }
        }
    }

    public static boolean isLogin(Context context)
    {
        if (currentUser == null)
        {
            currentUser = loadCurrentUser(context);
        }
        // False when no user could be loaded; otherwise the cached login flag, which may lag the
        // table if it was changed elsewhere.
        return currentUser != null ? currentUser.login : false;
    }

    public static boolean isCurrentUser(String uid)
    {
        boolean result = false;
        if (currentUser == null)
        {
            // Uses the application context because callers pass no context.
            currentUser = loadCurrentUser(TSAppUtil.application);
        }
        if (currentUser == null)
        {
            result = false;
        }
        else
        {
            // Compares against the account uid; TextUtils.equals treats two nulls as equal, so a
            // null uid matches a cached account whose uid is also null.
            if (TextUtils.equals(currentUser.getUserAccount().uid, uid))
            {
                result = true;
            }
            else
            {
                result = false;
            }
        }
        return result;
    }

    /**
     * Writes only the account_status column and leaves the cache alone; setLoginState patches the
     * cached flag itself.
     */
    public static boolean updateAccountLoginStatus(Context context, String uid, boolean login)
    {
        boolean result = UserDao.getInstance().updateBooleanColumn("user_account",
                "account_status", login, uid);
        TDebug.error(TAG, "更新账户登录状态结果" + result);
        return result;
    }

    public static boolean updateAccountHxLoginStatus(Context context, String uid, boolean hxlogin)
    {
        boolean result = UserDao.getInstance().updateBooleanColumn("user_account",
                "account_hxstatus", hxlogin, uid);
        // The cached hxlogin flag changes only when the write succeeded and a user is cached.
        if (result && currentUser != null)
        {
            currentUser.hxlogin = hxlogin;
        }
        TDebug.error(TAG, "更新账户登录状态结果" + result);
        return result;

    }


    public static boolean checkAvailable(Context context)
    {
        return true;
    }

    public static boolean checkEnabled(Context context, boolean strict)
    {
        return true;
    }



    public static void migrateLegacyUserInfo(Context context)
    {
        try
        {
            // The flag defaults to true, so the migration runs whenever no value is stored under
            // the key for the current version name.
            if (TSPreferenceManager.getInstance().getBoolean(
                    AMUserConst.SPKEY_AD.NEED_GUICE + PackageUtil.getVersionName(context), true))
            {
                UserInfoModel old = null;
                try {
                    // The same key is read twice, cast once to each model type; a cast or read
                    // failure only leaves that variable null.
                    old = (UserInfoModel) FileDB.readObject(context, "key_userinfo");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                UserInfoModelNew newo = null;
                try {
                    newo = (UserInfoModelNew) FileDB.readObject(context, "key_userinfo");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AMUserInfo u = null;
                if(old != null){

                    u = new AMUserInfo();
                    u.id = old.id;
                    u.name = old.name;
                    u.phone = old.phone;
                    u.email = old.email;
                    u.nick = old.nick;
                    u.gender = old.gender;
                    u.create_time = old.create_time;
                    u.avatar_url = old.avatar_url;
                    u.easemob_username = old.easemob_username;
                    u.easemob_password = old.easemob_password;
                    // The older model has no password flag, so hasPwd is forced to 1; login and
                    // hxlogin come from the stored preferences instead of the file.
                    u.hasPwd = 1;
                    u.lastlogin_time = System.currentTimeMillis() + "";
                    u.login = TSPreferenceManager.getInstance().getBoolean("login", false);
                    u.hxlogin = !TextUtils.isEmpty(TSPreferenceManager.getInstance().getString(AMUserConst.EASEMOB_USERNAME));

                }
                // Checked after the older model, so when both reads succeed the newer model's
                // values replace the older ones.
                if(newo != null){
                    u = new AMUserInfo();
                    u.id = newo.id;
                    u.name = newo.name;
                    u.phone = newo.phone;
                    u.email = newo.email;
                    u.nick = newo.nick;
                    u.gender = newo.gender;
                    u.create_time = newo.create_time;
                    u.avatar_url = newo.avatar_url;
                    u.easemob_username = newo.easemob_username;
                    u.easemob_password = newo.easemob_password;
                    u.hasPwd = newo.hasPwd;
                    u.lastlogin_time = System.currentTimeMillis() + "";
                    u.login = TSPreferenceManager.getInstance().getBoolean("login", false);
                    u.hxlogin = !TextUtils.isEmpty(TSPreferenceManager.getInstance().getString(AMUserConst.EASEMOB_USERNAME));

                }
                if(u != null){
                    // saveUser logs out all accounts if the account write fails.
                    saveUser(context,u);
                }

                // Deleted whether or not a user was found, but skipped if an earlier step throws.
                FileDB.deleteFile(context, "key_userinfo");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Loads the user whatever its login flag; an empty buyer_id or the text "0" counts as no buyer
     * id.
     */
    public static boolean hasBuyerId()
    {
        boolean result = false;
        AMUserInfo user = loadCurrentUser(TSAppUtil.application);
        if (user == null)
        {
            result = false;
        }
        else
        {
            if (TextUtils.isEmpty(user.buyer_id) || user.buyer_id.equals("0"))
            {
                result = false;
            }
            else
            {
                result = true;
            }
        }
        return result;
    }

    /**
     * Returns an empty string when no user is loaded, otherwise buyer_id as stored, which may
     * itself be empty or "0".
     */
    public static String getBuyerId()
    {
        String result = "";
        AMUserInfo user = loadCurrentUser(TSAppUtil.application);
        if (user != null)
        {
            result = user.buyer_id;
        }

        return result;
    }


    /**
     * Reports at most one event: the first empty field in the order urlId, mgj_uid, id, mgj_sign.
     * With both urlId and id empty, only the urlId event is sent. A null user reports nothing.
     */
    private static void reportMissingInfo(AMUserInfo userInfo)
    {
        if (userInfo != null)
        {
            if (TextUtils.isEmpty(userInfo.urlId))
            {
                MGVegetaGlass.instance().event("90000002");
            }
            else if (TextUtils.isEmpty(userInfo.mgj_uid))
            {
                MGVegetaGlass.instance().event("90000003");
            }
            else if (TextUtils.isEmpty(userInfo.id))
            {
                MGVegetaGlass.instance().event("90000001");
            }
            else if (TextUtils.isEmpty(userInfo.mgj_sign))
            {
                MGVegetaGlass.instance().event("90000005");
            }
        }
    }

}
