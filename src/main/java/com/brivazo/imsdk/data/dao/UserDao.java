package com.brivazo.imsdk.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.brivazo.imsdk.data.entity.UserContact;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "User" (UserContact); TARGET_ID keeps one row per user, so insertOrReplace updates the existing row.
 */
public class UserDao extends AbstractDao<UserContact, Long> {

    public static final String TABLENAME = "User";

    /**
     * Properties of entity UserContact.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property TargetId = new Property(1, String.class, "targetId", false, "TARGET_ID");
        public final static Property Version = new Property(2, int.class, "version", false, "VERSION");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Avatar = new Property(4, String.class, "avatar", false, "AVATAR");
        public final static Property RoleType = new Property(5, int.class, "roleType", false, "ROLE_TYPE");
        public final static Property Ext = new Property(6, String.class, "ext", false, "EXT");
    }

    public UserDao(DaoConfig config) {
        super(config);
    }

    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"User\" (" + //
                "\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT" + "," + //
                "\"TARGET_ID\" TEXT" + "," + //
                "\"VERSION\" INTEGER NOT NULL" + "," + //
                "\"NAME\" TEXT" + "," + //
                "\"AVATAR\" TEXT" + "," + //
                "\"ROLE_TYPE\" INTEGER NOT NULL" + "," + //
                "\"EXT\" TEXT" + "" + //
                ");");
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_USER_TARGET_ID ON User (TARGET_ID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"User\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, UserContact entity) {
        stmt.clearBindings();
        Long vId = entity.getId();
        if (vId != null) {
            stmt.bindLong(1, vId);
        }
        String vTargetId = entity.getTargetId();
        if (vTargetId != null) {
            stmt.bindString(2, vTargetId);
        }
        stmt.bindLong(3, entity.getVersion());
        String vName = entity.getName();
        if (vName != null) {
            stmt.bindString(4, vName);
        }
        String vAvatar = entity.getAvatar();
        if (vAvatar != null) {
            stmt.bindString(5, vAvatar);
        }
        stmt.bindLong(6, entity.getRoleType());
        String vExt = entity.getExt();
        if (vExt != null) {
            stmt.bindString(7, vExt);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserContact readEntity(Cursor cursor, int offset) {
        UserContact entity = new UserContact();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserContact entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTargetId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVersion(cursor.getInt(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAvatar(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRoleType(cursor.getInt(offset + 5));
        entity.setExt(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected Long updateKeyAfterInsert(UserContact entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserContact entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
