/*
 * Maps GroupContact to the GroupInfo table for greenDAO. Properties, createTable, bindValues and
 * readEntity share one column order, where a property's ordinal is its cursor offset and ordinal+1
 * is its bind index. A new column must therefore go into all four at the same position. The two
 * member id lists have no columns of their own: joinIds flattens each to a comma-joined string on
 * write, and splitIds rebuilds it on read. ID is the row key, filled in by updateKeyAfterInsert
 * after an insert.
 */
package com.brivazo.imsdk.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.brivazo.imsdk.data.entity.GroupContact;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.ArrayList;

/**
 * DAO for table "GroupInfo" (GroupContact); TARGET_ID keeps one row per group, so insertOrReplace updates the existing row.
 */
public class GroupDao extends AbstractDao<GroupContact, Long> {

    public static final String TABLENAME = "GroupInfo";

    /**
     * Properties of entity GroupContact.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key column; the true flag marks it as the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property TargetId = new Property(1, String.class, "targetId", false, "TARGET_ID");
        public final static Property Version = new Property(2, int.class, "version", false, "VERSION");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Avatar = new Property(4, String.class, "avatar", false, "AVATAR");
        public final static Property Desc = new Property(5, String.class, "desc", false, "DESC");
        public final static Property SourceType = new Property(6, int.class, "sourceType", false, "SOURCE_TYPE");
        public final static Property GroupType = new Property(7, int.class, "groupType", false, "GROUP_TYPE");
        public final static Property GroupUpdated = new Property(8, int.class, "groupUpdated", false, "GROUP_UPDATED");
        public final static Property IsGroupPublic = new Property(9, int.class, "isGroupPublic", false, "IS_GROUP_PUBLIC");
        public final static Property ApplierNum = new Property(10, int.class, "applierNum", false, "APPLIER_NUM");
        public final static Property LoginUserStatus = new Property(11, int.class, "loginUserStatus", false, "LOGIN_USER_STATUS");
        public final static Property OwnerId = new Property(12, String.class, "ownerId", false, "OWNER_ID");
        public final static Property NormalIdListStr = new Property(13, String.class, "normalIdListStr", false, "NORMAL_ID_LIST_STR");
        public final static Property AdminIdListStr = new Property(14, String.class, "adminIdListStr", false, "ADMIN_ID_LIST_STR");
        public final static Property ExtJson = new Property(15, String.class, "extJson", false, "EXT_JSON");
    }

    public GroupDao(DaoConfig config) {
        super(config);
    }

    public GroupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, a second call fails on the existing table and index.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"GroupInfo\" (" + //
                "\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT" + "," + //
                "\"TARGET_ID\" TEXT" + "," + //
                "\"VERSION\" INTEGER NOT NULL" + "," + //
                "\"NAME\" TEXT" + "," + //
                "\"AVATAR\" TEXT" + "," + //
                "\"DESC\" TEXT" + "," + //
                "\"SOURCE_TYPE\" INTEGER NOT NULL" + "," + //
                "\"GROUP_TYPE\" INTEGER NOT NULL" + "," + //
                "\"GROUP_UPDATED\" INTEGER NOT NULL" + "," + //
                "\"IS_GROUP_PUBLIC\" INTEGER NOT NULL" + "," + //
                "\"APPLIER_NUM\" INTEGER NOT NULL" + "," + //
                "\"LOGIN_USER_STATUS\" INTEGER NOT NULL" + "," + //
                "\"OWNER_ID\" TEXT" + "," + //
                "\"NORMAL_ID_LIST_STR\" TEXT" + "," + //
                "\"ADMIN_ID_LIST_STR\" TEXT" + "," + //
                "\"EXT_JSON\" TEXT" + "" + //
                ");");
        // SQLite counts NULLs as distinct in a unique index, so several rows may still hold a NULL
        // TARGET_ID.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_GROUPINFO_TARGET_ID ON GroupInfo (TARGET_ID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GroupInfo\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, GroupContact entity) {
        // Clearing first matters because a skipped bind would keep the previous entity's value.
        // After clearing, each null field is stored as NULL, and a null id lets AUTOINCREMENT
        // assign one.
        stmt.clearBindings();
        Long vId = entity.getId();
        if (vId != null) {
            stmt.bindLong(1, vId);
        }
        String vTargetId = entity.getTargetId();
        if (vTargetId != null) {
            stmt.bindString(2, vTargetId);
        }
        // NOT NULL int columns are bound every time, so a field never set is stored as 0.
        stmt.bindLong(3, entity.getVersion());
        String vName = entity.getName();
        if (vName != null) {
            stmt.bindString(4, vName);
        }
        String vAvatar = entity.getAvatar();
        if (vAvatar != null) {
            stmt.bindString(5, vAvatar);
        }
        String vDesc = entity.getDesc();
        if (vDesc != null) {
            stmt.bindString(6, vDesc);
        }
        stmt.bindLong(7, entity.getSourceType());
        stmt.bindLong(8, entity.getGroupType());
        stmt.bindLong(9, entity.getGroupUpdated());
        stmt.bindLong(10, entity.getIsGroupPublic());
        stmt.bindLong(11, entity.getApplierNum());
        stmt.bindLong(12, entity.getLoginUserStatus());
        String vOwnerId = entity.getOwnerId();
        if (vOwnerId != null) {
            stmt.bindString(13, vOwnerId);
        }
        // The list wins over the stored string when both are set; the string the contact already
        // holds is kept only when the list is null.
        String vNormalIdListStr = joinIds(entity.getNormalIdList(), entity.getNormalIdListStr());
        if (vNormalIdListStr != null) {
            stmt.bindString(14, vNormalIdListStr);
        }
        String vAdminIdListStr = joinIds(entity.getAdminIdList(), entity.getAdminIdListStr());
        if (vAdminIdListStr != null) {
            stmt.bindString(15, vAdminIdListStr);
        }
        String vExtJson = entity.getExtJson();
        if (vExtJson != null) {
            stmt.bindString(16, vExtJson);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the ID column alone; NULL means the row has no key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GroupContact readEntity(Cursor cursor, int offset) {
        GroupContact entity = new GroupContact();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GroupContact entity, int offset) {
        // offset is where this entity's columns start in the cursor, so the same reader works on a
        // cursor with other columns in front. NOT NULL integer columns are read without an isNull
        // check.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTargetId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVersion(cursor.getInt(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAvatar(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDesc(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSourceType(cursor.getInt(offset + 6));
        entity.setGroupType(cursor.getInt(offset + 7));
        entity.setGroupUpdated(cursor.getInt(offset + 8));
        entity.setIsGroupPublic(cursor.getInt(offset + 9));
        entity.setApplierNum(cursor.getInt(offset + 10));
        entity.setLoginUserStatus(cursor.getInt(offset + 11));
        entity.setOwnerId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setNormalIdListStr(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAdminIdListStr(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setExtJson(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // These calls run after the string setters above because splitIds reads the strings just
        // loaded; a null column gives an empty list, never null.
        entity.setNormalIdList(splitIds(entity.getNormalIdListStr()));
        entity.setAdminIdList(splitIds(entity.getAdminIdListStr()));
    }

    @Override
    protected Long updateKeyAfterInsert(GroupContact entity, long rowId) {
        // The new row id is written back so that a later update or delete of this object finds its
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GroupContact entity) {
        // Yields null for a null entity or one not yet inserted.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /**
     * The member id list as stored: ids joined by ",". A null list falls back to the string the
     * contact already holds.
     */
    static String joinIds(ArrayList<String> ids, String stored) {
        if (ids == null) {
            return stored;
        }
        // Example: ["a", "", null, "b"] gives "a,b", and an empty list gives "" rather than the
        // stored string. An id that itself contains "," comes back from splitIds as two ids.
        StringBuilder sb = new StringBuilder();
        for (String id : ids) {
            if (id == null || id.length() == 0) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(id);
        }
        return sb.toString();
    }

    /**
     * Example: "a,,b" gives [a, b], and null or "" gives an empty list. Empty pieces are dropped,
     * which matches joinIds, since joinIds never writes them.
     */
    static ArrayList<String> splitIds(String stored) {
        ArrayList<String> ids = new ArrayList<String>();
        if (stored == null || stored.length() == 0) {
            return ids;
        }
        for (String id : stored.split(",")) {
            if (id.length() > 0) {
                ids.add(id);
            }
        }
        return ids;
    }
}
