/*
 * Maps PushMessage entities to the PUSH_MESSAGE SQLite table for greenDAO. createTable and
 * dropTable manage the schema, bindValues writes an entity into an insert or update statement, and
 * readKey and the two readEntity methods rebuild values from cursor rows. The Properties ordinals,
 * the CREATE TABLE columns, the bind indexes and the cursor offsets all follow the same nine
 * positions, so adding or moving a column means changing all four. The _id key is a nullable Long
 * that SQLite fills on insert, and updateKeyAfterInsert copies it back onto the entity.
 */
package com.jalvatro.bizcommon.imbase.msg.sysdb;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "PUSH_MESSAGE".
*/
public class PushMessageDao extends AbstractDao<PushMessage, Long> {

    public static final String TABLENAME = "PUSH_MESSAGE";

    /**
     * Properties of entity PushMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column position used as the cursor offset, and the boolean
         * marks the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MsgId = new Property(1, String.class, "msgId", false, "MSG_ID");
        /**
         * Kept in an INTEGER column as 1 or 0, converted in bindValues and readEntity.
         */
        public final static Property Unread = new Property(2, Boolean.class, "unread", false, "UNREAD");
        public final static Property ToUid = new Property(3, String.class, "toUid", false, "TO_UID");
        public final static Property MsgType = new Property(4, String.class, "msgType", false, "MSG_TYPE");
        public final static Property ClientId = new Property(5, String.class, "clientId", false, "CLIENT_ID");
        public final static Property ContentType = new Property(6, String.class, "contentType", false, "CONTENT_TYPE");
        public final static Property SendTime = new Property(7, Long.class, "sendTime", false, "SEND_TIME");
        public final static Property JsonContent = new Property(8, String.class, "jsonContent", false, "JSON_CONTENT");
    };


    public PushMessageDao(DaoConfig config) {
        super(config);
    }
    
    public PushMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "PUSH_MESSAGE", so
        // it can run against a database that already has the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PUSH_MESSAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MSG_ID\" TEXT NOT NULL UNIQUE ," + // 1: msgId
                "\"UNREAD\" INTEGER," + // 2: unread
                "\"TO_UID\" TEXT," + // 3: toUid
                "\"MSG_TYPE\" TEXT NOT NULL ," + // 4: msgType
                "\"CLIENT_ID\" TEXT NOT NULL ," + // 5: clientId
                "\"CONTENT_TYPE\" TEXT NOT NULL ," + // 6: contentType
                "\"SEND_TIME\" INTEGER," + // 7: sendTime
                "\"JSON_CONTENT\" TEXT);"); // 8: jsonContent
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUSH_MESSAGE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, PushMessage entity) {
        // Nullable fields are skipped below, so their index must be reset to NULL here rather than
        // keep the value bound for the previous entity that used this statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Statement indexes are one-based, so column position n binds at n + 1: id at 1,
            // jsonContent at 9.
            stmt.bindLong(1, id);
        }
        // msgId, msgType, clientId and contentType are bound without a null check to match their
        // NOT NULL columns, so entities must carry values for them.
        stmt.bindString(2, entity.getMsgId());
 
        Boolean unread = entity.getUnread();
        if (unread != null) {
            stmt.bindLong(3, unread ? 1l: 0l);
        }
 
        String toUid = entity.getToUid();
        if (toUid != null) {
            stmt.bindString(4, toUid);
        }
        stmt.bindString(5, entity.getMsgType());
        stmt.bindString(6, entity.getClientId());
        stmt.bindString(7, entity.getContentType());
 
        Long sendTime = entity.getSendTime();
        if (sendTime != null) {
            stmt.bindLong(8, sendTime);
        }
 
        String jsonContent = entity.getJsonContent();
        if (jsonContent != null) {
            stmt.bindString(9, jsonContent);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so this reads _id; a NULL id
        // gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PushMessage readEntity(Cursor cursor, int offset) {
        PushMessage entity = new PushMessage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // msgId
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // unread
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // toUid
            cursor.getString(offset + 4), // msgType
            cursor.getString(offset + 5), // clientId
            cursor.getString(offset + 6), // contentType
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // sendTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // jsonContent
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PushMessage entity, int offset) {
        // Fills an existing entity in place using the same column mapping as the constructor-based
        // readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsgId(cursor.getString(offset + 1));
        entity.setUnread(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setToUid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMsgType(cursor.getString(offset + 4));
        entity.setClientId(cursor.getString(offset + 5));
        entity.setContentType(cursor.getString(offset + 6));
        entity.setSendTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setJsonContent(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(PushMessage entity, long rowId) {
        // rowId is the value SQLite gave the INTEGER PRIMARY KEY, so after an insert the entity's
        // id equals its _id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PushMessage entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
