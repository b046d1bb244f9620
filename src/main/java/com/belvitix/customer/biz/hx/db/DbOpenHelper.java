/*
 * Creates the contacts database file and its single table on first open. The schema uses username
 * as primary key, which is what makes ContactsDao's replace calls overwrite rows.
 */
package com.belvitix.customer.biz.hx.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbOpenHelper extends SQLiteOpenHelper {
    private static final int DB_VERSION = 1;
    private static DbOpenHelper instance;
    private static final String DB_NAME = "com_customer_jalvatro_com_recentchat.db";
    private static final String CREATE_TABLE_SQL = "CREATE TABLE " +
            ContactsDao.TABLE_NAME + " (" +
            ContactsDao.COLUMN_TYPE + " TEXT, " +
            ContactsDao.COLUMN_TS_ID + " TEXT, " +
            ContactsDao.COLUMN_NICK + " TEXT, " +
            ContactsDao.COLUMN_AVATAR + " TEXT, " +
            ContactsDao.COLUMN_USERNAME + " TEXT PRIMARY KEY);";

    public DbOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /** One helper per process, opened on the application context. */
    public static synchronized DbOpenHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DbOpenHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    	// SQLiteOpenHelper calls this only when the database file does not exist yet.
    	db.execSQL(CREATE_TABLE_SQL);
    }

    /**
     * With DB_VERSION at 1 this is not reached; raising the version runs this empty body and
     * leaves the existing table unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
