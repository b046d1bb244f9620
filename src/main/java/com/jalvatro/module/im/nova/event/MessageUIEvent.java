/*
 * Event for the chat screen, tagged by the nested Event enum. The seven constructors set one
 * payload each, or none: a message list, a message list plus a header-merge flag, a session, a
 * contact, prompt text, or a single message. The four boolean flags default to false and are
 * changed afterwards through setters, so a sender builds the event and then adjusts flags.
 * Payloads that are not set stay null.
 */
package com.jalvatro.module.im.nova.event;

import com.brivazo.imsdk.data.entity.ContactEntity;
import com.brivazo.imsdk.data.entity.IMMessageEntity;
import com.brivazo.imsdk.data.entity.SessionInfo;

import java.util.List;

public class MessageUIEvent extends BaseEvent {
    private Event mEvent;

    private List<IMMessageEntity> msgList; //历史消息

    private IMMessageEntity mMessageEntity;

    private SessionInfo sessionInfo; //一个会话实体

    private ContactEntity mContactEntity; //联系人实体

    private String promptTips;

    private boolean fromHeaderMerge = false; //是否是从头部合并消息返回

    private boolean updateSessionInfo = false; //是否更新sessionInfo

    private boolean clearMergeMsg = false; //清除合并消息的数据

    private boolean showHistoryProgress = false; //显示加载消息的progressbar

    public enum Event {
        CHANGE_PROGRESS_LOAD_HISTORY_MSG, //更改界面进度状态
        SHOW_TOAST_PROMPT, //显示Toast
        SHOW_RESEND_MSG_PROMPT, //显示重发消息提示
        INIT_SLIDEMENU, //初始化侧滑菜单(事件)
        MESSAGE_ACT_REDRAW_WITH_NO_COUNT, //没有历史信息
        SYNC_HISTORY_DATA_BY_NET, //网络同步历史数据
        REQ_HISOTYR_DATA_FROM_DB, //请求本地消息库数据
        REQ_FIRST_HISOTYR_DATA_FROM_DB, //请求本地消息库第一页数据
        SEND_MESSAGE_TO_UI,
        SEND_IMAGE_MSG_LIST_TO_UI, //批量图片发送成功 通知更新
        RESEND_MESSAGE,//重发消息
        UPDATE_MESSAGE;
    }

    public MessageUIEvent(Event event) {
        super(event);
        this.mEvent = event;
    }

    /**
     * Keeps the list reference as passed, so later changes the caller makes to the list are
     * visible to the receiver.
     */
    public MessageUIEvent(Event event, List<IMMessageEntity> msgList) {
        super(event);
        this.mEvent = event;
        this.msgList = msgList;
    }

    /**
     * Same as the list constructor but also sets fromHeaderMerge. The plain list constructor
     * leaves that flag false.
     */
    public MessageUIEvent(Event event, List<IMMessageEntity> msgList, boolean fromHeaderMerge) {
        super(event);
        this.mEvent = event;
        this.msgList = msgList;
        this.fromHeaderMerge = fromHeaderMerge;
    }

    public MessageUIEvent(Event event, SessionInfo sessionInfo) {
        super(event);
        this.mEvent = event;
        this.sessionInfo = sessionInfo;
    }

    public MessageUIEvent(Event event, ContactEntity contactEntity) {
        super(event);
        this.mEvent = event;
        this.mContactEntity = contactEntity;
    }

    /**
     * Five overloads take one object as the second argument, so passing a bare null literal there
     * fails to compile as ambiguous. Cast the null to the intended type.
     */
    public MessageUIEvent(Event event, String promptTips) {
        super(event);
        this.mEvent = event;
        this.promptTips = promptTips;
    }
    /**
     * Stored in mMessageEntity and read through getMessageEntity. There is no setter, so it is
     * fixed after construction.
     */
    public MessageUIEvent(Event event, IMMessageEntity messageInfo) {
        super(event);
        this.mEvent = event;
        this.mMessageEntity = messageInfo;
    }


    public boolean isShowHistoryProgress() {
        return showHistoryProgress;
    }

    public void setShowHistoryProgress(boolean showHistoryProgress) {
        this.showHistoryProgress = showHistoryProgress;
    }

    public List<IMMessageEntity> getMsgList() {
        return msgList;
    }

    /**
     * Replaces only the reference; a list passed in earlier is not changed.
     */
    public void setMsgList(List<IMMessageEntity> msgList) {
        this.msgList = msgList;
    }

    public IMMessageEntity getMessageEntity() {
        return mMessageEntity;
    }

    public boolean isFromHeaderMerge() {
        return fromHeaderMerge;
    }

    public void setFromHeaderMerge(boolean fromHeaderMerge) {
        this.fromHeaderMerge = fromHeaderMerge;
    }

    public boolean isUpdateSessionInfo() {
        return updateSessionInfo;
    }

    public void setUpdateSessionInfo(boolean updateSessionInfo) {
        this.updateSessionInfo = updateSessionInfo;
    }

    public boolean isClearMergeMsg() {
        return clearMergeMsg;
    }

    public void setClearMergeMsg(boolean clearMergeMsg) {
        this.clearMergeMsg = clearMergeMsg;
    }

    public SessionInfo getSessionInfo() {
        return sessionInfo;
    }

    public void setSessionInfo(SessionInfo sessionInfo) {
        this.sessionInfo = sessionInfo;
    }

    /**
     * The contact and the prompt text have getters only, so they can be set only through their
     * constructors.
     */
    public ContactEntity getContactEntity() {
        return mContactEntity;
    }

    public String getPromptTips() {
        return promptTips;
    }

    @Override
    public Event getEvent() {
        return mEvent;
    }
}
