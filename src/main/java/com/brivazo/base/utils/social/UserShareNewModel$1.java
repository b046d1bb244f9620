/*
 * Avatar callback for UserShareNewModel: a loaded bitmap goes through setImage, then sets
 * mUserAvatarReady and runs checkComplete; a failure goes to notifyFailed.
 */
package com.brivazo.base.utils.social;

import android.app.Activity;
import android.graphics.Bitmap;

import com.belvitix.lib.image.ImageRequestUtils;
import com.brivazo.hotpatch.BreakPreverified;

// 用户头像加载
class UserShareNewModel$1 implements ImageRequestUtils.OnRequestListener {
    final UserShareNewModel model;

    UserShareNewModel$1(UserShareNewModel model) {
        this.model = model;
        // 热修复预校验
        try {
            Class<BreakPreverified> ignored = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        // mCtx is cast to Activity only when mBreakIfActivityFinish is set; if that Activity is
        // finishing, the result is dropped and the flag stays false.
        if (model.mBreakIfActivityFinish && ((Activity) model.mCtx).isFinishing()) {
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
