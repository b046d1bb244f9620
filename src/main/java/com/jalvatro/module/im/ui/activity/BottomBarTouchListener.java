/*
 * Touch listener that folds the activity's message bottom bar when the watched view is touched: on
 * press it collapses the panel, dismisses the shortcut popup and hides the soft keyboard, and on
 * release it collapses the panel again.
 */
package com.jalvatro.module.im.ui.activity;

import android.view.MotionEvent;
import android.view.View;

import com.brivazo.hotpatch.BreakPreverified;

class BottomBarTouchListener implements View.OnTouchListener {
    final MessageActivity activity;

    BottomBarTouchListener(MessageActivity activity) {
        this.activity = activity;
        try {
            // 热修复：打断类的预校验
            Class<BreakPreverified> hack = BreakPreverified.class;
        } catch (Throwable ignored) { }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only press and release are handled; moves, cancels and other actions do nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (activity.mMessageBottomBar != null) {
                    // 点击空白区域后，直接折叠emo panel
                    activity.mMessageBottomBar.pannelBottomDown();
                    activity.mMessageBottomBar.dismissShortCutPopuWidow();
                    activity.mMessageBottomBar.hiddenSoftInput();
                }
                break;

            case MotionEvent.ACTION_UP:
                if (activity.mMessageBottomBar != null) {
                    // 抬起时直接折叠emo panel
                    activity.mMessageBottomBar.pannelBottomDown();
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the view still gets its normal touch
        // handling.
        return false;
    }
}
