/*
 * Holds the table, database and column names for the download-task store, and builds the SQL text
 * that creates the table and looks up a row by url.
 */
package com.brivazo.downloader.database;

import android.text.TextUtils;

import com.brivazo.hotpatch.BreakPreverified;

public class RDConst {

    public static final String TABLE_TASK = "taskinfo";

    public static final String DATABASE_NAME = "downloadtask";
    public static final int DATABASE_VERSION = 1;

    public static final String COL_FILE = "name";
    public static final String COL_URL = "url";
    public static final String COL_FINISHED = "isFinish";
    public static final String COL_VERSION = "version";
    public static final String COL_ID = "id";
    public static final String COL_MD5 = "md5code";

    /**
     * 建表
     */
    public static final String STAT_CREATE_TABLE = "CREATE TABLE %s ( %s INTEGER PRIMARY KEY, %s TEXT, %s TEXT, %s INTEGER, %s TEXT, %s INTEGER)";
    /**
     * The url sits between single quotes, so it must have its quotes doubled before it is
     * formatted in.
     */
    public static final String STAT_QUERY_TASK = "SELECT * FROM %s WHERE %s = '%s'";

    public RDConst() {
        // hotpatch marker reference
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    public static String getCreateTableStatement() {
        // The column order is id, url, name, isFinish, md5code, version, and TaskDataBase reads
        // cursor indices 1 to 5 in this order, so reordering here breaks those reads.
        return String.format(STAT_CREATE_TABLE, TABLE_TASK, COL_ID, COL_URL, COL_FILE, COL_FINISHED, COL_MD5, COL_VERSION);
    }

    /**
     * For example, a url containing it's becomes it''s inside the literal, while a null or empty
     * url yields an empty string rather than a query.
     */
    public static String getQueryByUrlStatement(String url) {
        String result = "";
        if (!TextUtils.isEmpty(url)) {
            // escape quotes so the url stays inside the SQL string literal
            result = String.format(STAT_QUERY_TASK, TABLE_TASK, COL_URL, url.replace("'", "''"));
        }
        return result;
    }
}
