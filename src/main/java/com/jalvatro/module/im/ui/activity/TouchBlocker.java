/*
 * Touch listener that consumes every touch event on the view it is attached to.
 */
package com.jalvatro.module.im.ui.activity;

import android.view.MotionEvent;
import android.view.View;

import com.brivazo.hotpatch.BreakPreverified;

class TouchBlocker implements View.OnTouchListener {
    final MessageActivity activity;

    TouchBlocker(MessageActivity messageActivity) {
        this.activity = messageActivity;
        try {
            Class cls = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true marks each event as handled, so the view's own touch handling, such as
        // clicks, does not run.
        return true;
    }
}
