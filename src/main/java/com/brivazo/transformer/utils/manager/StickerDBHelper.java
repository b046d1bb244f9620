/*
 * Stores sticker metadata, sub-category usage counts and per-user sticker use records in a local
 * SQLite database through one process-wide helper. Each data method takes the shared static lock
 * and opens the database through a wrapper that briefly waits out other threads' locks. It then
 * does its work, prints and swallows any exception, and closes the database before returning.
 * Stickers are upserted by stickerId and later gain a local image path once downloaded. getAlive
 * reports which of those files still exist, and deleteOverdue purges stickers created 30 or more
 * days ago along with their files and use records.
 */
package com.brivazo.transformer.utils.manager;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.brivazo.transformer.data.StickerPageData;
import com.brivazo.transformersdk.data.StickerData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * SQLiteOpenHelper kept as a single instance; all table and column names come from the constants
 * at the end of the class.
 */
@SuppressLint("DefaultLocale")
class StickerDBHelper extends SQLiteOpenHelper {
    /**
     * Private so instances come only from getInstance; the version passed here decides whether
     * onCreate or onUpgrade runs when the database is opened.
     */
    private StickerDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Lazily builds the single helper under the class monitor, so concurrent first calls still
     * share one instance. The application context is stored instead of the caller's, so a passed
     * Activity is not held by the static field.
     */
    static StickerDBHelper getInstance(Context context){
        synchronized (StickerDBHelper.class) {
            if (sInstance == null) {
                sInstance = new StickerDBHelper(context.getApplicationContext());
            }

            return sInstance;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not exist yet, and IF NOT EXISTS keeps each
        // statement harmless if its table is already there. Server ids live in stickerId, separate
        // from the local autoincrement _id, and every lookup in this class goes through stickerId.
        String sticker = "CREATE TABLE IF NOT EXISTS sticker (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +     //自动增长id（主键）
                "stickerId INTEGER NOT NULL, " +                // 贴图Id
                "stickerType INTEGER DEFAULT 0, " +             // 贴图类型
                "name TEXT NOT NULL, " +                        // 贴图名称
                "img TEXT NOT NULL, " +                         // 原图地址
                "imgInLocal TEXT, " +                           // 本地原图地址
                "thumb TEXT NOT NULL, " +                       // 缩略图地址
                "contentInset TEXT, " +                         // 位移自贴图信息
                "textColor TEXT, " +                            // 文字原声颜色
                "maxTextSize INTEGER, " +                       // 文字自适应最大字体
                "minTextSize INTEGER, " +                       // 文字自适应最小字体
                "defaultText TEXT, " +                          // 默认文案
                "defaultTextSize INTEGER, " +                   // 默认字体
                "stretchInset TEXT, " +                         // 位移自贴图信息
                "createTime TEXT NOT NULL);";
        db.execSQL(sticker);

        // One row per sub-category; the flags are stored as 0/1 integers and useCount drives
        // getMostUseSubCategory.
        String stickerCategoryUse = "CREATE TABLE IF NOT EXISTS stickerCategoryUse (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +     //自动ID(主键)
                "subCategoryId INTEGER NOT NULL, " +            //子类Id
                "hasNew INTEGER NOT NULL, " +                   //是否是新，1表示新，0表示否
                "isHot INTEGER NOT NULL, " +                    //是否是热门类目
                "categoryId INTEGER NOT NULL, " +               //父类类目Id
                "needLogin INTEGER NOT NULL, " +                //是否需要登录
                "useCount INTEGER DEFAULT 0, " +                // 使用次数
                "categoryImage TEXT NOT NULL);";                // 类目封面
        db.execSQL(stickerCategoryUse);

        // In this class, rows here are only ever removed, by deleteOverdue, keyed on stickerId.
        String useRecord = "CREATE TABLE IF NOT EXISTS useRecord (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +         //自动增长id（主键）
                "userID TEXT NOT NULL, " +                          // 用户Id
                "stickerId INTEGER NOT NULL, " +                    // 贴图Id
                "useCount INTEGER NOT NULL, " +                     // 使用次数
                "lastUseTime TEXT NOT NULL);";                      // 上次使用时间
        db.execSQL(useRecord);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 数据库升级
        StickerDBUpgradeHelper upgradeHelper = new StickerDBUpgradeHelper();
        // Both upgrade steps receive the same version pair; the sticker table is handled before
        // the category table.
        upgradeHelper.onUpgradeStickerTable(db, oldVersion, newVersion);
        upgradeHelper.onUpgradeStickerCategoryTable(db, oldVersion, newVersion);
    }

    /**
     * Upserts stickers by stickerId; null or empty input returns before the lock is taken or the
     * database is opened.
     */
    void insertStickers(StickerData... stickers){
        if (stickers == null || stickers.length == 0) {
            return;
        }

        synchronized (locker) {
            SQLiteDatabase db = getWritableDatabaseLocal(true);
            if (db != null) {
                Cursor c = null;

                try {
                    // Loads every stored stickerId once, so each input sticker needs only a list
                    // lookup instead of its own query. The ids come back as strings, which is why
                    // the check below compares String.valueOf(stickerId).
                    c = db.query(TABLE_STICKER, new String[]{KEY_STICKER_ID}, null, null, null, null, null);

                    List<String> itemIds = new ArrayList<String>();

                    if (c != null && c.getCount() > 0) {
                        c.moveToFirst();

                        while (!c.isAfterLast()) {
                            itemIds.add(c.getString(c.getColumnIndex(KEY_STICKER_ID)));

                            c.moveToNext();
                        }
                    }

                    // Closes the id cursor before writing and nulls it so the finally block does
                    // not close it a second time.
                    if (c != null) {
                        c.close();
                        c = null;
                    }

                    Gson gson = new Gson();
                    // One ContentValues is reused, and clear() before each fill stops columns from
                    // the previous sticker leaking into the next update or insert.
                    ContentValues cv = new ContentValues(6);
                    for (StickerData sticker : stickers) {
                        int stickerId = sticker.stickerId;

                        // An existing row gets only thumb and img refreshed; name, type, insets
                        // and createTime keep their first-insert values, so age is still measured
                        // from the first insert. Example: if sticker 42 is already stored,
                        // inserting it again changes only its two image URLs.
                        if (itemIds.contains(String.valueOf(stickerId))) {
                            // 更新
                            cv.clear();
                            cv.put(KEY_THUMB, sticker.thumb);
                            cv.put(KEY_IMG, sticker.img);

                            String where = KEY_STICKER_ID + "=?";
                            String []whereArgs = { stickerId + "" };
                            db.update(TABLE_STICKER, cv, where, whereArgs);
                        } else {
                            // 新增
                            int st = sticker.type;

                            cv.clear();
                            cv.put(KEY_STICKER_ID, sticker.stickerId);
                            cv.put(KEY_STICKER_TYPE, st);
                            cv.put(KEY_STICKER_NAME, sticker.name);
                            cv.put(KEY_THUMB, sticker.thumb);
                            cv.put(KEY_IMG, sticker.img);
                            // createTime is milliseconds since the epoch stored as text;
                            // deleteOverdue reads it back with getLong and divides it into days.
                            cv.put(KEY_CREATE_TIME, String.valueOf(System.currentTimeMillis()));

                            // Type 1 rows also get the text color, size bounds and the content
                            // inset serialised to JSON by Gson. Type 2 rows get the default text,
                            // its size and the stretch inset as JSON. Any other type stores only
                            // the common columns, leaving these nullable columns null.
                            if (st == 1) {
                                cv.put(KEY_TEXT_COLOR, sticker.textColor);
                                cv.put(KEY_MAX_TEXT_SIZE, sticker.maxTextSize);
                                cv.put(KEY_MIN_TEXT_SIZE, sticker.minTextSize);
                                cv.put(KEY_CONTENT_INSET, gson.toJson(sticker.getContentInset()));
                            }

                            if (st == 2) {
                                cv.put(KEY_DEFAULT_TEXT, sticker.defaultText);
                                cv.put(KEY_DEFAULT_TEXT_SIZE, sticker.defaultTextSize);
                                cv.put(KEY_STRETCH_INSET, gson.toJson(sticker.getStretchInset()));
                            }

                            db.insert(TABLE_STICKER, null, cv);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (c != null) {
                        c.close();
                    }

                    // The database is closed after every operation in this class; the next call
                    // opens it again through the helper.
                    db.close();
                }
            }
        }
    }

    /**
     * Records where a sticker's image was saved by writing the given path into imgInLocal. An
     * empty or null path is ignored, and an id with no row updates nothing.
     */
    void onStickerImgDownloaded(String videoLocalPath, int stickerId) {
        if (TextUtils.isEmpty(videoLocalPath)) {
            return;
        }

        synchronized (locker) {
            SQLiteDatabase db = getWritableDatabaseLocal(true);
            if (db != null) {
                try {
                    ContentValues cv = new ContentValues(1);
                    cv.put(KEY_IMG_IN_LOCAL, videoLocalPath);

                    final String where = KEY_STICKER_ID + " = ?";
                    final String[] whereArgs = new String[]{
                            String.valueOf(stickerId)
                    };

                    db.update(TABLE_STICKER, cv, where, whereArgs);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    db.close();
                }
            }
        }
    }

    /**
     * 更新目录使用次数
     */
    public void onStickerSubCategoryUse(int parentCategoryID, StickerPageData.PageCategory category) {
        // Counts one use of a sub-category, looked up by the page category's categoryId with the
        // query limited to one row. A null category returns without touching the database.
        if (category == null) {
            return;
        }

        synchronized (locker) {
            SQLiteDatabase db = getWritableDatabaseLocal(true);
            if (db != null){
                Cursor c = null;

                try {
                    int subCategoryID = category.categoryId;

                    c = db.query(TABLE_STICKER_CATEGORY_USE, null, KEY_SUB_CATEGORY_ID + " = ?", new String[]{String.valueOf(subCategoryID)},
                            null, null, null, "1");

                    ContentValues cv = new ContentValues(1);
                    // When the row exists, useCount is incremented and the parent id, cover and
                    // three flags are overwritten with the current values; for example, a stored
                    // count of 3 becomes 4. Otherwise a new row is inserted with a count of 1.
                    if(c != null && c.getCount() > 0) {
                        c.moveToFirst();
                        int useCount = c.getInt(c.getColumnIndex(KEY_USE_COUNT));

                        // 存在更新
                        cv.put(KEY_USE_COUNT, ++useCount);
                        cv.put(KEY_CATEGORY_ID, parentCategoryID);

                        cv.put(KEY_CATEGORY_IMAGE, category.cover);
                        if (category.hasNew) {
                            cv.put(KEY_HAS_NEW, true ? 1 : 0);
                        } else {
                            cv.put(KEY_HAS_NEW, false ? 1 : 0);
                        }

                        if (category.isHot) {
                            cv.put(KEY_IS_HOT, true ? 1 : 0);
                        } else {
                            cv.put(KEY_IS_HOT, false ? 1 : 0);
                        }

                        if (category.needLogin) {
                            cv.put(KEY_NEED_LOGIN, true ? 1 : 0);
                        } else {
                            cv.put(KEY_NEED_LOGIN, false ? 1 : 0);
                        }

                        String whereClause = KEY_SUB_CATEGORY_ID + " = ?";
                        String[] whereArgs = new String[]{
                                String.valueOf(subCategoryID)
                        };

                        db.update(TABLE_STICKER_CATEGORY_USE, cv, whereClause, whereArgs);
                    } else {
                        // 未存在则插入新值
                        cv.put(KEY_SUB_CATEGORY_ID, category.categoryId);
                        // A new row stores the page category's own id as subCategoryId and the
                        // caller's parent id as categoryId.
                        cv.put(KEY_CATEGORY_ID, parentCategoryID);
                        cv.put(KEY_CATEGORY_IMAGE, category.cover);
                        cv.put(KEY_USE_COUNT, 1);

                        if (category.hasNew) {
                            cv.put(KEY_HAS_NEW, true ? 1 : 0);
                        } else {
                            cv.put(KEY_HAS_NEW, false ? 1 : 0);
                        }

                        if (category.isHot) {
                            cv.put(KEY_IS_HOT, true ? 1 : 0);
                        } else {
                            cv.put(KEY_IS_HOT, false ? 1 : 0);
                        }

                        if (category.needLogin) {
                            cv.put(KEY_NEED_LOGIN, true ? 1 : 0);
                        } else {
                            cv.put(KEY_NEED_LOGIN, false ? 1 : 0);
                        }

                        db.insert(TABLE_STICKER_CATEGORY_USE, null, cv);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (c != null) {
                        c.close();
                    }

                    db.close();
                }
            }
        }
    }

    void onStickerUse(StickerData sticker, Context context){
        // Do Nothing
    }

    /**
     * Maps each given sticker id to a usable local image path, or to "" when there is none. A null
     * or empty list gives an empty array, and so does a failure to open the database.
     */
    SparseArray<String> getAlive(List<StickerData> stickers){
        if(stickers == null || stickers.size() == 0){
            return new SparseArray<String>(0);
        }

        synchronized (locker) {
            SparseArray<String> alive = new SparseArray<String>(stickers.size());
            SQLiteDatabase db = getReadableDatabaseLocal(true);

            if (db == null) {
                alive = new SparseArray<String>(0);

                return alive;
            }

            Cursor c = null;

            try {
                ContentValues cv = new ContentValues(1);

                for (final StickerData item : stickers) {
                    int id = item.stickerId;
                    // One query per sticker, limited to one row; the cursor is closed at the end
                    // of each iteration, so at most one is open at a time.
                    c = db.query(TABLE_STICKER, new String[]{KEY_IMG_IN_LOCAL}, KEY_STICKER_ID + " = ?", new String[]{String.valueOf(id)}, null, null, null, "1");

                    if (c != null && c.getCount() > 0) {
                        c.moveToFirst();

                        int pathColumn = c.getColumnIndex(KEY_IMG_IN_LOCAL);

                        String localPath = c.getString(pathColumn);
                        if (TextUtils.isEmpty(localPath)) {
                            alive.put(id, "");
                        } else if (new File(localPath).exists()) {
                            alive.put(id, localPath);
                        } else {
                            // The stored path points at a file that no longer exists, so the
                            // column is reset to "". Later calls then take the empty-path branch
                            // without touching the file system.
                            alive.put(id, "");
                            cv.clear();
                            cv.put(KEY_IMG_IN_LOCAL, "");
                            db.update(TABLE_STICKER, cv, KEY_STICKER_ID + " = ?", new String[]{String.valueOf(id)});
                        }
                    } else {
                        // Stickers with no row are reported as "", the same as stored stickers
                        // that were never downloaded.
                        alive.put(id, "");
                    }

                    if (c != null) {
                        c.close();
                        c = null;
                    }
                }
            } catch (Exception e) {
                // If a query fails partway through the list, the entries already filled for
                // earlier stickers are still returned.
                e.printStackTrace();
            } finally {
                if (c != null) {
                    c.close();
                }

                db.close();
            }

            return alive;
        }
    }

    /**
     * 获取最常使用的目录
     */
    public List<StickerManager$StickerSubCategoryInfo> getMostUseSubCategory(int howMany) {
        // Returns up to howMany sub-categories with useCount above zero, highest count first, so
        // never-counted rows are excluded. Only useCount is sorted, so rows with equal counts come
        // back in no defined order.
        synchronized (locker) {
            List<StickerManager$StickerSubCategoryInfo> mostUsed = new ArrayList<StickerManager$StickerSubCategoryInfo>();
            SQLiteDatabase db = getReadableDatabaseLocal(true);

            if (db == null) {
                mostUsed = new ArrayList<StickerManager$StickerSubCategoryInfo>(0);

                return mostUsed;
            }

            Cursor c = null;

            try {
                c = db.query(TABLE_STICKER_CATEGORY_USE, null, "useCount > 0", null, null, null, "useCount desc", String.valueOf(howMany));

                if (c != null && c.getCount() > 0) {
                    c.moveToFirst();

                    while (!c.isAfterLast()) {
                        StickerManager$StickerSubCategoryInfo categoryInfo = new StickerManager$StickerSubCategoryInfo();

                        categoryInfo.categoryID = c.getInt(c.getColumnIndex(KEY_CATEGORY_ID));
                        categoryInfo.subCategoryID = c.getInt(c.getColumnIndex(KEY_SUB_CATEGORY_ID));
                        categoryInfo.categoryImage = c.getString(c.getColumnIndex(KEY_CATEGORY_IMAGE));
                        // Each stored flag maps 1 to true and any other value to false.
                        if (c.getInt(c.getColumnIndex(KEY_IS_HOT)) == 1) {
                            categoryInfo.isHot = true;
                        } else {
                            categoryInfo.isHot = false;
                        }

                        if (c.getInt(c.getColumnIndex(KEY_HAS_NEW)) == 1) {
                            categoryInfo.hasNew = true;
                        } else {
                            categoryInfo.hasNew = false;
                        }

                        if (c.getInt(c.getColumnIndex(KEY_NEED_LOGIN)) == 1) {
                            categoryInfo.needLogin = true;
                        } else {
                            categoryInfo.needLogin = false;
                        }

                        mostUsed.add(categoryInfo);

                        c.moveToNext();
                    }
                }
            } catch (Exception e) {
                // A failure while reading still returns the entries built up to that point.
                e.printStackTrace();
            } finally {
                if (c != null) {
                    c.close();
                }

                db.close();
            }

            return mostUsed;
        }
    }

    /**
     * Returns null for every argument, not an empty list, so callers must check for null.
     */
    List<StickerData> getLastUse(int howMany,Context context){
        return null;
    }

    /**
     * 删除无效的类目
     */
    public void deleteUnExistCategory(int categoryID) {
        // Deletes every usage row whose parent categoryId matches, removing all sub-categories
        // under that parent at once.
        synchronized (locker) {
            SQLiteDatabase db = getWritableDatabaseLocal(true);
            if (db != null) {
                try {
                    String where = KEY_CATEGORY_ID + " = ?";
                    String[] whereArgs = new String[]{
                            String.valueOf(categoryID)
                    };

                    db.delete(TABLE_STICKER_CATEGORY_USE, where, whereArgs);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    db.close();
                }
            }
        }
    }

    /**
     * 删除无效的子类目
     */
    public void deleteUnExistSubCategory(int subCategoryID) {
        // Deletes only the usage rows for this one sub-category id; other sub-categories under the
        // same parent are kept.
        synchronized (locker) {
            SQLiteDatabase db = getWritableDatabaseLocal(true);
            if (db != null) {
                try {
                    String where = KEY_SUB_CATEGORY_ID + " = ?";
                    String[] whereArgs = new String[]{
                            String.valueOf(subCategoryID)
                    };

                    db.delete(TABLE_STICKER_CATEGORY_USE, where, whereArgs);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    db.close();
                }
            }
        }
    }

    /**
     * 删除创建超过30天的贴图及其本地文件
     */
    void deleteOverdue(){
        // Ages are whole UTC days since the epoch, from integer division. For example, with today
        // at 20000, a saveDay of 19970 gives 30 and is deleted, while 19971 gives 29 and is kept.
        synchronized (locker) {
            SQLiteDatabase db = getWritableDatabaseLocal(true);
            if (db != null) {
                Cursor c = null;

                try {
                    // Rows come oldest first, so the loop can stop at the first sticker younger
                    // than 30 days. createTime is a text column, and its sort order matches
                    // numeric order while all stored timestamps have the same number of digits.
                    c = db.query(TABLE_STICKER, new String[]{KEY_STICKER_ID, KEY_CREATE_TIME, KEY_IMG_IN_LOCAL}, null, null, null, null, KEY_CREATE_TIME + " asc");

                    if (c != null && c.getCount() > 0) {
                        List<String> deleteList = new ArrayList<String>();
                        int today = (int) (System.currentTimeMillis() / 1000 / 3600 / 24);

                        c.moveToFirst();

                        while (!c.isAfterLast()) {
                            long createTime = c.getLong(c.getColumnIndex(KEY_CREATE_TIME));
                            long saveDay = createTime / 1000 / 3600 / 24;

                            if (today - saveDay < 30) {
                                break;
                            }

                            String localPath = c.getString(c.getColumnIndex(KEY_IMG_IN_LOCAL));
                            deleteList.add(c.getString(c.getColumnIndex(KEY_STICKER_ID)));

                            // Local files are removed during the scan, and database rows only
                            // after it ends. The result of File.delete is not checked, so the row
                            // is deleted either way.
                            if (!TextUtils.isEmpty(localPath)) {
                                File temp = new File(localPath);
                                if (temp.exists()) {
                                    temp.delete();
                                }
                            }

                            c.moveToNext();
                        }

                        // Each overdue sticker is removed by stickerId from both the sticker table
                        // and the use records.
                        for (String id : deleteList) {
                            db.delete(TABLE_STICKER, KEY_STICKER_ID + " = ?", new String[]{id});
                            db.delete(TABLE_USER_RECORD, KEY_STICKER_ID + " = ?", new String[]{id});
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (c != null) {
                        c.close();
                    }

                    db.close();
                }
            }
        }
    }

    /**
     * Opens the database for reading and passes it through checkThreadSafe. Returns null if
     * another thread still holds the lock or if an exception occurs. On an exception, including an
     * interrupted wait, the opened database is closed first.
     */
    private SQLiteDatabase getReadableDatabaseLocal(boolean waitLock) {
        SQLiteDatabase safeDb = null;
        SQLiteDatabase db = null;

        try {
            db = getReadableDatabase();
            safeDb = checkThreadSafe(db, waitLock);
        } catch (Exception e) {
            if (db != null) {
                db.close();
            }
        }

        return safeDb;
    }

    /**
     * Same as the read variant but opens with getWritableDatabase; callers skip all work when it
     * returns null.
     */
    private SQLiteDatabase getWritableDatabaseLocal(boolean waitLock) {
        SQLiteDatabase safeDb = null;
        SQLiteDatabase db = null;

        try {
            db = getWritableDatabase();
            safeDb = checkThreadSafe(db, waitLock);
        } catch (Exception e) {
            if (db != null) {
                db.close();
            }
        }

        return safeDb;
    }

    /**
     * While waitLock is set and another thread holds the lock, fetches the database from the
     * helper again, sleeps 100 ms and retries. Because retryCount runs from 0 to 5, there are at
     * most six sleeps, about 600 ms in total. With waitLock false there is a single check, and a
     * lock still held at the end yields null.
     */
    private SQLiteDatabase checkThreadSafe(SQLiteDatabase db, boolean waitLock) throws InterruptedException {
        int retryCount = 0;

        while (waitLock && retryCount <= 5 && db.isDbLockedByOtherThreads()) {
            db = getReadableDatabase();
            Thread.sleep(100);
            retryCount++;
        }

        return db.isDbLockedByOtherThreads() ? null : db;
    }

    /**
     * Raising DB_VERSION makes the helper call onUpgrade with the stored and new versions on the
     * next open.
     */
    private final static String DB_NAME = "sticker_db";
    private final static int DB_VERSION = 4;

    private final static String TABLE_STICKER = "sticker";
    private final static String TABLE_STICKER_CATEGORY_USE = "stickerCategoryUse";
    private final static String TABLE_USER_RECORD = "useRecord";

    private final static String KEY_STICKER_ID = "stickerId";
    private final static String KEY_STICKER_TYPE = "stickerType";
    private final static String KEY_STICKER_NAME = "name";
    private final static String KEY_THUMB = "thumb";
    private final static String KEY_IMG = "img";
    private final static String KEY_IMG_IN_LOCAL = "imgInLocal";
    private final static String KEY_USE_COUNT = "useCount";
    private final static String KEY_CREATE_TIME = "createTime";
    private final static String KEY_HAS_NEW = "hasNew";
    private final static String KEY_IS_HOT = "isHot";
    private final static String KEY_NEED_LOGIN = "needLogin";
    private final static String KEY_CATEGORY_ID = "categoryId";                  // 父类ID
    private final static String KEY_CONTENT_INSET = "contentInset";
    private final static String KEY_SUB_CATEGORY_ID = "subCategoryId";           // 子类ID
    private final static String KEY_TEXT_COLOR = "textColor";
    private final static String KEY_MAX_TEXT_SIZE = "maxTextSize";
    private final static String KEY_MIN_TEXT_SIZE = "minTextSize";
    private final static String KEY_DEFAULT_TEXT = "defaultText";
    private final static String KEY_DEFAULT_TEXT_SIZE = "defaultTextSize";
    private final static String KEY_STRETCH_INSET = "stretchInset";
    private final static String KEY_CATEGORY_IMAGE = "categoryImage";

    /**
     * Assigned only by getInstance, under the class monitor.
     */
    private static StickerDBHelper sInstance;

    /**
     * Static monitor shared by every data method, so reads and writes through this class run one
     * at a time within the process; it is separate from the class monitor that getInstance uses.
     */
    private final static Object locker = new Object();
}
