/*
 * Stores and reads signed-in user accounts and user profile details in two SQLite tables through
 * one shared UserDao instance obtained with getInstance. Every data method opens the database
 * through openDatabase, which keeps a reference count, and calls closeDatabase in its finally
 * block to balance that count. Only the first open fetches the writable handle, and only the
 * matching last close shuts it. Writes run inside a transaction that is marked successful only
 * when no exception occurs, so a failure rolls back. Passwords pass through AESCryptor.encrypt on
 * the way in and AESCryptor.decode on the way out, and errors are caught, logged and, in most
 * methods, reported through CollectUserData instead of being thrown.
 */
package com.ixronex.usercenter.userdata.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.application.TSAppUtil;
import com.ixronex.debug.ErrorLogUtil;
import com.ixronex.debug.TDebug;
import com.ixronex.security.jni.AESCryptor;
import com.ixronex.usercenter.userdata.db.UserDBOpenHelper;
import com.taltedex.usercenter.userdata.domail.UserAccount;
import com.taltedex.usercenter.userdata.domail.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Instances come only from getInstance because the constructor is private; the data methods are
 * synchronized on this instance, so they never overlap on the shared db field.
 */
public class UserDao {
    private static final String TAG = "CourseDao";
    /**
     * Account rows and profile rows are linked by the shared account_uid column, which the
     * single-user lookups, updates and deletes filter on.
     */
    public static final String TABLE_USER_ACCOUNT = "user_account";
    public static final String TABLE_USER_INFO = "user_info";
    /**
     * Key column written by both addAccount and addUserInfo; findUserAccount and findUserInfo copy
     * the uid back from their argument rather than reading it from the row.
     */
    public static final String COLUMN_UID = "account_uid";
    /**
     * Status columns hold 1 or 0, and readers treat only 1 as true.
     */
    public static final String COLUMN_ACCOUNT_STATUS = "account_status";
    public static final String COLUMN_ACCOUNT_HXSTATUS = "account_hxstatus";
    public static final String COLUMN_ACCOUNT_NAME = "account_name";
    /**
     * Holds the value returned by AESCryptor.encrypt, or the plain password when encryption gives
     * an empty result.
     */
    public static final String COLUMN_ACCOUNT_PAS = "account_pas";
    public static final String COLUMN_ACCOUNT_IM_UID = "account_im_uid";
    public static final String COLUMN_ACCOUNT_MGJ_UID = "account_mgj_uid";
    public static final String COLUMN_ACCOUNT_MGJ_SIGN = "account_mgj_sign";
    public static final String COLUMN_ACCOUNT_HX_NAME = "account_hx_name";
    public static final String COLUMN_ACCOUNT_HX_PAS = "account_hx_pas";
    public static final String COLUMN_ACCOUNT_LOGINTYPE = "account_logintype";
    public static final String COLUMN_ACCOUNT_LOGINTIME = "account_logintime";
    public static final String COLUMN_ACCOUNT_KEY = "account_key";
    public static final String COLUMN_UINFO_HASPWD = "haspwd";
    public static final String COLUMN_UINFO_NAME = "name";
    public static final String COLUMN_UINFO_EMAIL = "email";
    public static final String COLUMN_UINFO_NICK = "nick";
    public static final String COLUMN_UINFO_GENDER = "gender";
    public static final String COLUMN_UINFO_CREATETIME = "create_time";
    public static final String COLUMN_UINFO_AVATARURL = "avatar_url";
    public static final String COLUMN_UINFO_USERLEVEL = "userLevel";
    public static final String COLUMN_UINFO_BUYERID = "buyer_id";

    /**
     * Single instance, created lazily in getInstance.
     */
    private static UserDao userDao = null;
    /**
     * Handle shared by all methods; each call reassigns it from openDatabase, and it is closed
     * only when the open count reaches zero.
     */
    private SQLiteDatabase db;
    /**
     * Number of openDatabase calls not yet balanced by closeDatabase. Example: two nested opens
     * give 1 then 2; the first close drops it to 1 and leaves db open, and the second drops it to
     * 0 and closes it.
     */
    private AtomicInteger mOpenCounter = new AtomicInteger();
    /**
     * Static and set once together with userDao, using the application object TSAppUtil.sApp as
     * its context.
     */
    private static UserDBOpenHelper helper;

    private UserDao() {
    }

    /**
     * Synchronized on the class so two first callers cannot create two instances or two helpers.
     */
    public synchronized static UserDao getInstance() {
        if (userDao == null) {
            TDebug.e(TAG, "UserDao Create");
            userDao = new UserDao();
            // Created only once, after the instance; later calls reuse it.
            helper = new UserDBOpenHelper(TSAppUtil.sApp);
        }

        return userDao;
    }

    /**
     * Returns the shared handle, which may be null if the first open failed; callers then hit an
     * exception on use, which their own catch blocks absorb. The counter is incremented before the
     * open attempt even when that attempt throws, so every caller must still call closeDatabase to
     * bring it back down.
     */
    public synchronized SQLiteDatabase openDatabase() {
        try {
            int value = mOpenCounter.incrementAndGet();
            TDebug.e(TAG, "开---value" + value);
            // Only the step from 0 to 1 obtains the handle; later opens reuse db while it is still
            // counted open.
            if (value == 1) {
                db = helper.getWritableDatabase();
                TDebug.e(TAG, "用户db打开成功");
            }
        } catch (Exception e) {
            e.printStackTrace();
            TDebug.e(TAG, "数据库开启异常" + e.toString());
            CollectUserData.reportEvent(TSAppUtil.sApp, "android40000", ErrorLogUtil.printStack(e));
        }
        return db;
    }

    public synchronized void closeDatabase() {
        try {
            int value = mOpenCounter.decrementAndGet();
            TDebug.e(TAG, "关---value" + value);
            // The null check covers the case where the first open threw and never set db.
            if (value == 0 && db != null && db.isOpen()) {
                db.close();
                TDebug.e(TAG, "用户db关闭成功");
            }
        } catch (Exception e) {
            e.printStackTrace();
            TDebug.e(TAG, "数据库关闭异常" + e.toString());
        }
    }

    /**
     * Inserts or replaces the account row for account.uid and reports whether SQLite accepted it.
     * Returns false for a null account, or when any step throws, because result then stays at its
     * initial -1.
     */
    public synchronized boolean addAccount(UserAccount account) {
        if (account == null) {
            return false;
        }
        long result = -1;
        ContentValues cv = new ContentValues();
        try {
            // Reassigns the shared field; because the method is synchronized, no other call can
            // swap it until this one finishes.
            db = openDatabase();
            // The transaction commits only if setTransactionSuccessful is reached; an exception in
            // any put or in replace skips it, so endTransaction rolls back.
            db.beginTransaction();
            cv.put(COLUMN_UID, account.uid);
            // Booleans are stored as 1 or 0 to match the 1 == getInt checks in the readers.
            cv.put(COLUMN_ACCOUNT_STATUS, account.login ? 1 : 0);
            cv.put(COLUMN_ACCOUNT_HXSTATUS, account.hxlogin ? 1 : 0);
            cv.put(COLUMN_ACCOUNT_NAME, account.account);
            // store the password encrypted, falling back to the plain value if encryption fails
            String password = account.password;
            // An empty or null password is stored unchanged without calling the cryptor.
            if (!TextUtils.isEmpty(password)) {
                password = AESCryptor.encrypt(account.password);
                if (TextUtils.isEmpty(password)) {
                    password = account.password;
                }
            }
            cv.put(COLUMN_ACCOUNT_PAS, password);
            cv.put(COLUMN_ACCOUNT_LOGINTYPE, account.logintype);
            cv.put(COLUMN_ACCOUNT_IM_UID, account.imUID);
            cv.put(COLUMN_ACCOUNT_MGJ_UID, account.mgj_uid);
            cv.put(COLUMN_ACCOUNT_MGJ_SIGN, account.mgj_sign);
            cv.put(COLUMN_ACCOUNT_HX_NAME, account.hx_account);
            cv.put(COLUMN_ACCOUNT_HX_PAS, account.hx_password);
            cv.put(COLUMN_ACCOUNT_LOGINTIME, account.lastlogin_time);
            // replace is SQLite INSERT OR REPLACE: on a uniqueness conflict the old row is deleted
            // and this one inserted, so any column not put here, such as account_key, gets its
            // default again. It returns the new row id, or -1 on error.
            result = db.replace(TABLE_USER_ACCOUNT, null, cv);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            CollectUserData.reportEvent(TSAppUtil.sApp, "android40000", ErrorLogUtil.printStack(e));
        } finally {
            // Wrapped because db may be null, or the transaction may never have begun, when
            // openDatabase or beginTransaction failed; closeDatabase still runs to balance the
            // open count.
            try {
                db.endTransaction();
            } catch (Exception e) {
            }
            closeDatabase();
        }
        // True for any row id other than -1.
        return -1 == result ? false : true;
    }

    /**
     * Same pattern as addAccount for the profile table; the boolean haspwd becomes 1 or 0 and the
     * other fields are stored as given.
     */
    public synchronized boolean addUserInfo(final UserInfo info) {
        if (info == null) {
            return false;
        }
        long result = -1;
        ContentValues cv = new ContentValues();
        try {
            db = openDatabase();
            db.beginTransaction();
            cv.put(COLUMN_UID, info.uid);
            cv.put(COLUMN_UINFO_HASPWD, info.haspwd ? 1 : 0);
            cv.put(COLUMN_UINFO_NAME, info.name);
            cv.put(COLUMN_UINFO_EMAIL, info.email);
            cv.put(COLUMN_UINFO_NICK, info.nick);
            cv.put(COLUMN_UINFO_GENDER, info.gender);
            cv.put(COLUMN_UINFO_CREATETIME, info.create_time);
            cv.put(COLUMN_UINFO_AVATARURL, info.avatarurl);
            cv.put(COLUMN_UINFO_USERLEVEL, info.userLevel);
            cv.put(COLUMN_UINFO_BUYERID, info.buyer_id);
            result = db.replace(TABLE_USER_INFO, null, cv);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            CollectUserData.reportEvent(TSAppUtil.sApp, "android40000", ErrorLogUtil.printStack(e));
        } finally {
            try {
                db.endTransaction();
            } catch (Exception e) {
            }
            closeDatabase();
        }
        return -1 == result ? false : true;
    }

    /**
     * Returns the account row for uid with its password decoded, or null for an empty uid, no
     * matching row, or any exception while reading. Its errors are only logged, not reported
     * through CollectUserData.
     */
    public synchronized UserAccount findUserAccount(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return null;
        }
        UserAccount ua = null;
        Cursor cursor = null;
        try {
            db = openDatabase();
            // uid is bound as an argument, not concatenated into the SQL.
            String selection = "" + COLUMN_UID + "=?";
            String[] selectionArgs = new String[]{uid};
            cursor = db.query(TABLE_USER_ACCOUNT, null, selection, selectionArgs, null, null, null);
            // Only the first matching row is read; moveToFirst is false on an empty result, and ua
            // then stays null.
            if (cursor != null && cursor.moveToFirst()) {
                ua = new UserAccount();
                // The uid comes from the argument, not from the row.
                ua.uid = uid;
                ua.account = cursor.getString(cursor.getColumnIndex(COLUMN_ACCOUNT_NAME));
                ua.password = cursor.getString(cursor.getColumnIndex(COLUMN_ACCOUNT_PAS));
                // Any non-empty stored value goes through decode, including one that addAccount
                // stored as plain text after encryption returned empty.
                if (!TextUtils.isEmpty(ua.password)) {
                    ua.password = AESCryptor.decode(ua.password);
                }
                ua.imUID = cursor.getString(cursor.getColumnIndex(COLUMN_ACCOUNT_IM_UID));
                ua.mgj_uid = cursor.getString(cursor.getColumnIndex(COLUMN_ACCOUNT_MGJ_UID));
                ua.mgj_sign = cursor.getString(cursor.getColumnIndex(COLUMN_ACCOUNT_MGJ_SIGN));
                ua.hx_account = cursor.getString(cursor.getColumnIndex(COLUMN_ACCOUNT_HX_NAME));
                ua.hx_password = cursor.getString(cursor.getColumnIndex(COLUMN_ACCOUNT_HX_PAS));
                ua.logintype = cursor.getString(cursor.getColumnIndex(COLUMN_ACCOUNT_LOGINTYPE));
                ua.lastlogin_time = cursor.getString(cursor.getColumnIndex(COLUMN_ACCOUNT_LOGINTIME));
                // Only exactly 1 maps to true; any other stored value, such as 0 or 2, gives
                // false.
                ua.login = (1 == cursor.getInt((cursor.getColumnIndex(COLUMN_ACCOUNT_STATUS)))) ? true : false;
                ua.hxlogin = (1 == cursor.getInt((cursor.getColumnIndex(COLUMN_ACCOUNT_HXSTATUS)))) ? true : false;
            }
        } catch (Exception e) {
            TDebug.e(TAG, e.toString());
            e.printStackTrace();
            // Clears a partly filled object so a failure returns null rather than half the fields.
            ua = null;
        } finally {
            // cursor is still null when openDatabase or query threw; the resulting exception is
            // swallowed so closeDatabase still runs.
            try {
                cursor.close();
            } catch (Exception e) {
            }
            closeDatabase();
        }
        return ua;
    }

    /**
     * Reads the profile row for uid the same way findUserAccount reads an account, returning null
     * on an empty uid or no row. Here info is not reset in the catch block, so an exception after
     * the row was found returns the object with only the fields set before the failure.
     */
    public synchronized UserInfo findUserInfo(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return null;
        }
        UserInfo info = null;
        Cursor cursor = null;
        try {
            db = openDatabase();
            String selection = "" + COLUMN_UID + "=?";
            String[] selectionArgs = new String[]{uid};
            cursor = db.query(TABLE_USER_INFO, null, selection, selectionArgs, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                info = new UserInfo();
                info.uid = uid;
                info.name = cursor.getString(cursor.getColumnIndex(COLUMN_UINFO_NAME));
                info.email = cursor.getString(cursor.getColumnIndex(COLUMN_UINFO_EMAIL));
                info.haspwd = (1 == cursor.getInt((cursor.getColumnIndex(COLUMN_UINFO_HASPWD)))) ? true : false;
                info.nick = cursor.getString(cursor.getColumnIndex(COLUMN_UINFO_NICK));
                info.gender = cursor.getString(cursor.getColumnIndex(COLUMN_UINFO_GENDER));
                info.create_time = cursor.getString(cursor.getColumnIndex(COLUMN_UINFO_CREATETIME));

                info.avatarurl = cursor.getString(cursor.getColumnIndex(COLUMN_UINFO_AVATARURL));
                info.userLevel = cursor.getString(cursor.getColumnIndex(COLUMN_UINFO_USERLEVEL));
                info.buyer_id = cursor.getString(cursor.getColumnIndex(COLUMN_UINFO_BUYERID));
            }
        } catch (Exception e) {
            TDebug.e(TAG, e.toString());
            e.printStackTrace();
            CollectUserData.reportEvent(TSAppUtil.sApp, "android40000", ErrorLogUtil.printStack(e));
        } finally {
            try {
                cursor.close();
            } catch (Exception e) {
            }
            closeDatabase();
        }
        return info;
    }

    /**
     * 按登录状态读取账号
     */
    public synchronized List<UserAccount> findUserAccounts(boolean isLogging) {
        // Collects every account whose status column equals the requested flag, as 1 for true and
        // 0 for false. Returns an empty list when nothing matches or the query fails; if a row
        // throws midway, the accounts read before it are still returned.
        List<UserAccount> accounts = new ArrayList<>();
        Cursor cursor = null;
        try {
            db = openDatabase();
            String sql = "SELECT * FROM " + TABLE_USER_ACCOUNT + " WHERE " + COLUMN_ACCOUNT_STATUS + "=?";
            String status = isLogging ? "1" : "0";
            cursor = db.rawQuery(sql, new String[]{status});
            if (cursor != null) {
                // moveToNext starts before the first row, so the loop visits every row and runs
                // zero times on an empty result.
                while (cursor.moveToNext()) {
                    UserAccount ua = new UserAccount();
                    ua.uid = cursor.getString(cursor.getColumnIndex(COLUMN_UID));
                    ua.account = cursor.getString(cursor.getColumnIndex(COLUMN_ACCOUNT_NAME));
                    ua.password = cursor.getString(cursor.getColumnIndex(COLUMN_ACCOUNT_PAS));
                    if (!TextUtils.isEmpty(ua.password)) {
                        ua.password = AESCryptor.decode(ua.password);
                    }
                    ua.imUID = cursor.getString(cursor.getColumnIndex(COLUMN_ACCOUNT_IM_UID));
                    ua.mgj_uid = cursor.getString(cursor.getColumnIndex(COLUMN_ACCOUNT_MGJ_UID));
                    ua.mgj_sign = cursor.getString(cursor.getColumnIndex(COLUMN_ACCOUNT_MGJ_SIGN));
                    ua.hx_account = cursor.getString(cursor.getColumnIndex(COLUMN_ACCOUNT_HX_NAME));
                    ua.hx_password = cursor.getString(cursor.getColumnIndex(COLUMN_ACCOUNT_HX_PAS));
                    ua.logintype = cursor.getString(cursor.getColumnIndex(COLUMN_ACCOUNT_LOGINTYPE));
                    ua.lastlogin_time = cursor.getString(cursor.getColumnIndex(COLUMN_ACCOUNT_LOGINTIME));
                    // Read from the row, so for every returned account it matches the isLogging
                    // filter.
                    ua.login = (1 == cursor.getInt((cursor.getColumnIndex(COLUMN_ACCOUNT_STATUS)))) ? true : false;
                    ua.hxlogin = (1 == cursor.getInt((cursor.getColumnIndex(COLUMN_ACCOUNT_HXSTATUS)))) ? true : false;
                    accounts.add(ua);
                }
            }
        } catch (Exception e) {
            TDebug.e(TAG, e.toString());
            e.printStackTrace();
            CollectUserData.reportEvent(TSAppUtil.sApp, "android40000", ErrorLogUtil.printStack(e));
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
     * 读取全部账号
     */
    public synchronized List<UserAccount> findUserAccounts() {
        // Same mapping as the filtered variant but with no WHERE clause, so all rows in
        // user_account are returned regardless of login state; failures give an empty or partial
        // list.
        List<UserAccount> accounts = new ArrayList<>();
        Cursor cursor = null;
        try {
            db = openDatabase();
            String sql = "SELECT * FROM " + TABLE_USER_ACCOUNT;
            cursor = db.rawQuery(sql, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    UserAccount ua = new UserAccount();
                    ua.uid = cursor.getString(cursor.getColumnIndex(COLUMN_UID));
                    ua.account = cursor.getString(cursor.getColumnIndex(COLUMN_ACCOUNT_NAME));
                    ua.password = cursor.getString(cursor.getColumnIndex(COLUMN_ACCOUNT_PAS));
                    if (!TextUtils.isEmpty(ua.password)) {
                        ua.password = AESCryptor.decode(ua.password);
                    }
                    ua.imUID = cursor.getString(cursor.getColumnIndex(COLUMN_ACCOUNT_IM_UID));
                    ua.mgj_uid = cursor.getString(cursor.getColumnIndex(COLUMN_ACCOUNT_MGJ_UID));
                    ua.mgj_sign = cursor.getString(cursor.getColumnIndex(COLUMN_ACCOUNT_MGJ_SIGN));
                    ua.hx_account = cursor.getString(cursor.getColumnIndex(COLUMN_ACCOUNT_HX_NAME));
                    ua.hx_password = cursor.getString(cursor.getColumnIndex(COLUMN_ACCOUNT_HX_PAS));
                    ua.logintype = cursor.getString(cursor.getColumnIndex(COLUMN_ACCOUNT_LOGINTYPE));
                    ua.lastlogin_time = cursor.getString(cursor.getColumnIndex(COLUMN_ACCOUNT_LOGINTIME));
                    ua.login = (1 == cursor.getInt((cursor.getColumnIndex(COLUMN_ACCOUNT_STATUS)))) ? true : false;
                    ua.hxlogin = (1 == cursor.getInt((cursor.getColumnIndex(COLUMN_ACCOUNT_HXSTATUS)))) ? true : false;
                    accounts.add(ua);
                }
            }
        } catch (Exception e) {
            TDebug.e(TAG, e.toString());
            e.printStackTrace();
            CollectUserData.reportEvent(TSAppUtil.sApp, "android40000", ErrorLogUtil.printStack(e));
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
     * Sets one text column for the row with this uid in a table that has an account_uid column.
     * table and column are used as identifiers, not bound values.
     */
    public synchronized boolean update(String table, String column, String value, String uid) {
        if (TextUtils.isEmpty(uid)) {
            return false;
        }
        long result = -1;
        ContentValues cv = new ContentValues();
        try {
            db = openDatabase();
            db.beginTransaction();
            cv.put(column, value);
            String whereClause = COLUMN_UID + "=?";
            String[] whereArgs = new String[]{uid};
            // update returns the number of changed rows, which is 0 when no row has this uid;
            // since only -1 means failure, a missing uid still returns true.
            result = db.update(table, cv, whereClause, whereArgs);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            CollectUserData.reportEvent(TSAppUtil.sApp, "android40000", ErrorLogUtil.printStack(e));
        } finally {
            try {
                db.endTransaction();
            } catch (Exception e) {
            }
            closeDatabase();
        }
        // Example: update(TABLE_USER_INFO, COLUMN_UINFO_NICK, "x", "42") with no uid 42 stored
        // gives result 0 and returns true; an exception leaves -1 and returns false.
        return -1 == result ? false : true;
    }

    //修改密码
    public synchronized boolean updateUserPassword(String password, String uid) {
        // Encrypts and stores a new password for uid with the same fallback as addAccount: an
        // empty password is stored as given, and an empty encryption result keeps the plain value.
        if (TextUtils.isEmpty(uid)) {
            return false;
        }
        long result = -1;
        ContentValues cv = new ContentValues();
        try {
            db = openDatabase();
            db.beginTransaction();
            if (!TextUtils.isEmpty(password)) {
                String encryptedPassword = AESCryptor.encrypt(password);
                if (!TextUtils.isEmpty(encryptedPassword)) {
                    password = encryptedPassword;
                }
            }
            cv.put(COLUMN_ACCOUNT_PAS, password);
            String whereClause = COLUMN_UID + "=?";
            String[] whereArgs = new String[]{uid};
            result = db.update(TABLE_USER_ACCOUNT, cv, whereClause, whereArgs);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            CollectUserData.reportEvent(TSAppUtil.sApp, "android40000", ErrorLogUtil.printStack(e));
        } finally {
            try {
                db.endTransaction();
            } catch (Exception e) {
            }
            closeDatabase();
        }
        return -1 == result ? false : true;
    }

    /**
     * Integer variant of the single-column update; the same uid filter and return rule apply.
     */
    public synchronized boolean update(String table, String column, int value, String uid) {
        if (TextUtils.isEmpty(uid)) {
            return false;
        }
        long result = -1;
        ContentValues cv = new ContentValues();
        try {
            db = openDatabase();
            db.beginTransaction();
            cv.put(column, value);
            String whereClause = COLUMN_UID + "=?";
            String[] whereArgs = new String[]{uid};
            result = db.update(table, cv, whereClause, whereArgs);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            CollectUserData.reportEvent(TSAppUtil.sApp, "android40000", ErrorLogUtil.printStack(e));
        } finally {
            try {
                db.endTransaction();
            } catch (Exception e) {
            }
            closeDatabase();
        }
        return -1 == result ? false : true;
    }

    // marks every stored account as logged out
    public synchronized boolean updateAccountsLogout() {

        // Has no uid guard because the update is unfiltered; hxstatus and the other columns are
        // left untouched. Returns true even for an empty table, since update then reports 0 rows.
        long result = -1;
        ContentValues cv = new ContentValues();
        try {
            db = openDatabase();
            db.beginTransaction();
            cv.put(COLUMN_ACCOUNT_STATUS, 0);
            // A null where clause and null args match all rows.
            result = db.update(TABLE_USER_ACCOUNT, cv, null, null);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            CollectUserData.reportEvent(TSAppUtil.sApp, "android40000", ErrorLogUtil.printStack(e));
        } finally {
            try {
                db.endTransaction();
            } catch (Exception e) {
            }
            closeDatabase();
        }
        return -1 == result ? false : true;
    }

    /**
     * Boolean variant; stores 1 or 0 so the readers' 1 == getInt checks map it back.
     */
    public synchronized boolean update(String table, String column, boolean value, String uid) {
        if (TextUtils.isEmpty(uid)) {
            return false;
        }
        long result = -1;
        ContentValues cv = new ContentValues();
        try {
            db = openDatabase();
            db.beginTransaction();
            cv.put(column, value ? 1 : 0);
            String whereClause = COLUMN_UID + "=?";
            String[] whereArgs = new String[]{uid};
            result = db.update(table, cv, whereClause, whereArgs);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            CollectUserData.reportEvent(TSAppUtil.sApp, "android40000", ErrorLogUtil.printStack(e));
        } finally {
            try {
                db.endTransaction();
            } catch (Exception e) {
            }
            closeDatabase();
        }
        return -1 == result ? false : true;
    }

    /**
     * 删除
     */
    public synchronized boolean deleteUserAccount(String uid) {
        // Removes the account row for uid but not the matching user_info row, which deleteUserInfo
        // handles. delete returns the count of removed rows, so an unknown uid gives 0 and still
        // returns true.
        if (TextUtils.isEmpty(uid)) {
            return false;
        }
        long result = -1;
        try {
            db = openDatabase();
            String whereClere = COLUMN_UID + "=?";
            String[] whereArgs = new String[]{uid};
            db.beginTransaction();
            result = db.delete(TABLE_USER_ACCOUNT, whereClere, whereArgs);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            CollectUserData.reportEvent(TSAppUtil.sApp, "android40000", ErrorLogUtil.printStack(e));
        } finally {
            try {
                db.endTransaction();
            } catch (Exception e) {
            }
            closeDatabase();
        }
        return -1 == result ? false : true;
    }

    /**
     * Removes all account rows, since the null where clause and args match every row. Its catch
     * block only prints the stack and sends no CollectUserData report.
     */
    public synchronized boolean deleteUserAccounts() {
        long result = -1;
        try {
            db = openDatabase();
            String whereClere = null;
            String[] whereArgs = null;
            db.beginTransaction();
            result = db.delete(TABLE_USER_ACCOUNT, whereClere, whereArgs);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                db.endTransaction();
            } catch (Exception e) {
            }
            closeDatabase();
        }
        return -1 == result ? false : true;
    }

    /**
     * Removes the profile row for uid and leaves the account row in place.
     */
    public synchronized boolean deleteUserInfo(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return false;
        }
        long result = -1;
        try {
            db = openDatabase();
            String whereClere = COLUMN_UID + "=?";
            String[] whereArgs = new String[]{uid};
            db.beginTransaction();
            result = db.delete(TABLE_USER_INFO, whereClere, whereArgs);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            CollectUserData.reportEvent(TSAppUtil.sApp, "android40000", ErrorLogUtil.printStack(e));
        } finally {
            try {
                db.endTransaction();
            } catch (Exception e) {
            }
            closeDatabase();
        }
        return -1 == result ? false : true;
    }

    /**
     * Removes all profile rows with the same unfiltered delete as deleteUserAccounts.
     */
    public synchronized boolean deleteUserInfos() {
        long result = -1;
        try {
            db = openDatabase();
            String whereClere = null;
            String[] whereArgs = null;
            db.beginTransaction();
            result = db.delete(TABLE_USER_INFO, whereClere, whereArgs);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            CollectUserData.reportEvent(TSAppUtil.sApp, "android40000", ErrorLogUtil.printStack(e));
        } finally {
            try {
                db.endTransaction();
            } catch (Exception e) {
            }
            closeDatabase();
        }
        return -1 == result ? false : true;
    }

    /**
     * Not synchronized itself, though closeDatabase is. It decrements the open count once, and
     * only when db is currently open, so the handle closes only if that brings the count to zero.
     */
    public void closeDB() {
        try {
            if (db != null && db.isOpen()) {
                closeDatabase();
            }
        } catch (Exception e) {
        }
    }
}
