/*
 * Keeps user accounts and profile data in a local SQLite database through one shared UserDao,
 * whose read and write methods take the connection from openDatabase and give it back through
 * closeDatabase, so a reference count decides when the SQLiteDatabase is really opened and closed.
 * Account rows live in user_account and profile rows in user_info, and both are matched by the
 * account_uid column. Passwords are written as the output of EncryptAESToolsForUInfo.a, with a
 * fresh RandomUtil.a value kept beside them in account_key. Reads pass both values through
 * EncryptAESToolsForUInfo.c. Upgrade state recorded statically by setUpgradeRange is consumed by
 * runPendingUpgrades, which runs a per-version step over the account rows.
 */
package com.belvitix.customer.user.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.belvitix.customer.user.db.DbUpgradeInfo;
import com.belvitix.customer.user.db.UserDBOpenHelper;
import com.taltedex.usercenter.userdata.domail.UserAccount;
import com.taltedex.usercenter.userdata.domail.UserInfo;
import com.belvitix.customer.util.EncryptAESToolsForUInfo;
import com.belvitix.customer.util.RandomUtil;
import com.belvitix.customer.util.TDebug;
import com.belvitix.customer.util.TSAppUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class UserDao {


	// ==================== 开始升级 ================
	public static DbUpgradeInfo upgradeInfo;

	/**
	 * Widens the pending range over repeated calls: startVersion is written only while it equals
	 * -1, so once set it keeps its first value and later calls move only endVersion. Example: if
	 * startVersion begins at -1, calls (1,2) then (2,3) leave the range 1..3.
	 */
	public static void setUpgradeRange(int startVersion, int endVersion) {
		if (null == upgradeInfo) {
			upgradeInfo = new DbUpgradeInfo();
		}
		if (-1 == upgradeInfo.startVersion) {
			upgradeInfo.startVersion = startVersion;
		}
		upgradeInfo.endVersion = endVersion;
		// runPendingUpgrades acts only when committed is true; rolledBack is reset here but never
		// read in this class.
		upgradeInfo.committed = true;
		upgradeInfo.rolledBack = false;
	}

	public static void clearUpgradeInfo() {
		upgradeInfo = null;
	}

	/**
	 * Walks every version from startVersion to endVersion inclusive and runs the step registered
	 * for it. Only version 2 has a step. If committed is false the info is left untouched, so it
	 * can still be committed later.
	 */
	private static void runPendingUpgrades(UserDao userDao,
			UserDBOpenHelper dbOpenHelper) {
		TDebug.log(logTag, upgradeInfo != null ? "not null" : "null");
		if (upgradeInfo != null) {
			TDebug.log(logTag, "用户信息有关数据库内容更新");
			if (upgradeInfo.committed) {
				// Example: a range of 1..3 runs the version 2 step once, while a range of 3..5
				// runs nothing but still clears the info.
				for (int version = upgradeInfo.startVersion; version <= upgradeInfo.endVersion; version++) {
					switch (version) {
					case 2:
						// 加密旧版本未加密保存的密码
						userDao.encryptLegacyPasswords();
						break;
					default:
						break;
					}
				}
				// Clearing after the loop means each recorded range is applied once; a later
				// setUpgradeRange starts a new record from scratch.
				clearUpgradeInfo();
			}

		}
	}

	/**
	 * Tag passed to TDebug.log by every method here.
	 */
	private static final String logTag = "CourseDao";
	/**
	 * Number of callers that currently hold the connection from openDatabase. The database is
	 * opened when this goes from 0 to 1 and closed when it returns to 0.
	 */
	private AtomicInteger openCount = new AtomicInteger();
	/**
	 * Shared connection handle. Each data method also assigns openDatabase's result back into it,
	 * so it always holds the last connection handed out.
	 */
	private SQLiteDatabase database;
	/**
	 * Static helper created together with the singleton in getInstance. Because the constructor is
	 * private, any instance that reaches openDatabase already has it set.
	 */
	private static UserDBOpenHelper dbHelper;
	private static UserDao instance = null;

	private UserDao() {
	}

	/**
	 * Creates the single instance and its helper on the first call, reading TSAppUtil.app at that
	 * moment. Because the method is synchronized on the class, concurrent first calls still build
	 * only one instance.
	 */
	public static synchronized UserDao getInstance() {
		if (instance == null) {
			TDebug.log(logTag, "UserDao Create");
			instance = new UserDao();
			dbHelper = new UserDBOpenHelper(TSAppUtil.app);
		}
		return instance;
	}

	/**
	 * Increments the count first and calls getWritableDatabase only for the first holder; later
	 * holders get the same object back. If getWritableDatabase throws, the count stays incremented
	 * and the previous value of database is returned.
	 */
	public synchronized SQLiteDatabase openDatabase() {

		try {
			int count = openCount.incrementAndGet();
			TDebug.log(logTag, "开---value" + count);
			if (count == 1) {
				database = dbHelper.getWritableDatabase();
				TDebug.log(logTag, "用户db打开成功");
			}
		} catch (Exception e) {
			e.printStackTrace();
			TDebug.log(logTag, "数据库开启异常" + e.toString());
		}

		return database;
	}

	/**
	 * Closes the connection only when the count drops to zero, so every openDatabase must be
	 * paired with exactly one closeDatabase. Example: two overlapping holders move the count 1, 2,
	 * 1, 0, and the real close happens only at the second release. Every method here releases in a
	 * finally block.
	 */
	public synchronized void closeDatabase() {

		try {
			int count = openCount.decrementAndGet();
			TDebug.log(logTag, "关---value" + count);
			if ((count == 0 && null != database && database
					.isOpen())) {
				database.close();
				TDebug.log(logTag, "用户db关闭成功");
			}
		} catch (Exception e) {

			e.printStackTrace();
			TDebug.log(logTag, "数据库关闭异常" + e.toString());
		}

	}

	/**
	 * Column names of user_account. account_uid is also the column that user_info rows and every
	 * uid lookup, update and delete in this class filter on.
	 */
	public static final String accountTable = "user_account";
	public static final String accountUidColumn = "account_uid";
	public static final String accountNameColumn = "account_name";
	public static final String accountPasColumn = "account_pas";
	public static final String accountKeyColumn = "account_key";
	public static final String accountStatusColumn = "account_status";
	public static final String accountHxStatusColumn = "account_hxstatus";
	public static final String accountHxNameColumn = "account_hx_name";
	public static final String accountHxPasColumn = "account_hx_pas";
	public static final String accountLoginTypeColumn = "account_logintype";
	public static final String accountLoginTimeColumn = "account_logintime";
	public static final String accountMgjUidColumn = "account_mgj_uid";
	public static final String accountMgjSignColumn = "account_mgj_sign";
	public static final String accountImUidColumn = "account_im_uid";

	/**
	 * Writes the whole account as one row through replace inside a transaction. Returns false for
	 * null input, and true unless replace reported -1 or an exception was thrown before it
	 * returned.
	 */
	public synchronized boolean saveAccount(UserAccount userAccount) {

		boolean result = false;
		long value = -1;

		if (null != userAccount) {
			try {
				database = openDatabase();

				database.beginTransaction();
				ContentValues values = new ContentValues();
				values.put(accountUidColumn, userAccount.uid);
				values.put(accountStatusColumn, userAccount.login ? 1 : 0);
				values.put(accountHxStatusColumn, userAccount.hxlogin ? 1 : 0);
				values.put(accountNameColumn, userAccount.account);

				String password = userAccount.password;
				String key = userAccount.key;
				// A non-empty password gets a new RandomUtil.a value on every save, and that value
				// is passed with the password to EncryptAESToolsForUInfo.a. The pair replaces the
				// password and key only when the output is non-empty; otherwise, or for an empty
				// password, the account's own password and key fields are stored as given.
				if (!TextUtils.isEmpty(password)) {

					String newKey = RandomUtil.a();

					String newPassowrd = EncryptAESToolsForUInfo.a(userAccount.password, newKey);
					if (!TextUtils.isEmpty(newPassowrd)) {
						password = newPassowrd;
						key = newKey;
					}
				}
				values.put(accountPasColumn, password);
				values.put(accountKeyColumn, key);
				values.put(accountLoginTypeColumn, userAccount.logintype);
				values.put(accountHxNameColumn, userAccount.hx_account);
				values.put(accountHxPasColumn, userAccount.hx_password);
				values.put(accountLoginTimeColumn, userAccount.lastlogin_time);
				values.put(accountMgjUidColumn, userAccount.mgj_uid);
				values.put(accountMgjSignColumn, userAccount.mgj_sign);
				values.put(accountImUidColumn, userAccount.imUID);

				// replace returns the new row id, or -1 when the row could not be written.
				value = database.replace(accountTable, null, values);
				database.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// endTransaction has its own try block so that a failure there cannot skip
				// closeDatabase, which must run to keep openCount balanced.
				try {
					database.endTransaction();
				} catch (Exception e) {

				}
				closeDatabase();

			}
			// value is still -1 when an exception happened before replace returned, which yields
			// false.
			result = -1 == value ? false : true;
		}
		return result;
	}

	/**
	 * Column names of user_info, whose rows are keyed by account_uid like the account table.
	 */
	public static final String userInfoTable = "user_info";
	public static final String nameColumn = "name";
	public static final String hasPwdColumn = "haspwd";
	public static final String nickColumn = "nick";
	public static final String emailColumn = "email";
	public static final String genderColumn = "gender";
	public static final String createTimeColumn = "create_time";
	public static final String avatarUrlColumn = "avatar_url";

	/**
	 * Same transaction and replace pattern as saveAccount, applied to user_info. haspwd is stored
	 * as 1 or 0, and no column value is transformed.
	 */
	public synchronized boolean saveUserInfo(UserInfo userInfo) {

		boolean result = false;
		long value = -1;
		if (null != userInfo) {
			try {
				database = openDatabase();

				database.beginTransaction();
				ContentValues values = new ContentValues();
				values.put(accountUidColumn, userInfo.uid);

				values.put(hasPwdColumn, userInfo.haspwd ? 1 : 0);
				values.put(nameColumn, userInfo.name);
				values.put(emailColumn, userInfo.email);
				values.put(nickColumn, userInfo.nick);
				values.put(genderColumn, userInfo.gender);
				values.put(createTimeColumn, userInfo.create_time);
				values.put(avatarUrlColumn, userInfo.avatarurl);

				value = database.replace(userInfoTable, null, values);

				database.setTransactionSuccessful();
			} catch (Exception e) {

				e.printStackTrace();
			} finally {
				try {
					database.endTransaction();
				} catch (Exception e) {

				}
				closeDatabase();

			}
			result = -1 == value ? false : true;
		}


		return result;
	}

	/**
	 * Returns the first user_account row matching uid, or null for an empty uid, when no row
	 * matches, or when the query fails. uid is bound as an argument rather than concatenated into
	 * the SQL.
	 */
	public synchronized UserAccount getAccount(String uid) {
		UserAccount result = null;
		Cursor cursor = null;
		if (!TextUtils.isEmpty(uid)) {
			try {
				database = openDatabase();
				cursor = database.query(accountTable, null, accountUidColumn
						+ "=?", new String[] { uid }, null, null, null);
				if (null != cursor) {
					if (cursor.moveToFirst()) {
						result = new UserAccount();
						result.uid = uid;
						result.account = cursor.getString(cursor
								.getColumnIndex(accountNameColumn));
						result.key = cursor.getString(cursor
								.getColumnIndex(accountKeyColumn));
						// The password column is read only when the stored key is non-empty, so
						// rows without a key come back with a null password. A non-empty stored
						// password and its key are passed to EncryptAESToolsForUInfo.c, and the
						// result becomes the returned password.
						if (!TextUtils.isEmpty(result.key)) {
							result.password = cursor.getString(cursor
									.getColumnIndex(accountPasColumn));
							if (!TextUtils.isEmpty(result.password)) {

								result.password = EncryptAESToolsForUInfo.c(
										result.password, result.key);
							}
						}

						result.hx_account = cursor.getString(cursor
								.getColumnIndex(accountHxNameColumn));
						result.hx_password = cursor.getString(cursor
								.getColumnIndex(accountHxPasColumn));
						result.imUID = cursor.getString(cursor.getColumnIndex(accountImUidColumn));

						result.logintype = cursor.getString(cursor
								.getColumnIndex(accountLoginTypeColumn));
						result.lastlogin_time = cursor.getString(cursor
								.getColumnIndex(accountLoginTimeColumn));

						// Both status columns were written as 1 or 0, so only a stored 1 reads as
						// true.
						result.login = 1 == cursor.getInt(cursor
								.getColumnIndex(accountStatusColumn));
						result.hxlogin = 1 == cursor.getInt(cursor
								.getColumnIndex(accountHxStatusColumn));

					}
				}
			} catch (Exception e) {

				TDebug.log(logTag, e.toString());
				e.printStackTrace();
			} finally {
				try {
					if (null != cursor) {
						cursor.close();
					}
				} catch (Exception e) {

				}
				closeDatabase();

			}
		}

		return result;
	}

	/**
	 * Same uid lookup as getAccount, but on user_info. haspwd is true only when the stored value
	 * is 1, and null is returned for an empty uid or a missing row.
	 */
	public synchronized UserInfo getUserInfo(String uid) {
		UserInfo result = null;
		Cursor cursor = null;
		if (!TextUtils.isEmpty(uid)) {
			try {
				database = openDatabase();
				cursor = database.query(userInfoTable, null, accountUidColumn
						+ "=?", new String[] { uid }, null, null, null);
				if (null != cursor) {
					if (cursor.moveToFirst()) {
						result = new UserInfo();
						result.uid = uid;

						result.name = cursor.getString(cursor
								.getColumnIndex(nameColumn));
						result.email = cursor.getString(cursor
								.getColumnIndex(emailColumn));

						result.haspwd = 1 == cursor.getInt(cursor
								.getColumnIndex(hasPwdColumn));
						result.nick = cursor.getString(cursor
								.getColumnIndex(nickColumn));
						result.gender = cursor.getString(cursor
								.getColumnIndex(genderColumn));
						result.create_time = cursor.getString(cursor
								.getColumnIndex(createTimeColumn));

						result.avatarurl = cursor.getString(cursor
								.getColumnIndex(avatarUrlColumn));
					}

				}
			} catch (Exception e) {

				TDebug.log(logTag, e.toString());
				e.printStackTrace();
			} finally {
				try {
					cursor.close();
				} catch (Exception e) {

				}
				closeDatabase();
			}

		}


		return result;
	}

	/**
	 * Collects every account whose account_status matches, with the flag bound as the string "1"
	 * or "0". Each row is mapped the same way as in getAccount, except that uid is read from its
	 * column. The result is an empty list, never null, when no rows match or the query fails.
	 */
	public synchronized List<UserAccount> listAccountsByStatus(boolean login) {
		List<UserAccount> result = new ArrayList<UserAccount>();
		String sql = "SELECT * FROM " + accountTable + " WHERE "
				+ accountStatusColumn + "=?";
		Cursor cursor = null;
		try {
			database = openDatabase();
			String status = login ? "1" : "0";
			cursor = database.rawQuery(sql, new String[] { status });
			if (null != cursor) {
				while (cursor.moveToNext()) {
					UserAccount userAccount = new UserAccount();

					userAccount.uid = cursor.getString(cursor
							.getColumnIndex(accountUidColumn));
					userAccount.account = cursor.getString(cursor
							.getColumnIndex(accountNameColumn));
					userAccount.key = cursor.getString(cursor
							.getColumnIndex(accountKeyColumn));
					if (!TextUtils.isEmpty(userAccount.key)) {

						userAccount.password = cursor.getString(cursor
								.getColumnIndex(accountPasColumn));
						if (!TextUtils.isEmpty(userAccount.password)) {
							userAccount.password = EncryptAESToolsForUInfo.c(
									userAccount.password, userAccount.key);
						}

					}

					userAccount.hx_account = cursor.getString(cursor
							.getColumnIndex(accountHxNameColumn));
					userAccount.hx_password = cursor.getString(cursor
							.getColumnIndex(accountHxPasColumn));
					userAccount.imUID = cursor.getString(cursor.getColumnIndex(accountImUidColumn));

					userAccount.logintype = cursor.getString(cursor
							.getColumnIndex(accountLoginTypeColumn));
					userAccount.lastlogin_time = cursor.getString(cursor
							.getColumnIndex(accountLoginTimeColumn));

					userAccount.login = 1 == cursor.getInt(cursor
							.getColumnIndex(accountStatusColumn));
					userAccount.hxlogin = 1 == cursor.getInt(cursor
							.getColumnIndex(accountHxStatusColumn));

					result.add(userAccount);
				}
			}
		} catch (Exception e) {

			TDebug.log(logTag, e.toString());
			e.printStackTrace();
		} finally {
			try {
				cursor.close();
			} catch (Exception e) {

			}
			closeDatabase();
		}

		return result;
	}

	/**
	 * Returns every account row regardless of status, mapped the same way as listAccountsByStatus,
	 * including the key-gated handling of passwords.
	 */
	public synchronized List<UserAccount> listAllAccounts() {

		Cursor cursor = null;
		List<UserAccount> result = new ArrayList<UserAccount>();
		String sql = "SELECT * FROM " + accountTable;
		try {
			database = openDatabase();
			cursor = database.rawQuery(sql, null);
			if (null != cursor) {
				while (cursor.moveToNext()) {
					UserAccount userAccount = new UserAccount();

					userAccount.uid = cursor.getString(cursor
							.getColumnIndex(accountUidColumn));
					userAccount.account = cursor.getString(cursor
							.getColumnIndex(accountNameColumn));
					userAccount.key = cursor.getString(cursor
							.getColumnIndex(accountKeyColumn));
					if (!TextUtils.isEmpty(userAccount.key)) {

						userAccount.password = cursor.getString(cursor
								.getColumnIndex(accountPasColumn));
						if (!TextUtils.isEmpty(userAccount.password)) {
							userAccount.password = EncryptAESToolsForUInfo.c(
									userAccount.password, userAccount.key);
						}
					}

					userAccount.hx_account = cursor.getString(cursor
							.getColumnIndex(accountHxNameColumn));
					userAccount.hx_password = cursor.getString(cursor
							.getColumnIndex(accountHxPasColumn));
					userAccount.imUID = cursor.getString(cursor.getColumnIndex(accountImUidColumn));

					userAccount.logintype = cursor.getString(cursor
							.getColumnIndex(accountLoginTypeColumn));
					userAccount.lastlogin_time = cursor.getString(cursor
							.getColumnIndex(accountLoginTimeColumn));

					userAccount.login = 1 == cursor.getInt(cursor
							.getColumnIndex(accountStatusColumn));
					userAccount.hxlogin = 1 == cursor.getInt(cursor
							.getColumnIndex(accountHxStatusColumn));

					result.add(userAccount);
				}
			}
		} catch (Exception e) {

			TDebug.log(logTag, e.toString());
			e.printStackTrace();
		} finally {
			try {
				cursor.close();
			} catch (Exception e) {

			}
			closeDatabase();
		}


		return result;
	}

	/**
	 * Sets one text column on the rows of any table matching uid. table and columnName are used as
	 * SQL identifiers rather than bound values, so callers pass the name constants declared in
	 * this class. Because update returns the number of rows changed, an unknown uid gives 0 and
	 * still reports true; only an exception leaves -1.
	 */
	public synchronized boolean updateStringColumn(String table,
			String columnName, String value, String uid) {

		boolean result = false;
		long updateRow = -1;
		if (!TextUtils.isEmpty(uid)) {

			try {
				database = openDatabase();

				database.beginTransaction();
				ContentValues values = new ContentValues();

				values.put(columnName, value);
				updateRow = database.update(table, values, accountUidColumn
						+ "=?", new String[] { uid });

				database.setTransactionSuccessful();
			} catch (Exception e) {

				e.printStackTrace();
			} finally {
				try {
					database.endTransaction();
				} catch (Exception e) {

				}
				closeDatabase();
			}
			result = -1 == updateRow ? false : true;
		}


		return result;
	}

	/**
	 * Uses the same scheme as saveAccount, but the key column is always rewritten. When
	 * EncryptAESToolsForUInfo.a returns empty, the key is set to null and newPassword is stored
	 * unchanged. An empty newPassword also stores a null key, so getAccount then returns a null
	 * password for that row.
	 */
	public synchronized boolean updateAccountPassword(String newPassword,
			String uid) {

		boolean result = false;
		long updateRow = -1;
		if (!TextUtils.isEmpty(uid)) {

			try {
				database = openDatabase();

				database.beginTransaction();
				ContentValues values = new ContentValues();

				String key = null;
				if (!TextUtils.isEmpty(newPassword)) {
					key = RandomUtil.a();
					String newPwd = EncryptAESToolsForUInfo.a(newPassword, key);
					if (!TextUtils.isEmpty(newPwd)) {
						newPassword = newPwd;
					} else {
						key = null;
					}

				}
				values.put(accountKeyColumn, key);
				values.put(accountPasColumn, newPassword);
				updateRow = database.update(accountTable, values, accountUidColumn
						+ "=?", new String[] { uid });

				database.setTransactionSuccessful();
			} catch (Exception e) {

				e.printStackTrace();
			} finally {
				try {
					database.endTransaction();
				} catch (Exception e) {

				}
				closeDatabase();
			}
			result = -1 == updateRow ? false : true;
		}


		return result;
	}


	/**
	 * Integer variant of updateStringColumn, with the same uid filter, the same identifier rules
	 * and the same true result when zero rows match.
	 */
	public synchronized boolean updateIntColumn(String table,
			String columnName, int value, String uid) {

		boolean result = false;
		long updateRow = -1;
		if (!TextUtils.isEmpty(uid)) {

			try {
				database = openDatabase();

				database.beginTransaction();

				ContentValues values = new ContentValues();

				values.put(columnName, value);
				updateRow = database.update(table, values, accountUidColumn
						+ "=?", new String[] { uid });

				database.setTransactionSuccessful();

			} catch (Exception e) {

				e.printStackTrace();
			} finally {
				try {
					database.endTransaction();
				} catch (Exception e) {

				}
				closeDatabase();
			}
			result = -1 == updateRow ? false : true;
		}

		return result;
	}

	/**
	 * Sets account_status to 0 on every row with no uid filter. An empty table updates 0 rows and
	 * still returns true.
	 */
	public synchronized boolean resetAllAccountStatus() {

		boolean result = false;
		long updateRow = -1;

		try {
			database = openDatabase();

			database.beginTransaction();

			ContentValues values = new ContentValues();

			values.put(accountStatusColumn, 0);
			updateRow = database.update(accountTable, values, null, null);

			database.setTransactionSuccessful();

		} catch (Exception e) {

			e.printStackTrace();
		} finally {
			try {
				database.endTransaction();
			} catch (Exception e) {

			}
			closeDatabase();
		}
		result = -1 == updateRow ? false : true;

		return result;
	}

	/**
	 * Stores the flag as 1 or 0, matching the reads in this class, which treat only 1 as true.
	 */
	public synchronized boolean updateBooleanColumn(String table,
			String columnName, boolean value, String uid) {

		boolean result = false;
		long updateRow = -1;
		if (!TextUtils.isEmpty(uid)) {

			try {
				database = openDatabase();

				database.beginTransaction();

				ContentValues values = new ContentValues();

				values.put(columnName, value ? 1 : 0);
				updateRow = database.update(table, values, accountUidColumn
						+ "=?", new String[] { uid });

				database.setTransactionSuccessful();
			} catch (Exception e) {

				e.printStackTrace();
			} finally {
				try {
					database.endTransaction();
				} catch (Exception e) {

				}
				closeDatabase();
			}
			result = -1 == updateRow ? false : true;
		}


		return result;
	}

	/**
	 * delete returns the number of rows removed, so a uid with no row still gives true; false
	 * means an empty uid or an exception.
	 */
	public synchronized boolean deleteAccount(String uid) {

		boolean result = false;
		long value = -1;
		if (!TextUtils.isEmpty(uid)) {

			try {
				database = openDatabase();

				database.beginTransaction();

				value = database.delete(accountTable, accountUidColumn + "=?",
						new String[] { uid });

				database.setTransactionSuccessful();
			} catch (Exception e) {

				e.printStackTrace();
			} finally {
				try {
					database.endTransaction();
				} catch (Exception e) {

				}
				closeDatabase();
			}
			result = -1 != value;
		}

		return result;
	}

	/**
	 * Removes every row in user_account. user_info rows are left in place and have their own
	 * delete methods.
	 */
	public synchronized boolean deleteAllAccounts() {
		boolean result = false;
		long value = -1;

		try {
			database = openDatabase();

			database.beginTransaction();

			value = database.delete(accountTable, null, null);

			database.setTransactionSuccessful();
		} catch (Exception e) {

			e.printStackTrace();
		} finally {
			try {
				database.endTransaction();
			} catch (Exception e) {

			}
			closeDatabase();
		}
		result = -1 != value;

		return result;
	}

	// 删除某用户信息
	public synchronized boolean deleteUserInfo(String uid) {

		// Deletes the user_info row for uid only; the matching user_account row is untouched. As
		// with the other deletes, removing 0 rows still returns true.
		boolean result = false;
		long value = -1;
		if (!TextUtils.isEmpty(uid)) {

			try {
				database = openDatabase();

				database.beginTransaction();

				value = database.delete(userInfoTable, accountUidColumn + "=?",
						new String[] { uid });

				database.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					database.endTransaction();
				} catch (Exception e) {

				}
				closeDatabase();

			}
			result = -1 != value;

		}

		return result;
	}

	/**
	 * Empties user_info while leaving user_account untouched.
	 */
	public synchronized boolean deleteAllUserInfo() {
		boolean result = false;
		long value = -1;

		try {
			database = openDatabase();

			database.beginTransaction();

			value = database.delete(userInfoTable, null, null);

			database.setTransactionSuccessful();
		} catch (Exception e) {

			e.printStackTrace();
		} finally {
			try {
				database.endTransaction();
			} catch (Exception e) {

			}
			closeDatabase();
		}
		result = -1 != value;

		return result;
	}

	/**
	 * Calls closeDatabase once while the connection is open. That releases one hold, so the real
	 * close happens only if it brings the count to zero.
	 */
	public void releaseDatabase() {
		try {
			if (database != null && database.isOpen()) {
				closeDatabase();
			}
		} catch (Exception e) {

		}

	}

	/**
	 * 将本地未加密保存的密码加密转存：密码不为空，密钥为空
	 */
	public synchronized void encryptLegacyPasswords() {
		// Reads every row into a list before any update so that the cursor is not walked while the
		// same table is being rewritten. The whole pass runs inside one transaction.
		List<UserAccount> userAccounts = new ArrayList<UserAccount>();
		Cursor cursor = null;
		try {
			database = openDatabase();

			database.beginTransaction();
			cursor = database.query(accountTable, null, null, null, null, null,
					null);

			if (null != cursor) {
				while (cursor.moveToNext()) {
					UserAccount userAccount = new UserAccount();
					userAccount.uid = cursor.getString(cursor
							.getColumnIndex(accountUidColumn));
					userAccount.account = cursor.getString(cursor
							.getColumnIndex(accountNameColumn));
					userAccount.password = cursor.getString(cursor
							.getColumnIndex(accountPasColumn));
					userAccount.key = cursor.getString(cursor
							.getColumnIndex(accountKeyColumn));
					userAccounts.add(userAccount);

				}
			}

			for (UserAccount userAccount : userAccounts) {
				// Only rows with a stored password and no key are rewritten. Rows already holding
				// a key are skipped, so running the pass twice does not process a row again.
				if (!TextUtils.isEmpty(userAccount.password)
						&& TextUtils.isEmpty(userAccount.key)) {
					ContentValues values = new ContentValues();
					// 从未生成过key

					String key = RandomUtil.a();
					String encryptPwd = EncryptAESToolsForUInfo.a(userAccount.password,
							key);
					// An empty result from EncryptAESToolsForUInfo.a leaves the row unchanged, so
					// it stays eligible for a later pass.
					if (!TextUtils.isEmpty(encryptPwd)) {

						values.put(accountPasColumn, encryptPwd);
						values.put(accountKeyColumn, key);
						// update returns the number of rows changed, so this comparison with -1
						// logs success whenever no exception occurs, even if 0 rows matched.
						if (-1 != database.update(accountTable, values,
								accountUidColumn + "=?",
								new String[] { userAccount.uid })) {
							TDebug.log(logTag, "用户密码加密转存成功");
						} else {
							TDebug.log(logTag, "用户密码加密转存失败");
						}

					}

				}

			}
			// The commit is marked only after the loop. An exception on any row reaches
			// endTransaction without it, so every row changed in this pass is rolled back
			// together.
			database.setTransactionSuccessful();
		} catch (Exception e) {
			TDebug.log(logTag, e.toString());
			e.printStackTrace();
		} finally {
			// The cursor is closed before the transaction ends, and closeDatabase runs outside
			// this try so that openCount stays balanced.
			try {
				if (null != cursor) {
					cursor.close();
				}
				database.endTransaction();
			} catch (Exception e) {

			}
			closeDatabase();
		}

	}

}
