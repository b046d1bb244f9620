/*
 * Opens the local SQLite file collect.db at DBConstant.VERSION and defines three tables: event_tab
 * for events with a key, label and params, plus log_tab and exception_table, which each hold one
 * text log_data column under an autoincrement id.
 */
package com.belvitix.users.analysis.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * sqlite的帮助类
 */
public class DBHelper extends SQLiteOpenHelper {
	public DBHelper(Context context) {
		super(context, "collect.db", null, DBConstant.VERSION);
		// 引用热修复的类，避免被预校验
		try {
			Class<BreakPreverified> c = BreakPreverified.class;
		} catch (Throwable e) {}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table IF NOT EXISTS event_tab(id INTEGER PRIMARY KEY AUTOINCREMENT , event_key varchar(10) not null, event_lable varchar(20), params text);");
		db.execSQL("create table IF NOT EXISTS log_tab(id INTEGER PRIMARY KEY AUTOINCREMENT ,  log_data text);");
		
		//异常表
		db.execSQL("create table IF NOT EXISTS exception_table(id INTEGER PRIMARY KEY AUTOINCREMENT ,  log_data text);");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only a database stored at version 1 gets the missing exception_table; IF NOT EXISTS
		// leaves an existing table untouched.
		if(oldVersion == 1){//从版本1升级时需要创建异常表
			db.execSQL("create table IF NOT EXISTS exception_table(id INTEGER PRIMARY KEY AUTOINCREMENT ,  log_data text);");
		}
	}
}
