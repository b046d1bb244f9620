/*
 * An SQLite helper for the user database, which holds two tables keyed by account_uid:
 * user_account for credentials, login flags and IM and mgj ids, and user_info for profile data. A
 * fresh install gets the current layout directly from createTables. An older install goes through
 * onUpgrade, which runs each version step in order. Those steps add columns, rebuild user_account,
 * blank stored passwords, and in versions 3 and 5 set every account's status flags to 0 and clear
 * cookies through TSCookieHolder.
 */
package com.ixronex.usercenter.userdata.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixronex.debug.TDebug;
import com.ixronex.net.volley.TSCookieHolder;

public class UserDBOpenHelper extends SQLiteOpenHelper {

	private final String TAG = "CourseDBOpenHelper";

	/**
	 * Raising this number triggers onUpgrade. A new step needs its own case there, and the same
	 * columns must be added to createTables, because fresh installs never run onUpgrade.
	 */
	public static final int DB_VERSION = 5;

	private static final String COURSE_CREATEING_DB = "com_customer_jalvatro_com_user.db";

	public UserDBOpenHelper(Context context) {
		super(context, COURSE_CREATEING_DB, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createTables(db);
	}

	private void createTables(SQLiteDatabase db) {
		// This already includes every column the upgrade steps add (account_im_uid in version 3,
		// account_mgj_uid and account_mgj_sign in version 5), so new installs start at the version
		// 5 layout.
		db.execSQL(new StringBuffer().append("CREATE TABLE IF NOT EXISTS user_account (")//
				.append("account_uid VARCHAR(300) PRIMARY KEY NOT NULL,")//
				.append("account_status INTEGER,")//
				.append("account_hxstatus INTEGER,")//
				.append("account_name VARCHAR(200),")//
				.append("account_pas VARCHAR(200),")//
				.append("account_key VARCHAR(300),")//
				.append("account_logintype VARCHAR(100),")//
				.append("account_im_uid VARCHAR(100),")//
				.append("account_mgj_uid VARCHAR(100),")//
				.append("account_mgj_sign VARCHAR(100),")//
				.append("account_hx_name VARCHAR(500),")//
				.append("account_hx_pas VARCHAR(500),")//
				.append("account_logintime VARCHAR(200))")//
				.toString());


		// userLevel (version 3) and buyer_id (version 5) are included here for the same reason.
		db.execSQL(new StringBuffer().append("CREATE TABLE IF NOT EXISTS user_info (")//
				.append("account_uid VARCHAR(300) PRIMARY KEY NOT NULL,")//
				.append("haspwd INTEGER,")//
				.append("name VARCHAR(300),")//
				.append("email VARCHAR(200),")//
				.append("nick VARCHAR(500),")//
				.append("gender VARCHAR(100),")//
				.append("create_time VARCHAR(200),")//
				.append("avatar_url VARCHAR(400),")//
				.append("userLevel VARCHAR(100),")//
				.append("buyer_id VARCHAR(100))")//
				.toString());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		TDebug.e(TAG, "用户信息有关数据库更新");

		// Each pass runs the step for the version after current_version. From 2 to 5 the passes
		// hit cases 3, 4, 5 and then 6, which matches no case. Starting at 1 also runs case 2.
		for (int current_version = oldVersion; current_version <= newVersion; current_version++) {
			switch (current_version + 1) {
			case 1:
				break;
			case 2:
				// updateVersion2 does not read the extra arguments.
				updateVersion2(db, oldVersion, 2);
				break;
			case 3:
				updateVersion3(db);
				break;
			case 4:
				updateVersion4(db);
				break;
			case 5:
				updateVersion5(db);
				break;
			}
		}
	}

	/**
	 * Rebuilds user_account as the version 2 layout while keeping its rows. It captures the
	 * current column names, renames the table, creates the new one, copies the rows by name, and
	 * drops the copy. Every old column must exist in the new table or the insert fails and the
	 * transaction rolls back. The failure is only logged, so later steps still run.
	 */
	private void updateVersion2(SQLiteDatabase db, int oldVersion, int newVersion) {

		boolean isSucces = false;
		try {
			db.beginTransaction();
			String user_account_column_sql = getColumNames(db, "user_account");

			// 重建 user_account 表并迁移原有数据
			db.execSQL("ALTER TABLE user_account RENAME TO " + "__temp__user_account");
			// The rename has already moved user_account away, so this only removes a leftover
			// table of that name.
			db.execSQL("drop table if exists user_account");
			V2createUserAccountTable(db);
			db.execSQL("insert into user_account" //
					+ " (" //
					+ user_account_column_sql//
					+ ") select "//
					+ user_account_column_sql//
					+ "  from __temp__user_account");
			db.execSQL("DROP TABLE " + "__temp__user_account");
			isSucces = true;
			// Without this call, endTransaction in the finally block would roll back every
			// statement above.
			db.setTransactionSuccessful();//
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				db.endTransaction();
				if (isSucces) {
					TDebug.e(TAG, "数据库升级到版本2成功");
				} else {
					TDebug.e(TAG, "数据库升级到版本2失败");
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Unlike version 2, these statements run without an explicit transaction, and a failed execSQL
	 * is not caught here, so it propagates out of onUpgrade.
	 */
	private void updateVersion3(SQLiteDatabase db) {
		StringBuilder sqlBuilder = new StringBuilder();
		// 添加 用户等级字段
		sqlBuilder.append("alter table ")//
				.append("user_info")//
				.append(" add ")//
				.append("userLevel")//
				.append(" VARCHAR(100)");

		db.execSQL(sqlBuilder.toString());

		// 添加 用户IM uid字段
		sqlBuilder.setLength(0);
		sqlBuilder.append("alter table ")//
				.append("user_account")//
				.append(" add ")//
				.append("account_im_uid")//
				.append(" VARCHAR(100)");

		db.execSQL(sqlBuilder.toString());

		// 设置所有用户未登录
		sqlBuilder.setLength(0);
		// Zeroing both status columns marks every stored account, and its IM session, as logged
		// out after the upgrade.
		sqlBuilder.append("UPDATE ")//
				.append("user_account")//
				.append(" SET ")//
				.append("account_status")//
				.append("=0, ")//
				.append("account_hxstatus")//
				.append("=0");

		db.execSQL(sqlBuilder.toString());

		try {
			// Clearing cookies drops the old session to match the reset above. A failure is only
			// printed, so the migration still finishes.
			TSCookieHolder.clearCookie();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void updateVersion4(SQLiteDatabase db) {
		StringBuilder sqlBuilder = new StringBuilder();

		// 设置用户密码为空
		sqlBuilder.append("UPDATE ")//
				.append("user_account")//
				.append(" SET ")//
				.append("account_pas")//
				.append("=''");

		// Every stored password becomes an empty string, whatever its earlier value.
		db.execSQL(sqlBuilder.toString());
	}

	/**
	 * Adds the two mgj columns and buyer_id, then logs everyone out the same way version 3 does.
	 */
	private void updateVersion5(SQLiteDatabase db) {
		StringBuilder sqlBuilder = new StringBuilder();

		// 添加用户 mgj uid 字段
		sqlBuilder.append("alter table ")//
				.append("user_account")//
				.append(" add ")//
				.append("account_mgj_uid")//
				.append(" VARCHAR(100)");

		db.execSQL(sqlBuilder.toString());


		// 添加用户 mgj sign 字段
		sqlBuilder.setLength(0);
		sqlBuilder.append("alter table ")//
				.append("user_account")//
				.append(" add ")//
				.append("account_mgj_sign")//
				.append(" VARCHAR(100)");
		db.execSQL(sqlBuilder.toString());

		// 在用户信息表中添加 buyer_id 字段
		sqlBuilder.setLength(0);
		sqlBuilder.append("alter table ")//
				.append("user_info")//
				.append(" add ")//
				.append("buyer_id")//
				.append(" VARCHAR(100)");
		db.execSQL(sqlBuilder.toString());

		// 设置所有用户未登录
		sqlBuilder.setLength(0);
		sqlBuilder.append("UPDATE ")//
				.append("user_account")//
				.append(" SET ")//
				.append("account_status")//
				.append("=0, ")//
				.append("account_hxstatus")//
				.append("=0");
		db.execSQL(sqlBuilder.toString());

		try {
			TSCookieHolder.clearCookie();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	protected String getColumNames(SQLiteDatabase db, String table_name) {
		StringBuffer stringBuffer = null;
		Cursor cursor = null;
		String result = null;
		String dbTableName = "PRAGMA table_info(" + table_name + ")";
		try {
			cursor = db.rawQuery(dbTableName, null);
			if (cursor != null) {
				int index = cursor.getColumnIndex("name");
				if (-1 != index) {
					// The row count is only the buffer's starting capacity. The result is the
					// names joined by commas: columns a and b give "a,b".
					stringBuffer = new StringBuffer(cursor.getCount());

					for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
						stringBuffer.append(cursor.getString(index)).append(",");
					}
					result = stringBuffer.toString();
					// 去掉末尾的逗号
					result = result.substring(0, result.length() - 1);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		// This is null if the cursor was null, the name field was missing, or the query threw. If
		// there are no rows, the substring call throws, the exception is caught, and an empty
		// string is returned.
		return result;
	}

	/**
	 * Matches the current user_account layout minus account_im_uid, account_mgj_uid and
	 * account_mgj_sign, which versions 3 and 5 add later.
	 */
	private void V2createUserAccountTable(SQLiteDatabase db) {
		db.execSQL(new StringBuffer().append("CREATE TABLE IF NOT EXISTS user_account (")//
				.append("account_uid VARCHAR(300) PRIMARY KEY NOT NULL,")//
				.append("account_status INTEGER,")//
				.append("account_hxstatus INTEGER,")//
				.append("account_name VARCHAR(200),")//
				.append("account_pas VARCHAR(200),")//
				.append("account_key VARCHAR(300),")//
				.append("account_logintype VARCHAR(100),")//
				.append("account_hx_name VARCHAR(500),")//
				.append("account_hx_pas VARCHAR(500),")//
				.append("account_logintime VARCHAR(200))")//
				.toString());
	}
}
