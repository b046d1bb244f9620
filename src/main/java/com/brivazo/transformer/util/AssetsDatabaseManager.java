package com.brivazo.transformer.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Opens databases shipped in the assets folder: on first use (or when the asked version differs
 * from the one copied before) the asset is copied into the application's database folder, then
 * opened read-write and kept open until closeAllDatabase.
 */
public class AssetsDatabaseManager {
    private static final String TAG = "AssetsDatabaseManager";
    private static final String PREFS_NAME = "assets_database_versions";

    private static AssetsDatabaseManager sManager;

    private final Context mContext;
    private final Map<String, SQLiteDatabase> mDatabases = new HashMap<String, SQLiteDatabase>();

    private AssetsDatabaseManager(Context context) {
        mContext = context;
    }

    /**
     * Makes the manager, once; later calls keep the first.
     */
    public static synchronized void initManager(Context context) {
        if (sManager == null) {
            sManager = new AssetsDatabaseManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
    }

    /**
     * The manager; null before initManager.
     */
    public static synchronized AssetsDatabaseManager getManager() {
        return sManager;
    }

    /**
     * The open database made from assets/dbName at version; null when the asset can't be copied
     * or the copy can't be opened.
     */
    public synchronized SQLiteDatabase getDatabase(String dbName, int version) {
        SQLiteDatabase db = mDatabases.get(dbName);
        if (db != null && db.isOpen()) {
            return db;
        }
        File dbFile = mContext.getDatabasePath(dbName);
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (!dbFile.exists() || prefs.getInt(dbName, -1) != version) {
            if (!copyAsset(dbName, dbFile)) {
                return null;
            }
            prefs.edit().putInt(dbName, version).apply();
        }
        try {
            db = SQLiteDatabase.openDatabase(dbFile.getAbsolutePath(), null, SQLiteDatabase.OPEN_READWRITE);
        } catch (RuntimeException e) {
            Log.e(TAG, "open " + dbName + " failed", e);
            return null;
        }
        mDatabases.put(dbName, db);
        return db;
    }

    private boolean copyAsset(String dbName, File dbFile) {
        File dir = dbFile.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = mContext.getAssets().open(dbName);
            out = new FileOutputStream(dbFile);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            Log.e(TAG, "copy " + dbName + " from assets failed", e);
            dbFile.delete();
            return false;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Closes every database the manager opened.
     */
    public static synchronized void closeAllDatabase() {
        if (sManager == null) {
            return;
        }
        synchronized (sManager) {
            for (SQLiteDatabase db : sManager.mDatabases.values()) {
                if (db.isOpen()) {
                    db.close();
                }
            }
            sManager.mDatabases.clear();
        }
    }
}
