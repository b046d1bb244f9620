/*
 * Avatar callback for UserShareModel: a result goes through setImage, then sets mUserAvatarReady
 * and runs checkComplete; a failure goes to notifyFailed.
 */
package com.brivazo.base.utils.social;

import android.app.Activity;
import android.graphics.Bitmap;

import com.belvitix.lib.image.ImageRequestUtils;
import com.brivazo.hotpatch.BreakPreverified;

/* 用户头像加载 */
class UserShareModel$1 implements ImageRequestUtils.OnRequestListener {
    final UserShareModel model;

    UserShareModel$1(UserShareModel model) {
        this.model = model;
        // 热修复预校验
        try {
            Class<BreakPreverified> ignored = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    @Override
    public void onSuccess(final Bitmap bitmap) {
        // mCtx is cast here, so it must be an Activity; once that Activity is finishing, the
        // bitmap is dropped and the flag stays false.
        if (((Activity) model.mCtx).isFinishing()) {
            return;
        }
        model.setImage(bitmap);
        model.mUserAvatarReady = true;
        model.checkComplete();
    }

    @Override
    public void onFailed() {
        model.notifyFailed();
    }
}
