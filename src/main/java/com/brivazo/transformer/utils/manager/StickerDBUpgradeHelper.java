/*
 * Brings the sticker tables of a SQLite database up from schema version 1, 2 or 3 to a later
 * version up to 4. onUpgradeStickerTable picks one direct migration for each (old, new) pair, and
 * onUpgradeStickerCategoryTable handles the separate stickerCategoryUse table. The two entry
 * points share no state and can be called in either order with the same version pair. Each
 * migration first resets usage values in the sticker table, then adds columns, then creates the
 * useRecord table.
 */
package com.brivazo.transformer.utils.manager;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public class StickerDBUpgradeHelper {
    /**
     * Runs exactly one direct migration per call rather than chaining steps, so each from-method
     * must hold every change between its two versions; for example, old 2 and new 4 goes straight
     * to from2to4, which adds all eight columns itself.
     */
    public void onUpgradeStickerTable(SQLiteDatabase db, int oldVersion, int newVersion) {
        switch (oldVersion) {
            case 1:
                switch (newVersion) {
                    case 2:
                        from1to2(db);
                        break;
                    case 3:
                        from1to3(db);
                        break;
                    case 4:
                        from1to4(db);
                        break;
                    default:
                        break;
                }
                break;
            
            case 2:
                switch (newVersion) {
                    case 3:
                        from2to3(db);
                        break;
                    case 4:
                        from2to4(db);
                        break;
                    default:
                        break;
                }
                break;
            case 3:
                switch (newVersion) {
                    case 4:
                        from3to4(db);
                        break;
                    default:
                        break;
                }
                break;
            // Any pair not listed, such as equal versions, a downgrade or an old version of 4 or
            // above, leaves the sticker table untouched.
            default:
                break;
        }
    }
    
    /**
     * The stickerCategoryUse table is created only when moving from 1 or 2 to 3 or 4. IF NOT
     * EXISTS keeps a repeated run from failing.
     */
    public void onUpgradeStickerCategoryTable(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Both versions are checked separately, so pairs like 1 to 2 or 3 to 4 create nothing
        // here.
        if (oldVersion == 1 || oldVersion == 2) {
            if (newVersion == 3 || newVersion == 4) {
                db.execSQL("CREATE TABLE IF NOT EXISTS stickerCategoryUse "
                        + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "subCategoryId INTEGER NOT NULL, "
                        + "hasNew INTEGER NOT NULL, " + "isHot INTEGER NOT NULL, "
                        + "categoryId INTEGER NOT NULL, "
                        + "needLogin INTEGER NOT NULL, "
                        + "useCount INTEGER DEFAULT 0, "
                        + "categoryImage TEXT NOT NULL"
                        + ");");
            }
        }
    }
    
    /**
     * The only step from 1 to 2 is a data reset; the schema does not change.
     */
    private void from1to2(SQLiteDatabase db) {
        final ContentValues values = new ContentValues(1);
        values.put("lastUseTime", 0);
        String whereClause = "lastUseTime != 0 OR lastUseTime != \"\"";
        // The null whereArgs works because the clause has no placeholders; update returns the
        // count of changed rows, which is ignored here.
        db.update("sticker", values, whereClause, null);
    }
    
    private void from2to3(SQLiteDatabase db) {
        final ContentValues values = new ContentValues(2);
        values.put("useCount", 0);
        values.put("lastUseTime", 0);
        // Compared with the version 1 paths, this clause and the values also clear useCount.
        String whereClause = "useCount != 0 OR lastUseTime != 0 OR lastUseTime != \"\"";
        db.update("sticker", values, whereClause, null);
        
        // SQLite rejects adding a column that already exists, so these ALTER statements throw if
        // the migration runs twice on the same database; unlike the CREATE TABLE below, they are
        // not guarded.
        db.execSQL("ALTER TABLE [sticker] ADD [stickerType] INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE [sticker] ADD [contentInset] TEXT");
        db.execSQL("ALTER TABLE [sticker] ADD [textColor] TEXT");
        db.execSQL("ALTER TABLE [sticker] ADD [maxTextSize] TEXT");
        db.execSQL("ALTER TABLE [sticker] ADD [minTextSize] TEXT");
        
        // IF NOT EXISTS lets every path that reaches version 3 or 4 issue the same statement
        // without failing when the table is already there.
        db.execSQL("CREATE TABLE IF NOT EXISTS useRecord "
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "userID TEXT NOT NULL, "
                + "stickerId INTEGER NOT NULL, "
                + "useCount INTEGER NOT NULL, "
                + "lastUseTime TEXT NOT NULL" + ");");
    }
    
    /**
     * Performs the version 1 reset of lastUseTime, then applies the same five columns and
     * useRecord table as from2to3, so the result matches a database migrated from 2 to 3.
     */
    private void from1to3(SQLiteDatabase db) {
        final ContentValues values = new ContentValues(1);
        values.put("lastUseTime", 0);
        String whereClause = "lastUseTime != 0 OR lastUseTime != \"\"";
        db.update("sticker", values, whereClause, null);
        
        db.execSQL("ALTER TABLE [sticker] ADD [stickerType] INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE [sticker] ADD [contentInset] TEXT");
        db.execSQL("ALTER TABLE [sticker] ADD [textColor] TEXT");
        db.execSQL("ALTER TABLE [sticker] ADD [maxTextSize] TEXT");
        db.execSQL("ALTER TABLE [sticker] ADD [minTextSize] TEXT");
        
        db.execSQL("CREATE TABLE IF NOT EXISTS useRecord "
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "userID TEXT NOT NULL, "
                + "stickerId INTEGER NOT NULL, "
                + "useCount INTEGER NOT NULL, "
                + "lastUseTime TEXT NOT NULL" + ");");
    }
    
    /**
     * Covers both steps in one pass: the five columns that version 3 adds plus the three that
     * version 4 adds.
     */
    private void from1to4(SQLiteDatabase db) {
        final ContentValues values = new ContentValues(1);
        values.put("lastUseTime", 0);
        String whereClause = "lastUseTime != 0 OR lastUseTime != \"\"";
        db.update("sticker", values, whereClause, null);
        
        db.execSQL("ALTER TABLE [sticker] ADD [stickerType] INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE [sticker] ADD [contentInset] TEXT");
        db.execSQL("ALTER TABLE [sticker] ADD [textColor] TEXT");
        db.execSQL("ALTER TABLE [sticker] ADD [maxTextSize] TEXT");
        db.execSQL("ALTER TABLE [sticker] ADD [minTextSize] TEXT");
        // These three columns are the ones that separate version 4 from version 3, matching what
        // from3to4 adds.
        db.execSQL("ALTER TABLE [sticker] ADD [defaultText] TEXT");
        db.execSQL("ALTER TABLE [sticker] ADD [defaultTextSize] INTEGER");
        db.execSQL("ALTER TABLE [sticker] ADD [stretchInset] TEXT");
        
        db.execSQL("CREATE TABLE IF NOT EXISTS useRecord "
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "userID TEXT NOT NULL, "
                + "stickerId INTEGER NOT NULL, "
                + "useCount INTEGER NOT NULL, "
                + "lastUseTime TEXT NOT NULL" + ");");
    }
    
    /**
     * Uses the version 2 reset of useCount and lastUseTime, then adds all eight columns, because
     * version 2 tables have none of them.
     */
    private void from2to4(SQLiteDatabase db) {
        final ContentValues values = new ContentValues(2);
        values.put("useCount", 0);
        values.put("lastUseTime", 0);
        String whereClause = "useCount != 0 OR lastUseTime != 0 OR lastUseTime != \"\"";
        db.update("sticker", values, whereClause, null);
        
        db.execSQL("ALTER TABLE [sticker] ADD [stickerType] INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE [sticker] ADD [contentInset] TEXT");
        db.execSQL("ALTER TABLE [sticker] ADD [textColor] TEXT");
        db.execSQL("ALTER TABLE [sticker] ADD [maxTextSize] TEXT");
        db.execSQL("ALTER TABLE [sticker] ADD [minTextSize] TEXT");
        db.execSQL("ALTER TABLE [sticker] ADD [defaultText] TEXT");
        db.execSQL("ALTER TABLE [sticker] ADD [defaultTextSize] INTEGER");
        db.execSQL("ALTER TABLE [sticker] ADD [stretchInset] TEXT");
        
        db.execSQL("CREATE TABLE IF NOT EXISTS useRecord "
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "userID TEXT NOT NULL, "
                + "stickerId INTEGER NOT NULL, "
                + "useCount INTEGER NOT NULL, "
                + "lastUseTime TEXT NOT NULL" + ");");
    }
    
    /**
     * Adds only the three version 4 columns and assumes the five version 3 columns are already
     * present.
     */
    private void from3to4(SQLiteDatabase db) {
        final ContentValues values = new ContentValues(2);
        values.put("useCount", 0);
        values.put("lastUseTime", 0);
        String whereClause = "useCount != 0 OR lastUseTime != 0 OR lastUseTime != \"\"";
        db.update("sticker", values, whereClause, null);
        
        db.execSQL("ALTER TABLE [sticker] ADD [defaultText] TEXT");
        db.execSQL("ALTER TABLE [sticker] ADD [defaultTextSize] INTEGER");
        db.execSQL("ALTER TABLE [sticker] ADD [stretchInset] TEXT");
        
        // useRecord normally already exists at version 3, since every path to version 3 creates
        // it; the IF NOT EXISTS makes this statement a no-op then.
        db.execSQL("CREATE TABLE IF NOT EXISTS useRecord "
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "userID TEXT NOT NULL, "
                + "stickerId INTEGER NOT NULL, "
                + "useCount INTEGER NOT NULL, "
                + "lastUseTime TEXT NOT NULL" + ");");
    }
    
}
