package com.brivazo.imsdk.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import com.brivazo.imsdk.data.dao.DaoMaster;
import com.brivazo.imutils.Logger;

/**
 * Opens the per-login IM database. The IM tables are a cache of server data, so an upgrade
 * drops them and builds them afresh; the server fills them again after login.
 */
public class IMOpenHelper extends DaoMaster.OpenHelper {

    public IMOpenHelper(Context context, String name, CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logger.i("IMOpenHelper", "Upgrading IM db from version %d to %d, dropping all tables", oldVersion, newVersion);
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
