/*
 * Makes a prepackaged SQLite file from assets available as the app's address database and opens
 * it. openDatabase tries to open the file at the app database path read-only, and if that fails it
 * lets SQLiteOpenHelper create the database directory, closes that handle, and overwrites the file
 * with the asset bytes. onCreate and onUpgrade do nothing, so schema and rows come only from the
 * copied asset. The handle returned by openDatabase is opened outside the helper in read-write
 * mode, and the caller must close it.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.address;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.brivazo.utils.MGVegetaGlass;
import com.taltedex.amutil.debug.ErrorLogUtil;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 地区，省市区的SQLiteDatabase操作Helper类
 */
public class AddressOpenHelper extends SQLiteOpenHelper {

    private static final String TAG = "AddressOpenHelper.class";

    // assets下面存放的数据库名称
    private static String DB_NAME = "address.db";

    // 当前数据库的版本 user version 如果需要升级应用此时可以用不同的DB_VERSION（按照SQLite规则）让onUpgrade自动触发
    private static int DB_VERSION = 1;

    private Context context;
    private SQLiteDatabase database;
    private String dbFilePath = "";

    public AddressOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // do nothing
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // do nothing
    }

    /**
     * Returns null when there is no Context or the package name is empty; otherwise it returns the
     * platform database path for DB_NAME.
     */
    private String getDbFilePath() {
        String packageName = null;
        if (null != context) {
            packageName = context.getPackageName();
        }

        String dbFilePath = null;
        if (!TextUtils.isEmpty(packageName)) {
            dbFilePath = context.getDatabasePath(DB_NAME).getPath();
        }

        return dbFilePath;
    }

    /**
     * 通过SQLiteDatabase.openDatabase返回判断，是否存在相关的数据库
     */
    private boolean checkDatabase() {
        // Starts true and is cleared below when no path exists or the read-only open threw.
        boolean isPrepared = true;
        SQLiteDatabase tmpDatabase = null;

        String dbFilePath = getDbFilePath();
        if (!TextUtils.isEmpty(dbFilePath)) {
            try {
                tmpDatabase = SQLiteDatabase.openDatabase(dbFilePath, null, SQLiteDatabase.OPEN_READONLY);
            } catch (SQLiteException e) {
                // database does't exist yet.
                Log.w(TAG, e.getLocalizedMessage());
            } finally {
                if (null != tmpDatabase) {
                    tmpDatabase.close();
                }
            }
        }

        // tmpDatabase keeps its reference after close, so non-null here means the open succeeded.
        if (null == tmpDatabase) {
            isPrepared = false;
        }

        return isPrepared;
    }

    /**
     * 复制assets下的DB文件
     */
    private void copyDatabase() throws IOException {

        InputStream inputStream = context.getAssets().open(DB_NAME);
        OutputStream outputStream = null;
        try {
            String dbFilePath = getDbFilePath();
            outputStream = new FileOutputStream(dbFilePath);
            // Copies in 1024-byte chunks until read returns -1 at the end of the asset.
            byte[] buff = new byte[1024];
            int length = 0;
            while ((length = inputStream.read(buff)) > 0) {
                outputStream.write(buff, 0, length);
            }

            outputStream.flush();
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } finally {
                // The nested finally closes the asset stream even if closing the output stream
                // throws.
                inputStream.close();
            }
        }
    }

    public SQLiteDatabase openDatabase() {
        // 数据库不会更新，所以只有起始创建的时候复制assets的相关文件
        if (!checkDatabase()) {
            // 通过getReadableDatabase 让系统帮我们创建数据目录
            getReadableDatabase();
            // Releases the helper's own handle so no open connection is left on the file that is
            // about to be overwritten.
            close();
            try {
                // FileOutputStream overwrites the file that getReadableDatabase may have just
                // created. A failed copy is logged and reported, the file is removed and null is returned.
                copyDatabase();
            } catch (IOException e) {
                MGVegetaGlass.instance().event("90000013", "e", ErrorLogUtil.getErrorLog(e));
                Log.w(TAG, "Error copying database:" + e.getLocalizedMessage());
                context.deleteDatabase(DB_NAME);
                return null;
            }
        }

        String dbFilePath = getDbFilePath();
        SQLiteDatabase resultDb = null;
        if (TextUtils.isEmpty(dbFilePath)) {
            MGVegetaGlass.instance().event("90000013", "e", "dbFilePath==NULL");
        } else {
            // Opened directly rather than through the helper, so closing the helper does not close
            // this handle.
            resultDb = SQLiteDatabase.openDatabase(dbFilePath, null, SQLiteDatabase.OPEN_READWRITE);
        }

        return resultDb;
    }

}
