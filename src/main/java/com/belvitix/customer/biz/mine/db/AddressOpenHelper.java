/*
 * Ships the address database as an app asset and copies it into the app's database directory when
 * openDatabase cannot open a file there. Nothing is built in code, so onCreate and onUpgrade stay
 * empty. Each openDatabase call returns a new read-write handle that the caller must close.
 */
package com.belvitix.customer.biz.mine.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AddressOpenHelper extends SQLiteOpenHelper {

	private static final String LOG_TAG = "AddressOpenHelper.class";
	private Context context;
	private static String DB_NAME = "address.db";
	private static int DB_VERSION = 1;
	private String dbPath = "";
	private SQLiteDatabase database;

	public AddressOpenHelper(Context context){
		super(context, DB_NAME, null, DB_VERSION);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

	}

	/**
	 * Returns the path of address.db in the app's database directory, or null when there is no
	 * context or its package name is empty.
	 */
	private String buildDbPath(){
		String packageName = null;
		if (context!=null) packageName = context.getPackageName();
		if (!TextUtils.isEmpty(packageName)){
			return context.getDatabasePath(DB_NAME).getPath();
		}
		return null;
	}

	/**
	 * Counts the database as present only if it opens read-only; that handle is closed at once,
	 * and an open failure is logged and gives false.
	 */
	private boolean checkDatabase(){
		String dbPath = buildDbPath();
		SQLiteDatabase database = null;
		if (!TextUtils.isEmpty(dbPath)) {
			try {
				database = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
			} catch (SQLiteException e) {
				Log.w(LOG_TAG, e.getLocalizedMessage());
			}finally {
				if (database!=null) database.close();
			}

		}
		return database!=null?true:false;
	}

	/**
	 * Overwrites the database file with the asset in 1024-byte chunks; the nested finally closes
	 * the input even if closing the output throws.
	 */
	private void copyDatabase() throws IOException{
		InputStream mInput = context.getAssets().open(DB_NAME);
		OutputStream mOutput = null;
		try {
        // Path to the just created empty db
		String outFileName = buildDbPath();
        // Open the empty db as the output stream
		mOutput = new FileOutputStream(outFileName);
        // transfer bytes from the input file to the output file
		byte[] mBuffer = new byte[1024];
		int mLength;
		while ((mLength = mInput.read(mBuffer))>0){
			mOutput.write(mBuffer, 0, mLength);
		}


		mOutput.flush();
		} finally {
        // Close the streams
			try {
				if (mOutput != null) mOutput.close();
			} finally {
				mInput.close();
			}
		}
	}

	public SQLiteDatabase openDatabase(){

		if (!checkDatabase()){

			// Opening and closing through the base class creates the empty file and its directory
			// for copyDatabase to write into.
			getReadableDatabase();
			close();
			try {
				copyDatabase();
			}catch (IOException e){
				Log.w(LOG_TAG, "Error copying database:" + e.getLocalizedMessage());
				// Removes the partly copied file so the next call finds no database and tries the
				// copy again.
				context.deleteDatabase(DB_NAME);
				return null;
			}
		}
		String dbPath = buildDbPath();
		return !TextUtils.isEmpty(dbPath)?SQLiteDatabase.openDatabase(dbPath, null,SQLiteDatabase.OPEN_READWRITE):null;
	}
}
