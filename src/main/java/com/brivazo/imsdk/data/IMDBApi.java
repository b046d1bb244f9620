/*
 * Keeps one SQLite database per login, through greenDAO, holding chat sessions, user, group and
 * shop contacts, and messages. A single shared instance comes from getInstance. init must run
 * first: it builds the file name from the database name and login id and opens one read and one
 * write DAO session; close releases both and then the helper. Lookups go through the read session
 * and inserts, replaces and deletes through the write session, except querySendFailedMsg and
 * insertOrUpdateMix, which read through the write session. Message paging and the next negative
 * message id use raw SQL; the other queries use greenDAO query builders.
 */
package com.brivazo.imsdk.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;
import android.text.TextUtils;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.imsdk.data.dao.DaoMaster;
import com.brivazo.imsdk.data.dao.DaoSession;
import com.brivazo.imsdk.data.dao.GroupDao;
import com.brivazo.imsdk.data.dao.MessageDao;
import com.brivazo.imsdk.data.dao.SessionDao;
import com.brivazo.imsdk.data.dao.ShopDao;
import com.brivazo.imsdk.data.dao.UserDao;
import com.brivazo.imsdk.data.domain.IMMixMessage;
import com.brivazo.imsdk.data.entity.GroupContact;
import com.brivazo.imsdk.data.entity.IMMessageEntity;
import com.brivazo.imsdk.data.entity.SessionInfo;
import com.brivazo.imsdk.data.entity.ShopContact;
import com.brivazo.imsdk.data.entity.UserContact;
import com.brivazo.imsdk.data.factory.MessageEntityFatory;
import com.brivazo.imutils.Logger;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;

public class IMDBApi {

    private static final String TAG = IMDBApi.class.getSimpleName();
    /**
     * Created lazily by getInstance and shared by every caller.
     */
    private static IMDBApi         mInstance = null;
    /**
     * Only used to build the database file name and for logging.
     */
    private String loginId;
    private DaoMaster mWriteDaoMaster;//写
    private DaoSession mWriteDaoSession;
    private SQLiteDatabase mWriteDatabase;
    private DaoMaster mReadDaoMaster;//读
    private DaoSession mReadDaoSession;
    private SQLiteDatabase mReadDatabase;
    /**
     * Null until init and again after close; isInitOk uses this to decide whether a database can
     * be opened.
     */
    private IMOpenHelper imOpenHelper;

    /**
     * Creates an instance with no database open; every data method needs init to have set the DAO
     * sessions first.
     */
    public IMDBApi(){
        try
        {
            Class localClass = BreakPreverified.class;
            return;
        }
        catch (Throwable localThrowable)
        {
            return;
        }
    }

    /**
     * Each getter reads from the current session field, so the DAO it returns belongs to whichever
     * database init last opened.
     */
    private MessageDao getMessageReadDao() {
       return  mReadDaoSession.getMessageDao();
    }
    private MessageDao getMessageWriteDao() {
        return  mWriteDaoSession.getMessageDao();
    }

    private GroupDao getGroupReadDao() {
        return  mReadDaoSession.getGroupDao();
    }
    private GroupDao getGroupWriteDao() {
        return  mWriteDaoSession.getGroupDao();
    }

    private UserDao getUserReadDao() {
        return  mReadDaoSession.getUserDao();
    }
    private UserDao getUserWriteDao() {
        return  mWriteDaoSession.getUserDao();
    }

    private ShopDao getShopReadDao() {
        return  mReadDaoSession.getShopDao();
    }
    private ShopDao getShopWriteDao() {
        return  mWriteDaoSession.getShopDao();
    }

    private SessionDao getSessionReadDao() {
        return  mReadDaoSession.getSessionDao();
    }
    private SessionDao getSessionWriteDao() {
        return  mWriteDaoSession.getSessionDao();
    }

    /**
     * Double-checked: the unlocked test skips the lock once the instance exists, and the test
     * inside the lock stops two threads that both saw null from each creating one.
     */
    public static IMDBApi getInstance(){
        if(mInstance == null){
            synchronized (IMDBApi.class){
                if(mInstance == null){
                    mInstance = new IMDBApi();
                }
            }
        }
        return mInstance;
    }

    /**
     * Throws RuntimeException on an empty dbName or loginId or a null context, and when the
     * current helper's database is still open, so close must run before switching to another
     * login.
     */
    public synchronized void init(Context ctx, String loginId, String dbName) {
        if (TextUtils.isEmpty(dbName) || ctx == null || TextUtils.isEmpty(loginId)) {
            throw new RuntimeException("#IMDBApi# init DB exception!,cause by empty params");
        }
        if(imOpenHelper !=null && imOpenHelper.getReadableDatabase().isOpen()){
            throw new RuntimeException("#IMDBApi# init DB exception!,cause by db already open");
        }
        this.loginId = loginId;
        Logger.i(TAG, "DB init,loginId:%d", this.loginId);
        // For example dbName "chat" and loginId "1001" give the file "chat_im_1001.db".
        String db = dbName + "_im_" + this.loginId + ".db";
        imOpenHelper = new IMOpenHelper(ctx, db, null);
        // Both open calls need imOpenHelper to be set on the line above, or isInitOk throws.
        openReadableDb();
        openWritableDb();
    }

    /**
     * Closes the two databases before the helper, then nulls the helper so a later init is
     * allowed.
     */
    public void close(){
        closeReadDatabase();
        closeWriteDatabase();
        if (imOpenHelper != null) {
            imOpenHelper.close();
            imOpenHelper = null;
        }
    }

    private void isInitOk(){
        if(imOpenHelper == null){
            Logger.e(TAG, "DBInterface#isInit not success or start,cause by openHelper is null");
            throw new RuntimeException("DBInterface#isInit not success or start,cause by openHelper is null");
        }
    }

    private synchronized DaoSession openReadableDb() {
        isInitOk();
        mReadDatabase = imOpenHelper.getReadableDatabase();
        mReadDaoMaster = new DaoMaster(mReadDatabase);
        mReadDaoSession = mReadDaoMaster.newSession();
        return mReadDaoSession;
    }

    private synchronized DaoSession openWritableDb() {
        isInitOk();
        mWriteDatabase = imOpenHelper.getWritableDatabase();
        mWriteDaoMaster = new DaoMaster(mWriteDatabase);
        mWriteDaoSession = mWriteDaoMaster.newSession();
        return mWriteDaoSession;
    }

    /**
     * Clears the session's cached entities before closing the database under them.
     */
    private synchronized void closeReadDatabase(){
        mReadDaoSession.clear();
        mReadDatabase.close();
    }

    private synchronized void closeWriteDatabase(){
        mWriteDaoSession.clear();
        mWriteDatabase.close();
    }

    public List<SessionInfo> loadSession() {
        return getSessionReadDao().loadAll();
    }

    public SessionInfo getSession(String id){
        if(TextUtils.isEmpty(id)) {
            return null;
        }
        // limit(1) keeps unique() from failing when several rows share a target id; it returns
        // null when none match.
        return getSessionReadDao().queryBuilder().where(SessionDao.Properties.TargetId.eq(id)).limit(1).build().unique();
    }

    /**
     * An empty list writes nothing; a null list throws, since this method catches nothing.
     */
    public void batchInsertOrUpdateSession(List<SessionInfo> list){
        if(list.size()>0){
            // insertOrReplaceInTx writes the whole list in one transaction, replacing rows whose
            // key already exists.
            getSessionWriteDao().insertOrReplaceInTx(list);
        }
    }

    public void insertOrUpdateSession(SessionInfo data){
        if(data != null){
            getSessionWriteDao().insertOrReplaceInTx(new SessionInfo[]{data});
        }
    }

    /**
     * Deletes in SQL without detaching entities already cached in the write session.
     */
    public void deleteSession(List<String> sessionIds){
        if(sessionIds != null && sessionIds.size()>0){
            getSessionWriteDao().queryBuilder()
                    .where(SessionDao.Properties.SessionId.in(sessionIds))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
        }
    }

    public List<UserContact> loadUser(){
        return getUserReadDao().loadAll();
    }

    /**
     * Every exception, full disk included, is printed and swallowed, so callers get no sign that
     * the write failed.
     */
    public void batchInsertOrUpdateUser(List<UserContact>  list){
        try {
            if(list.size()>0){
                getUserWriteDao().insertOrReplaceInTx(list);
            }
        } catch (SQLiteFullException e) {
        	e.printStackTrace();
        } catch(Exception e) {
        	e.printStackTrace();
        }
    }

    public void insertOrUpdateUser(UserContact uc){
        try {
            if(uc != null){
                getUserWriteDao().insertOrReplaceInTx(new UserContact[]{uc});
            }
        } catch (SQLiteFullException e) {
        	e.printStackTrace();
        } catch(Exception e) {
        	e.printStackTrace();
        }
    }

    public UserContact getUser(String id){
        if(TextUtils.isEmpty(id)) {
            return null;
        }
        // Without a limit, unique() throws when more than one row has this target id; it returns
        // null when none does.
        return getUserReadDao().queryBuilder().where(UserDao.Properties.TargetId.eq(id)).build().unique();
    }

    /**
     * An empty id deletes nothing.
     */
    public void deleteUser(String userId){
        if(!TextUtils.isEmpty(userId)){
        	getUserWriteDao().queryBuilder().where(UserDao.Properties.TargetId.eq(userId)).buildDelete().executeDeleteWithoutDetachingEntities();
        }
    }

    public List<GroupContact> loadGroup(){
        return getGroupReadDao().loadAll();
    }

    public void insertOrUpdateGroup(GroupContact gc){
        try {
            if(gc != null){
                getGroupWriteDao().insertOrReplaceInTx(new GroupContact[]{gc});
            }
        } catch (SQLiteFullException e) {
        	e.printStackTrace();
        } catch(Exception e) {
        	e.printStackTrace();
        }
    }

    /**
     * Same rules as the user batch: empty list skipped and every exception printed and swallowed.
     */
    public void batchInsertOrUpdateGroup(List<GroupContact> gcList){
        try {
            if (gcList.size() > 0) {
                getGroupWriteDao().insertOrReplaceInTx(gcList);
            }
        } catch (SQLiteFullException e) {
        	e.printStackTrace();
        } catch(Exception e) {
        	e.printStackTrace();
        }
    }

    /**
     * Matches on the target id column and deletes without detaching cached entities.
     */
    public void deleteGroup(String groupId){
        if(!TextUtils.isEmpty(groupId)){
        	getGroupWriteDao().queryBuilder().where(GroupDao.Properties.TargetId.eq(groupId)).buildDelete().executeDeleteWithoutDetachingEntities();
        }
    }

    public List<ShopContact> loadShop(){
        return getShopReadDao().loadAll();
    }

    /**
     * Same rules as the user batch: empty list skipped and every exception printed and swallowed.
     */
    public void batchInsertOrUpdateShop(List<ShopContact>  list){
        try {
            if(list.size()>0){
                getShopWriteDao().insertOrReplaceInTx(list);
            }
        } catch (SQLiteFullException e) {
        	e.printStackTrace();
        } catch(Exception e) {
        	e.printStackTrace();
        }
    }

    public void insertOrUpdateShop(ShopContact sc){
        try {
            if(sc != null){
                getShopWriteDao().insertOrReplaceInTx(new ShopContact[]{sc});
            }
        } catch (SQLiteFullException e) {
        	e.printStackTrace();
        } catch(Exception e) {
        	e.printStackTrace();
        }
    }

    /**
     * Returns null for an empty id, otherwise the single row with this target id or null.
     */
    public ShopContact getShop(String shopId){
        if(TextUtils.isEmpty(shopId)){
            return null;
        }
        return getShopReadDao().queryBuilder().where(ShopDao.Properties.TargetId.eq(shopId)).build().unique();
    }

    /**
     * Removes the shop row whose target id equals the argument.
     */
    public void deleteShop(String userId){
        if(!TextUtils.isEmpty(userId)) {
            getShopWriteDao().queryBuilder().where(ShopDao.Properties.TargetId.eq(userId)).buildDelete().executeDeleteWithoutDetachingEntities();
        }
    }
    /**
     * Ignores null and otherwise hands every message to insertOrUpdateMessage, whatever its id.
     */
    public void updateMessage(IMMessageEntity msg) {
        if (msg == null) {
            return;
        }
        if(msg.getId() != null) {
            insertOrUpdateMessage(msg);
        } else {
            insertOrUpdateMessage(msg);
        }
    }

    /**
     * Writes the whole list in one transaction; empty lists are skipped and every exception is
     * printed and swallowed.
     */
    public void batchInsertOrUpdateMessage(List<IMMessageEntity>  list){
        try {
            if(list.size()>0){
                getMessageWriteDao().insertOrReplaceInTx(list);
            }
        } catch (SQLiteFullException e) {
        	e.printStackTrace();
        } catch(Exception e) {
        	e.printStackTrace();
        }
    }

    /**
     * A negative id marks a message held inside a mix message row. It is patched into that row
     * rather than written as its own. Returns 0 when the write throws, since every exception is
     * printed and swallowed. One write at a time: the chat stores a message it sends while the
     * send's ack stores it with the server's id, and the later write must see the row id.
     */
    public synchronized long insertOrUpdateMessage(IMMessageEntity msg) {
        long msgId = 0;
        try {
            if ( msg.getId() != null && msg.getId() < 0) {
                msgId = insertOrUpdateMix(msg);
            } else {
                msgId = getMessageWriteDao().insertOrReplace(msg);
            }
        } catch (SQLiteFullException e) {
        	e.printStackTrace();
        } catch(Exception e) {
        	e.printStackTrace();
        }
        return msgId;
    }

    /**
     * Finds the stored row with the same message id and session id and returns its row id unless a
     * rewrite happens. Only when that row has display type 4 is it parsed into an IMMixMessage.
     * The sub-message whose id equals msg's id is swapped for msg, and the whole mix row is
     * written again. Its new row id is then returned. When no sub-message matches, or the parse
     * throws, nothing is written.
     */
    public long insertOrUpdateMix( IMMessageEntity msg) {
        long msgId =0;
        IMMessageEntity oldMessage = getMessageWriteDao().
                queryBuilder().where(MessageDao.Properties.MsgId.eq(msg.getMsgId()),MessageDao.Properties.SessionId.eq(msg.getSessionId())).unique();
        msgId = oldMessage.getId();
        // display type 4: a mix message holding a list of sub messages
        if (oldMessage.getDisplayType() == 4) {
            try {
                IMMixMessage mixMsg = (IMMixMessage)MessageEntityFatory.getInstance().formatRealMessage(oldMessage);
                List<IMMessageEntity> msgList = mixMsg.getMsgList();
                boolean updateFlag = false;
                for (int i = 0; i<msgList.size(); i++) {
                    IMMessageEntity elem = msgList.get(i);
                    // Stops at the first match, so only one sub-message is replaced even if
                    // several share the id.
                    if (elem.getId().equals(msg.getId())) {
                        updateFlag = true;
                        msgList.set(i, msg);
                        break;
                    }
                }
                if (updateFlag) {
                    mixMsg.setMsgList(msgList);
                    msgId = getMessageWriteDao().insertOrReplace(mixMsg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return msgId;
    }

    /**
     * The ids are matched against the session id column, so every message of each listed session
     * is removed.
     */
    public void deleteMessage(List<String> ids){
       if(ids != null && ids.size()>0){
           getMessageWriteDao().queryBuilder().where(MessageDao.Properties.SessionId.in(ids)).buildDelete().executeDeleteWithoutDetachingEntities();
       }
    }

    /**
     * Among status 3 messages of the session, returns the one with the highest message id, or
     * null.
     */
    public IMMessageEntity queryLastMessage(String sessionId){
        if(TextUtils.isEmpty(sessionId)){
            return null;
        }
        return getMessageReadDao().queryBuilder().where(MessageDao.Properties.SessionId.eq(sessionId),MessageDao.Properties.Status.eq(3)).orderDesc(MessageDao.Properties.MsgId).limit(1).build().unique();
    }

    /**
     * Every message in any session whose status is 1.
     */
    public List<IMMessageEntity>  getAllSendingMessageList(){
        return getMessageReadDao().queryBuilder().where(MessageDao.Properties.Status.eq(1)).list();
    }
    /**
     * Newest message of the session by creation time, with no status filter.
     */
    public IMMessageEntity querRecentyMessage(String sessionId){
        if(TextUtils.isEmpty(sessionId)){
            return null;
        }
        return getMessageReadDao().queryBuilder().where(MessageDao.Properties.SessionId.eq(sessionId)).orderDesc(MessageDao.Properties.CreateTime).limit(1).build().unique();
    }

    /**
     * Like querRecentyMessage but limited to messages whose status is 3.
     */
    public IMMessageEntity querRecentySuccessMessage(String sessionId){
        if(TextUtils.isEmpty(sessionId)){
            return null;
        }
        return getMessageReadDao().queryBuilder().where(MessageDao.Properties.SessionId.eq(sessionId),MessageDao.Properties.Status.eq(3)).orderDesc(MessageDao.Properties.CreateTime).limit(1).build().unique();
    }

    /**
     * Returns null for an empty session id, otherwise the one row matching both session and
     * message id.
     */
    public IMMessageEntity queryMessage(String id,int msgId){
        if(TextUtils.isEmpty(id)){
            return  null;
        }
        return getMessageReadDao().queryBuilder().where(MessageDao.Properties.SessionId.eq(id),MessageDao.Properties.MsgId.eq(msgId)).build().unique();
    }

    /**
     * Display type 2 messages, newest first with message id breaking ties; an empty session id
     * gives an empty list rather than null.
     */
    public List<IMMessageEntity> queryAllImageMessage(String sessionId){
        if(TextUtils.isEmpty(sessionId)){
            return  new ArrayList<IMMessageEntity>();
        }
        return getMessageReadDao().queryBuilder().where(MessageDao.Properties.SessionId.eq(sessionId),MessageDao.Properties.DisplayType.eq(2)).orderDesc(MessageDao.Properties.CreateTime, MessageDao.Properties.MsgId).build().list();

    }

    /**
     * Pages backwards from lastMsg: rows of its session created no later than it and with a
     * smaller message id, newest first, at most step rows. A null lastMsg or a failing query is
     * caught, returning what was collected so far.
     */
    public List<IMMessageEntity> queryHistoryMsg(IMMessageEntity lastMsg, int step, int days){
        List<IMMessageEntity> list = new LinkedList<IMMessageEntity>();

        Cursor cursor = null;
        try{
            StringBuilder builder = new StringBuilder();

            // Session, creation time and message id are bound as parameters in that order,
            // matching the array passed to rawQuery.
            builder.append("SELECT * FROM ").append("Message").append(" WHERE ")
                    .append(MessageDao.Properties.SessionId.columnName).append("=?")
                    .append(" AND ").append(MessageDao.Properties.CreateTime.columnName).append("<=?")
                    .append(" AND ").append(MessageDao.Properties.MsgId.columnName).append("<?")
                    .append(" ");

            // only messages newer than the given number of days
            if (days != 0) {
                // strftime('%s', ...) gives seconds since the epoch for the local time days ago;
                // days 7 appends "-7 day". days 0 adds no limit.
                builder.append(" AND ")
                .append(MessageDao.Properties.CreateTime.columnName).append(">")
                .append(" (SELECT strftime('%s','now','-").append(days).append(" day','localtime'))")
                .append(" ");
            }

            // Id as the last sort key gives a fixed order when creation time and message id are
            // equal.
            builder.append(" ORDER BY ")
                .append(MessageDao.Properties.CreateTime.columnName).append(" DESC, ")
                .append(MessageDao.Properties.MsgId.columnName).append(" DESC, ")
                .append(MessageDao.Properties.Id.columnName).append(" DESC")
                .append(" limit 0,? ");

            String sql = builder.toString();
            // The row limit is bound as the fourth parameter, the string form of step, for the
            // "limit 0,?" clause.
            cursor = getMessageReadDao().getDatabase().rawQuery(sql, 
                    new String[]{lastMsg.getSessionId(), String.valueOf(lastMsg.getCreateTime()), String.valueOf(lastMsg.getMsgId()), String.valueOf(step)});
            while(cursor!=null && cursor.moveToNext()) {
                // Offset 0 because SELECT * returns the message columns from the first position.
                list.add(formatRealMessageByCursor(getMessageReadDao(), cursor,0));
            }
        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            if(cursor!=null)
                cursor.close();
        }
        return list;
    }

    /**
     * Every message of the session whose status is anything but 3; an empty id gives an empty
     * list.
     */
    public List<IMMessageEntity> querySendFailedMsg(String sessionId){
        List<IMMessageEntity> list = new LinkedList<IMMessageEntity>();
        if(!TextUtils.isEmpty(sessionId)){
            list = getMessageWriteDao().queryBuilder().where(MessageDao.Properties.SessionId.eq(sessionId),MessageDao.Properties.Status.notEq(3)).build().list();
        }
        return list;
    }

    private static final int ERROR_MSGID_MIN = Integer.MIN_VALUE + 1;

    /**
     * Returns one above the largest negative message id stored for the session, for example -5
     * gives -4. With no negative ids MAX is NULL, getInt reads 0, and ERROR_MSGID_MIN is returned
     * instead. An empty id or a failing query returns 0.
     */
    public int queryFailPosMsgId(String sessionId) {
        int posMsgId = 0;
        Cursor cursor = null;
        try {
            if (TextUtils.isEmpty(sessionId)) {
                return posMsgId;
            }

            StringBuilder builder = new StringBuilder();
            builder.append("SELECT MAX(").append(MessageDao.Properties.MsgId.columnName).append(")")
                    .append(" FROM ").append("Message")
                    .append(" WHERE ").append(MessageDao.Properties.SessionId.columnName).append(" =?")
                    .append(" AND ").append(MessageDao.Properties.MsgId.columnName).append(" < 0");

            String sql = builder.toString();
            cursor = getMessageReadDao().getDatabase().rawQuery(sql,
                    new String[]{String.valueOf(sessionId)});

            if(cursor!=null && cursor.moveToNext()) {
                posMsgId = cursor.getInt(0);
                // A NULL aggregate reads as 0 through getInt, which is how the no-rows case is
                // told apart here.
                if (posMsgId == 0) {
                    posMsgId = ERROR_MSGID_MIN;
                } else {
                    ++posMsgId;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(cursor!=null) {
                cursor.close();
            }
        }
        return posMsgId;
    }

    /**
     * 根据数据库查询到的游标构造消息实体
     * @param dao
     * @param cursor
     * @param offset
     * @return
     */
    public IMMessageEntity formatRealMessageByCursor(MessageDao dao, Cursor cursor, int offset) {
        // offset is the index of the first message column in the cursor, passed through to the
        // factory unchanged.
        return MessageEntityFatory.getInstance().formatRealMessage(dao, cursor, offset);
    }
}
