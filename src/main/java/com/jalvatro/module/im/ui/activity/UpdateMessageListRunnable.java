/*
 * Runnable that loads a synced history message list into MessageActivity's adapter and scrolls to
 * the last item.
 */
package com.jalvatro.module.im.ui.activity;

import com.brivazo.hotpatch.BreakPreverified;

import java.util.List;

class UpdateMessageListRunnable implements Runnable {
    final MessageActivity activity;
    final List syncHistoryMsgList;

    UpdateMessageListRunnable(MessageActivity messageActivity, List syncHistoryMsgList) {
        this.activity = messageActivity;
        this.syncHistoryMsgList = syncHistoryMsgList;
        try {
            Class cls = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    public void run() {
        // mMessageAdapter must be set before this runs; the scroll follows the update so it
        // targets the new last item.
        this.activity.mMessageAdapter.updateMessageListData(this.syncHistoryMsgList);
        this.activity.scrollToBottomListItem();
    }
}
