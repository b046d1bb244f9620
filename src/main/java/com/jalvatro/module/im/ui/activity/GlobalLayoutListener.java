/*
 * Watches global layout passes to follow the keyboard: the first pass records the resize layout's
 * visible bottom edge as a baseline, and any later pass whose bottom is above that baseline hands
 * both edges to the bottom bar.
 */
package com.jalvatro.module.im.ui.activity;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.brivazo.hotpatch.BreakPreverified;

class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MessageActivity activity;

    GlobalLayoutListener(MessageActivity activity) {
        this.activity = activity;
        try {
            // 热修复：打断类的预校验
            Class<BreakPreverified> hack = BreakPreverified.class;
        } catch (Throwable ignored) { }
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        activity.mResizeLayout.getGlobalVisibleRect(r);
        // Integer.MIN_VALUE means no baseline yet; e.g. with a baseline of 1800 and a later bottom
        // of 1100, setKeyboardPannel gets 1800 and 1100.
        if (activity.mRootBottom == Integer.MIN_VALUE) {
            activity.mRootBottom = r.bottom;
        } else if (r.bottom < activity.mRootBottom && activity.mMessageBottomBar != null) {
            activity.mMessageBottomBar.setKeyboardPannel(activity.mRootBottom, r.bottom);
        }
    }
}
