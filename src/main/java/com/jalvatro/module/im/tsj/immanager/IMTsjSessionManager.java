package com.jalvatro.module.im.tsj.immanager;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.imsdk.callback.IMValueCallback;
import com.brivazo.imsdk.data.domain.IMJsonMessage;
import com.brivazo.imsdk.data.entity.IMMessageEntity;
import com.brivazo.imsdk.data.entity.SessionInfo;
import com.brivazo.imsdk.manager.IMMessageManager;
import com.brivazo.imsdk.manager.IMSessionManager;
import com.jalvatro.module.im.biz.entity.expands.EvaluationMessage;
import com.jalvatro.module.im.nova.IMMMEntityBuilder;
import com.jalvatro.module.im.ui.view.widget.message.MessageViewType;

import java.util.List;

/**
 * 功能描述:客服业务类
 */

public class IMTsjSessionManager {

    public IMTsjSessionManager() {
        try {
            Class<BreakPreverified> clazz = BreakPreverified.class;
        } catch (Throwable e){}
    }

    public static CSSessionStatus getCSSessionStatusFromLocal(String sessionId) {
        // Reads only the newest two local messages, which is all judgeCsSessionStatus looks at.
        return judgeCsSessionStatus(getRecentMessages(sessionId, 2));
    }

    public static void getCSSessionStatusFromServer(SessionInfo sessionInfo, IMValueCallback<List<IMMessageEntity>> callback) {
        // Passes a null anchor and a limit of 15. The status is not worked out here; the callback
        // has to hand the list to judgeCsSessionStatus.
        IMMessageManager.getInstance().reqHistoryMsg(sessionInfo, null, 15, callback);
    }

    /**
     * 功能描述:根据消息列表，判断用户的状态
     *         规则：最新的两条消息，有评价消息这认为是已评价的，否则所有消息中未评价的一律算未评价的客服
     *
     * @param imMessageEntityList 历史消息列表
     */
    public static CSSessionStatus judgeCsSessionStatus(List<IMMessageEntity> imMessageEntityList) {
        // Index 0 is taken as the newest message. Index 1 is read only when the list holds exactly
        // two entries. For any other size, a newest type 30 message gives CLOSE_EVALUATION.
        CSSessionStatus csSessionStatus;
        // A null or empty list gives STATUS_UNKNOWN.
        if (imMessageEntityList == null || imMessageEntityList.size() == 0) {
            csSessionStatus = CSSessionStatus.STATUS_UNKNOWN;
        } else {
            IMMessageEntity msg = imMessageEntityList.get(0);
            if (msg instanceof IMJsonMessage) {
                IMJsonMessage msgJson = (IMJsonMessage) msg;
                if (MessageViewType.BizJsonType.MESSAGE_JSON_TYPE_CSCLOSE == msgJson.getJsonType()) {
                    // 最新一条消息是点评消息
                    if (2 == imMessageEntityList.size()) {
                        IMMessageEntity inviteMsg = imMessageEntityList.get(1);
                        if (inviteMsg instanceof IMJsonMessage) {
                            IMJsonMessage inviteJsonMsg = (IMJsonMessage) inviteMsg;
                            if (MessageViewType.BizJsonType.MESSAGE_JSON_TYPE_EVALUATION == inviteJsonMsg.getJsonType()) {
                                // 续发邀评消息
                                EvaluationMessage evaluationMessage = new EvaluationMessage(inviteJsonMsg);
                                evaluationMessage.parseFromDb();
                                if (evaluationMessage.isEvaluated()) {
                                    // 已评价
                                    csSessionStatus = CSSessionStatus.CLOSE_EVALUATION;
                                } else {
                                    // 判断评价是否过期
                                    if (evaluationMessage.getExpire() > System.currentTimeMillis()) {
                                        csSessionStatus = CSSessionStatus.CLOSE_UNEVALUATION;
                                    } else {
                                        csSessionStatus = CSSessionStatus.CLOSE_UNEVALUATION_EXPIRE;
                                    }
                                }
                            } else {
                                // 续法邀评消息不为邀评消息
                                csSessionStatus = CSSessionStatus.CLOSE_EVALUATION;
                            }
                        } else {
                            // 续发邀评消息不是JsonMessage
                            csSessionStatus = CSSessionStatus.CLOSE_EVALUATION;
                        }
                    } else {
                        // 点评消息没有续发评价消息，认为此时已经点评
                        csSessionStatus = CSSessionStatus.CLOSE_EVALUATION;
                    }
                } else {
                    // 最新一条消息不是点评消息，认为是处于开始状态
                    csSessionStatus = CSSessionStatus.ACTIVITY;
                }
            } else {
                // 没有关于客服的消息记录(不是关于客服的JsonMessage)
                csSessionStatus = CSSessionStatus.ACTIVITY;
            }
        }

        return csSessionStatus;
    }

    /**
     * Returns 0 when no session exists for the id.
     */
    public static int getSessionUnreadCount(String targetId) {
        SessionInfo sessionInfo = IMSessionManager.getInstance().findSession(targetId);
        if (sessionInfo != null) {
            return sessionInfo.getUnReadCnt();
        } else {
            return 0;
        }
    }

    /**
     * 功能描述:获取该会话的n条消息
     *
     * @param targetId 会话的id
     *
     * @return 获取到的消息，可能为空
     */
    public static List<IMMessageEntity> getRecentMessages(String targetId, int count) {
        SessionInfo sessionInfo = IMSessionManager.getInstance().findSession(targetId);
        List<IMMessageEntity> messageEntityList = null;
        if (sessionInfo != null) {
            // A throwaway anchor message is built from the session. It gets the largest int as its
            // id, and the query counts back from it.
            IMMessageEntity fakeMsg = new IMMessageEntity();
            IMMMEntityBuilder.getInstance().buildIMMessageEntity(sessionInfo, fakeMsg);
            fakeMsg.setMsgId(Integer.MAX_VALUE);
            messageEntityList = IMMessageManager.getInstance().queryMoreHistoryMsgFromDB(fakeMsg, count);
        }
        // This is null when the session is unknown, and judgeCsSessionStatus turns that into
        // STATUS_UNKNOWN.
        return messageEntityList;
    }
}
