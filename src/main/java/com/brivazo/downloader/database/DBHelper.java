/*
 * Opens the download-task SQLite database under the name and version in RDConst, and creates the
 * task table on first open from the statement RDConst builds.
 */
package com.brivazo.downloader.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.brivazo.hotpatch.BreakPreverified;

public class DBHelper extends SQLiteOpenHelper {

    public DBHelper(Context context) {
        super(context, RDConst.DATABASE_NAME, null, RDConst.DATABASE_VERSION);
        // hotpatch marker reference
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String stmt = RDConst.getCreateTableStatement();
        // An empty statement is skipped so execSQL is never handed blank SQL.
        if (!TextUtils.isEmpty(stmt)) {
            db.execSQL(stmt);
        }
    }

    /**
     * The schema version is RDConst.DATABASE_VERSION (1), and no upgrade steps run here.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
