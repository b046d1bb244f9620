/*
 * Dispatches MessageActivity's UI handler messages by their what code to activity methods:
 * scrolling, prompts, toasts, adapter clears and updates, the refresh animation, progress display,
 * the title, the chat tip and the buyer-time pop-up. Senders put any argument in msg.obj, and each
 * case casts it to the type it expects, so sender and case must agree on that type. Codes not
 * listed pass through the switch with no effect.
 */
package com.jalvatro.module.im.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.imsdk.data.entity.IMBaseMessage;
import com.jalvatro.module.im.biz.config.HandlerConstant;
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
     * Returns false for every code, handled or not, so the Handler's own handleMessage still runs
     * after this callback.
     */
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case HandlerConstant.Message.HANDLER_SCROLL_TO_BOTTOM:
                this.activity.scrollToBottomListItem();
                break;
            case HandlerConstant.Message.HANDLER_MESSAGE_CLOSE_AUDIO_MODE_TOAST:
                this.activity.hiddenAudioModePrompt();
                break;
            case HandlerConstant.Message.HANDLER_MESSAGE_SHOW_TOAST:
                // obj must be a CharSequence; any other type throws ClassCastException.
                ToastUtils.showToast(this.activity, (CharSequence) msg.obj);
                break;
            case HandlerConstant.Message.HANDLER_MESSAGE_ACT_CLEAR_ADAPTER:
                // Clearing is skipped when no adapter is set; notifyDataSetChanged makes the list
                // redraw empty.
                if (this.activity.mMessageAdapter != null) {
                    this.activity.mMessageAdapter.clearItem();
                    this.activity.mMessageAdapter.notifyDataSetChanged();
                    break;
                }
                break;
            case HandlerConstant.Message.HANDLER_MESSAGE_CLOSE_REFRESH_ANIM:
                // For this code and HANDLER_MESSAGE_CHANGE_PROGRESS_STATE, obj must be a non-null
                // Boolean; null throws on unboxing.
                this.activity.closeListViewAnim(((Boolean) msg.obj).booleanValue());
                break;
            case HandlerConstant.Message.HANDLER_MESSAGE_UPDATE_MSG_DATA:
                // obj is taken as a list of messages; the adapter gets it before
                // doAccurateLocateMsgPosition so positioning runs against the updated data.
                List<IMBaseMessage> messages = (List) msg.obj;
                this.activity.mMessageAdapter.updateMessageListData(messages);
                this.activity.doAccurateLocateMsgPosition();
                break;
            case HandlerConstant.Message.HANDLER_MESSAGE_CHANGE_PROGRESS_STATE:
                // true shows the progress indicator and false hides it.
                if (((Boolean) msg.obj).booleanValue()) {
                    this.activity.showMGProgress();
                    break;
                } else {
                    this.activity.hideMGProgress();
                    break;
                }
            case HandlerConstant.Message.HANDLER_MESSAGE_UPDATE_TITLE:
                // obj is the new title as a String.
                this.activity.setMessageTitle((String) msg.obj);
                break;
            case HandlerConstant.Message.MESSAGE_WHAT_CHAT_TIP:
                // The pop-up is built from extraIMJson as the field stands when the message is
                // handled, not when it was sent.
                this.activity.popWindowIfNeeded(this.activity.extraIMJson);
                break;
            case HandlerConstant.Message.MESSAGE_WHAT_BUYER_TIME:
                // BuyerTimeCallback sends this code after creating the window; a null window is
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
