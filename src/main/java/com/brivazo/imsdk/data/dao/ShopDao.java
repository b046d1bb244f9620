package com.brivazo.imsdk.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.brivazo.imsdk.data.entity.ShopContact;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "Shop" (ShopContact); TARGET_ID keeps one row per shop, so insertOrReplace updates the existing row.
 */
public class ShopDao extends AbstractDao<ShopContact, Long> {

    public static final String TABLENAME = "Shop";

    /**
     * Properties of entity ShopContact.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property TargetId = new Property(1, String.class, "targetId", false, "TARGET_ID");
        public final static Property Version = new Property(2, int.class, "version", false, "VERSION");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Avatar = new Property(4, String.class, "avatar", false, "AVATAR");
        public final static Property ShopOwnerId = new Property(5, String.class, "shopOwnerId", false, "SHOP_OWNER_ID");
        public final static Property ShopOwnerName = new Property(6, String.class, "shopOwnerName", false, "SHOP_OWNER_NAME");
        public final static Property ShopType = new Property(7, int.class, "shopType", false, "SHOP_TYPE");
        public final static Property Ext = new Property(8, String.class, "ext", false, "EXT");
    }

    public ShopDao(DaoConfig config) {
        super(config);
    }

    public ShopDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"Shop\" (" + //
                "\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT" + "," + //
                "\"TARGET_ID\" TEXT" + "," + //
                "\"VERSION\" INTEGER NOT NULL" + "," + //
                "\"NAME\" TEXT" + "," + //
                "\"AVATAR\" TEXT" + "," + //
                "\"SHOP_OWNER_ID\" TEXT" + "," + //
                "\"SHOP_OWNER_NAME\" TEXT" + "," + //
                "\"SHOP_TYPE\" INTEGER NOT NULL" + "," + //
                "\"EXT\" TEXT" + "" + //
                ");");
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SHOP_TARGET_ID ON Shop (TARGET_ID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Shop\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ShopContact entity) {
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
        String vShopOwnerId = entity.getShopOwnerId();
        if (vShopOwnerId != null) {
            stmt.bindString(6, vShopOwnerId);
        }
        String vShopOwnerName = entity.getShopOwnerName();
        if (vShopOwnerName != null) {
            stmt.bindString(7, vShopOwnerName);
        }
        stmt.bindLong(8, entity.getShopType());
        String vExt = entity.getExt();
        if (vExt != null) {
            stmt.bindString(9, vExt);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ShopContact readEntity(Cursor cursor, int offset) {
        ShopContact entity = new ShopContact();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ShopContact entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTargetId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVersion(cursor.getInt(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAvatar(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setShopOwnerId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setShopOwnerName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setShopType(cursor.getInt(offset + 7));
        entity.setExt(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected Long updateKeyAfterInsert(ShopContact entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ShopContact entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
