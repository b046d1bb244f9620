/*
 * Runnable that records a batch of outgoing image messages and starts sending them. It saves the
 * messages to the database, marks sending as not done, updates the session from the first new
 * message and announces that the session's last message changed, and only then hands the list to
 * IMMMManager for sending.
 */
package com.jalvatro.module.im.ui.activity;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.imsdk.data.IMDBApi;
import com.brivazo.imsdk.data.entity.IMMessageEntity;
import com.brivazo.imsdk.event.MessageEvent;
import com.brivazo.imsdk.manager.IMSessionManager;
import com.brivazo.imutils.otto.IMMGEvent;
import com.jalvatro.module.im.biz.data.DataModel;
import com.jalvatro.module.im.nova.IMMMManager;

import java.util.List;

class SendImagesRunnable implements Runnable {
    final MessageActivity activity;
    final List imageMessageList;
    final List newMsgList;

    SendImagesRunnable(MessageActivity messageActivity, List imageMessageList, List newMsgList) {
        this.activity = messageActivity;
        this.imageMessageList = imageMessageList;
        this.newMsgList = newMsgList;
        try {
            Class cls = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    public void run() {
        IMDBApi.getInstance().batchInsertOrUpdateMessage(this.imageMessageList);
        DataModel.getInstance().setSendingMsgIsOk(false);
        // Both lists must hold at least one item; get(0) on an empty list throws
        // IndexOutOfBoundsException.
        IMMMManager.getInstance().cancelForbiddenTargetUser((IMMessageEntity) this.imageMessageList.get(0));
        IMSessionManager.getInstance().updateSessionByMsg((IMMessageEntity) this.newMsgList.get(0), false);
        IMMGEvent.getInstance().post(new MessageEvent(MessageEvent.Event.SESSION_LAST_MSG_CHANGE));
        // The send comes last, after the database write and session update, so the stored messages
        // and session exist before sending starts.
        IMMMManager.getInstance().doSendImageMessageList(this.imageMessageList);
    }
}
