/*
 * Loads a chat session's message history by combining the locally stored batch with server pages,
 * and hands the result to the UI as events on the IMMGEvent bus. fillMessageViewByContact is the
 * entry point: it sends a read receipt when needed, then syncFirstHistoryMessage reads the
 * database batch, requests 15 server messages and merges the two. syncHistoryMessage pages through
 * 50 at a time. Every history update reaches the UI through updateMsgDataToUI. The remaining
 * methods request group and owner info, build goods request parameters, and store message
 * acknowledgements.
 */
package com.jalvatro.module.im.ui.tools;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import com.brivazo.imsdk.callback.IMValueCallback;
import com.brivazo.imsdk.constants.IMMessageConstant;
import com.brivazo.imsdk.data.entity.GroupContact;
import com.brivazo.imsdk.data.entity.IMMessageEntity;
import com.brivazo.imsdk.data.entity.SessionInfo;
import com.brivazo.imsdk.data.entity.UserContact;
import com.brivazo.imsdk.data.support.ContactType;
import com.brivazo.imsdk.manager.IMGroupManager;
import com.brivazo.imsdk.manager.IMMessageManager;
import com.brivazo.imsdk.manager.IMUserManager;
import com.brivazo.imutils.otto.IMMGEvent;
import com.jalvatro.module.im.biz.data.DataModel;
import com.jalvatro.module.im.biz.entity.expands.GoodsMessage;
import com.jalvatro.module.im.nova.IMMMManager;
import com.jalvatro.module.im.nova.event.MessageBizEvent;
import com.jalvatro.module.im.nova.event.MessageUIEvent;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class IMMessageBizHelper {
    
    private static final String TAG = IMMessageBizHelper.class.getName();
    
    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile IMMessageBizHelper mInstance = null;
    
    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static IMMessageBizHelper getInstance() {
        if (mInstance == null) {
            synchronized (IMMessageBizHelper.class) {
                if (mInstance == null) {
                    mInstance = new IMMessageBizHelper();
                }
            }
        }
        return mInstance;
    }
    
    private IMMessageBizHelper(){

    }
    
    /**
     * 首次加载数据
     */
    public void syncFirstHistoryMessage(final SessionInfo contact){
        //先取db最近一批数据
        final List<IMMessageEntity> dbMsgList = IMMMManager.getInstance().queryFirstHistoryFromDB(contact,true);
        //同时再发请求取服务器的数据
        IMMessageManager.getInstance().reqHistoryMsg(contact, null, 15, new IMValueCallback<List<IMMessageEntity>>(){
            // The database batch is captured before the request is sent, so this callback compares
            // the server page against that earlier snapshot.
            @Override
            public void onSuccess(List<IMMessageEntity> msgList) {
                // An empty database batch means no history is on screen, so the loading indicator
                // is hidden as soon as the server answers, whatever it returns.
                if(dbMsgList.size() == 0){
                    MessageUIEvent event = new MessageUIEvent(MessageUIEvent.Event.CHANGE_PROGRESS_LOAD_HISTORY_MSG);
                    event.setShowHistoryProgress(false);
                    IMMGEvent.getInstance().post(event);
                }
                //如果没收到消息
                if (msgList.size() == 0) {
                    return;
                }
                // The anchor is the first database message in MSG_SUCCESS state; messages in any
                // other state are passed over.
                IMMessageEntity dbMsg = null;
                for(IMMessageEntity msg : dbMsgList){
                    if(msg.getStatus() == IMMessageConstant.State.MSG_SUCCESS){
                        dbMsg = msg;
                        break;
                    }
                }
                if(dbMsg == null){
                    // When the batch holds no successful message, the database is searched for the
                    // session's first successful message instead; an empty batch skips that
                    // lookup.
                    if(dbMsgList.size() != 0){
                        dbMsg = IMMessageManager.getInstance().queryFirstSuccessMsgFromDB(contact.getSessionId());                       
                    }
                    // With no anchor at all, the server list is posted as is, flagged as not a
                    // header merge and without clearing.
                    if(dbMsg == null){
                        updateMsgDataToUI(msgList, false, true, false);
                        return;
                    }
                }
                //如果本地DB没有记录
                if(dbMsgList.size() == 0 && msgList.size() != 0){
                    updateMsgDataToUI(msgList, true, true, true);
                    return;
                }
                //如果收到消息
                IMMessageEntity msgEntity = msgList.get(0);
                // If the anchor matches the server's first message by id and session, no event is
                // posted.
                if(dbMsg.getMsgId() == msgEntity.getMsgId() && dbMsg.getSessionId().equals(msgEntity.getSessionId())){
                    return;
                }
                // Walks the database batch in order and, before each database message, inserts the
                // server messages that precede its match. start remembers where the server scan
                // stopped, so each server message is looked at once. Example: database [A, B] and
                // server [X, A, Y, B] give X (start 1), A matched (start 2), Y (start 3), B
                // matched (start 4), so the result is [X, A, Y, B].
                LinkedList<IMMessageEntity> mergeMsgs = new LinkedList<IMMessageEntity>();
                int start = 0;
                for(int i=0;i<dbMsgList.size();i++){
                    
                    IMMessageEntity entity = dbMsgList.get(i);
                    for(int j=start;j<msgList.size();j++){
                        // start is advanced before the match test, so a matched server message is
                        // consumed without being added, and the database copy is added after the
                        // inner loop instead.
                        start ++;
                        IMMessageEntity ientity = msgList.get(j);
                        //说明已经要合并了
                        if(entity.getMsgId() == ientity.getMsgId()  && entity.getSessionId().equals(ientity.getSessionId())){
                            break;
                        }else{
                            mergeMsgs.add(ientity);                           
                        }
                    }
                    // A database message with no match in the rest of the server list is still
                    // added, after all remaining server messages, and start is then left at the
                    // end for later entries.
                    mergeMsgs.add(entity);
                    
                }
                // The merged list is posted with the header-merge, session-update and clear flags
                // all true.
                updateMsgDataToUI(mergeMsgs, true, true, true);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // On failure only the loading indicator is hidden, and only when the database
                // batch was empty.
                if(dbMsgList.size() == 0){
                    MessageUIEvent event = new MessageUIEvent(MessageUIEvent.Event.CHANGE_PROGRESS_LOAD_HISTORY_MSG);
                    event.setShowHistoryProgress(false);
                    IMMGEvent.getInstance().post(event);
                }
            }
            
        });
    }
    
    /**
     * 同步剩下的消息
     */
    public void syncHistoryMessage(final SessionInfo contact, IMMessageEntity firstMessage){
        // Requests a page of up to 50 messages anchored at firstMessage.
        IMMessageManager.getInstance().syncHistoryMsg(contact, firstMessage,50,new IMValueCallback<List<IMMessageEntity>>(){
            @Override
            public void onSuccess(List<IMMessageEntity> messageList) {
                // A page of 1 to 49 messages is posted without clearing and ends the paging; an
                // empty page posts nothing.
                if(messageList.size() > 0 && messageList.size()<50){        
                    updateMsgDataToUI(messageList, true, true, false);
                }else if(messageList.size() >= 50){
                    // A full page recurses with its first message as the next anchor and is not
                    // posted itself. With pages of 50, 50 and 12, only the 12 messages reach the
                    // UI.
                    syncHistoryMessage(contact, messageList.get(0));
                }
            }

            // A failure ends the paging without any event.
            @Override
            public void onFailure(int errorCode, String errorMsg) {

            }
        });
    }
    
    
    
    /**
     * 发送MGEvent通知UI层数据更新
     */
    final void updateMsgDataToUI(List<IMMessageEntity> msgList,boolean isLoadByNet,boolean isSessionUpdate, boolean clearMsgList){
        // An empty list posts nothing. The event carries DataModel's target session rather than a
        // session passed by the caller, and isLoadByNet is sent as the header-merge flag.
        if(msgList.size() > 0){
            MessageUIEvent event = new MessageUIEvent(MessageUIEvent.Event.SYNC_HISTORY_DATA_BY_NET);
            event.setMsgList(msgList);
            event.setUpdateSessionInfo(isSessionUpdate);
            event.setFromHeaderMerge(isLoadByNet);
            event.setClearMergeMsg(clearMsgList);
            event.setSessionInfo(DataModel.getInstance().getNovaTargetSession());
            IMMGEvent.getInstance().post(event);
        }
    }
    
    
    /**
     * 有未读消息时发送已读回执，并加载首批历史消息
     */
    public void fillMessageViewByContact(final SessionInfo novaSession) {
        // A null session does nothing. The read receipt goes out only when the unread count is
        // above zero, and history loading starts either way.
        if (novaSession != null) {
            if (novaSession.getUnReadCnt() > 0) {
                IMMessageManager.getInstance().sendReadAck(novaSession);
            }
            syncFirstHistoryMessage(novaSession);
        }
    }
    
    /**
     * 请求组信息
     */
    public void requestGroupInfo(SessionInfo contact) {
        if (contact == null) {
            return;
        }

        // Only group sessions trigger a request; other contact types return without any call.
        if (contact.getContactType() == ContactType.GROUP) {
            // 请求群组信息
            IMGroupManager.getInstance().reqGroupInfo(contact.getTargetId(), new IMValueCallback<GroupContact>() {
                @Override
                public void onSuccess(GroupContact data) {
                    // 请求群主的用户信息
                    GroupContact groupModel = data;
                    if (groupModel != null) {
                        String ownerId = groupModel.getOwnerId();
                        // The owner lookup is chained after the group reply and is skipped when
                        // the owner id is null or empty; neither callback here uses the returned
                        // data.
                        if (!TextUtils.isEmpty(ownerId)) {
                            IMUserManager.getInstance().reqUserInfo(ownerId, new IMValueCallback<UserContact>() {
                                @Override
                                public void onSuccess(UserContact data) {
                                }

                                @Override
                                public void onFailure(int i, String s) {

                                }
                            });
                        }
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                }
            });
        }
    }
    
    /**
     * 构建商品详情请求参数
     */
    public void requestGoodsDetailFromChat(String goodsId, String bid) {
        // Both ids are required; if either is null or empty, the method returns before a map is
        // built.
        if (TextUtils.isEmpty(goodsId) || TextUtils.isEmpty(bid)) {
            return;
        }

        Map<String, String> map = new HashMap<String, String>();
        map.put("goodsId", goodsId);
        map.put("goodsType", String.valueOf(1));
        // The goods id goes under both goodsId and iid, with goodsType fixed at 1.
        map.put("iid", goodsId);
        map.put("bid", bid);
    }
    
    /**
     * 构建收藏/取消收藏宝贝的请求参数
     */
    public void doLikeOrUnlike(final Context context, final GoodsMessage goodsMessage, final boolean isLike, final ImageView tipViewIconLike) {
        // goodsMessage is dereferenced without a check, so it must not be null.
        Map<String, String> map = new HashMap<String, String>();
        map.put("goodsId", goodsMessage.getGoodsID());
        // An object type of 0 is sent as goodsType 1; any other type is sent as its own value, so
        // 3 gives "3".
        if (goodsMessage.getObjectType() == 0) {
            map.put("goodsType", String.valueOf(1));
        } else {
            map.put("goodsType", String.valueOf(goodsMessage.getObjectType()));
        }
    }

    public void clearUnreadStatusByUserList() {
    }

    public void clearUnreadStatusById(String mentionedId) {
    }

    /**
     * Synchronized on the singleton, so acknowledgements are handled one at a time. object must be
     * an IMMessageEntity, or the cast throws ClassCastException.
     */
    public synchronized void onReceiveMsgACK(final Object object, Handler mUIHandler) {
        final IMMessageEntity entity = (IMMessageEntity) object;
        // A forbidden status first posts the forbidden-user tip event; the message is then stored
        // whatever its status.
        if (entity.getStatus() == IMMessageConstant.State.MSG_FORBIDDEN) {
            IMMGEvent.getInstance().post(new MessageBizEvent(MessageBizEvent.Event.SHOW_FORBIDDEN_USER_TIPS, entity));
        }
        IMMessageManager.getInstance().updateMessage(entity);
    }
    
}
