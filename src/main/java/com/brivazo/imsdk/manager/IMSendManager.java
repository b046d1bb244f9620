/*
 * Queues outgoing chat messages per session so that at most one message per session is in flight,
 * and retries sends after failures or reconnection. Callers enter through sendMessages, which
 * either parks a message in the session's ready list or moves it to the sending list and posts a
 * SEND_MSG event. That event comes back through recvMessageEvent to handleSendMsg, which checks
 * the session's time and attempt limits and hands the message to IMMessageManager. Success,
 * failure and network events arriving over the IMMGEvent bus move messages between readyMessageMap
 * and sendingMessageMap, start the session's next message, or fail the whole session. Per-message
 * callbacks and per-session start times and attempt counts live in shared maps that these handlers
 * read and reset; init should run before stored messages load, since the age limit starts at 0.
 */
package com.brivazo.imsdk.manager;

import android.content.Context;
import android.text.TextUtils;

import com.brivazo.imbase.conn.IMBaseManager;
import com.brivazo.imbase.conn.IMConnApi;
import com.brivazo.imbase.conn.event.LoginEvent;
import com.brivazo.imsdk.callback.IMValueCallback;
import com.brivazo.imsdk.data.IMDBApi;
import com.brivazo.imsdk.data.entity.IMMessageEntity;
import com.brivazo.imsdk.event.MessageEvent;
import com.brivazo.imutils.Logger;
import com.brivazo.imutils.otto.IMMGEvent;
import com.squareup.otto.Subscribe;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @Description 重发管理模块 如果消息没有发送状态的字段，以下两个阶段需要重发： 1.网络断开连接时, 2. 进程被干掉。 (建议发送消息都写入db，并添加发送状态字段) 由该模块管理的是按会话，在发
 *              送消息时将可能需要重发的消息加入到需要管理的队列中 当收到发送成功事件。发送队列中的次会话的消息删除
 *              当收到发送失败事件，将该会话在发送队列中的消息放回待发送队列中
 *              加载本地未发送的消息，由重发管理对该部分消息进行管理，异常关闭时消息一般不变
 */
public class IMSendManager extends IMBaseManager {
    private static final String TAG = "@resendManager@";
    // 重发任务处理 单实例
    private static IMSendManager instance = null;

    // 需要重发的消息的集合，按会话
    private ConcurrentHashMap<String, LinkedList<IMMessageEntity>> readyMessageMap;
    // 正在发送的消息的集合，按会话
    private ConcurrentHashMap<String, LinkedList<IMMessageEntity>> sendingMessageMap;
    // 发送的回调 按消息
    private ConcurrentHashMap<Integer, IMValueCallback<IMMessageEntity>> messageCallBack;
    // 会话开始发送消息的时间 单位毫秒
    private ConcurrentHashMap<String, Long> sessionStartTime;
    // 会话的发送次数
    private ConcurrentHashMap<String, Integer> sessionResendTimes;

    // 配置数据，各项配置数据可能需要根据产品需求改变。
    // 最大重发的次数
    private volatile int maxResendTimes;
    // 重发的超时时间，按会话首次发送算起 单位毫秒
    private volatile int maxResendTimeout;
    // 读取本地消息时过期消息（按创建时间）的时间 单位毫秒
    private volatile int sendDBMSGByTime;
    // 是否需要重发消息机制。
    private volatile boolean needResend;

    /**
     * All limits start at 0, which isResenderTimeout and isResenderOverMaxTimes treat as no limit,
     * while a 0 age limit makes loadLocalUnsendMessage fail every stored message with a past
     * creation time; init replaces these values. The constructor is public, so objects besides the
     * getInstance one can be built.
     */
    public IMSendManager() {
        readyMessageMap = new ConcurrentHashMap<String, LinkedList<IMMessageEntity>>();
        sendingMessageMap = new ConcurrentHashMap<String, LinkedList<IMMessageEntity>>();
        messageCallBack = new ConcurrentHashMap<Integer, IMValueCallback<IMMessageEntity>>();
        sessionStartTime = new ConcurrentHashMap<String, Long>();
        sessionResendTimes = new ConcurrentHashMap<String, Integer>();

        maxResendTimes = 0;
        maxResendTimeout = 0;
        sendDBMSGByTime = 0;
        needResend = false;
    }

    // /////////////////////初始化和销毁//////////////////////////
    @Override
    protected void onStart(Context ctx) {
        super.onStart(ctx);
        Logger.d(TAG, "onStart");
        // Registering before loadDBUnsendMessages lets this object receive the LOAD_UNSEND_MSG
        // event that call posts; posting first would leave this object without a subscription for
        // it.
        IMMGEvent.getInstance().register(this);
        loadDBUnsendMessages();
    }

    @Override
    protected void onDestory() {
        super.onDestory();
        Logger.d(TAG, "onDestory");
        // Once unregistered, this object gets no more send or network events, so those events
        // cannot refill the maps that clearMessages empties next.
        IMMGEvent.getInstance().unregister(this);
        clearMessages();
    }

    /**
     * Routes bus message events to their handlers. SEND_MSG is the event sendMessages itself
     * posts, so every send passes through the bus before it reaches handleSendMsg; enum values not
     * listed are ignored.
     */
    @Subscribe
    public void recvMessageEvent(MessageEvent event) {
        switch (event.getEvent()) {
        case SEND_MSG_SUCCESS:
            onReceiveMsgSendSuccess(event.getMsgEntity());
            break;
        case SEND_MSG_FAILURE:
            onReceiveMsgSendFailed(event.getMsgEntity());
            break;
        case RESEND_MSG_FAILURE:
            onReceiveMsgReSendFailed(event.getMsgEntity());
            break;
        case SEND_MSG:
            handleSendMsg(event.getMsgEntity());
            break;
        case LOAD_UNSEND_MSG:
            loadLocalUnsendMessage();
            break;
        }
    }

    /**
     * A successful login retries every session that has queued messages; a dropped connection
     * moves every in-flight message back to the front of its session's ready list, so it is the
     * first one resent after reconnecting.
     */
    @Subscribe
    public void recvNetEvent(LoginEvent event) {
        switch (event) {
        case LOGIN_SUCCESS:
            Logger.d(TAG, "网络连上");
            onReceiveConnected();
            break;
        case LOGIN_CONN_DISCONNECTED:
            Logger.d(TAG, "网络断开");
            resetSendStatus(null);
            break;
        default:
            break;
        }
    }

    /**
     * Lazily creates the shared instance; being synchronized, concurrent first calls build only
     * one. clearMessages sets instance back to null, so the next call after onDestory builds a
     * fresh manager with default limits.
     */
    public final static synchronized IMSendManager getInstance() {
        if (null == instance) {
            instance = new IMSendManager();
        }
        return instance;
    }

    /**
     * 初始化参数
     * 
     * @param isNeed
     *            是否要重发消息机制
     * @param maxTimes
     *            重发最大次数
     * @param maxTimeout
     *            过期处理 单位分钟
     * @param useDBTime
     *            读数据库时间 单位分钟
     */
    public void init(boolean isNeed, int maxTimes, int maxTimeout, int useDBTime) {
        Logger.d(TAG, "init...");
        needResend = isNeed;
        // The minute values are converted with int arithmetic: 5 minutes gives 300000 ms, but
        // inputs above 35791 minutes exceed Integer.MAX_VALUE and wrap around.
        maxResendTimes = maxTimes;
        // 过期处理，从分钟换算成毫秒
        maxResendTimeout = maxTimeout * 60 * 1000;
        // 从分钟换成毫秒。
        sendDBMSGByTime = useDBTime * 60 * 1000;
    }

    /**
     * 网络连接进行重发信息的处理 重新发送消息，需要对每一个会话的信息进行重新发送处理。
     */
    private void onReceiveConnected() {
        // 网络连接成功，对所有会话进行重新发送处理
        Logger.d(TAG, "网络连上了--onReceiveConnected");
        // Walks the live key view of readyMessageMap; resendMessageBySession skips sessions that
        // already have an in-flight message, so each session starts at most one new send here.
        Set<String> sessionIds = readyMessageMap.keySet();
        for (String sessionId : sessionIds) {
            Logger.d(TAG, "开始重发消息 session= %s", sessionId);
            // 发送每一个会话的消息
            resendMessageBySession(sessionId);
        }
    }

    /** 增加发送次数 */
    private void incSendTimes(String session) {
        Logger.d(TAG, "incSendTimes  增加发送次数,session=%s", session);
        // Counts attempts per session starting at 1; onReceiveMsgSendSuccess sets it back to 0 and
        // resetAllSendInfo removes it, so the count covers attempts since the last success. Two
        // failed tries leave 2, and the next online attempt makes it 3.
        if (sessionResendTimes.containsKey(session)) {
            int sendTimes;
            sendTimes = sessionResendTimes.get(session);
            sessionResendTimes.put(session, sendTimes + 1);
            Logger.d(TAG, "incSendTimes  现在的发送次数为 %d",
                    sessionResendTimes.get(session));
        } else {
            sessionResendTimes.put(session, 1);
            Logger.d(TAG, "incSendTimes  现在的发送次数为 1");
        }
    }

    /**
     * 处理将要发送的消息通知
     * 
     * @param msg
     */
    private void handleSendMsg(IMMessageEntity msg) {
        Logger.d(TAG, "收到通知 handleSendMsg  发送消息");
        // /如果超过了超时时间或者超过了最大重发次数，本次不发送，按发送失败
        if (isResenderTimeout(msg.getSessionId())
                || isResenderOverMaxTimes(msg.getSessionId())) {
            // Over a limit, every queued and in-flight message of the session is failed, not only
            // msg; resetAllSendInfo also drops the callbacks of the messages it collects.
            resetAllSendInfo(msg.getSessionId());
            messageCallBack.remove(msg.getMsgId());
            Logger.d(TAG, "收到通知 handleSendMsg  超时或超次，移除消息");
            return;
        }
        // 判断网络如果断开了不发送，按发送失败，如果连接，记录是第几次发送。
        if (IMConnApi.getInstance().isOnline()) {
            Logger.d(TAG, "handleSendMsg  在线，可进行发送 ");
            // The attempt is counted before the server call, so the limit check on the session's
            // next SEND_MSG already includes it.
            incSendTimes(msg.getSessionId());
            IMValueCallback<IMMessageEntity> sendCallBack = messageCallBack
                    .get(msg.getMsgId());
            // The callback is whatever sendMessages stored under this message id; it is null when
            // none was ever registered.
            IMMessageManager.getInstance().sendMessageToServer(msg,
                    sendCallBack);
        } else {
            Logger.d(TAG, "handleSendMsg  不在线，发失败通知 ");
            // Offline, no attempt is counted; RESEND_MSG_FAILURE makes onReceiveMsgReSendFailed
            // put msg back in the ready list without retrying, so it waits for the next
            // LOGIN_SUCCESS.
            MessageEvent event = new MessageEvent(
                    MessageEvent.Event.RESEND_MSG_FAILURE, msg);
            IMMGEvent.getInstance().post(event);
        }
    }

    /**
     * 接收到消息发送失败的通知。 当接收到该消息，需要将同个session的消息都放回待发送队列中。
     * 
     * @param msg
     */
    private void onReceiveMsgSendFailed(IMMessageEntity msg) {
        Logger.d(TAG, "收到通知 消息发送失败 ");
        // SEND_MSG_FAILURE also arrives from the notices posted by resetAllSendInfo and
        // loadLocalUnsendMessage; then the session has no in-flight list, resetSendStatus moves
        // nothing, and the retry below finds either nothing or the session's next queued message.
        if (null != msg) {
            Logger.d(TAG, "消息发送失败， resetSendStatus，将消息移到等待队列中");
            // 重置发送队列的状态到待发送队列中。
            resetSendStatus(msg);
            // 重发机制 1.判断sokcet是不是异常。如果socket是连接上的，那么尝试进行再次发送
            if (IMConnApi.getInstance().isOnline()) {
                // 进行再次发送。这里可能异步处理结果 socket可用
                Logger.d(TAG, "消息发送失败  socket正常，尝试再发送该会话的消息");
                // resetSendStatus has just put the failed message at the head of the ready list,
                // so this retry resends it first; sendMessages keeps the session's non-zero start
                // time, so the timeout still counts from the first attempt.
                resendMessageBySession(msg.getSessionId());
            }
        }
    }

    /**
     * Same requeue as onReceiveMsgSendFailed but with no retry; the message stays in the ready
     * list until onReceiveConnected or another event for its session starts it.
     */
    private void onReceiveMsgReSendFailed(IMMessageEntity msg) {
        Logger.d(TAG, "收到通知 消息发送失败 RESEND_MSG_FAILURE");
        if (null != msg) {
            Logger.d(TAG, "消息发送失败 RESEND_MSG_FAILURE， resetSendStatus，将消息移到等待队列中");
            // 重置发送队列的状态到待发送队列中。
            resetSendStatus(msg);
        }
    }

    /**
     * 消息发送成功的回调
     * 
     * @param msg
     */
    private void onReceiveMsgSendSuccess(IMMessageEntity msg) {
        // Expects a non-null msg, since its session id is read straight away.
        Logger.d(TAG, "消息发送成功 ");
        // /发送完成数据复位
        sessionStartTime.put(msg.getSessionId(), 0L);
        // The counters are zeroed rather than removed: a start time of 0 lets sendMessages stamp a
        // new one and makes isResenderTimeout report no active window.
        sessionResendTimes.put(msg.getSessionId(), 0);
        // 将该消息从待发送和发送中的列表中移去，只移除这一条。
        removeMessage(msg);
        // 然后在次从等待队列中取出该会话的另外一条消息进行发送
        IMMessageEntity sendMsg = getNextSendMessage(msg.getSessionId());
        // getNextSendMessage only peeks; sendMessages moves the message out of the ready list
        // through addSendingMessage. With ready [B, C] after A succeeds, B becomes in flight and
        // ready is left as [C].
        if (null != sendMsg) {
            // Stamping the start time here means sendMessages, which stamps only when the value is
            // absent or 0, keeps it, so the next message's timeout counts from now.
            Logger.d(TAG, "发送下一条消息:%s", sendMsg);
            // 需要发送的话，就初始化发送的开始时间。
            sessionStartTime
                    .put(sendMsg.getSessionId(), System.currentTimeMillis());
            IMValueCallback<IMMessageEntity> sendCallBack = messageCallBack
                    .get(sendMsg.getMsgId());
            // Passing the stored callback back in stores the same object again under the same id,
            // since sendMessages puts any non-null callback into messageCallBack.
            sendMessages(sendMsg, sendCallBack);
        }
    }

    /** 添加到该发送队列中 */
    private void addSendMessage(IMMessageEntity msg) {
        // Appends msg to the tail of its session's ready list, creating the list on first use. A
        // message already in either map, matched by equals through LinkedList.contains, is not
        // added again. A null session id makes the ConcurrentHashMap lookups throw, and the catch
        // then drops the message.
        try {
            if (null == readyMessageMap || null == msg) {
                return;
            }
            Logger.d(TAG, "addSendMessage:%s", msg);
            // 会话存在对应消息的集合中，如果该消息已存在集合队列中，就不再添加。
            if (isResenderContainsMessage(msg)) {
                return;
            }
            // 该会话在集合中是否存在
            if (readyMessageMap.containsKey(msg.getSessionId())) {
                // 存在当前的集合中。
                LinkedList<IMMessageEntity> messageSet = readyMessageMap
                        .get(msg.getSessionId());
                if (null != messageSet) {
                    // 是否包含有该条消息
                    if (!messageSet.contains(msg)) {
                        Logger.d(
                                TAG,
                                "消息不存在，添加到列表中,没添加前，readyMessageMap＝%s",
                                readyMessageMap);
                        // 不包含，添加进入
                        messageSet.add(msg);
                        Logger.d(TAG, "消息不存在，添加后 messageSet:%s", messageSet);
                        Logger.d(TAG, "消息不存在，添加后 readyMessageMap:%s",
                                readyMessageMap);
                    }
                    // Returns whether or not the add happened, so the new-list path below runs
                    // only when the session had no list.
                    return;
                }
            }
            // 前面不存在，就创建一个并添加进去
            LinkedList<IMMessageEntity> messageSet = new LinkedList<IMMessageEntity>();
            messageSet.add(msg);
            readyMessageMap.put(msg.getSessionId(), messageSet);
            Logger.d(TAG, "消息不存在，添加后 messageSet:%s", messageSet);
            Logger.d(TAG, "消息不存在，添加后 readyMessageMap:%s", readyMessageMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重置 等待发送队列，发送中队列 的状态为待发送状态， sendMsg 为null，则重置所有会话，sendMsg不为null，则重置该会话的消息
     */
    private void resetSendStatus(IMMessageEntity sendMsg) {
        // With a message only that session's in-flight list is moved; with null, every session's
        // is. The moved list goes ahead of the session's ready messages, keeping order: sending
        // [A] with ready [B, C] becomes ready [A, B, C] with no sending entry.
        Set<String> sessionList = null;
        // 如果该消息存在，只重置该消息对应的会话的消息。
        if (null != sendMsg) {
            // An empty session id never keys either map, so there is nothing to move.
            if (TextUtils.isEmpty(sendMsg.getSessionId())) {
                return;
            }
            Logger.d(TAG,
                    "resetSendStatus  重置发送失败消息的状态，发送失败的消息是：%s", sendMsg);
            // 该会话是否存在与正发送消息队列中
            if (sendingMessageMap.containsKey(sendMsg.getSessionId())) {
                Logger.d(TAG, "正发送队列中包含该会话，需要把会话的消息移到等待队列中 ");
                LinkedList<IMMessageEntity> messageSet = sendingMessageMap
                        .get(sendMsg.getSessionId());
                Logger.d(TAG, " resetSendStatus size=" + messageSet.size()
                        + " 该会话处于正发送的消息列表为：%s", messageSet);
                // 将消息列表放到等待队列列表中
                // 存在该会话对应的消息列表，将该消息列表加入到对应会话的队列列表开头。
                if (readyMessageMap.containsKey(sendMsg.getSessionId())) {
                    Logger.d(TAG, " resetSendStatus 该会话处于待发送的消息列表为："
                            + readyMessageMap.get(sendMsg.getSessionId())
                                    .toString());
                    // In-flight messages are inserted at the front, ahead of messages that were
                    // queued after them.
                    readyMessageMap.get(sendMsg.getSessionId()).addAll(0,
                            messageSet);
                } else {
                    // With no ready list, the in-flight list object itself becomes the ready list;
                    // it is removed from sendingMessageMap just after, so the two maps do not end
                    // up sharing it.
                    readyMessageMap.put(sendMsg.getSessionId(), messageSet);
                }
                // 将该会话从发送中移除
                sendingMessageMap.remove(sendMsg.getSessionId());
                if (sendingMessageMap.contains(sendMsg.getSessionId())) {
                }
            } else {
                Logger.d(TAG, "待发送队列中不包含该会话,可能是超时超次，列表已被清空，什么都不做");
            }
            return;
        } else {
            Logger.d(TAG, "resetSendStatus1 来自网络断开需要的重置 ");
            // Removing keys while iterating this key view is allowed; ConcurrentHashMap iterators
            // do not throw ConcurrentModificationException.
            sessionList = sendingMessageMap.keySet();
            // 所有的sendmessage做移动操作，一定是这个，因为readymessage中不可能存在重复的消息。
            for (String sessionId : sessionList) {
                if (TextUtils.isEmpty(sessionId)) {
                    continue;
                }
                // Empty lists, which removeSendingMessage leaves behind after a success, are
                // dropped instead of being moved.
                if (0 == sendingMessageMap.get(sessionId).size()) {
                    sendingMessageMap.remove(sessionId);
                } else {
                    // 添加到待发送消息集合开头
                    LinkedList<IMMessageEntity> messageSet = sendingMessageMap
                            .get(sessionId);
                    if (readyMessageMap.containsKey(sessionId)) {
                        readyMessageMap.get(sessionId).addAll(0, messageSet);
                    } else {
                        readyMessageMap.put(sessionId, messageSet);
                    }
                    sendingMessageMap.remove(sessionId);
                }
            }
        }
    }

    // ////////////////////////////////////数据处理/////////////////////////////////////////////////////
    /** 添加一条消息到正发送的队列中 */
    private void addSendingMessage(IMMessageEntity msg) {
        // Takes msg out of the ready list first, so a message is never both queued and in flight.
        // It is appended when the session has other in-flight messages; otherwise the session gets
        // a new list holding only msg, which is the path taken when called from sendMessages.
        try {
            if (null == sendingMessageMap || null == msg) {
                return;
            }
            Logger.d(TAG, "addSendingMessage message:%s", msg);
            // 先移除一下。
            removeSendMessage(msg);
            if (sendingMessageMap.containsKey(msg.getSessionId())) {
                Logger.d(TAG, "sendingMessageMap 包含该会话，message:%s", msg);
                LinkedList<IMMessageEntity> messageSet = sendingMessageMap
                        .get(msg.getSessionId());
                if (null != messageSet && messageSet.size() > 0) {
                    // 会话和该消息都存在，则下面用只含该消息的新列表替换
                    if (messageSet.contains(msg)) {
                        Logger.d(TAG, "sendingMessageMap set 包含该该消息,message=%s",
                                msg);
                    } else {
                        messageSet.add(msg);
                        return;
                    }
                } else {
                    // 会话的消息为空
                    Logger.d(TAG, "sendingMessageMap 包含该会话，但该会话的消息内容为空,%s",
                            msg.getSessionId());
                }
            } else {
                // 会话不存在
                Logger.d(TAG, "sendingMessageMap 不包含该会话，message:%s", msg);
            }
            LinkedList<IMMessageEntity> messageSet = new LinkedList<IMMessageEntity>();
            messageSet.add(msg);
            sendingMessageMap.put(msg.getSessionId(), messageSet);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* 移除该会话所有待发送和正发送的消息，将其置为发送失败并通知 */
    private synchronized void resetAllSendInfo(String session) {
        // Fails a whole session: in-flight messages are gathered before ready ones so notices go
        // out in send order, then the session's counters are dropped so a later send starts a
        // fresh time window and attempt count.
        if (TextUtils.isEmpty(session)) {
            return;
        }
        Logger.d(TAG, "删除会话相关的信息，resetAllSendInfo，session=%s", session);
        LinkedList<IMMessageEntity> messageSet = new LinkedList<IMMessageEntity>();
        if (sendingMessageMap.containsKey(session)) {
            messageSet.addAll(sendingMessageMap.get(session));
            sendingMessageMap.remove(session);
        }
        if (readyMessageMap.containsKey(session)) {
            Logger.d(TAG, "删除会话相关的信息 真删了..");
            messageSet.addAll(readyMessageMap.get(session));
            readyMessageMap.remove(session);
        }
        Logger.d(TAG, "删除会话相关的信息，修改DB消息状态：%s", messageSet);
        if (messageSet.size() > 0) {
            for (IMMessageEntity msg : messageSet) {
                if (null != msg) {
                    messageCallBack.remove(msg.getMsgId());
                    // 发送回调失败 更新DB状态，并回调给界面
                    // 2 为发送失败状态
                    msg.setStatus(2);
                    IMDBApi.getInstance().updateMessage(msg);
                    // Each SEND_MSG_FAILURE posted here comes back to onReceiveMsgSendFailed; by
                    // then the session is gone from both maps, so the message is not requeued.
                    MessageEvent event = new MessageEvent(
                            MessageEvent.Event.SEND_MSG_FAILURE, msg);
                    IMMGEvent.getInstance().post(event);
                }
            }
            messageSet.clear();
        }
        // 同时移除相关信息。
        if (sessionResendTimes.containsKey(session)) {
            sessionResendTimes.remove(session);
        }
        if (sessionStartTime.containsKey(session)) {
            sessionStartTime.remove(session);
        }
    }

    /**
     * Drops a delivered message from both lists and forgets its callback; the session's list
     * objects stay in the maps even when emptied.
     */
    private void removeMessage(IMMessageEntity msg) {
        removeSendingMessage(msg);
        removeSendMessage(msg);
        messageCallBack.remove(msg.getMsgId());
    }

    /** 移除一条发送中的消息 */
    private void removeSendingMessage(IMMessageEntity msg) {
        // Removes msg by equals from its session's in-flight list; the list itself stays in the
        // map, and isSendingListContainsMsg treats it as idle once empty.
        try {
            if (null == msg || TextUtils.isEmpty(msg.getSessionId())) {
                return;
            }
            Logger.d(TAG, "removeSendingMessage ,message=%s", msg);
            LinkedList<IMMessageEntity> messageSet = sendingMessageMap.get(msg
                    .getSessionId());
            if (null != messageSet) {
                Logger.d(TAG,
                        "sendingMessageMap 中包含该会话的消息列表有 %s", messageSet);
                if (messageSet.contains(msg)) {
                    Logger.d(TAG, "sendingMessageMap 中包含该会话的消息列表，删除");
                    messageSet.remove(msg);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 调用了send就说明正在或准备发送，如果列表中已经有，就清除，放到正发送列表中 */
    private void removeSendMessage(IMMessageEntity msg) {
        // Removes msg by equals from its session's ready list; addSendingMessage uses it so a
        // message is moved rather than copied, and removeMessage uses it after delivery.
        try {
            if (null == msg || TextUtils.isEmpty(msg.getSessionId())) {
                return;
            }
            Logger.d(TAG, "removeSendMessage  删除待发送队列的这条消息 message=%s", msg);
            if (readyMessageMap.containsKey(msg.getSessionId())) {
                Logger.d(TAG, "removeSendMessage  当前待发送队列包含这个会话=%s",
                        msg.getSessionId());
                LinkedList<IMMessageEntity> messageSet = readyMessageMap.get(msg
                        .getSessionId());
                if (null != messageSet && messageSet.size() > 0) {
                    Logger.d(TAG, "待发送队列中包含该条会话的消息，list = %s",
                            messageSet);
                }
                Logger.d(TAG, "list>0 session=%s", msg.getSessionId());
                if (messageSet.contains(msg)) {
                    Logger.d(TAG, "list>0");
                    Logger.d(TAG,
                            "readyMessageMap 已包含该条消息,删除。 message=%s", msg);
                    messageSet.remove(msg);
                    Logger.d(TAG, "删除该条消息后，待发送列表中的消息还剩：%s",
                            readyMessageMap.get(msg.getSessionId()));
                    return;
                }
            } else {
                Logger.d(TAG, "removeSendMessage 当前待发送队列的所有消息为：%s ",
                        readyMessageMap.values());
                Logger.d(TAG,
                        "removeSendMessage  当前待发送队列不包含这条消息 message=%s", msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* 判断正发送队列中是否存在指定会话的消息 */
    private boolean isSendingListContainsMsg(String sessionId) {
        // Answers whether the session is busy, not whether a given message is present: true only
        // when the session has a non-empty in-flight list, so an empty list left by a success
        // counts as idle.
        try {
            if (TextUtils.isEmpty(sessionId)) {
                return false;
            }
            final boolean ret = true;
            if (sendingMessageMap.containsKey(sessionId)) {
                Logger.d(TAG, "isSendingListContainsMsg  存在该会话:%s",
                        sessionId);
                LinkedList<IMMessageEntity> messageList = sendingMessageMap
                        .get(sessionId);
                if (messageList.size() > 0) {
                    Logger.d(TAG,
                            "isSendingListContainsMsg，存在该会话的消息，且消息数>0，返回");
                    return ret;
                }
            } else {
                Logger.d(TAG, "isSendingListContainsMsg  false:%s", sessionId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Checks both lists of msg's session by equals; a null session id returns false before the
     * maps, which reject null keys, are touched.
     */
    private boolean isResenderContainsMessage(IMMessageEntity msg) {
        try {
            if (null == msg || null == msg.getSessionId()) {
                return false;
            }
            Logger.d(TAG, "isResenderContainsMessage:%s", msg);
            if (readyMessageMap.containsKey(msg.getSessionId())
                    && readyMessageMap.get(msg.getSessionId()).contains(msg)) {
                return true;
            }
            if (sendingMessageMap.containsKey(msg.getSessionId())
                    && sendingMessageMap.get(msg.getSessionId()).contains(msg)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取下一条需要发送的消息
     * 
     * @param session
     * 
     * @return
     */
    private IMMessageEntity getNextSendMessage(String session) {
        // Peeks at the head of the session's ready list without removing it; returns null for an
        // empty session id, an unknown session or an empty list.
        IMMessageEntity sendMsg = null;
        try {
            Logger.d(TAG, "getNextSendMessage sessionId:%s", session);
            if (TextUtils.isEmpty(session)) {
                return null;
            }
            Logger.d(TAG, "getNextSendMessage  session=%s", session);
            if (readyMessageMap.containsKey(session)) {
                LinkedList<IMMessageEntity> messageSet = readyMessageMap
                        .get(session);
                if (null != messageSet && messageSet.size() > 0) {
                    sendMsg = messageSet.getFirst();
                    Logger.d(TAG, "getNextSendMessage  message:%s", sendMsg);
                    return sendMsg;
                }
            }
            return sendMsg;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sendMsg;
    }

    // ///////////////////////////////业务辅助////////////////////////////////////////////////////
    /**
     * 重发 调用该函数要确保session对应的正发送消息集合一定不会存在msg
     * 
     * @param session
     */
    private void resendMessageBySession(String session) {
        // Sends the head of the session's ready list unless the session already has an in-flight
        // message, which keeps at most one message per session in flight; the stored callback is
        // passed along so the retry reports through the original one.
        if (TextUtils.isEmpty(session)) {
            return;
        }
        Logger.d(TAG, "resendMessageBySession:%s", session);
        // 判断该会话是否已经在发送中，如果是就不发送
        if (isSendingListContainsMsg(session)) {
            return;
        }
        IMMessageEntity sendMsg = getNextSendMessage(session);
        if (null != sendMsg) {
            IMValueCallback<IMMessageEntity> msgCallBack = messageCallBack
                    .get(sendMsg.getMsgId());
            Logger.d(TAG, "resendMessageBySession message:%s", sendMsg);
            sendMessages(sendMsg, msgCallBack);
        }
    }

    /**
     * 加载本地未发送的消息，加入待发送列表。(在对未发送消息更新时，如果数据量较多，最好是另外开启线程去处理。)
     */
    private void loadLocalUnsendMessage() {
        try {
            List<IMMessageEntity> list = IMDBApi.getInstance()
                    .getAllSendingMessageList();
            if (null != list) {
                Logger.d(TAG, "加载未发送的消息:%s", list);
                IMMessageEntity item;
                // Messages are queued in the order the database list returns them, and that
                // becomes their send order within each session.
                for (Iterator<IMMessageEntity> iterator = list.iterator(); iterator
                        .hasNext();) {
                    item = iterator.next();
                    if (null != item) {
                        Logger.d(TAG, "加载未发送的消息 item :%s", item);
                        // 1.判断是否超过设置时间，
                        long now = System.currentTimeMillis();
                        // 数据库里面的时间是 秒单位的。
                        long msgTime = item.getCreateTime() * 1000L;
                        // 1.超时 将消息置为发送失败，
                        if (now - msgTime > sendDBMSGByTime) {
                            // With useDBTime 10 the limit is 600000 ms: a message created 700 s
                            // ago gives 700000 > 600000 and is failed, one created 300 s ago is
                            // queued. The comparison is strict, so an age exactly equal to the
                            // limit is queued.
                            Logger.d(TAG, "加载未发送的消息时,发现消息超时，现将消息置为失败");
                            // 2 为发送失败状态
                            item.setStatus(2);
                            IMDBApi.getInstance().updateMessage(item);
                            MessageEvent event = new MessageEvent(
                                    MessageEvent.Event.SEND_MSG_FAILURE, item);
                            IMMGEvent.getInstance().post(event);
                        } else {
                            // 2.不超时 添加到发送消息列表中
                            Logger.d(TAG, "加载未发送的消息,消息不超时，加入待发送列表");
                            // Loaded messages only join the ready list and nothing is sent here;
                            // they go out on the next LOGIN_SUCCESS or when a success or failure
                            // event for the same session starts its next message.
                            addSendMessage(item);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断该会话在首次请求发送后是否已超时
     * 
     * @return
     */
    private boolean isResenderTimeout(String session) {
        // A limit of 0 or less disables the check, and a start time of 0 means no active window.
        // With a 300000 ms limit and a start 310000 ms ago, 310000 > 300000 gives true.
        Logger.d(TAG, "isResenderTimeout");
        if (TextUtils.isEmpty(session)) {
            return false;
        }
        if (sessionStartTime.containsKey(session) && maxResendTimeout > 0) {
            long starTime = sessionStartTime.get(session);
            if (starTime > 0
                    && (System.currentTimeMillis() - starTime) > maxResendTimeout) {
                Logger.d(TAG, "isResenderTimeout  true");
                return true;
            }
        }
        return false;
    }

    /*
     * 判断该会话是否超过最大的重发次数
     */
    private boolean isResenderOverMaxTimes(String session) {
        // Compares attempts already made, so with maxResendTimes 3 a session is cut off on its
        // fourth try: counts 0, 1 and 2 pass and 3 >= 3 fails. A limit of 0 or less disables the
        // check.
        Logger.d(TAG, "isResenderOverMaxTimes");
        if (TextUtils.isEmpty(session)) {
            return false;
        }
        // 是否超次
        if (sessionResendTimes.containsKey(session) && maxResendTimes > 0) {
            long resendTimes = sessionResendTimes.get(session);
            if (resendTimes >= maxResendTimes) {
                Logger.d(TAG, "isResenderOverMaxTimes true");
                return true;
            }
        }
        return false;
    }

    /* 对外发消息的入口函数。 */
    protected void sendMessages(final IMMessageEntity msg,
            final IMValueCallback<IMMessageEntity> callback) {
        // Entry point for new messages and for retries. A null message or an empty session id is
        // dropped without any notice, and a null callback leaves any callback already stored for
        // this id in place.
        Logger.d(TAG, " sendMessages  对外发消息拉接口被调");
        if (null == msg) {
            return;
        }
        if (TextUtils.isEmpty(msg.getSessionId())) {
            Logger.e(TAG, "##sendMessages### sessionId is null");
            return;
        }
        if (null != callback) {
            messageCallBack.put(msg.getMsgId(), callback);
        }
        // 判断该会话是否已经有消息在正发送队列中，如果在，就放到待发送队列中，如果不存在，就发去发送消息。
        if (isSendingListContainsMsg(msg.getSessionId())) {
            // 放到待发送队列中
            Logger.d(TAG, " sendingMessages  正发送队列有该会话的消息，现添加到待发送队列中");
            // The session is busy, so msg waits at the tail of the ready list until the in-flight
            // message succeeds or fails.
            addSendMessage(msg);
        } else {
            // 放即将发送列表，通知去发送
            Logger.d(TAG, " sendingMessages  正发送队列没有该会话的消息，添加到正发送队列中");
            addSendingMessage(msg);
            // 记录会话发送的时间。如果存在且不为0，就不进行替换。如果不存在或为0，就创建对应的sessionId，并初始化
            // 这里只初始化不重置
            if (!sessionStartTime.containsKey(msg.getSessionId())
                    || 0L == sessionStartTime.get(msg.getSessionId())) {
                // Keeping an existing non-zero start time lets retries share the first attempt's
                // time window; only a success sets it back to 0.
                sessionStartTime.put(msg.getSessionId(),
                        System.currentTimeMillis());
            }
            // The SEND_MSG event returns through recvMessageEvent to handleSendMsg, which applies
            // the limits and makes the actual server call.
            MessageEvent event = new MessageEvent(
                    MessageEvent.Event.SEND_MSG, msg);
            IMMGEvent.getInstance().post(event);
        }
    }

    // 加载未发送的消息
    public void loadDBUnsendMessages() {
        // Loading goes through the bus instead of calling loadLocalUnsendMessage directly, so it
        // reaches this object only while it is registered, which onStart arranges just before
        // calling this.
        Logger.d(TAG, " loadDBUnsendMessages 加载未发送的消息");
        final MessageEvent event = new MessageEvent(
                MessageEvent.Event.LOAD_UNSEND_MSG);
        IMMGEvent.getInstance().post(event);
    }

    // /////////////////////////数据访问//////////////////////////////////////////////////////

    public boolean isNeedResend() {
        return needResend;
    }

    public void setNeedResend(boolean needResend) {
        this.needResend = needResend;
    }

    /**
     * Empties the three message maps and drops the singleton so getInstance builds a new manager;
     * sessionStartTime and sessionResendTimes on this object are left as they are.
     */
    private void clearMessages() {
        // 需要重发的消息的集合，按会话
        readyMessageMap.clear();
        // 正在发送的消息的集合，按会话
        sendingMessageMap.clear();
        // 发送的回调 按消息
        messageCallBack.clear();
        instance = null;
    }
}
