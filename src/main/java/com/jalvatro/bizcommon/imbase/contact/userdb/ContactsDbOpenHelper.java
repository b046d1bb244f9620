package com.jalvatro.bizcommon.imbase.contact.userdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 联系人数据库相关操作
 *
 */

public class ContactsDbOpenHelper extends SQLiteOpenHelper {

    /**
     * onUpgrade does nothing, so raising this value alone leaves the existing table unchanged.
     */
    private static final int DATABASE_VERSION = 1;

    private static ContactsDbOpenHelper instance;

    public ContactsDbOpenHelper(Context context) {
        super(context, COURSE_CREATEING_DB, null, DATABASE_VERSION);
    }

    // 用户表
    private static final String USERNAME_TABLE_CREATE = "CREATE TABLE "
            + ContactsDao.TABLE_NAME + " ("
            + ContactsDao.COLUMN_NAME_TYPE + " TEXT, "
            + ContactsDao.COLUMN_NAME_TSID + " TEXT, "
            + ContactsDao.COLUMN_NAME_NICK + " TEXT, "
            + ContactsDao.COLUMN_NAME_AVATAR + " TEXT, "
            + ContactsDao.COLUMN_NAME_ID
            + " TEXT PRIMARY KEY" + ");";
    /**
     * Database file name. Changing it starts an empty database and leaves the old file behind.
     */
    private static final String COURSE_CREATEING_DB = "com_customer_jalvatro_com_recentchat.db";

    @Override
    public void onCreate(SQLiteDatabase db) {

        // username is the primary key, which is what lets replace() overwrite rows by name.
        db.execSQL(USERNAME_TABLE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
