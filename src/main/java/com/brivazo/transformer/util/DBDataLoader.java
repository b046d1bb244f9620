/*
 * Keeps one shared loader for a brand catalogue and a short history of picked brands, both stored
 * in an SQLite database that AssetsDatabaseManager opens. A dedicated HandlerThread opens the
 * database and runs the bulk brand read and write jobs, while the history and timestamp methods
 * run on the caller's thread. The history and timestamp methods, and the brand read on the worker,
 * hold the static mLocker. init must have finished before anything else works: every other method
 * first checks that the database is non-null and open, and otherwise returns null or does nothing.
 */
package com.brivazo.transformer.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.brivazo.transformer.picker.data.LightlyTagBrandData.BrandTip;

import java.util.ArrayList;
import java.util.List;

public class DBDataLoader {
    private static final String BrandDataBaseName = "mgj.db";
    private static final String BrandTableName = "brand";
    private static final String HistoryTableName = "history";
    private static final String TimeTableName = "time";
    /**
     * Cached brand list, null until the first brand read finishes on the worker thread; later
     * non-forced calls to getBrandsFromDB hand this same list back.
     */
    List<BrandTip> mBrandListRecorder;
    /**
     * Stays null until the job posted by init runs, so calls made earlier see no database and
     * return null or do nothing.
     */
    SQLiteDatabase brandDataBase;

    /**
     * Single worker thread whose Handler runs posted jobs in order, so the open posted by init
     * runs before any brand job posted after it.
     */
    private HandlerThread mHandlerThread;
    private Handler mHandler;

    public static interface DatabaseFetchListener {
        public void onGetData(List<BrandTip> list, boolean warning);
    }

    public static interface DBModifyListener {
        public void onModified();
    }

    /**
     * Passed with the file name to AssetsDatabaseManager.getDatabase when the database is opened.
     */
    static int DatabaseVersion  = 10003;
    /**
     * Static lock that keeps the history and timestamp methods and the worker's brand read from
     * touching the database at the same time.
     */
    final static Object mLocker = new Object();

    /**
     * Holder class: the JVM builds the instance once, when getInstance first touches this class.
     */
    private static class DBDataLoaderHolder {
        public static DBDataLoader instance = new DBDataLoader();
    }
    
    /**
     * Starts the worker thread and binds mHandler to its looper, so the instance can post jobs as
     * soon as it exists.
     */
    DBDataLoader() {
        mBrandListRecorder = null;
        brandDataBase = null;

        mHandlerThread = null;
        mHandler = null;

        if (mHandlerThread == null) {
            mHandlerThread = new HandlerThread("GetDataFromDatabase");
            mHandlerThread.start();
            mHandler = new Handler(mHandlerThread.getLooper());
        }
    }

    public static DBDataLoader getInstance() {
        return DBDataLoaderHolder.instance;
    }

    /**
     * Does nothing for a null context. It keeps the application context because the posted job can
     * outlive the caller. The database opens asynchronously, so a call made right after init may
     * still find brandDataBase null.
     */
    public void init(Context context) {
        if (context != null) {
            final Context applicationContext = context.getApplicationContext();
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (brandDataBase == null || brandDataBase.isOpen()) {
                        AssetsDatabaseManager.initManager(applicationContext);
                        AssetsDatabaseManager mg = AssetsDatabaseManager.getManager();
                        brandDataBase = mg.getDatabase(BrandDataBaseName, DatabaseVersion);
                    }
                }
            });
        }
    }

    /**
     * Returns the time column of the row whose _id is 10000, or null when the database is not
     * open.
     */
    public String getLastUpdateTime() {
        synchronized(mLocker) {
            String lastUpdateTime = null;
            if (brandDataBase != null && brandDataBase.isOpen()) {
                Cursor timeRecorder = brandDataBase.rawQuery("SELECT * FROM " + TimeTableName + " WHERE _id = ?",
                        new String[] {"10000"});

                timeRecorder.moveToNext();
                lastUpdateTime = timeRecorder.getString(timeRecorder.getColumnIndex("time"));
                timeRecorder.close();
            }
            return lastUpdateTime;
        }
    }

    /**
     * Overwrites the time in the same _id 10000 row that getLastUpdateTime reads; if that row does
     * not exist, update changes nothing.
     */
    public void updateLastUpdateTime(String newUpdateTime) {
        synchronized(mLocker) {
            if (brandDataBase != null && brandDataBase.isOpen()) {
                ContentValues val = new ContentValues();
                val = new ContentValues();
                val.put("time", newUpdateTime);
                brandDataBase.update(TimeTableName, val, "_id = ?", new String[] {"10000"});
            }
        }
    }

    /**
     * Returns at most the 10 newest history rows, newest first by insertTime. An empty table gives
     * an empty list; a closed database gives null.
     */
    public List<BrandTip> getHistoryFromDB(Context context) {
        synchronized (mLocker) {
            List<BrandTip> historyList = null;
            if (brandDataBase != null && brandDataBase.isOpen()) {

                historyList = new ArrayList<BrandTip>();
                Cursor t = brandDataBase.rawQuery("SELECT * FROM " + HistoryTableName + " ORDER BY insertTime DESC LIMIT 10", null);
                while (t.moveToNext()) {
                    String title = t.getString(t.getColumnIndex("title"));
                    String logo = t.getString(t.getColumnIndex("logo"));
                    String otherName = t.getString(t.getColumnIndex("otherName"));
                    String pinyinName = t.getString(t.getColumnIndex("pinyinName"));
                    int nid = t.getInt(t.getColumnIndex("id"));

                    BrandTip tmpOne = new BrandTip();
                    tmpOne.setPinyinName(pinyinName);
                    tmpOne.setLogo(logo);
                    tmpOne.setTitle(title);
                    tmpOne.setOtherName(otherName);
                    tmpOne.setBrandId(nid);
                    historyList.add(tmpOne);
                }
                t.close();
            }

            return historyList;
        }
    }

    /**
     * Deletes any row with the same brand id before writing it again, so picking a brand twice
     * leaves only one row for it.
     */
    public void updateHistoryDB(BrandTip brandTip) {
        synchronized(mLocker) {
            if (brandDataBase != null && brandDataBase.isOpen() && brandTip != null) {
                brandDataBase.delete(HistoryTableName, "id = ?", new String[] {Integer.toString(brandTip.getBrandId())});
                ContentValues values = new ContentValues();

                values.put("title", brandTip.getTitle());
                values.put("id", brandTip.getBrandId());
                values.put("logo", brandTip.getLogo());
                values.put("otherName", brandTip.getOtherName());
                values.put("pinyinName", brandTip.getPinyinName());

                long ret = brandDataBase.replace(HistoryTableName, null, values);
                // The trim below runs only when the table holds more than 10 rows. It then removes
                // the rows from offset 10 onward in newest-first order; with 12 rows, the 2 oldest
                // are deleted.
                Log.i("tagger", "history update result " + Long.toString(ret));
                // keep only the 10 most recent history entries
                brandDataBase.execSQL("delete from " + HistoryTableName + " where (select count(serial) from history)> 10" +
                        " and serial in (select serial from history order by insertTime desc limit (select count(serial) from history) offset " + "10 ) ");
            }
        }
    }

    /**
     * The where clause "1" is true for every row, so the whole history table is emptied.
     */
    public void clearHistoryDataDB() {
        synchronized(mLocker) {
            if (brandDataBase != null && brandDataBase.isOpen()) {
                brandDataBase.delete(HistoryTableName, "1", null);
            }
        }
    }

    /**
     * If the list is not cached yet, or warnOnUserRequest is true, a full reload is posted and the
     * listener is called later on the worker thread. Otherwise the listener is called at once, on
     * the caller's thread, with the cached list. For example, a first call with false reads the
     * table, a second call with false answers from the cache, and a call with true reads the table
     * again. If the database is not open, the listener is never called.
     */
    public void getBrandsFromDB(Context ctx, final boolean warnOnUserRequest, final DatabaseFetchListener dflIsten) {
        if (brandDataBase != null && brandDataBase.isOpen()) {
            if (mBrandListRecorder == null || warnOnUserRequest) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized(mLocker) {
                            List<BrandTip> tList = new ArrayList<BrandTip>();
                            // Reads every brand row; each BrandTip's id comes from the id column.
                            Cursor t = brandDataBase.rawQuery("SELECT * FROM " + BrandTableName, null);
                            while (t.moveToNext()) {
                                int id = t.getInt(t.getColumnIndex("_id"));
                                String title = t.getString(t.getColumnIndex("title"));
                                String logo = t.getString(t.getColumnIndex("logo"));
                                String otherName = t.getString(t.getColumnIndex("otherName"));
                                String pinyinName = t.getString(t.getColumnIndex("pinyinName"));
                                int nid = t.getInt(t.getColumnIndex("id"));

                                BrandTip tmpOne = new BrandTip();
                                tmpOne.setPinyinName(pinyinName);
                                tmpOne.setLogo(logo);
                                tmpOne.setTitle(title);
                                tmpOne.setOtherName(otherName);
                                tmpOne.setBrandId(nid);
                                tList.add(tmpOne);

                            }
                            t.close();
                            Log.i("tagger", "Get brand list from db");

                            // The cache is replaced before the callback, so the listener gets the
                            // same list that later non-forced calls will return.
                            mBrandListRecorder = tList;
                            if (dflIsten != null) {
                                dflIsten.onGetData(mBrandListRecorder, warnOnUserRequest);
                            }
                        }
                    }
                });
                return;
            }
            if (dflIsten != null) {
                dflIsten.onGetData(mBrandListRecorder, warnOnUserRequest);
            }
        }
    }

    /**
     * Upserts each tip by brand id on the worker thread, then calls the listener there once all
     * tips are done. mLocker is held only while the job is posted, not while it runs.
     */
    public void updateBrandDB(final List<BrandTip> tips, final DBModifyListener mListen) {
        synchronized(mLocker) {
            if (brandDataBase != null && brandDataBase.isOpen() && tips != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (BrandTip tip : tips) {
                            ContentValues values = new ContentValues();

                            values.put("title", tip.getTitle());
                            values.put("id", tip.getBrandId());
                            values.put("logo", tip.getLogo());
                            values.put("otherName", tip.getOtherName());
                            values.put("pinyinName", tip.getPinyinName());

                            // update returns the number of matched rows; 0 means no row has this
                            // id yet, so the tip is inserted as a new row instead.
                            if (brandDataBase.update(BrandTableName, values, "id = ?", new String[]{Integer.toString(tip.getBrandId())}) == 0) {
                                addOneBrandInDB(tip);
                            }
                        }
                        mListen.onModified();
                    }
                });
            }
        }
    }

    /**
     * Deletes each tip's rows by brand id on the worker thread; a missing id only logs a result of
     * 0. The listener runs once after the whole list.
     */
    public void deleteBrandInDB(final List<BrandTip> tips, final DBModifyListener mListen) {
        synchronized(mLocker) {
            if (brandDataBase != null && brandDataBase.isOpen() && tips != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (BrandTip tip : tips) {
                            long ret = brandDataBase.delete(BrandTableName, "id = ?", new String[]{Integer.toString(tip.getBrandId())});
                            Log.i("tagger", "delete result " + Long.toString(ret) + " " + tip.getBrandId());
                        }
                        mListen.onModified();
                    }
                });

            }
        }
    }

    /**
     * Inserts every tip on the worker thread without checking for an existing id, then notifies
     * the listener once.
     */
    public void addBrandInDB(final List<BrandTip> tips, final DBModifyListener mListen) {
        synchronized(mLocker) {
            if (brandDataBase != null && brandDataBase.isOpen() && tips != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (BrandTip tip : tips) {
                            addOneBrandInDB(tip);
                        }
                        mListen.onModified();
                    }
                });
            }
        }
    }

    /**
     * Inserts one row on whatever thread calls it, without taking mLocker or checking that the
     * database is open. It is called from the worker jobs above, so the database must already be
     * open when it runs. SQLiteDatabase.insert returns -1 instead of throwing when a row cannot be
     * written, and that result is ignored here.
     */
    public void addOneBrandInDB(BrandTip tip) {
        ContentValues values = new ContentValues();

        values.put("title", tip.getTitle());
        values.put("id", tip.getBrandId());
        values.put("logo", tip.getLogo());
        values.put("otherName", tip.getOtherName());
        values.put("pinyinName", tip.getPinyinName());
        brandDataBase.insert(BrandTableName, null, values);
    }
}
