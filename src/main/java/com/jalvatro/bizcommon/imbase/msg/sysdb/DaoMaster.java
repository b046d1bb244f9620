/*
 * Sets up greenDAO for the push message database, whose only table is the one PushMessageDao
 * defines. OpenHelper creates that table when the database file is first made. DevOpenHelper
 * handles a version change by dropping the table and creating it again. A DaoMaster built on an
 * open database registers PushMessageDao's config, and each newSession copies that config into a
 * new DaoSession.
 */
package com.jalvatro.bizcommon.imbase.msg.sysdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of the push message database (schema version 1): creates the tables and opens sessions.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to SQLiteOpenHelper and to AbstractDaoMaster. Raising it makes an existing
     * database run onUpgrade on its next open.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        PushMessageDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        PushMessageDao.dropTable(db, ifExists);
    }

    /**
     * Left abstract because onUpgrade is not defined here; a subclass such as DevOpenHelper must
     * supply it.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because onCreate runs only for a new database file, where the
            // table can't exist yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true so a missing table doesn't fail the drop. Every stored push message
            // is lost before the table is recreated.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        // Puts PushMessageDao's config into daoConfigMap, which DaoSession looks up by class when
        // it is built.
        registerDaoClass(PushMessageDao.class);
    }

    public DaoSession newSession() {
        // The Session scope makes loading the same row twice in one session return the same
        // PushMessage object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
