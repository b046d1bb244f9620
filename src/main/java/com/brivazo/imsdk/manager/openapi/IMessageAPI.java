/*
 * Declares the message operations of the IM layer as an interface, so it holds no state and fixes
 * no call order. Threading, storage and when callbacks fire are left to whichever class implements
 * it. Three operations come in pairs (sendMessage, reqHistoryMsg and syncHistoryMsg) whose two
 * forms differ only by a trailing callback.
 */
package com.brivazo.imsdk.manager.openapi;

import com.brivazo.improtocol.entity.PEMessage;
import com.brivazo.imsdk.callback.IMImageCallback;
import com.brivazo.imsdk.callback.IMValueCallback;
import com.brivazo.imsdk.data.domain.IMImageMessage;
import com.brivazo.imsdk.data.entity.IMMessageEntity;
import com.brivazo.imsdk.data.entity.SessionInfo;

import java.util.List;

/**
 * The message operations the IM SDK offers: sending, acks, local queries and history requests.
 */
public interface IMessageAPI {
    void sendReadAck(SessionInfo session);

    void sendImage(IMImageMessage imageMessage, IMImageCallback callback);

    void sendBatchImages(List<IMImageMessage> imageMessages, IMImageCallback callback);

    /**
     * The sent entity comes back through the callback rather than as a return value. The
     * one-argument overload below takes no callback, so its caller gets no result.
     */
    void sendMessage(IMMessageEntity entity, IMValueCallback<IMMessageEntity> callback);

    void sendMessage(IMMessageEntity entity);

    void updateMessage(IMMessageEntity entity);

    List<IMMessageEntity> queryMoreHistoryMsgFromDB(IMMessageEntity messageInfo, int limit);

    /**
     * This is the same query as the two-argument form plus an int pos argument. What pos selects
     * is decided by the implementing class.
     */
    List<IMMessageEntity> queryMoreHistoryMsgFromDB(IMMessageEntity messageInfo, int limit, int pos);

    List<IMMessageEntity> querySendFailedMsgFromDB(String sessionId);

    IMMessageEntity queryFirstSuccessMsgFromDB(String sessionId);

    IMMessageEntity queryMessageFromDB(String sessionId, int msgId);

    IMMessageEntity queryRecentlyMessageFromDB(String sessionId);

    List<IMMessageEntity> queryAllImageMessageFromDB(String sessionId);

    int queryFailMsgIdPos(String sessionId);

    void reqHistoryMsg(SessionInfo sessionInfo, IMMessageEntity moreThenMsg, int limit);

    /**
     * This is the callback form of the history request: the resulting list of entities is
     * delivered through IMValueCallback instead of being returned.
     */
    void reqHistoryMsg(SessionInfo sessionInfo, IMMessageEntity moreThenMsg, int limit,
                       IMValueCallback<List<IMMessageEntity>> callback);

    void syncHistoryMsg(SessionInfo sessionInfo, IMMessageEntity moreThenMsg, int limit);

    void syncHistoryMsg(SessionInfo sessionInfo, IMMessageEntity moreThenMsg, int limit,
                        IMValueCallback<List<IMMessageEntity>> callback);

    /**
     * This is the only method that takes the protocol type PEMessage rather than an
     * IMMessageEntity, so any conversion between the two belongs to the implementation.
     */
    void onRecvMessage(PEMessage message);

    void batchInsertOrUpdateMessage(List<IMMessageEntity> messageEntityList);
}
