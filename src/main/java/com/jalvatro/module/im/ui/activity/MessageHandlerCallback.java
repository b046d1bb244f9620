package com.jalvatro.module.im.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.imsdk.data.entity.IMBaseMessage;
import com.taltedex.amutil.ToastUtils;

import java.util.List;

class MessageHandlerCallback implements Handler.Callback {
    final MessageActivity activity;

    MessageHandlerCallback(MessageActivity messageActivity) {
        this.activity = messageActivity;
        try {
            Class cls = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    /**
     * Dispatches by what code and returns false, so the Handler's own handleMessage also runs;
     * codes not listed are ignored.
     */
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                this.activity.scrollToBottomListItem();
                break;
            case 2:
                this.activity.hiddenAudioModePrompt();
                break;
            case 3:
                // obj must be a CharSequence, or this cast throws.
                ToastUtils.showToast(this.activity, (CharSequence) msg.obj);
                break;
            case 5:
                if (this.activity.mMessageAdapter != null) {
                    this.activity.mMessageAdapter.clearItem();
                    this.activity.mMessageAdapter.notifyDataSetChanged();
                    break;
                }
                break;
            case 6:
                // For codes 6 and 8, obj must be a non-null Boolean; null throws on unboxing.
                this.activity.closeListViewAnim(((Boolean) msg.obj).booleanValue());
                break;
            case 7:
                // obj is the message list; the adapter gets it before the exact position is
                // located.
                List<IMBaseMessage> messages = (List) msg.obj;
                this.activity.mMessageAdapter.updateMessageListData(messages);
                this.activity.doAccurateLocateMsgPosition();
                break;
            case 8:
                if (((Boolean) msg.obj).booleanValue()) {
                    this.activity.showMGProgress();
                    break;
                } else {
                    this.activity.hideMGProgress();
                    break;
                }
            case 9:
                this.activity.setMessageTitle((String) msg.obj);
                break;
            case 10:
                this.activity.popWindowIfNeeded(this.activity.extraIMJson);
                break;
            case 11:
                // BuyerTimeCallback sends code 11 after creating the window; a null window is
                // skipped.
                if (this.activity.mBuyerChatTimePopWindow != null) {
                    this.activity.mBuyerChatTimePopWindow.show(this.activity.layTips);
                    break;
                }
                break;
        }
        return false;
    }
}
