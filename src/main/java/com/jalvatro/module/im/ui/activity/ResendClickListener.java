/*
 * Dialog listener that resends one stored IMMessageEntity: it resets the entity to sending with a
 * fresh timestamp, tells the UI through a RESEND_MESSAGE event, and passes it to IMMessageManager
 * to send.
 */
package com.jalvatro.module.im.ui.activity;

import android.content.DialogInterface;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.imsdk.constants.IMMessageConstant;
import com.brivazo.imsdk.data.entity.IMMessageEntity;
import com.brivazo.imsdk.manager.IMMessageManager;
import com.brivazo.imutils.otto.IMMGEvent;
import com.jalvatro.module.im.nova.event.MessageUIEvent;
import com.jalvatro.module.im.ui.view.widget.dialog.listener.onBtnClickListener;

import java.util.Map;

class ResendClickListener implements onBtnClickListener {
    final MessageActivity activity;
    final IMMessageEntity mMsgInfo;

    ResendClickListener(MessageActivity messageActivity, IMMessageEntity iMMessageEntity) {
        this.activity = messageActivity;
        this.mMsgInfo = iMMessageEntity;
        try {
            Class cls = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    public void onClick(DialogInterface dialog, Map<Integer, Boolean> map) {
        this.mMsgInfo.setStatus(IMMessageConstant.State.MSG_SENDING);
        // Creation time is kept in whole seconds, e.g. 1234567 ms becomes 1234.
        this.mMsgInfo.setCreateTime(System.currentTimeMillis() / 1000);
        // Status and time are updated before the event and the send, so both the UI and the sender
        // see the entity as sending with the new time.
        IMMGEvent.getInstance().post(new MessageUIEvent(MessageUIEvent.Event.RESEND_MESSAGE, this.mMsgInfo));
        IMMessageManager.getInstance().sendMessage(this.mMsgInfo);
    }
}
