/*
 * Receives the result of a user contact lookup: on success it stores the contact on the activity
 * before calling initTitleViewStyle.
 */
package com.jalvatro.module.im.ui.activity;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.imsdk.callback.IMValueCallback;
import com.brivazo.imsdk.data.entity.UserContact;

class UserContactCallback implements IMValueCallback<UserContact> {
    final MessageActivity activity;

    UserContactCallback(MessageActivity activity) {
        this.activity = activity;
        try {
            // 热修复：打断类的预校验
            Class<BreakPreverified> hack = BreakPreverified.class;
        } catch (Throwable ignored) { }
    }

    @Override
    public void onSuccess(UserContact userInfoEntity) {
        activity.mContactInfo = userInfoEntity;
        activity.initTitleViewStyle();
    }

    /**
     * Failures are ignored, leaving the previous contact and title style unchanged.
     */
    @Override
    public void onFailure(int code, String errorMsg) { }
}
