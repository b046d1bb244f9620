/*
 * TimerTask that finishes MessageActivity when its timer fires.
 */
package com.jalvatro.module.im.ui.activity;

import com.brivazo.hotpatch.BreakPreverified;

import java.util.TimerTask;

class FinishTask extends TimerTask {
    final MessageActivity activity;

    FinishTask(MessageActivity messageActivity) {
        this.activity = messageActivity;
        try {
            Class cls = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    /**
     * run executes on the Timer's background thread, not the UI thread, and only calls finish on
     * the activity.
     */
    public void run() {
        this.activity.finish();
    }
}
