/*
 * Handles the buyer-time HTTP response: when the server asks for a tip, it builds a
 * BuyerChatTimePopWindow on MessageActivity and schedules its display through the activity's UI
 * handler, where MessageHandlerCallback shows it.
 */
package com.jalvatro.module.im.ui.activity;

import android.text.TextUtils;

import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.module.im.api.resp.BuyerTimeResp;
import com.jalvatro.module.im.biz.config.HandlerConstant;
import com.jalvatro.module.im.ui.view.widget.message.prompt.BuyerChatTimePopWindow;
import com.taltedex.net.volley.HttpCallBackBiz;

class BuyerTimeCallback extends HttpCallBackBiz<BuyerTimeResp> {
    final MessageActivity activity;

    BuyerTimeCallback(MessageActivity messageActivity) {
        this.activity = messageActivity;
        try {
            Class cls = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    public void onSuccess(BuyerTimeResp resp) {
        if (resp != null && resp.getRst() != null) {
            String tip = resp.getRst().getTips();
            // Both conditions must hold: show must be exactly 1 and the tip non-empty, e.g. show 1
            // with an empty tip creates no window.
            if (resp.getRst().getShow() == 1 && !TextUtils.isEmpty(tip)) {
                this.activity.mBuyerChatTimePopWindow = new BuyerChatTimePopWindow(this.activity);
                this.activity.mBuyerChatTimePopWindow.setTipTv(tip);
                // The window is stored on the activity before the delayed message, since the
                // handler reads mBuyerChatTimePopWindow when the message arrives 1000 ms later.
                this.activity.mUiHandler.sendEmptyMessageDelayed(HandlerConstant.Message.MESSAGE_WHAT_BUYER_TIME, 1000);
            }
        }
    }

    /**
     * Failures are ignored, so no window is created and nothing is scheduled.
     */
    public void onFail(Exception e) {
    }
}
