/*
 * Callback for session creation before sending images: on success it hands the new session to
 * MessageActivity and then sends the held image list through IMMMManager.
 */
package com.jalvatro.module.im.ui.activity;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.imsdk.callback.IMValueCallback;
import com.brivazo.imsdk.data.entity.SessionInfo;
import com.jalvatro.module.im.nova.IMMMManager;

import java.util.List;

class ImageSessionCallback implements IMValueCallback<SessionInfo> {
    final MessageActivity activity;
    final List imageList;

    ImageSessionCallback(MessageActivity messageActivity, List imageList) {
        this.activity = messageActivity;
        this.imageList = imageList;
        try {
            Class cls = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    public void onSuccess(SessionInfo result) {
        // The session is registered with the activity first, so the image send that follows runs
        // after onCreateSessionSuccess.
        this.activity.onCreateSessionSuccess(result);
        IMMMManager.getInstance().sendImageListMessage(this.imageList);
    }

    /**
     * On failure the image list is dropped and nothing is sent.
     */
    public void onFailure(int code, String errorMessage) {
    }
}
