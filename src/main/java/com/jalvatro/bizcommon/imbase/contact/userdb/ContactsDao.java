package com.jalvatro.bizcommon.imbase.contact.userdb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.jalvatro.bizcommon.imbase.contact.domain.Contact;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.debug.TDebug;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 用户联系人dao
 *
 */

public class ContactsDao {
    private static final String TAG = "UserDao_recentchat_user";
    /**
     * Reference count of callers holding the database. It is opened on the first open and closed
     * when the count returns to zero.
     */
    private AtomicInteger mOpenCounter = new AtomicInteger();
    /**
     * 用户信息表
     **/
    public static final String TABLE_NAME = "uers";
    /**
     * id
     **/
    public static final String COLUMN_NAME_TSID = "ts_id";
    /**
     * 用户id
     */
    public static final String COLUMN_NAME_ID = "username";
    /**
     * 类型
     */
    public static final String COLUMN_NAME_TYPE = "type";
    /**
     * nick
     */
    public static final String COLUMN_NAME_NICK = "nick";
    /**
     * avatar
     */
    public static final String COLUMN_NAME_AVATAR = "avatar";

    private static ContactsDbOpenHelper helper;
    private static ContactsDao contactsDao = null;
    private SQLiteDatabase db;

    private ContactsDao() {
    }

    /**
     * Keeps the application context so the helper does not hold on to the caller's context.
     */
    public synchronized static ContactsDao getInstance(Context context) {
        if (contactsDao == null) {
            contactsDao = new ContactsDao();
            helper = new ContactsDbOpenHelper(context.getApplicationContext());
        }
        return contactsDao;
    }

    /**
     * The counter rises even if opening throws. Every call must therefore be paired with
     * closeDatabase, or the database never closes.
     */
    public synchronized SQLiteDatabase openDatabase() {
        try {
            int value = mOpenCounter.incrementAndGet();
            TDebug.error(TAG, "开" + "---value" + value + "");
            if (value == 1) {
                db = helper.getWritableDatabase();
                TDebug.error(TAG, "用户db打开成功");
            }
        } catch (Exception e) {
            e.printStackTrace();
            TDebug.error(TAG, "数据库开启异常" + e.toString());
        }
        return db;
    }

    /**
     * Closes only when the last holder releases it. Extra calls push the count below zero.
     */
    public synchronized void closeDatabase() {
        try {
            int value = mOpenCounter.decrementAndGet();
            TDebug.error(TAG, "关" + "---value" + value + "");
            if (value == 0) {
                if (db != null && db.isOpen()) {
                    db.close();
                    TDebug.error(TAG, "用户db关闭成功");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            TDebug.error(TAG, "数据库关闭异常" + e.toString());
        }
    }

    /**
     * 保存联系人list
     *
     * @param contacts   联系人List
     * @param clearFirst 是否清除之前数据
     */

    public synchronized void saveContactList(List<Contact> contacts, boolean clearFirst) {
        // A null or empty list returns early, so clearFirst does not clear the table in that case.
        if (contacts == null || contacts.size() == 0) {
            TDebug.error(TAG, "需要保存的数据为NULL");
            return;
        }
        try {
            db = openDatabase();
            // The clear and all inserts share one transaction. Any exception rolls back the delete
            // as well.
            db.beginTransaction();
            if (clearFirst) {
                db.delete(TABLE_NAME, null, null);
            }
            for (Contact contact : contacts) {
                ContentValues values = new ContentValues();
                values.put(COLUMN_NAME_ID, contact.getName());
                if (contact.getType() != null)
                    values.put(COLUMN_NAME_TYPE, contact.getType());
                if (contact.getNick() != null)
                    values.put(COLUMN_NAME_NICK, contact.getNick());
                if (contact.getHead() != null)
                    values.put(COLUMN_NAME_AVATAR, contact.getHead());
                if (contact.getUid() != null)
                    values.put(COLUMN_NAME_TSID, contact.getUid());
                // replace works on the username primary key. A row with the same name is replaced
                // entirely, and columns skipped above become NULL.
                db.replace(TABLE_NAME, null, values);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Without setTransactionSuccessful, ending the transaction rolls it back.
                db.endTransaction();
            } catch (Exception e) {
            }
            closeDatabase();
        }
    }

    /**
     * 获取contact list
     */

    public synchronized Map<String, Contact> getContactList() {
        // Keyed by username, which the primary key keeps unique. If the query fails, the rows read
        // so far are returned.
        Map<String, Contact> users = new HashMap<String, Contact>();
        Cursor cursor = null;
        try {
            db = openDatabase();
            String sql = "select * from " + TABLE_NAME;
            cursor = db.rawQuery(sql, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {

                    String username = cursor.getString(cursor
                            .getColumnIndex(COLUMN_NAME_ID));

                    String ts_id = cursor.getString(cursor
                            .getColumnIndex(COLUMN_NAME_TSID));

                    String type = cursor.getString(cursor
                            .getColumnIndex(COLUMN_NAME_TYPE));

                    String nick = cursor.getString(cursor
                            .getColumnIndex(COLUMN_NAME_NICK));

                    String avatar = cursor.getString(cursor
                            .getColumnIndex(COLUMN_NAME_AVATAR));

                    Contact user = new Contact();
                    user.setName(username);
                    user.setUid(ts_id);
                    user.setType(type);
                    user.setNick(nick);
                    user.setHead(avatar);
                    users.put(username, user);
                }
            }
        } catch (Exception e) {
            TDebug.error(TAG, e.toString());
            e.printStackTrace();
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
                closeDatabase();
            } catch (Exception e) {
            }
        }
        return users;
    }

    /**
     * 删除一个联系人
     */

    public synchronized boolean deleteContact(String uid) {
        // An empty uid returns true without touching the database.
        boolean result = true;
        if (!TextUtils.isEmpty(uid)) {
            long value = -1;
            try {
                db = openDatabase();
                db.beginTransaction();
                String table = TABLE_NAME;
                String where = COLUMN_NAME_ID + "=?";
                String[] whereArgs = new String[]{uid};
                value = db.delete(table, where, whereArgs);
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
            // delete returns a row count, so value stays -1 only when an exception occurred.
            // Deleting zero rows still counts as success.
            if (-1 == value) {
                result = false;
            }
        }

        return result;
    }

    /**
     * 批量删除一组联系人
     *
     * @param list 需要删除的List
     * @return 删除失败的联系人
     */
    public synchronized List<Contact> deleteContacts(List<Contact> list) {
        // Returns the contacts that were not deleted. Empty names are always listed. On any
        // exception every contact is listed and the whole batch is rolled back.
        List<Contact> errorList = new ArrayList<Contact>();
        if (ArrayUtils.isListEmpty(list)) {
            return errorList;
        }
        try {
            db = openDatabase();
            db.beginTransaction();
            for (Contact user : list) {
                if (!TextUtils.isEmpty(user.getName())) {
                    long value = db.delete(TABLE_NAME, COLUMN_NAME_ID + "=?",
                            new String[]{user.getName()});
                    if (-1 == value) {
                        errorList.add(user);
                    }
                } else {
                    errorList.add(user);
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // Earlier deletes are rolled back, so the whole input is reported as failed.
            errorList.clear();
            errorList.addAll(list);
            e.printStackTrace();
        } finally {
            try {
                db.endTransaction();
            } catch (Exception e) {
            }
            closeDatabase();
        }
        return errorList;
    }

    /**
     * 清空表
     */

    public synchronized boolean clearContacts() {
        long value = -1;
        try {
            db = openDatabase();
            db.beginTransaction();
            String table = TABLE_NAME;
            value = db.delete(table, null, null);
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
        // true even when the table was already empty.
        return -1 != value;
    }

    /**
     * save a user
     */

    public synchronized boolean saveContact(Contact user) {
        boolean result = false;
        if (user != null) {
            long value = -1;
            try {
                db = openDatabase();
                db.beginTransaction();
                ContentValues values = new ContentValues();
                values.put(COLUMN_NAME_ID, user.getName());
                // Unlike saveContactList, empty strings are skipped as well as nulls. Because
                // replace rewrites the whole row, skipped columns end up NULL.
                if (!TextUtils.isEmpty(user.getType())) {
                    values.put(COLUMN_NAME_TYPE, user.getType());
                }
                if (!TextUtils.isEmpty(user.getUid())) {
                    values.put(COLUMN_NAME_TSID, user.getUid());
                }
                if (!TextUtils.isEmpty(user.getNick())) {
                    values.put(COLUMN_NAME_NICK, user.getNick());
                }
                if (!TextUtils.isEmpty(user.getHead())) {
                    values.put(COLUMN_NAME_AVATAR, user.getHead());
                }
                value = db.replace(TABLE_NAME, null, values);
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
            if (-1 != value) {
                result = true;
            }
        }
        return result;
    }

    /**
     * 关闭数据库
     */

    public void closeDB() {
        // Releases one reference only. Other holders keep the database open.
        try {
            if (db != null && db.isOpen()) {
                closeDatabase();
            }
        } catch (Exception e) {
        }
    }

}
