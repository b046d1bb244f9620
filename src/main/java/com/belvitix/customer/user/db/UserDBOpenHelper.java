package com.belvitix.customer.user.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.belvitix.customer.user.dao.UserDao;
import com.belvitix.customer.util.TDebug;

public class UserDBOpenHelper extends SQLiteOpenHelper {
    public final static int DB_VERSION = 2;
    private final String logTag = "CourseDBOpenHelper";
    private static final String DB_NAME = "com_customer_jalvatro_com_user.db";

    /**
     * 构造方法
     *
     */
    public UserDBOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }


    /**
     * 创建各种表结构
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        createUserAccountTable(db);
        StringBuffer buf = new StringBuffer();

        buf.append("CREATE TABLE IF NOT EXISTS ");
        buf.append("user_info").append(" (");
        buf.append("account_uid VARCHAR(300) PRIMARY KEY NOT NULL,");//用户
        buf.append("haspwd INTEGER,"); //是否有密码
        buf.append("name VARCHAR(300),");
        buf.append("email VARCHAR(200),");
        buf.append("nick VARCHAR(500),");
        buf.append("gender VARCHAR(100),");//性别
        buf.append("create_time VARCHAR(200),");
        buf.append("avatar_url VARCHAR(400)" + ")");

        db.execSQL(buf.toString());
    }

    /**
     * 更新用户信息有关的数据库
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        TDebug.debug(logTag,"用户信息有关数据库更新");
        // The loop is inclusive at both ends; from 1 to 2, version 1 does nothing and version 2
        // calls migrateUserAccount(db, 1, 2).
        for (int version = oldVersion; version <= newVersion; version++) {
            switch (version) {
                case 2:
                    migrateUserAccount(db,oldVersion,2);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 将user_account表迁移到新的表结构
     */
    private void migrateUserAccount(SQLiteDatabase db, int oldVersion, int newVersion) {
        boolean result = false;
        try {
            db.beginTransaction();
            // Column names are read before the rename, so the copy uses the old schema's columns;
            // any statement that throws skips setTransactionSuccessful, and endTransaction then
            // rolls everything back.
            String columnNames = this.getColumnNames(db, "user_account");
            db.execSQL("ALTER TABLE " + "user_account" + " RENAME TO " + "__temp__user_account");
            db.execSQL("drop table if exists " + "user_account");
            // After the rename no user_account exists, so CREATE TABLE IF NOT EXISTS builds the
            // new schema.
            createUserAccountTable(db);
            db.execSQL("insert into " + "user_account" + " " + "(" + columnNames + ")" + " select " + columnNames + "  from " + "__temp__user_account");
            db.execSQL("DROP TABLE " + "__temp__user_account");
            result = true;
            UserDao.setUpgradeRange(oldVersion, newVersion);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            try{
                db.endTransaction();
                // result is true only when every statement in the try block completed.
                if (result) {
                    TDebug.debug("CourseDBOpenHelper", "数据库升级到版本2成功");
                } else {
                    TDebug.debug("CourseDBOpenHelper", "数据库升级到版本2失败");
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /*
    * 获取数据表中的字段名
    * */
    protected String getColumnNames(SQLiteDatabase db, String tableName) {
        String columnNames = null;
        Cursor c = null;
        try {
            c = db.rawQuery("PRAGMA table_info(" + tableName + ")", null);
            if (null != c) {
                int columnIndex = c.getColumnIndex("name");
                // Returns null when there is no name field, and also when any step throws.
                if (-1 == columnIndex) {
                    return columnNames;
                }
                StringBuffer buffer = new StringBuffer(c.getCount());
                for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
                    String columnName = c.getString(columnIndex);
                    buffer.append(columnName).append(",");
                }
                columnNames = buffer.toString();
                // Removes the trailing comma, for example "account_uid,account_status," becomes
                // "account_uid,account_status".
                columnNames = columnNames.substring(0, columnNames.length() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(null!=c) c.close();
        }
        return columnNames;
    }

    //用户表
    private void createUserAccountTable(SQLiteDatabase db) {
        StringBuffer buf = new StringBuffer();

        buf.append("CREATE TABLE IF NOT EXISTS ");
        buf.append("user_account").append(" (");
        buf.append("account_uid").append(" VARCHAR(300) PRIMARY KEY NOT NULL,");//主键
        buf.append("account_status").append(" INTEGER,").append("account_hxstatus").append(" INTEGER,");
        buf.append("account_name").append(" VARCHAR(200),");//登录名
        buf.append("account_pas").append(" VARCHAR(200),");//密码
        buf.append("account_key").append(" VARCHAR(300),");
        buf.append("account_logintype").append(" VARCHAR(100),");//登录方式
        buf.append("account_hx_name").append(" VARCHAR(500),");
        buf.append("account_hx_pas").append(" VARCHAR(500),");
        buf.append("account_logintime").append(" VARCHAR(200))");       //登录时间

        db.execSQL(buf.toString());
    }


}
