/*
 * Stores and reads error log texts in exception_table of the database that DBHelper opens. Each
 * data method gets a database from the helper, runs one statement, logs a failure only when
 * Config.DEBUG is set, and closes the database before returning, so calls need no particular
 * order. A method that reaches the database needs the Context constructor, since the no-argument
 * one leaves dbHelper null.
 */
package com.belvitix.users.analysis.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.belvitix.users.analysis.bean.LogDataBean;
import com.belvitix.users.analysis.common.Config;
import com.brivazo.hotpatch.BreakPreverified;

import java.util.ArrayList;

public class ExecptionDao {

	private String tag = "ExecptionDao.class";//记录一下tag  提高效率
	
	/**
	 * sqlite的帮助类
	 */
	private DBHelper dbHelper;

	public ExecptionDao(){
		
	}
	
	/**
	 * 构造器必须传入上下文环境
	 * @param context 上下文环境
	 */
	public ExecptionDao(Context context) {
		// 引用热修复的类，避免被预校验
		try {
			Class<BreakPreverified> c = BreakPreverified.class;
		} catch (Throwable e) {}
		// Only the helper is built here; SQLiteOpenHelper opens or creates the file on the first
		// get...Database call.
		this.dbHelper = new DBHelper(context);
	}

	/**
	 * get
	 * @return 帮助类实例 {@link DBHelper}
	 */
	public DBHelper getDbHelper() {
		return dbHelper;
	}

	/**
	 * 插入数据
	 * @param logBean
	 * @return false表示传入的数据为空
	 */
	public boolean insertLog(LogDataBean logBean) {
		// A null bean returns false without opening the database; otherwise result becomes true
		// after the try block, even when the insert threw and was only logged.
		boolean result = false;
		if (logBean != null) {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			try {
				// The id column fills itself through AUTOINCREMENT, so only log_data is bound.
				db.execSQL("insert into exception_table(log_data) values(?)", new Object[] { logBean.getLogData() });
			} catch (Exception e) {
				if(Config.DEBUG){
					Log.i(Config.TAG, tag+" insert Execption:" + e.getLocalizedMessage());
				}
			} finally {
				if (db != null)
					db.close();
			}
			if(Config.DEBUG){
				Log.d("tt","插入成功");
			}
			result = true;
		}
		return result;
	}
	
	/**
	 * 删除异常信息
	 * @param id 要删除的记录id
	 * @return false表示删除失败
	 */
	public boolean deleteById(String id) {
		boolean result = false;
		// A null id returns false; an id that matches no row still returns true, because a DELETE
		// of zero rows does not throw.
		if (id != null) {
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			try {
				if (Config.DEBUG) {
					Log.i(tag, "删除的数据：id"
							+ id);
				}
				// The INTEGER affinity of id lets a numeric string such as "42" compare equal to
				// the stored 42.
				db.execSQL("delete from exception_table where id = ?", new Object[]{ id });
				result = true;
			} catch (Exception e) {
				if(Config.DEBUG){
					Log.i(Config.TAG, tag+" delete Execption:" + e.getLocalizedMessage());
				}
			} finally {
				if (db != null) {
					db.close();
				}
			}
		}
		return result;
	}
	
	/**
	 * 删除表中所有的数据
	 * @return false表示删除失败
	 */
	public boolean deleteAll() {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		try {
			db.execSQL("delete from exception_table");
		} catch (Exception e) {
			if(Config.DEBUG){
				Log.i(Config.TAG, tag+" delateAll Execption:" + e.getLocalizedMessage());
			}
			// The finally block still closes the database before this false reaches the caller.
			return false;
		} finally {
			if (db != null) {
				db.close();
			}
		}
		return true;
	}

	/**
	 * 统计表中数据的条数
	 * @return 默认为0
	 */
	public int getCount() {
		Cursor cursor = null;
		int i = 0;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		try {
			cursor = db.rawQuery("select count(*) from exception_table", null);
			// count(*) always yields exactly one row, so an empty table reads 0 here; if the query
			// throws, i keeps its initial 0.
			cursor.moveToFirst();
			i = cursor.getInt(0);
		} catch (Exception e) {
			if(Config.DEBUG){
				Log.i(Config.TAG, tag+" getCount Execption:" + e.getLocalizedMessage());
			}
		} finally {
			if (cursor != null)
				cursor.close();
			if (db != null)
				db.close();
		}
		return i;
	}

	/**
	 * 查询sqlite数据库中的所有数据
	 * @return 需要上传的信息实体 {@link LogDataBean}
	 */
	public ArrayList<LogDataBean> getAll() {
		Cursor cursor = null;
		LogDataBean logBean;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		ArrayList<LogDataBean> arrayList = new ArrayList<LogDataBean>();
		try {
			cursor = db.rawQuery("select * from exception_table", null);
			// The cursor starts before the first row, so each row is visited once and an empty
			// table gives an empty list.
			while (cursor.moveToNext()) {
				logBean = new LogDataBean();
				logBean.setId(cursor.getInt(cursor.getColumnIndex("id")));
				logBean.setLogData(cursor.getString(cursor.getColumnIndex("log_data")));
				arrayList.add(logBean);
			}
		} catch (Exception e) {
			if(Config.DEBUG){ 
				Log.i(Config.TAG, tag+" getAll Execption:" + e.getLocalizedMessage());
			}
		} finally {
			if (cursor != null)
				cursor.close();
			if (db != null)
				db.close();
			// Returning from finally hands back whatever rows were read before any failure.
			return arrayList;
		}
	}
	
	/**
	 * 关闭helper 
	 */
	public void closeDbHelper(){
		// The null check lets this run on an instance built with the no-argument constructor.
		if(dbHelper != null){
			dbHelper.close();
		}
	}
	
}
