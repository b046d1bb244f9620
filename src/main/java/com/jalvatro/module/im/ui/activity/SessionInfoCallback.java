/*
 * Callback for session creation that registers the new session with MessageActivity and then calls
 * sendCSPromptMessageToSelf.
 */
package com.jalvatro.module.im.ui.activity;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.imsdk.callback.IMValueCallback;
import com.brivazo.imsdk.data.entity.SessionInfo;

class SessionInfoCallback implements IMValueCallback<SessionInfo> {
    final MessageActivity activity;

    SessionInfoCallback(MessageActivity messageActivity) {
        this.activity = messageActivity;
        try {
            Class cls = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    public void onSuccess(SessionInfo result) {
        // The session is set on the activity first, so the prompt message is sent within the new
        // session.
        this.activity.onCreateSessionSuccess(result);
        this.activity.sendCSPromptMessageToSelf();
    }

    /**
     * Failures are ignored, so no prompt message is sent.
     */
    public void onFailure(int code, String errorMessage) {
    }
}
