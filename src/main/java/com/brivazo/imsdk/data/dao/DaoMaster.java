/*
 * Ties the five IM table DAOs together. The static helpers create or drop all the tables,
 * OpenHelper builds them on a fresh database at SCHEMA_VERSION, and an instance registers each
 * DAO's config so that newSession can hand the configs to a DaoSession.
 */
package com.brivazo.imsdk.data.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of the IM database (schema version 1): knows the five IM tables and opens sessions on
 * them.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to SQLiteOpenHelper; raising it makes Android call onUpgrade on existing databases.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        SessionDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
        ShopDao.createTable(db, ifNotExists);
        GroupDao.createTable(db, ifNotExists);
        MessageDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        SessionDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
        ShopDao.dropTable(db, ifExists);
        GroupDao.dropTable(db, ifExists);
        MessageDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Runs only on a database that has no tables yet, so IF NOT EXISTS is not needed.
            createAllTables(db, false);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        // DaoSession's constructor clones the config found under each of these classes, so a DAO
        // must be registered here before a session can use it.
        registerDaoClass(SessionDao.class);
        registerDaoClass(UserDao.class);
        registerDaoClass(ShopDao.class);
        registerDaoClass(GroupDao.class);
        registerDaoClass(MessageDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The Session identity scope caches loaded entities for the session's lifetime, so two
        // loads of one row return the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
