/*
 * Answers whether the message list sits at its top by looking at the item view at the first
 * visible position.
 */
package com.jalvatro.module.im.ui.activity;

import android.view.View;

import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.module.im.ui.view.widget.messagerefresh.intf.OnListViewTopListener;

class ListViewTopListener implements OnListViewTopListener {
    final MessageActivity activity;

    ListViewTopListener(MessageActivity activity) {
        this.activity = activity;
        try {
            // 热修复：打断类的预校验
            Class<BreakPreverified> hack = BreakPreverified.class;
        } catch (Throwable ignored) { }
    }

    @Override
    public boolean getIsListViewToTop() {
        View firstItemView = activity.mListView
                .getChildAt(activity.mListView.getFirstVisiblePosition());
        // A missing view gives false; true needs that view's top edge exactly at 0, so a partly
        // scrolled first row counts as not at top.
        return firstItemView != null && firstItemView.getTop() == 0;
    }
}
