/*
 * Stores system push messages in a local SQLite database through greenDAO and reads them back as
 * SysMessage objects. A single DaoMaster and DaoSession, built lazily and held in static fields,
 * back a singleton whose PushMessageDao serves every query. Reads filter by message type and
 * recipient uid, newest first, and parse the stored JSON back into a string map. Writes do the
 * reverse with Gson.
 */
package com.jalvatro.bizcommon.imbase.msg.sysdb.dao;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.jalvatro.bizcommon.imbase.msg.modle.SysMessage;
import com.jalvatro.bizcommon.imbase.msg.sysdb.DaoMaster;
import com.jalvatro.bizcommon.imbase.msg.sysdb.DaoSession;
import com.jalvatro.bizcommon.imbase.msg.sysdb.PushMessage;
import com.jalvatro.bizcommon.imbase.msg.sysdb.PushMessageDao;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.debug.TDebug;
import com.taltedex.amutil.manager.GsonManager;

import de.greenrobot.dao.query.LazyList;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 本地数据库的存取服务类
 * 
 */
public class DbService {
	private static final String TAG = DbService.class.getSimpleName();
	public static final String DB_NAME = "pushes";
	private static DbService instance;
	private static DaoMaster daoMaster;
	private static DaoSession daoSession;
	private PushMessageDao messageDao;
    private static Application appContext;
    private DaoSession mDaoSession;
    public static final int PAGE_LIMIT = 20;

	private DbService() {

	}

	/**
	 * Only the first call builds the instance and wires its DAO; later calls return it without
	 * using their context.
	 */
	public static DbService getInstance(Context context) {
		if (instance == null) {
			instance = new DbService();
			if (appContext == null) {
                appContext = (Application) context.getApplicationContext();
            }
			instance.mDaoSession = getDaoSession(context);
			instance.messageDao = instance.mDaoSession.getPushMessageDao();
		}
		return instance;
	}

    /**
     * 获取客户通知某类消息的最新消息
     * @return
     */
	public SysMessage getLatestMessage(String uid, String msgType) {
		// 查询最新收到的一条
		QueryBuilder<PushMessage> qb = messageDao.queryBuilder().where(PushMessageDao.Properties.MsgType.eq(msgType))
				.orderDesc(PushMessageDao.Properties.SendTime);
        // An empty or null uid selects rows whose recipient column holds "0" instead of a user id.
        if (TextUtils.isEmpty(uid)) {
            qb.where(PushMessageDao.Properties.ToUid.eq("0"));
        }
        else {
            qb.where(PushMessageDao.Properties.ToUid.eq(uid));
        }
		LazyList<PushMessage> lists = qb.listLazy();
		SysMessage message = null;
		if (!ArrayUtils.isEmpty(lists)) {
			message = new SysMessage();
			// Only the first row is taken; because of the descending sort on send time, it is the
			// newest matching message.
			PushMessage msgFromDb = lists.get(0);
            // The field names cross over: SysMessage from is stored in MSG_TYPE, msg_type in
            // CONTENT_TYPE and to in CLIENT_ID, and saveMessages uses the same mapping in reverse.
            message.setFrom(msgFromDb.getMsgType());
            message.setMsg_id(msgFromDb.getMsgId());
            message.setMsg_type(msgFromDb.getContentType());
            message.setSend_time(msgFromDb.getSendTime());
            message.setTo(msgFromDb.getClientId());

			// JSON_CONTENT is parsed as a flat map of string keys to string values, the shape
			// saveMessages wrote from getMsg_text.
			message.setMsg_text(GsonManager.getGson().fromJson(msgFromDb.getJsonContent(),
                    new TypeToken<Map<String, String>>() {
                    }.getType()));
		}
        lists.close();
        return message;
	}

	/**
	 * 根据类型加载数据库最新的消息
	 * 
	 * @param msgType
	 *            消息类型
	 * @return 列表
	 */
	public List<SysMessage> loadMessags(String uid, String msgType) {
		return loadMessags(uid, msgType, System.currentTimeMillis());
	}

    /**
     * 根据类型read取该type所有的数据 与loadMessags方法相比 不分页 一次性取出所有
     * @param uid
     * @param msgType
     * @return
     */
    public List<SysMessage> loadAllMessags(String uid, String msgType) {
        // Long.MAX_VALUE as the cutoff and Integer.MAX_VALUE as the limit in effect remove both
        // the time bound and the page size.
        return loadMessags(uid, msgType, Long.MAX_VALUE, Integer.MAX_VALUE);
    }

	/**
	 * 根据类型加载数据库最新的消息
	 * 
	 * @param msgType
	 *            消息类型
	 * @param sendTime
	 *            发送时间 比该时间早的消息
	 * @return 列表
	 */
	public List<SysMessage> loadMessags(String uid, String msgType, long sendTime) {
		return loadMessags(uid, msgType, sendTime, PAGE_LIMIT);
	}

	/**
	 * 根据类型加载数据库最新的消息 分页加载
	 *
	 * @param msgType
	 *            消息类型
	 * @param sendTime
	 *            发送时间 比该时间早的消息
	 * @param limit
	 *            加载条数
	 * @return 列表
	 */
	public List<SysMessage> loadMessags(String uid, String msgType, long sendTime, int limit) {
		// To page, pass the send time of the last message of the previous page: the first call
		// with the current time returns the 20 newest, and the strict less-than makes the next
		// page start below that boundary.
		QueryBuilder<PushMessage> qb = messageDao.queryBuilder()
				.where(PushMessageDao.Properties.MsgType.eq(msgType), 
				PushMessageDao.Properties.SendTime.lt(sendTime))
				.orderDesc(PushMessageDao.Properties.SendTime)
				.limit(limit);
        if (TextUtils.isEmpty(uid)) {
            qb.where(PushMessageDao.Properties.ToUid.eq("0"));
        }
        else {
            qb.where(PushMessageDao.Properties.ToUid.eq(uid));
        }
		LazyList<PushMessage> lists = qb.listLazy();
		List<SysMessage> messages = new ArrayList<>();
		for (PushMessage msgFromDb : lists) {
			SysMessage message = new SysMessage();
            message.setFrom(msgFromDb.getMsgType());
            message.setMsg_id(msgFromDb.getMsgId());
            message.setMsg_type(msgFromDb.getContentType());
            message.setSend_time(msgFromDb.getSendTime());
            message.setTo(msgFromDb.getClientId());

            Map<String, String> map = GsonManager.getGson()
                                        .fromJson(msgFromDb.getJsonContent(), new TypeToken<Map<String, String>>() {}.getType());
            message.setMsg_text(map);

			messages.add(message);
		}
        lists.close();
		return messages;
	}

	/**
	 * 保存消息
	 * 
	 * @param messageList
	 *            消息列表
	 */
	public void saveMessages(List<SysMessage> messageList) {
		saveMessages(messageList, false);
	}

	/**
	 * 保存消息
	 * @param messageList 消息列表
	 */
	public void saveMessages(List<SysMessage> messageList, boolean isSaveInTx) {
        if (messageList == null || messageList.isEmpty()) {
            TDebug.error(TAG, "saveMessagesInTx  messageList==null");
            return;
        }

        List<PushMessage> dbMsgList = new ArrayList<>();
        for (SysMessage psMsg : messageList) {
            // A message that fails isLegalMessage is logged and skipped, and the rest of the list
            // is still saved.
            if (!psMsg.isLegalMessage()) {
                TDebug.error(TAG, "RespPushMessage is unLegal message_id" + psMsg.getMsg_id());
                continue;
            }

            // The id stays null so SQLite assigns _id; because MSG_ID is unique, a message already
            // stored under the same msg_id is replaced.
            PushMessage psMsgOfDb = new PushMessage();
            psMsgOfDb.setClientId(psMsg.getTo());
            psMsgOfDb.setContentType(psMsg.getMsg_type());
            psMsgOfDb.setMsgId(psMsg.getMsg_id());
            psMsgOfDb.setSendTime(psMsg.getSend_time());
            psMsgOfDb.setJsonContent(GsonManager.getGson().toJson(psMsg.getMsg_text()));
            psMsgOfDb.setMsgType(psMsg.getFrom());
            psMsgOfDb.setToUid(psMsg.getToUserId());

            dbMsgList.add(psMsgOfDb);
        }

        // With isSaveInTx all rows go in one transaction; otherwise each insertOrReplace runs on
        // its own.
        if (isSaveInTx) {
			messageDao.insertOrReplaceInTx(dbMsgList);
		}
        else {
            for (PushMessage pm : dbMsgList) {
                messageDao.insertOrReplace(pm);
            }
        }
    }

    /**
     * 删除
     */
    public void deleteMessages(String msgType) {
        // Deletes every row of this type for all recipients, since the loaders' uid filter is not
        // applied here, and does so without detaching entities the session may still hold.
        messageDao.queryBuilder()
                .where(PushMessageDao.Properties.MsgType.eq(msgType))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * Creates the session on first use from the shared DaoMaster, opening that first if needed;
     * later calls return the same session.
     */
    public static DaoSession getDaoSession(Context context) {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster(context);
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    public static DaoMaster getDaoMaster(Context context) {
        if (daoMaster == null) {
            // The database file is named by DB_NAME and is opened writable once, on the first
            // call.
            DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME, null);
            // helper.getWritableDatabase()可获取到一个SQLiteDatabase的对象
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }

}
