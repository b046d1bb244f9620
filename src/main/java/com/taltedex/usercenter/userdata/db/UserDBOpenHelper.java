/*
 * Keeps account and profile rows in a local SQLite database with two tables, user_account and
 * user_info, both keyed by account_uid. On a fresh install, onCreate builds both tables in their
 * version 5 shape. On an existing file, onUpgrade walks the versions in order and applies one
 * migration step per target version. Each step catches its own exceptions and reports them through
 * MGVegetaGlass and printStackTrace, so a failed step leaves the schema partly migrated while
 * later steps and the version bump still proceed. getTableColumns lists a table's live columns for
 * the version 2 rebuild.
 */
package com.taltedex.usercenter.userdata.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brivazo.utils.MGVegetaGlass;
import com.taltedex.amutil.debug.ErrorLogUtil;
import com.taltedex.amutil.debug.TDebug;
import com.taltedex.net.volley.TSCookieHolder;

public class UserDBOpenHelper extends SQLiteOpenHelper {
	
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing files. A new column
     * needs a bump here, a matching case in onUpgrade, and the column added to createTables,
     * because fresh installs never run the upgrade steps.
     */
    public static final int databaseVersion = 5;
	private static final String databaseName = "com_customer_jalvatro_com_user.db";
	private final String logTag = "CourseDBOpenHelper";
   
	public UserDBOpenHelper(Context context) {
		super(context, databaseName, null, databaseVersion);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createTables(db);
	}
	
	
	/**
	 * Builds the full current shape directly, including the columns that the later upgrade steps
	 * add. IF NOT EXISTS keeps a repeated call from failing on existing tables.
	 */
	private void createTables(SQLiteDatabase db) {
		StringBuffer tempString1 = new StringBuffer();
		tempString1.append("CREATE TABLE IF NOT EXISTS user_account ("); 
		tempString1.append("account_uid VARCHAR(300) PRIMARY KEY NOT NULL,"); 
		tempString1.append("account_status INTEGER,");
		tempString1.append("account_hxstatus INTEGER,"); 
		tempString1.append("account_name VARCHAR(200),");
		tempString1.append("account_pas VARCHAR(200),");
		tempString1.append("account_key VARCHAR(300),");
		tempString1.append("account_logintype VARCHAR(100),");
		tempString1.append("account_im_uid VARCHAR(100),");
		tempString1.append("account_mgj_uid VARCHAR(100),");
		tempString1.append("account_mgj_sign VARCHAR(100),");
		tempString1.append("account_hx_name VARCHAR(500),");
		tempString1.append("account_hx_pas VARCHAR(500),");
		tempString1.append("account_logintime VARCHAR(200))");
		db.execSQL(tempString1.toString());
		StringBuffer tempString2 = new StringBuffer();
		tempString2.append("CREATE TABLE IF NOT EXISTS user_info ("); 
		tempString2.append("account_uid VARCHAR(300) PRIMARY KEY NOT NULL,"); 
		tempString2.append("haspwd INTEGER,");
		tempString2.append("name VARCHAR(300),"); 
		tempString2.append("email VARCHAR(200),");
		tempString2.append("nick VARCHAR(500),");
		tempString2.append("gender VARCHAR(100),");
		tempString2.append("create_time VARCHAR(200),");
		tempString2.append("avatar_url VARCHAR(400),");
		tempString2.append("userLevel VARCHAR(100),");
		tempString2.append("buyer_id VARCHAR(100))");
		db.execSQL(tempString2.toString());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		TDebug.error(logTag, "用户信息有关数据库更新");
		// x is the version being migrated to, one above the loop counter. From 1 to 5, x takes the
		// values 2, 3, 4, 5 and 6, so all four steps run in order and the pass with 6 falls to
		// default. From 3 to 5, only steps 4 and 5 run.
		int x = 0;
		for (int i = oldVersion; i <= newVersion; i++) {
			x = i+1;
			switch (x) {
			case 2:
				upgradeUserAccountToVersion2(db, oldVersion, x);
				break;
			case 3:
				addUserInfoAndAccountColumns(db);
				break;
			case 4:
				clearAccountPasswords(db);
				break;
			 case 5:
	                addMgjColumns(db);
                break;
			default:
				break;
			}
		}
	}
	
	/**
	 * Rebuilds user_account in the version 2 shape inside a transaction. If any statement throws,
	 * the old table is put back by hand and the step is still marked successful, so the enclosing
	 * upgrade transaction is not failed. The failure is only logged, and later steps still run.
	 */
	private void upgradeUserAccountToVersion2(SQLiteDatabase db, int oldVersion, int newVersion) {
		boolean isSuccess = false;
		boolean renamed = false;
		try {
			db.beginTransaction();
			// Column names are read before the rename so the copy below can list them explicitly.
			// The copy succeeds only if every column of the old table also exists in the version 2
			// shape; otherwise the catch puts the old table back.
			final String columnsTmp = getTableColumns(db, "user_account");
			db.execSQL("ALTER TABLE user_account RENAME TO __temp__user_account");
			// Tells the catch that __temp__user_account now exists and must be renamed back.
			renamed = true;
			// After the rename no user_account remains, so this drop normally does nothing and
			// only ensures the CREATE below builds a fresh table.
			db.execSQL("drop table if exists user_account");
			// The rebuilt table has no account_im_uid or mgj columns; steps 3 and 5 add them
			// later.
			recreateUserAccountTable(db);
			// If columnsTmp is null this statement is invalid, and the old table is restored.
			db.execSQL("insert into user_account ("+columnsTmp+") select "+ columnsTmp + "  from __temp__user_account");
			db.execSQL("DROP TABLE __temp__user_account");
			isSuccess = true;
			db.setTransactionSuccessful();
		} catch (Exception e) {
			MGVegetaGlass.instance().event("90000008","e", ErrorLogUtil.getErrorLog(e));
			e.printStackTrace();
			try {
				if (renamed) {
					db.execSQL("DROP TABLE IF EXISTS user_account");
					db.execSQL("ALTER TABLE __temp__user_account RENAME TO user_account");
				}
				db.setTransactionSuccessful();
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		} finally {
			try {
                // Closes the nested transaction opened above. The log line reflects only whether
                // the copy finished, since the catch also marks the transaction successful.
                db.endTransaction();
                if (isSuccess) {
    				TDebug.error(logTag, "数据库升级到版本2成功");
    			} else {
    				TDebug.error(logTag, "数据库升级到版本2失败");
    			}
            } catch (Exception e) {
                e.printStackTrace();
            }
		}
	}
	
	private void addUserInfoAndAccountColumns(SQLiteDatabase db) {
	    // All statements share one try, so if the first ALTER throws, for example because the
	    // column already exists, the status reset and the cookie clear are skipped and only the
	    // event is logged.
	    try {
        StringBuilder buf = new StringBuilder();
        buf.append("alter table ").append("user_info").append(" add ");//alter table user_info add 
        buf.append("userLevel").append(" VARCHAR(100)");  //userLevel VARCHAR(100)--用户等级
        db.execSQL(buf.toString());// alter table user_info add userLevel VARCHAR(100)
        
        buf.setLength(0);
        buf.append("alter table ").append("user_account").append(" add ");//alter table user_account add 
        buf.append("account_im_uid").append(" VARCHAR(100)");  //account_im_uid--IMuid
        db.execSQL(buf.toString());
        
        buf.setLength(0);
        buf.append("UPDATE ").append("user_account").append(" SET ");// UPDATE user_account SET
        buf.append("account_status").append("=0, ").append("account_hxstatus").append("=0"); // account_status=0, account_hxstatus=0
        db.execSQL(buf.toString());
        TSCookieHolder.clearCookie();
	    }catch (Exception e) {
			MGVegetaGlass.instance().event("90000008","e", ErrorLogUtil.getErrorLog(e));
            e.printStackTrace();
        }
	}
	
	private void clearAccountPasswords(SQLiteDatabase db) {
	    // Blanks account_pas in every user_account row; account_hx_pas and all other columns are
	    // left as they are.
	    try {
        StringBuilder buf = new StringBuilder();
        buf.append("UPDATE ").append("user_account").append(" SET ");//UPDATE user_account SET
        buf.append("account_pas").append("=''");  //account_pas=''
        db.execSQL(buf.toString());
	    }catch (Exception e) {
			MGVegetaGlass.instance().event("90000008","e", ErrorLogUtil.getErrorLog(e));
            e.printStackTrace();
        }
	}
	
	private void addMgjColumns(SQLiteDatabase db) {
        // Adds the two mgj columns to user_account and buyer_id to user_info, then repeats the
        // status reset and cookie clear from step 3. As in step 3, one failing statement skips
        // everything after it here.
        try {
        StringBuilder buf = new StringBuilder();
        buf.append("alter table ").append("user_account").append(" add ");
        buf.append("account_mgj_uid").append(" VARCHAR(100)");
        db.execSQL(buf.toString());
        
        buf.setLength(0);
        buf.append("alter table ").append("user_account").append(" add ");
        buf.append("account_mgj_sign").append(" VARCHAR(100)");
        db.execSQL(buf.toString());
        
        buf.setLength(0);
        buf.append("alter table ").append("user_info").append(" add ");
        buf.append("buyer_id").append(" VARCHAR(100)");
        db.execSQL(buf.toString());
        
        
        buf.setLength(0);
        buf.append("UPDATE ").append("user_account").append(" SET ");
        buf.append("account_status").append("=0, ").append("account_hxstatus").append("=0");
        db.execSQL(buf.toString());
        TSCookieHolder.clearCookie();
        }catch (Exception e) {
            MGVegetaGlass.instance().event("90000008","e", ErrorLogUtil.getErrorLog(e));
            e.printStackTrace();
        }
    }
	
	 protected String getTableColumns(SQLiteDatabase db, String tableName) {
	        String columns = null;
	        Cursor cursor = null;
	        try {
	            cursor = db.rawQuery("PRAGMA table_info(" + tableName + ")", null);
	            if (null != cursor) {
	                int nameIdx = cursor.getColumnIndex("name");
	                if (-1 != nameIdx) {
	                    // The argument sets only the initial capacity, not the contents.
	                    StringBuffer buff = new StringBuffer(cursor.getCount());
	                    cursor.moveToFirst();
	                    while (!cursor.isAfterLast()) {
	                        buff.append(cursor.getString(nameIdx)).append(",");
	                        cursor.moveToNext();
	                    }
	                    columns = buff.toString();
	                    // Drops the trailing comma, so columns account_uid and account_status
	                    // yield "account_uid,account_status". With zero rows the buffer is empty
	                    // and substring(0, -1) throws, and the catch leaves columns holding the
	                    // empty string assigned just above.
	                    columns = columns.substring(0, columns.length() - 1);
	                }
	            }
	        } catch (Exception e) {
	            e.printStackTrace();
	        } finally {
	            if (cursor != null) {
	                cursor.close();
	            }
	        }
	        // Null when rawQuery throws, returns no cursor, or the result has no name column.
	        return columns;
	    }
	 
	 //版本2结构的user_account表
	 private void recreateUserAccountTable(SQLiteDatabase db) {
		 // Reproduces user_account as it stood at version 2, without account_im_uid,
		 // account_mgj_uid and account_mgj_sign. Changing this changes which columns step 2 can
		 // copy into.
		 StringBuffer tempString1 = new StringBuffer();
			tempString1.append("CREATE TABLE IF NOT EXISTS user_account ("); 
			tempString1.append("account_uid VARCHAR(300) PRIMARY KEY NOT NULL,"); 
			tempString1.append("account_status INTEGER,");
			tempString1.append("account_hxstatus INTEGER,"); 
			tempString1.append("account_name VARCHAR(200),");
			tempString1.append("account_pas VARCHAR(200),");
			tempString1.append("account_key VARCHAR(300),");
			tempString1.append("account_logintype VARCHAR(100),");
			tempString1.append("account_hx_name VARCHAR(500),");
			tempString1.append("account_hx_pas VARCHAR(500),");
			tempString1.append("account_logintime VARCHAR(200))");
			db.execSQL(tempString1.toString());
  }
}
