/*
 * Keeps two SQLite tables of local user data on the device: account rows holding login state and
 * credentials, and profile rows. Both tables are matched by the account_uid value. A lazily
 * created singleton owns one database helper and one shared SQLiteDatabase handle, which is opened
 * and closed through a reference count, so each data method brackets its work with openDatabase
 * and closeDatabase. Writes run inside a transaction and report success as any result other than
 * -1, while reads map cursor rows back into UserAccount or UserInfo objects. Passwords are
 * encrypted with AESCryptor when stored and decoded when read, and every public instance method is
 * synchronized on the singleton.
 */
package com.taltedex.usercenter.userdata.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.ixronex.security.jni.AESCryptor;
import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.amutil.application.TSAppUtil;
import com.taltedex.amutil.debug.TDebug;
import com.taltedex.usercenter.userdata.db.UserDBOpenHelper;
import com.taltedex.usercenter.userdata.domail.UserAccount;
import com.taltedex.usercenter.userdata.domail.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 账号信息类
 */
public class UserDao {

    /**
     * Each account row is identified by ACCOUNT_UID_COLUMN: every single-row lookup, update and
     * delete in this class filters on that column.
     */
    public static final String ACCOUNT_TABLE = "user_account";
    public static final String ACCOUNT_UID_COLUMN = "account_uid";// 用户ID
    public static final String ACCOUNT_MGJ_UID_COLUMN = "account_mgj_uid";// mgj用户ID
    public static final String ACCOUNT_MGJ_SIGN_COLUMN = "account_mgj_sign";// mgj_sign
    public static final String ACCOUNT_NAME_COLUMN = "account_name";// 账号名称
    public static final String ACCOUNT_PASSWORD_COLUMN = "account_pas";// 账号密码
    public static final String ACCOUNT_LOGIN_TYPE_COLUMN = "account_logintype";// 登录类型
    public static final String ACCOUNT_STATUS_COLUMN = "account_status";// 用户是否已经登录
    public static final String ACCOUNT_HX_STATUS_COLUMN = "account_hxstatus";// 环信用户是否已登录
    public static final String ACCOUNT_KEY_COLUMN = "account_key";// 账号key
    public static final String ACCOUNT_IM_UID_COLUMN = "account_im_uid";// IM用户ID
    public static final String ACCOUNT_LOGIN_TIME_COLUMN = "account_logintime";// 登录时间
    public static final String ACCOUNT_HX_NAME_COLUMN = "account_hx_name";// 环信账号名字
    public static final String ACCOUNT_HX_PASSWORD_COLUMN = "account_hx_pas";// 环信登录密码

    /*用户资料*/
    public static final String USER_INFO_TABLE = "user_info";
    /**
     * Profile columns for user_info; the profile row has no uid column of its own and is keyed by
     * ACCOUNT_UID_COLUMN, the same name the account table uses.
     */
    public static final String NAME_COLUMN = "name";
    public static final String EMAIL_COLUMN = "email";
    public static final String HAS_PWD_COLUMN = "haspwd";
    public static final String NICK_COLUMN = "nick";
    public static final String GENDER_COLUMN = "gender";
    public static final String CREATE_TIME_COLUMN = "create_time";
    public static final String AVATAR_URL_COLUMN = "avatar_url";
    public static final String USER_LEVEL_COLUMN = "userLevel";
    public static final String BUYER_ID_COLUMN = "buyer_id";
    // #用户ID -> uid,#是否有密码->haspwd,#用户名-> name,#邮箱-> email,#头像URL-> avatar_url,
    // #昵称-> nick,#性别->gender,#创建时间->create_time,#用户等级->userLevel,

    private static UserDBOpenHelper dbHelper;
    /**
     * Single handle shared by all methods, each of which reassigns it from openDatabase; it stays
     * set after closeDatabase closes it, which is why the close paths check isOpen rather than
     * null alone.
     */
    private SQLiteDatabase database;
    /**
     * Counts openDatabase calls not yet matched by closeDatabase: only the step from 0 to 1 opens
     * the handle, and only the step from 1 to 0 closes it.
     */
    private AtomicInteger openCount;

    private static final String TAG = "CourseDao";

    private static UserDao instance = null;

    private UserDao() {
        // 引用热修复类，使本类不被预校验
        try {
            Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
        } catch (Throwable e) {
        }
        // There is only one instance, so this counter is the one reference count for the user
        // database.
        openCount = new AtomicInteger();
    }

    public static synchronized UserDao getInstance() {
        // The static lock of getInstance makes this check-and-create run once; the helper is built
        // right after it from TSAppUtil.application as read at that first call, and later calls
        // reuse both objects.
        if (instance == null) {
            TDebug.error(TAG, "UserDao Create");
            instance = new UserDao();
            dbHelper = new UserDBOpenHelper(TSAppUtil.application);
        }
        return instance;
    }

    public synchronized SQLiteDatabase openDatabase() {
        try {
            // The count rises before the open is tried, so a failed getWritableDatabase still
            // leaves the count raised, and that call still needs a matching closeDatabase.
            int value = openCount.incrementAndGet();
            TDebug.error(TAG, "开---value" + value);
            // For nested use, the first open goes from 0 to 1 and opens the handle, and a second
            // open goes from 1 to 2 and returns the same handle; the closes take the count from 2
            // to 1, which keeps the handle, and then from 1 to 0, which closes it.
            if (value == 1) {
                database = dbHelper.getWritableDatabase();// 以写入方式打开数据库
                TDebug.error(TAG, "用户db打开成功");
            }
        } catch (Exception e) {
            e.printStackTrace();
            TDebug.error(TAG, "数据库开启异常" + e.toString());
        }
        // At counts above 1 the handle opened at count 1 is returned as is; if the open threw,
        // whatever the field held before is returned, which can be null.
        return database;
    }

    public synchronized void closeDatabase() {
        try {
            // A count of 0 closes the handle only if it is still open; any higher count leaves it
            // open for the callers still holding it.
            int value = openCount.decrementAndGet();
            TDebug.error(TAG, "关---value" + value);
            if (value == 0 && database != null && database.isOpen()) {
                database.close();// 释放数据库锁
                TDebug.error(TAG, "用户db关闭成功");
            }
        } catch (Exception e) {
            e.printStackTrace();
            TDebug.error(TAG, "数据库关闭异常" + e.toString());
        }
    }

    /**
     * Returns false for a null account without touching the database. Otherwise one row is built
     * from every account field and written with replace, which returns the new row ID or -1 on
     * error; l also stays -1 when any earlier step throws, so the result is true only after
     * replace ran without error.
     */
    public synchronized boolean saveAccount(UserAccount account) {
        boolean result = false;
        if (account != null) {
            long l = -1;
            try {
                database = openDatabase();
                // The transaction begins after openDatabase so that endTransaction in finally can
                // roll back: when setTransactionSuccessful was not reached, ending the transaction
                // discards the replace.
                database.beginTransaction();
                ContentValues cv = new ContentValues();
                cv.put(ACCOUNT_UID_COLUMN, account.uid);
                // Booleans are stored as 1 and 0, and the read methods treat only 1 as true.
                cv.put(ACCOUNT_STATUS_COLUMN, account.login ? 1 : 0);
                cv.put(ACCOUNT_HX_STATUS_COLUMN, account.hxlogin ? 1 : 0);
                cv.put(ACCOUNT_NAME_COLUMN, account.account);
                String pwd = account.password;
                // An empty or null password is stored as given. A non-empty one is replaced by its
                // encrypted form, but if encrypt yields an empty string the plain value is stored
                // instead; the read methods reverse this with AESCryptor.decode.
                if (!TextUtils.isEmpty(pwd)) {
                    String encodePwd = AESCryptor.encrypt(account.password);
                    if (!TextUtils.isEmpty(encodePwd)) {
                        pwd = encodePwd;
                    }
                }
                cv.put(ACCOUNT_PASSWORD_COLUMN, pwd);
                cv.put(ACCOUNT_LOGIN_TYPE_COLUMN, account.logintype);
                cv.put(ACCOUNT_IM_UID_COLUMN, account.imUID);
                cv.put(ACCOUNT_MGJ_UID_COLUMN, account.mgj_uid);
                cv.put(ACCOUNT_MGJ_SIGN_COLUMN, account.mgj_sign);
                cv.put(ACCOUNT_HX_NAME_COLUMN, account.hx_account);
                cv.put(ACCOUNT_HX_PASSWORD_COLUMN, account.hx_password);
                cv.put(ACCOUNT_LOGIN_TIME_COLUMN, account.lastlogin_time);
                l = database.replace(ACCOUNT_TABLE, null, cv);
                database.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // endTransaction has its own catch so that closeDatabase still runs and lowers the
                // open count, even when database came back null and beginTransaction never ran.
                try {
                    database.endTransaction();
                } catch (Exception e1) {
                }
                closeDatabase();
            }
            // Evaluated after finally, so the result reflects only whether replace returned a row
            // ID.
            result = (-1 != l);
        }
        return result;
    }

    /**
     * Uses the same write pattern as saveAccount, but for the user_info table: haspwd is stored as
     * 1 or 0, no field is encrypted, and a null userInfo returns false without opening the
     * database.
     */
    public synchronized boolean saveUserInfo(UserInfo userInfo) {
        boolean result = false;
        if (userInfo != null) {
            long l = -1;
            try {
                database = openDatabase();
                database.beginTransaction();
                ContentValues cv = new ContentValues();
                cv.put(ACCOUNT_UID_COLUMN, userInfo.uid);
                cv.put(HAS_PWD_COLUMN, userInfo.haspwd ? 1 : 0);
                cv.put(NAME_COLUMN, userInfo.name);
                cv.put(EMAIL_COLUMN, userInfo.email);
                cv.put(NICK_COLUMN, userInfo.nick);
                cv.put(GENDER_COLUMN, userInfo.gender);
                cv.put(CREATE_TIME_COLUMN, userInfo.create_time);
                cv.put(AVATAR_URL_COLUMN, userInfo.avatarurl);
                cv.put(USER_LEVEL_COLUMN, userInfo.userLevel);
                cv.put(BUYER_ID_COLUMN, userInfo.buyer_id);
                l = database.replace(USER_INFO_TABLE, null, cv);
                database.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    database.endTransaction();
                } catch (Exception e1) {
                }
                closeDatabase();
            }
            result = (-1 != l);
        }
        return result;
    }

    /**
     * Returns null for an empty uid, when no row matches, and when anything throws, including a
     * missing column, because getColumnIndex then returns -1 and the getter fails. Only the first
     * matching row is read.
     */
    public synchronized UserAccount getAccount(String uid) {
        UserAccount account = null;
        if (!TextUtils.isEmpty(uid)) {
            String sqlWhere = ACCOUNT_UID_COLUMN + "=?";
            String[] arrays = {uid};
            Cursor cursor = null;
            try {
                database = openDatabase();
                cursor = database.query(ACCOUNT_TABLE, null, sqlWhere, arrays, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    // 获取用户的登录信息
                    account = new UserAccount();
                    // The uid is taken from the argument rather than from the row, since the query
                    // matched on it.
                    account.uid = uid;
                    account.account = cursor.getString(cursor.getColumnIndex(ACCOUNT_NAME_COLUMN));
                    account.password = cursor.getString(cursor.getColumnIndex(ACCOUNT_PASSWORD_COLUMN));
                    if (!TextUtils.isEmpty(account.password)) {
                        // Undoes the encryption applied by saveAccount and updatePassword; empty
                        // values are left as they are.
                        account.password = AESCryptor.decode(account.password);
                    }
                    account.imUID = cursor.getString(cursor.getColumnIndex(ACCOUNT_IM_UID_COLUMN));
                    account.mgj_uid = cursor.getString(cursor.getColumnIndex(ACCOUNT_MGJ_UID_COLUMN));
                    account.mgj_sign = cursor.getString(cursor.getColumnIndex(ACCOUNT_MGJ_SIGN_COLUMN));
                    account.hx_account = cursor.getString(cursor.getColumnIndex(ACCOUNT_HX_NAME_COLUMN));
                    account.hx_password = cursor.getString(cursor.getColumnIndex(ACCOUNT_HX_PASSWORD_COLUMN));
                    account.logintype = cursor.getString(cursor.getColumnIndex(ACCOUNT_LOGIN_TYPE_COLUMN));
                    account.lastlogin_time = cursor.getString(cursor.getColumnIndex(ACCOUNT_LOGIN_TIME_COLUMN));
                    // Any stored value other than 1 maps to false, and that includes NULL, which
                    // getInt reads as 0.
                    account.login = (1 == cursor.getInt(cursor.getColumnIndex(ACCOUNT_STATUS_COLUMN)));
                    account.hxlogin = (1 == cursor.getInt(cursor.getColumnIndex(ACCOUNT_HX_STATUS_COLUMN)));
                }
            } catch (Exception e) {
                TDebug.error(TAG, e.toString());
                e.printStackTrace();
                account = null;
            } finally {
                try {
                    // If the query never ran, cursor is still null here and the empty catch
                    // absorbs the failed close, so closeDatabase still balances the open.
                    cursor.close();
                } catch (Exception e) {
                }
                closeDatabase();
            }
        }
        return account;
    }

    /**
     * Reads the first user_info row for uid into a new UserInfo, or returns null for an empty uid
     * or when no row matches. Unlike getAccount, the catch does not reset the result, so an
     * exception partway through returns the object holding the fields read up to that point.
     */
    public synchronized UserInfo getUserInfo(String uid) {
        UserInfo userInfo = null;
        if (!TextUtils.isEmpty(uid)) {
            String sqlWhere = ACCOUNT_UID_COLUMN + "=?";
            String[] arrays = {uid};
            Cursor cursor = null;
            try {
                database = openDatabase();
                cursor = database.query(USER_INFO_TABLE, null, sqlWhere, arrays, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    // 获取用户的基础资料信息
                    userInfo = new UserInfo();
                    userInfo.uid = uid;
                    userInfo.name = cursor.getString(cursor.getColumnIndex(NAME_COLUMN));
                    userInfo.email = cursor.getString(cursor.getColumnIndex(EMAIL_COLUMN));
                    // Only a stored 1 becomes true, matching the 1 or 0 that saveUserInfo writes.
                    userInfo.haspwd = (1 == cursor.getInt(cursor.getColumnIndex(HAS_PWD_COLUMN)));
                    userInfo.nick = cursor.getString(cursor.getColumnIndex(NICK_COLUMN));
                    userInfo.gender = cursor.getString(cursor.getColumnIndex(GENDER_COLUMN));
                    userInfo.create_time = cursor.getString(cursor.getColumnIndex(CREATE_TIME_COLUMN));
                    userInfo.avatarurl = cursor.getString(cursor.getColumnIndex(AVATAR_URL_COLUMN));
                    userInfo.userLevel = cursor.getString(cursor.getColumnIndex(USER_LEVEL_COLUMN));
                    userInfo.buyer_id = cursor.getString(cursor.getColumnIndex(BUYER_ID_COLUMN));
                }
            } catch (Exception e) {
                TDebug.error(TAG, e.toString());
                e.printStackTrace();
            } finally {
                try {
                    cursor.close();
                } catch (Exception e) {
                }
                closeDatabase();
            }
        }
        return userInfo;
    }

    /**
     * Builds one account for each row whose status column equals the flag, passed as the string
     * "1" or "0"; rows holding any other value match neither call. The list is never null: it is
     * empty when nothing matches, and when an error occurs it keeps the accounts read before the
     * error.
     */
    public synchronized List<UserAccount> getAccountsByLoginStatus(boolean logined) {
        Cursor cursor = null;
        List<UserAccount> accounts = new ArrayList<>();
        try {
            database = openDatabase();
            UserAccount account = null;
            String sql = "SELECT * FROM " + ACCOUNT_TABLE + " WHERE " + ACCOUNT_STATUS_COLUMN + "=?";
            String status = "0";
            // true selects the logged-in rows written as 1 by saveAccount and updateBooleanColumn,
            // and false selects the rows written as 0.
            if (logined) {
                status = "1";
            }
            cursor = database.rawQuery(sql, new String[]{status});
            while (cursor != null && cursor.moveToNext()) {
                // 获取用户的登录信息
                account = new UserAccount();
                // Unlike getAccount, the uid here is read from each row, since the query does not
                // fix it.
                account.uid = cursor.getString(cursor.getColumnIndex(ACCOUNT_UID_COLUMN));
                account.account = cursor.getString(cursor.getColumnIndex(ACCOUNT_NAME_COLUMN));
                account.password = cursor.getString(cursor.getColumnIndex(ACCOUNT_PASSWORD_COLUMN));
                if (!TextUtils.isEmpty(account.password)) {
                    account.password = AESCryptor.decode(account.password);
                }
                account.imUID = cursor.getString(cursor.getColumnIndex(ACCOUNT_IM_UID_COLUMN));
                account.mgj_uid = cursor.getString(cursor.getColumnIndex(ACCOUNT_MGJ_UID_COLUMN));
                account.mgj_sign = cursor.getString(cursor.getColumnIndex(ACCOUNT_MGJ_SIGN_COLUMN));
                account.hx_account = cursor.getString(cursor.getColumnIndex(ACCOUNT_HX_NAME_COLUMN));
                account.hx_password = cursor.getString(cursor.getColumnIndex(ACCOUNT_HX_PASSWORD_COLUMN));
                account.logintype = cursor.getString(cursor.getColumnIndex(ACCOUNT_LOGIN_TYPE_COLUMN));
                account.lastlogin_time = cursor.getString(cursor.getColumnIndex(ACCOUNT_LOGIN_TIME_COLUMN));
                account.login = (1 == cursor.getInt(cursor.getColumnIndex(ACCOUNT_STATUS_COLUMN)));
                account.hxlogin = (1 == cursor.getInt(cursor.getColumnIndex(ACCOUNT_HX_STATUS_COLUMN)));
                // A fresh UserAccount is created on each pass, so the list never holds the same
                // object twice.
                accounts.add(account);
            }
        } catch (Exception e) {
            TDebug.error(TAG, e.toString());
            e.printStackTrace();
        } finally {
            try {
                cursor.close();
            } catch (Exception e) {
            }
            closeDatabase();
        }
        return accounts;
    }

    /**
     * Applies the same row mapping as getAccountsByLoginStatus with no filter; the query sets no
     * ORDER BY, so the order is whatever SQLite returns.
     */
    public synchronized List<UserAccount> getAllAccounts() {
        Cursor cursor = null;
        List<UserAccount> accounts = new ArrayList<>();
        try {
            database = openDatabase();
            UserAccount account = null;
            String sql = "SELECT * FROM " + ACCOUNT_TABLE;
            cursor = database.rawQuery(sql, null);
            // Reaching the end of the rows stops the loop, and so does a null cursor, which leaves
            // the list empty.
            while (cursor != null && cursor.moveToNext()) {
                // 获取用户的登录信息
                account = new UserAccount();
                account.uid = cursor.getString(cursor.getColumnIndex(ACCOUNT_UID_COLUMN));
                account.account = cursor.getString(cursor.getColumnIndex(ACCOUNT_NAME_COLUMN));
                account.password = cursor.getString(cursor.getColumnIndex(ACCOUNT_PASSWORD_COLUMN));
                if (!TextUtils.isEmpty(account.password)) {
                    account.password = AESCryptor.decode(account.password);
                }
                account.imUID = cursor.getString(cursor.getColumnIndex(ACCOUNT_IM_UID_COLUMN));
                account.mgj_uid = cursor.getString(cursor.getColumnIndex(ACCOUNT_MGJ_UID_COLUMN));
                account.mgj_sign = cursor.getString(cursor.getColumnIndex(ACCOUNT_MGJ_SIGN_COLUMN));
                account.hx_account = cursor.getString(cursor.getColumnIndex(ACCOUNT_HX_NAME_COLUMN));
                account.hx_password = cursor.getString(cursor.getColumnIndex(ACCOUNT_HX_PASSWORD_COLUMN));
                account.logintype = cursor.getString(cursor.getColumnIndex(ACCOUNT_LOGIN_TYPE_COLUMN));
                account.lastlogin_time = cursor.getString(cursor.getColumnIndex(ACCOUNT_LOGIN_TIME_COLUMN));
                account.login = (1 == cursor.getInt(cursor.getColumnIndex(ACCOUNT_STATUS_COLUMN)));
                account.hxlogin = (1 == cursor.getInt(cursor.getColumnIndex(ACCOUNT_HX_STATUS_COLUMN)));
                accounts.add(account);
            }
        } catch (Exception e) {
            TDebug.error(TAG, e.toString());
            e.printStackTrace();
        } finally {
            try {
                cursor.close();
            } catch (Exception e) {
            }
            closeDatabase();
        }
        return accounts;
    }

    /**
     * Sets one text column in tableName on the rows whose account_uid equals uid, which lets it
     * work on either table. update returns the number of rows changed and never -1, so a uid with
     * no row still yields true; false comes only from an empty uid or an exception.
     */
    public synchronized boolean updateStringColumn(String tableName, String columnName, String value, String uid) {
        boolean result = false;
        if (!TextUtils.isEmpty(uid)) {
            String sqlWhere = ACCOUNT_UID_COLUMN + "=?";
            String[] arrays = {uid};
            long l = -1;
            try {
                database = openDatabase();
                database.beginTransaction();
                ContentValues cv = new ContentValues();
                // A null value is stored as SQL NULL, clearing the column.
                cv.put(columnName, value);
                l = database.update(tableName, cv, sqlWhere, arrays);
                database.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    database.endTransaction();
                } catch (Exception e1) {
                }
                closeDatabase();
            }
            result = (-1 != l);
        }
        return result;
    }

    /**
     * Encrypts the password the same way saveAccount does before the update, falling back to the
     * raw value when encrypt returns empty. An empty or null password is written unchanged, which
     * replaces the stored one.
     */
    public synchronized boolean updatePassword(String password, String uid) {
        boolean result = false;
        if (!TextUtils.isEmpty(uid)) {
            String sqlWhere = ACCOUNT_UID_COLUMN + "=?";
            String[] arrays = {uid};
            long l = -1;
            try {
                database = openDatabase();
                database.beginTransaction();
                ContentValues cv = new ContentValues();
                if (!TextUtils.isEmpty(password)) {
                    String encodePwd = AESCryptor.encrypt(password);
                    if (!TextUtils.isEmpty(encodePwd)) {
                        password = encodePwd;
                    }
                }
                cv.put(ACCOUNT_PASSWORD_COLUMN, password);
                // Only the account table holds the password, so this update targets it directly
                // instead of taking a table name.
                l = database.update(ACCOUNT_TABLE, cv, sqlWhere, arrays);
                database.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    database.endTransaction();
                } catch (Exception e1) {
                }
                closeDatabase();
            }
            result = (-1 != l);
        }
        return result;
    }

    /**
     * Integer version of updateStringColumn, with the same uid filter and the same rules for the
     * result.
     */
    public synchronized boolean updateIntColumn(String tableName, String columnName, int value, String uid) {
        boolean result = false;
        if (!TextUtils.isEmpty(uid)) {
            String sqlWhere = ACCOUNT_UID_COLUMN + "=?";
            String[] arrays = {uid};
            long l = -1;
            try {
                database = openDatabase();
                database.beginTransaction();
                ContentValues cv = new ContentValues();
                cv.put(columnName, value);
                l = database.update(tableName, cv, sqlWhere, arrays);
                database.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    database.endTransaction();
                } catch (Exception e1) {
                }
                closeDatabase();
            }
            result = (-1 != l);
        }
        return result;
    }

    /**
     * Sets the login flag to 0 on every account row, since the update has no where clause. It
     * still returns true on an empty table, because 0 rows changed is not -1.
     */
    public synchronized boolean resetAccountStatus() {
        boolean result = false;
        long l = -1;
        try {
            database = openDatabase();
            database.beginTransaction();
            ContentValues cv = new ContentValues();
            cv.put(ACCOUNT_STATUS_COLUMN, 0);
            // The hx login flag is not touched here, only ACCOUNT_STATUS_COLUMN.
            l = database.update(ACCOUNT_TABLE, cv, null, null);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                database.endTransaction();
            } catch (Exception e1) {
            }
            closeDatabase();
        }
        result = (-1 != l);
        return result;
    }

    /**
     * Stores true as 1 and false as 0, the form the read methods compare against 1. For example,
     * passing true for ACCOUNT_STATUS_COLUMN makes that row appear in
     * getAccountsByLoginStatus(true).
     */
    public synchronized boolean updateBooleanColumn(String tableName, String columnName, boolean value, String uid) {
        boolean result = false;
        if (!TextUtils.isEmpty(uid)) {
            String sqlWhere = ACCOUNT_UID_COLUMN + "=?";
            String[] arrays = {uid};
            long l = -1;
            try {
                database = openDatabase();
                database.beginTransaction();
                ContentValues cv = new ContentValues();
                cv.put(columnName, value ? 1 : 0);
                l = database.update(tableName, cv, sqlWhere, arrays);
                database.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    database.endTransaction();
                } catch (Exception e1) {
                }
                closeDatabase();
            }
            result = (-1 != l);
        }
        return result;
    }

    /**
     * Removes only the account row for uid; the user_info row for the same uid stays until
     * deleteUserInfo is called. delete returns a row count, so an unknown uid still gives true.
     */
    public synchronized boolean deleteAccount(String uid) {
        boolean result = false;
        if (!TextUtils.isEmpty(uid)) {
            String sqlWhere = ACCOUNT_UID_COLUMN + "=?";
            String[] arrays = {uid};
            long l = -1;
            try {
                database = openDatabase();
                database.beginTransaction();
                l = database.delete(ACCOUNT_TABLE, sqlWhere, arrays);
                database.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    database.endTransaction();
                } catch (Exception e1) {
                }
                closeDatabase();
            }
            result = (-1 != l);
        }
        return result;
    }

    /**
     * A null where clause deletes every account row; the profiles in user_info are left in place.
     */
    public synchronized boolean deleteAllAccounts() {
        boolean result = false;
        long l = -1;
        try {
            database = openDatabase();
            database.beginTransaction();
            l = database.delete(ACCOUNT_TABLE, null, null);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                database.endTransaction();
            } catch (Exception e1) {
            }
            closeDatabase();
        }
        result = (-1 != l);
        return result;
    }

    /**
     * Deletes the profile row for uid and leaves the account row in place; an empty uid returns
     * false without opening the database.
     */
    public synchronized boolean deleteUserInfo(String uid) {
        boolean result = false;
        if (!TextUtils.isEmpty(uid)) {
            String sqlWhere = ACCOUNT_UID_COLUMN + "=?";
            String[] arrays = {uid};
            long l = -1;
            try {
                database = openDatabase();
                database.beginTransaction();
                l = database.delete(USER_INFO_TABLE, sqlWhere, arrays);
                database.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    database.endTransaction();
                } catch (Exception e1) {
                }
                closeDatabase();
            }
            result = (-1 != l);
        }
        return result;
    }

    /**
     * Empties user_info completely and returns true even when the table was already empty.
     */
    public synchronized boolean deleteAllUserInfo() {
        boolean result = false;
        long l = -1;
        try {
            database = openDatabase();
            database.beginTransaction();
            l = database.delete(USER_INFO_TABLE, null, null);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                database.endTransaction();
            } catch (Exception e1) {
            }
            closeDatabase();
        }
        result = (-1 != l);
        return result;
    }

    /**
     * Synchronized like the DAO methods, so it waits for one that holds the database and then finds
     * it closed. This releases one reference through closeDatabase, so the database closes only
     * when no other open remains.
     */
    public synchronized void closeIfOpen() {
        try {
            // With no open handle nothing happens, so calling this after the last close leaves the
            // count unchanged, and any exception from the check or the close is ignored.
            if (database != null && database.isOpen()) {
                closeDatabase();// 释放资源
            }
        } catch (Exception e) {
        }
    }
}
