/*
 * Runnable that, when run, passes the activity's session info, prompt title and prompt text to
 * sendCSPromptMessageToSelf; the fields are read at run time, not when the runnable is built.
 */
package com.jalvatro.module.im.ui.activity;

import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.module.im.tsj.immanager.IMSepicalMessageFactory;

class SendCsPromptRunnable implements Runnable {
    final MessageActivity activity;

    SendCsPromptRunnable(MessageActivity activity) {
        this.activity = activity;
        try {
            // 热修复：打断类的预校验
            Class<BreakPreverified> hack = BreakPreverified.class;
        } catch (Throwable ignored) { }
    }

    @Override
    public void run() {
        IMSepicalMessageFactory.sendCSPromptMessageToSelf(activity.mSessionInfo, activity.questionPromptTitle,
                activity.questionPrompt);
    }
}
