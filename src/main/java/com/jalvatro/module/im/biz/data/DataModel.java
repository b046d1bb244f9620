package com.jalvatro.module.im.biz.data;

import com.brivazo.imsdk.data.entity.SessionInfo;
import com.brivazo.imsdk.manager.IMSessionManager;

/**
 * State of the IM module shared between its screens: the session being chatted in, the id of
 * the message being sent, and flags the chat screen shows.
 */
public class DataModel {

    private static DataModel instance;

    private SessionInfo novaTargetSession;
    private int sendingMsgId;
    private boolean sendingMsgIsOk;
    private boolean showP2PForbiddenTip;
    private boolean audioAuthorityOk = true;

    private DataModel() {
    }

    public static synchronized DataModel getInstance() {
        if (instance == null) {
            instance = new DataModel();
        }
        return instance;
    }

    public SessionInfo getNovaTargetSession() {
        return novaTargetSession;
    }

    public void setNovaTargetSession(SessionInfo session) {
        this.novaTargetSession = session;
    }

    public int getSendingMsgId() {
        return sendingMsgId;
    }

    public void setSendingMsgId(int sendingMsgId) {
        this.sendingMsgId = sendingMsgId;
    }

    public boolean isSendingMsgIsOk() {
        return sendingMsgIsOk;
    }

    public void setSendingMsgIsOk(boolean sendingMsgIsOk) {
        this.sendingMsgIsOk = sendingMsgIsOk;
    }

    public boolean isShowP2PForbiddenTip() {
        return showP2PForbiddenTip;
    }

    public void setIsShowP2PForbiddenTip(boolean show) {
        this.showP2PForbiddenTip = show;
    }

    /**
     * False once recording failed because the app may not use the microphone.
     */
    public boolean isAudioAuthorityOk() {
        return audioAuthorityOk;
    }

    public void setAudioAuthorityOk(boolean ok) {
        this.audioAuthorityOk = ok;
    }

    /**
     * Unread messages of all sessions.
     */
    public int getUnreadMessageCount() {
        return IMSessionManager.getInstance().getAllUnreadCnt();
    }

    /**
     * Forgets what belongs to the chat being left.
     */
    public void clearCurrentData() {
        novaTargetSession = null;
        sendingMsgIsOk = false;
        sendingMsgId = 0;
        showP2PForbiddenTip = false;
    }

    /**
     * Forgets everything (IM logout).
     */
    public void clear() {
        clearCurrentData();
        audioAuthorityOk = true;
    }
}
