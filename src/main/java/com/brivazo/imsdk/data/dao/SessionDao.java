package com.brivazo.imsdk.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.brivazo.imsdk.data.entity.SessionInfo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "Session" (SessionInfo); SESSION_ID keeps one row per session, so insertOrReplace updates the existing row.
 */
public class SessionDao extends AbstractDao<SessionInfo, Long> {

    public static final String TABLENAME = "Session";

    /**
     * Properties of entity SessionInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property SessionId = new Property(1, String.class, "sessionId", false, "SESSION_ID");
        public final static Property Version = new Property(2, int.class, "version", false, "VERSION");
        public final static Property TargetId = new Property(3, String.class, "targetId", false, "TARGET_ID");
        public final static Property ContactType = new Property(4, int.class, "contactType", false, "CONTACT_TYPE");
        public final static Property ContactRole = new Property(5, int.class, "contactRole", false, "CONTACT_ROLE");
        public final static Property LastMsgId = new Property(6, int.class, "lastMsgId", false, "LAST_MSG_ID");
        public final static Property LastMsg = new Property(7, String.class, "lastMsg", false, "LAST_MSG");
        public final static Property LastMsgType = new Property(8, int.class, "lastMsgType", false, "LAST_MSG_TYPE");
        public final static Property LastMsgSendState = new Property(9, int.class, "lastMsgSendState", false, "LAST_MSG_SEND_STATE");
        public final static Property LastSenderName = new Property(10, String.class, "lastSenderName", false, "LAST_SENDER_NAME");
        public final static Property UnReadCnt = new Property(11, int.class, "unReadCnt", false, "UN_READ_CNT");
        public final static Property UpdateTime = new Property(12, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property SessionState = new Property(13, int.class, "sessionState", false, "SESSION_STATE");
    }

    public SessionDao(DaoConfig config) {
        super(config);
    }

    public SessionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"Session\" (" + //
                "\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT" + "," + //
                "\"SESSION_ID\" TEXT" + "," + //
                "\"VERSION\" INTEGER NOT NULL" + "," + //
                "\"TARGET_ID\" TEXT" + "," + //
                "\"CONTACT_TYPE\" INTEGER NOT NULL" + "," + //
                "\"CONTACT_ROLE\" INTEGER NOT NULL" + "," + //
                "\"LAST_MSG_ID\" INTEGER NOT NULL" + "," + //
                "\"LAST_MSG\" TEXT" + "," + //
                "\"LAST_MSG_TYPE\" INTEGER NOT NULL" + "," + //
                "\"LAST_MSG_SEND_STATE\" INTEGER NOT NULL" + "," + //
                "\"LAST_SENDER_NAME\" TEXT" + "," + //
                "\"UN_READ_CNT\" INTEGER NOT NULL" + "," + //
                "\"UPDATE_TIME\" INTEGER NOT NULL" + "," + //
                "\"SESSION_STATE\" INTEGER NOT NULL" + "" + //
                ");");
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SESSION_SESSION_ID ON Session (SESSION_ID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Session\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, SessionInfo entity) {
        stmt.clearBindings();
        Long vId = entity.getId();
        if (vId != null) {
            stmt.bindLong(1, vId);
        }
        String vSessionId = entity.getSessionId();
        if (vSessionId != null) {
            stmt.bindString(2, vSessionId);
        }
        stmt.bindLong(3, entity.getVersion());
        String vTargetId = entity.getTargetId();
        if (vTargetId != null) {
            stmt.bindString(4, vTargetId);
        }
        stmt.bindLong(5, entity.getContactType());
        stmt.bindLong(6, entity.getContactRole());
        stmt.bindLong(7, entity.getLastMsgId());
        String vLastMsg = entity.getLastMsg();
        if (vLastMsg != null) {
            stmt.bindString(8, vLastMsg);
        }
        stmt.bindLong(9, entity.getLastMsgType());
        stmt.bindLong(10, entity.getLastMsgSendState());
        String vLastSenderName = entity.getLastSenderName();
        if (vLastSenderName != null) {
            stmt.bindString(11, vLastSenderName);
        }
        stmt.bindLong(12, entity.getUnReadCnt());
        stmt.bindLong(13, entity.getUpdateTime());
        stmt.bindLong(14, entity.getSessionState());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SessionInfo readEntity(Cursor cursor, int offset) {
        SessionInfo entity = new SessionInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SessionInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSessionId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVersion(cursor.getInt(offset + 2));
        entity.setTargetId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContactType(cursor.getInt(offset + 4));
        entity.setContactRole(cursor.getInt(offset + 5));
        entity.setLastMsgId(cursor.getInt(offset + 6));
        entity.setLastMsg(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLastMsgType(cursor.getInt(offset + 8));
        entity.setLastMsgSendState(cursor.getInt(offset + 9));
        entity.setLastSenderName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUnReadCnt(cursor.getInt(offset + 11));
        entity.setUpdateTime(cursor.getLong(offset + 12));
        entity.setSessionState(cursor.getInt(offset + 13));
    }

    @Override
    protected Long updateKeyAfterInsert(SessionInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SessionInfo entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
