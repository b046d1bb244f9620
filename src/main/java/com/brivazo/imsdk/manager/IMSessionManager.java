package com.brivazo.imsdk.manager;

import android.content.Context;
import android.text.TextUtils;

import com.brivazo.imbase.conn.IMBaseManager;
import com.brivazo.imbase.conn.IMConnApi;
import com.brivazo.imbase.conn.callback.IMRequestListener;
import com.brivazo.improtocol.entity.PEGroupBaseInfo;
import com.brivazo.improtocol.entity.PERecent;
import com.brivazo.improtocol.entity.PEShop;
import com.brivazo.improtocol.entity.PEUser;
import com.brivazo.improtocol.packet.session.SessionCreatePacket;
import com.brivazo.improtocol.packet.session.SessionInfoPacket;
import com.brivazo.imsdk.callback.IMCallBack;
import com.brivazo.imsdk.callback.IMValueCallback;
import com.brivazo.imsdk.data.IMDBApi;
import com.brivazo.imsdk.data.entity.ContactEntity;
import com.brivazo.imsdk.data.entity.GroupContact;
import com.brivazo.imsdk.data.entity.IMMessageEntity;
import com.brivazo.imsdk.data.entity.SessionInfo;
import com.brivazo.imsdk.data.support.ContactType;
import com.brivazo.imsdk.data.support.Protocol2BizEntity;
import com.brivazo.imsdk.event.SessionEvent;
import com.brivazo.imsdk.event.UnreadEvent;
import com.brivazo.imutils.Logger;
import com.brivazo.imutils.otto.IMMGEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide cache of the recent sessions keyed by session id, kept in step with IMDBApi. New
 * messages update a session's summary and unread count; server data (the recent list fetched
 * after login, a created session, a single session's info) replaces the cached session and hands
 * the session's contact to the user, shop or group manager.
 */
public class IMSessionManager extends IMBaseManager {

    static final String TAG = IMSessionManager.class.getName();
    private static volatile IMSessionManager mInstance;

    private final Map<String, SessionInfo> sessionMap = new ConcurrentHashMap<String, SessionInfo>();
    private onIMSessionListener sessionListener;

    /**
     * Told about each session whose summary changed, so it can prepare the summary for display.
     * It may take time and is called on the thread that changed the session.
     */
    public interface onIMSessionListener {
        void handleSessionInfo(SessionInfo sessionInfo);
    }

    public static IMSessionManager getInstance() {
        if (mInstance == null) {
            synchronized (IMSessionManager.class) {
                if (mInstance == null) {
                    mInstance = new IMSessionManager();
                }
            }
        }
        return mInstance;
    }

    public IMSessionManager() {
    }

    @Override
    protected void onStart(Context context) {
        super.onStart(context);
    }

    /**
     * Clears the cache only; the rows stay in the database for the next loadLoaclSessionData.
     */
    @Override
    protected void onDestory() {
        super.onDestory();
        sessionMap.clear();
    }

    public void setSessionListener(onIMSessionListener listener) {
        this.sessionListener = listener;
    }

    /**
     * Fills the cache from the database.
     */
    protected void loadLoaclSessionData() {
        List<SessionInfo> sessions = IMDBApi.getInstance().loadSession();
        if (sessions == null) {
            return;
        }
        for (SessionInfo session : sessions) {
            if (session != null && !TextUtils.isEmpty(session.getSessionId())) {
                sessionMap.put(session.getSessionId(), session);
                notifyListener(session);
            }
        }
    }

    /**
     * Session id to version of every cached session, sent when fetching the recent list so the
     * server returns only what changed.
     */
    protected Map<String, Integer> getSessionVerMap() {
        Map<String, Integer> verMap = new HashMap<String, Integer>();
        for (SessionInfo session : sessionMap.values()) {
            verMap.put(session.getSessionId(), session.getVersion());
        }
        return verMap;
    }

    /**
     * Takes the recent list from the server: each contact goes to its manager, each session
     * replaces the cached one. Then the session list and unread count listeners are told.
     */
    protected void syncRecentMap(List<PERecent> recentList) {
        List<SessionInfo> changed = applyRecents(recentList);
        Logger.d(TAG, "syncRecentMap## %d sessions", changed.size());
        IMSessionSyncManager.getInstance().triggerEvent(SessionEvent.SYNC_NET_DATA_OK);
        IMMGEvent.getInstance().post(UnreadEvent.UNREAD_CNT_CHANGE);
    }

    private List<SessionInfo> applyRecents(List<PERecent> recentList) {
        List<SessionInfo> sessions = new ArrayList<SessionInfo>();
        if (recentList == null || recentList.isEmpty()) {
            return sessions;
        }
        List<PEUser> users = new ArrayList<PEUser>();
        List<PEShop> shops = new ArrayList<PEShop>();
        List<PEGroupBaseInfo> groups = new ArrayList<PEGroupBaseInfo>();
        for (PERecent recent : recentList) {
            if (recent == null || recent.session == null) {
                continue;
            }
            if (recent.entity instanceof PEUser) {
                users.add((PEUser) recent.entity);
            } else if (recent.entity instanceof PEShop) {
                shops.add((PEShop) recent.entity);
            } else if (recent.entity instanceof PEGroupBaseInfo) {
                groups.add((PEGroupBaseInfo) recent.entity);
            }
            SessionInfo session = Protocol2BizEntity.transform(recent.session);
            if (TextUtils.isEmpty(session.getSessionId())) {
                Logger.e(TAG, "applyRecents## sessionId is empty");
                continue;
            }
            SessionInfo old = sessionMap.get(session.getSessionId());
            if (old != null) {
                // the server's summary may not know of a message sent but not yet acknowledged
                session.setHttpUrl(old.getHttpUrl());
                session.setCharSequence(old.getCharSequence());
            }
            sessionMap.put(session.getSessionId(), session);
            sessions.add(session);
        }
        IMUserManager.getInstance().syncUserMap(users);
        IMShopManager.getInstance().syncShopMap(shops);
        IMGroupManager.getInstance().syncBaseGroupMap(groups);
        IMDBApi.getInstance().batchInsertOrUpdateSession(sessions);
        for (SessionInfo session : sessions) {
            notifyListener(session);
        }
        return sessions;
    }

    public SessionInfo findSession(String sessionId) {
        if (TextUtils.isEmpty(sessionId)) {
            return null;
        }
        return sessionMap.get(sessionId);
    }

    /**
     * The cached sessions (none before the IM has started).
     */
    public List<SessionInfo> getSessionList() {
        return new ArrayList<SessionInfo>(sessionMap.values());
    }

    /**
     * Forgets the session, in the cache and in the database.
     */
    public void removeSession(String sessionId) {
        sessionMap.remove(sessionId);
        IMDBApi.getInstance().deleteSession(Collections.singletonList(sessionId));
    }

    /**
     * The cached session with this contact, else the stored one (which is then cached).
     */
    public SessionInfo findSessionByTargetId(String targetId) {
        if (TextUtils.isEmpty(targetId)) {
            return null;
        }
        for (SessionInfo session : sessionMap.values()) {
            if (targetId.equals(session.getTargetId())) {
                return session;
            }
        }
        SessionInfo stored = null;
        try {
            stored = IMDBApi.getInstance().getSession(targetId);
        } catch (Exception e) {
            Logger.e(TAG, "findSessionByTargetId## db error %s", e);
        }
        if (stored != null && !TextUtils.isEmpty(stored.getSessionId())) {
            sessionMap.put(stored.getSessionId(), stored);
        }
        return stored;
    }

    /**
     * The contact of the given type: user (also for system), shop or group; null when unknown.
     */
    public ContactEntity findContact(String targetId, int contactType) {
        if (TextUtils.isEmpty(targetId)) {
            return null;
        }
        switch (contactType) {
            case ContactType.USER:
            case ContactType.SYSTEM:
                return IMUserManager.getInstance().findContact(targetId);
            case ContactType.SHOP:
                return IMShopManager.getInstance().findContact(targetId);
            case ContactType.GROUP:
                return IMGroupManager.getInstance().findGroup(targetId);
            default:
                return null;
        }
    }

    /**
     * Sum of the unread counts of all cached sessions.
     */
    public int getAllUnreadCnt() {
        int count = 0;
        for (SessionInfo session : sessionMap.values()) {
            count += session.getUnReadCnt();
        }
        return count;
    }

    /**
     * The group sessions whose group the given user owns.
     */
    public List<SessionInfo> getOwnGroupRecentList(String userId) {
        List<SessionInfo> list = new ArrayList<SessionInfo>();
        if (TextUtils.isEmpty(userId)) {
            return list;
        }
        for (SessionInfo session : sessionMap.values()) {
            if (session.getContactType() == ContactType.GROUP
                    && IMGroupManager.getInstance().isGroupOwner(userId, session.getTargetId())) {
                list.add(session);
            }
        }
        return list;
    }

    /**
     * Marks every message of the session as read.
     */
    public void removeUnread(String sessionId) {
        SessionInfo session = findSession(sessionId);
        if (session == null || session.getUnReadCnt() == 0) {
            return;
        }
        session.setUnReadCnt(0);
        IMDBApi.getInstance().insertOrUpdateSession(session);
        IMMGEvent.getInstance().post(UnreadEvent.UNREAD_CNT_CHANGE);
    }

    /**
     * Puts the message's summary into its session; a received message that is not the user's
     * own counts as unread. A message for a session not known yet fetches that session first.
     */
    public void updateSessionByMsg(final IMMessageEntity msg, final boolean isReceive) {
        if (msg == null || TextUtils.isEmpty(msg.getSessionId())) {
            Logger.e(TAG, "updateSessionByMsg## message or sessionId is empty");
            return;
        }
        SessionInfo session = findSession(msg.getSessionId());
        if (session == null) {
            reqSessionInfo(msg.getSessionId(), new IMCallBack() {
                @Override
                public void onSuccess() {
                    if (findSession(msg.getSessionId()) != null) {
                        updateSessionByMsg(msg, isReceive);
                    }
                }

                @Override
                public void onFailure(int code, String reason) {
                    Logger.e(TAG, "updateSessionByMsg## session info failed,code:%d,reason:%s", code, reason);
                }
            });
            return;
        }
        session.updateLastMsg(msg);
        if (isReceive && !msg.isMineMessage()) {
            session.incUnreadCnt();
        }
        IMDBApi.getInstance().insertOrUpdateSession(session);
        notifyListener(session);
        IMMGEvent.getInstance().post(SessionEvent.NEED_REFRESH);
        if (isReceive) {
            IMMGEvent.getInstance().post(UnreadEvent.UNREAD_CNT_CHANGE);
        }
    }

    /**
     * Adds the session of a group just created.
     */
    protected void updateSessionByCreateGroup(String sessionId, GroupContact group) {
        if (TextUtils.isEmpty(sessionId) || group == null) {
            return;
        }
        SessionInfo session = sessionMap.get(sessionId);
        if (session == null) {
            session = new SessionInfo();
            session.setSessionId(sessionId);
        }
        session.setTargetId(group.getTargetId());
        session.setContactType(ContactType.GROUP);
        session.setUpdateTime(System.currentTimeMillis());
        sessionMap.put(sessionId, session);
        IMDBApi.getInstance().insertOrUpdateSession(session);
        IMMGEvent.getInstance().post(SessionEvent.NEED_REFRESH);
    }

    /**
     * Asks the server for the session with this contact (creating it there if need be).
     */
    public void reqCreateSession(String targetId, int targetType, final IMValueCallback<SessionInfo> callback) {
        if (TextUtils.isEmpty(targetId)) {
            callback.onFailure(7, "reqCreateSession## targetId为空");
            return;
        }
        SessionCreatePacket.Request request = new SessionCreatePacket.Request(targetId, targetType);
        IMConnApi.getInstance().sendPacket(new IMRequestListener<SessionCreatePacket.Response>(request) {
            @Override
            public void onSuccess(SessionCreatePacket.Response response) {
                if (response == null || response.getResult() != 0) {
                    callback.onFailure(6, "reqCreateSession## result:" + (response == null ? "null" : response.getResult()));
                    return;
                }
                List<SessionInfo> sessions = applyRecents(response.getRecentList());
                if (sessions.isEmpty()) {
                    callback.onFailure(5, "reqCreateSession## 返回的会话为空");
                    return;
                }
                IMMGEvent.getInstance().post(SessionEvent.SESSION_CREATE_SUCCESS);
                callback.onSuccess(sessions.get(0));
            }

            @Override
            public void onFailure(int errorCode, String reason) {
                Logger.e(TAG, "reqCreateSession##onFailure,errorCode:%d,reason:%s", errorCode, reason);
                callback.onFailure(errorCode, reason);
            }
        });
    }

    /**
     * Fetches one session (and its contact) from the server into the cache.
     */
    public void reqSessionInfo(String sessionId, final IMCallBack callback) {
        if (TextUtils.isEmpty(sessionId)) {
            callback.onFailure(7, "reqSessionInfo## sessionId为空");
            return;
        }
        SessionInfoPacket.Request request = new SessionInfoPacket.Request(sessionId);
        IMConnApi.getInstance().sendPacket(new IMRequestListener<SessionInfoPacket.Response>(request) {
            @Override
            public void onSuccess(SessionInfoPacket.Response response) {
                if (response == null || response.getPeRecent() == null) {
                    callback.onFailure(5, "reqSessionInfo## 返回的会话为空");
                    return;
                }
                List<PERecent> recents = new ArrayList<PERecent>(1);
                recents.add(response.getPeRecent());
                applyRecents(recents);
                IMMGEvent.getInstance().post(SessionEvent.NEED_REFRESH);
                callback.onSuccess();
            }

            @Override
            public void onFailure(int errorCode, String reason) {
                Logger.e(TAG, "reqSessionInfo##onFailure,errorCode:%d,reason:%s", errorCode, reason);
                callback.onFailure(errorCode, reason);
            }
        });
    }

    private void notifyListener(SessionInfo session) {
        onIMSessionListener listener = sessionListener;
        if (listener != null) {
            try {
                listener.handleSessionInfo(session);
            } catch (Exception e) {
                Logger.e(TAG, "handleSessionInfo## %s", e);
            }
        }
    }
}
