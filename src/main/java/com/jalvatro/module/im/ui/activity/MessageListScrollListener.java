/*
 * Scroll listener for the message ListView that keeps MessageActivity's view state in step with
 * scrolling. On scroll-state changes it starts the pull-down view's top scroll and pauses the
 * adapter during flings; on each scroll it checks whether the last item is in view to hide or show
 * the new-message prompt and to flag that the first message is on screen.
 */
package com.jalvatro.module.im.ui.activity;

import android.view.View;
import android.widget.AbsListView;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.imutils.otto.IMMGEvent;
import com.jalvatro.module.im.nova.event.MessageBizEvent;

class MessageListScrollListener implements AbsListView.OnScrollListener {
    final MessageActivity activity;

    MessageListScrollListener(MessageActivity messageActivity) {
        this.activity = messageActivity;
        try {
            Class cls = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // When scrolling stops with the looked-up child flush at the top, the pull-down view
        // starts its top scroll.
        if (scrollState == SCROLL_STATE_IDLE) {
            int topItemPos = this.activity.mListView.getFirstVisiblePosition();
            // The child is looked up only when position 0 is first visible; e.g. first visible
            // position 3 gives null and no top scroll.
            View topView = topItemPos == 0 ? this.activity.mListView.getChildAt(0) : null;
            if (topView != null && topView.getTop() == 0) {
                this.activity.mPullDownView.startTopScroll();
            }
        }
        // Adapter work resumes when idle or dragging and pauses only during a fling.
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
            case SCROLL_STATE_TOUCH_SCROLL:
                this.activity.mMessageAdapter.setPause(false);
                return;
            case SCROLL_STATE_FLING:
                this.activity.mMessageAdapter.setPause(true);
                return;
            default:
                return;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The sum equals the total when the last item is in view, e.g. first 5, visible 10, total
        // 15.
        if (visibleItemCount + firstVisibleItem == totalItemCount) {
            this.activity.isNewMsgComming = false;
            // With firstVisibleItem 0 and the outer test making visible equal total, this reduces
            // to a non-empty list that is wholly visible; an empty list, where all three are 0, is
            // excluded.
            if (firstVisibleItem == 0 && (visibleItemCount != 0 || firstVisibleItem != 0 || totalItemCount != 0)) {
                this.activity.isFirstMessageShow = true;
                // The shop-name event is posted on every such scroll callback until
                // isShopIconAnimationEnd becomes true.
                if (!this.activity.isShopIconAnimationEnd) {
                    IMMGEvent.getInstance().post(new MessageBizEvent(MessageBizEvent.Event.SHOW_SHOP_NAME));
                }
            }
            // At the bottom the pending new-message flag is cleared and the prompt hidden, since
            // new messages are already in view.
            this.activity.hideNewMessageToast();
            return;
        }
        // Away from the bottom, a pending flag shows the prompt once and is then cleared, so later
        // scrolls do not show it again until the flag is set anew.
        if (this.activity.isNewMsgComming) {
            this.activity.showNewMessageToast();
            this.activity.isNewMsgComming = false;
        }
    }
}
