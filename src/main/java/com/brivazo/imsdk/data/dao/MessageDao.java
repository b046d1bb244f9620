/*
 * Maps IMMessageEntity to the Message table for greenDAO. Properties, createTable, bindValues and
 * readEntity use one fixed column order: a property's ordinal is its cursor offset and ordinal+1
 * is its bind index, so a new column must go into all four at the same position. ID is the row key
 * and is written back after an insert. The string columns and RENDER_TYPE may hold NULL; the other
 * int and long columns are NOT NULL and are bound on every write.
 */
package com.brivazo.imsdk.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.brivazo.imsdk.data.entity.IMMessageEntity;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "Message" (IMMessageEntity); SESSION_ID+MSG_ID keeps one row per message of a session, so insertOrReplace updates the existing row.
 */
public class MessageDao extends AbstractDao<IMMessageEntity, Long> {

    public static final String TABLENAME = "Message";

    /**
     * Properties of entity IMMessageEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property MsgId = new Property(1, int.class, "msgId", false, "MSG_ID");
        public final static Property FromId = new Property(2, String.class, "fromId", false, "FROM_ID");
        public final static Property SessionId = new Property(3, String.class, "sessionId", false, "SESSION_ID");
        public final static Property MsgContent = new Property(4, String.class, "msgContent", false, "MSG_CONTENT");
        public final static Property MsgType = new Property(5, int.class, "msgType", false, "MSG_TYPE");
        public final static Property DisplayType = new Property(6, int.class, "displayType", false, "DISPLAY_TYPE");
        public final static Property PushName = new Property(7, String.class, "pushName", false, "PUSH_NAME");
        /**
         * A boxed Byte, so the column holds NULL when no render type is set.
         */
        public final static Property RenderType = new Property(8, Byte.class, "renderType", false, "RENDER_TYPE");
        public final static Property Status = new Property(9, int.class, "status", false, "STATUS");
        /**
         * A long stored as a SQLite INTEGER, which keeps all 64 bits.
         */
        public final static Property CreateTime = new Property(10, long.class, "createTime", false, "CREATE_TIME");
    }

    public MessageDao(DaoConfig config) {
        super(config);
    }

    public MessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, a second call fails on the existing table and index.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"Message\" (" + //
                "\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT" + "," + //
                "\"MSG_ID\" INTEGER NOT NULL" + "," + //
                "\"FROM_ID\" TEXT" + "," + //
                "\"SESSION_ID\" TEXT" + "," + //
                "\"MSG_CONTENT\" TEXT" + "," + //
                "\"MSG_TYPE\" INTEGER NOT NULL" + "," + //
                "\"DISPLAY_TYPE\" INTEGER NOT NULL" + "," + //
                "\"PUSH_NAME\" TEXT" + "," + //
                "\"RENDER_TYPE\" INTEGER" + "," + //
                "\"STATUS\" INTEGER NOT NULL" + "," + //
                "\"CREATE_TIME\" INTEGER NOT NULL" + "" + //
                ");");
        // The pair is unique, not MSG_ID alone, so one msgId may appear in different sessions.
        // SQLite treats NULLs as distinct, so rows with a NULL SESSION_ID never clash.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_MESSAGE_SESSION_ID_MSG_ID ON Message (SESSION_ID,MSG_ID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Message\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, IMMessageEntity entity) {
        // Clearing first keeps the last message's values out of columns whose field is now null; a
        // null id lets AUTOINCREMENT pick the row id.
        stmt.clearBindings();
        Long vId = entity.getId();
        if (vId != null) {
            stmt.bindLong(1, vId);
        }
        stmt.bindLong(2, entity.getMsgId());
        String vFromId = entity.getFromId();
        if (vFromId != null) {
            stmt.bindString(3, vFromId);
        }
        String vSessionId = entity.getSessionId();
        if (vSessionId != null) {
            stmt.bindString(4, vSessionId);
        }
        String vMsgContent = entity.getMsgContent();
        if (vMsgContent != null) {
            stmt.bindString(5, vMsgContent);
        }
        stmt.bindLong(6, entity.getMsgType());
        stmt.bindLong(7, entity.getDisplayType());
        String vPushName = entity.getPushName();
        if (vPushName != null) {
            stmt.bindString(8, vPushName);
        }
        Byte vRenderType = entity.getRenderType();
        if (vRenderType != null) {
            // The byte is widened to long for binding, so a negative byte is stored as a negative
            // number.
            stmt.bindLong(9, vRenderType);
        }
        stmt.bindLong(10, entity.getStatus());
        stmt.bindLong(11, entity.getCreateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public IMMessageEntity readEntity(Cursor cursor, int offset) {
        IMMessageEntity entity = new IMMessageEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, IMMessageEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsgId(cursor.getInt(offset + 1));
        entity.setFromId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSessionId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMsgContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMsgType(cursor.getInt(offset + 5));
        entity.setDisplayType(cursor.getInt(offset + 6));
        entity.setPushName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Read back through getShort and cast to byte. A value written by this DAO is always in
        // byte range, so the cast returns it unchanged; for example, -3 stays -3.
        entity.setRenderType(cursor.isNull(offset + 8) ? null : (byte) cursor.getShort(offset + 8));
        entity.setStatus(cursor.getInt(offset + 9));
        entity.setCreateTime(cursor.getLong(offset + 10));
    }

    @Override
    protected Long updateKeyAfterInsert(IMMessageEntity entity, long rowId) {
        // Writing the row id back lets later update or delete calls on this object find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(IMMessageEntity entity) {
        // Yields null for a null entity or one not yet inserted.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
