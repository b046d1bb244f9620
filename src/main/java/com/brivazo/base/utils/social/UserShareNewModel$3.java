/*
 * Background-image callback for UserShareNewModel: a loaded image is downsampled by
 * compressBitmap, blurred by BlurEffectMaker.makeBlur with 8f and shown in mBg_BaseInfo. Then
 * mUserBgReady is set and checkComplete runs; failures go to notifyFailed.
 */
package com.brivazo.base.utils.social;

import android.app.Activity;
import android.graphics.Bitmap;

import com.belvitix.lib.image.ImageRequestUtils;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.utils.blur.BlurEffectMaker;

// 用户背景图
class UserShareNewModel$3 implements ImageRequestUtils.OnRequestListener {
    final UserShareNewModel model;

    UserShareNewModel$3(UserShareNewModel model) {
        this.model = model;
        // 热修复预校验
        try {
            Class<BreakPreverified> ignored = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        // When mBreakIfActivityFinish is set and the Activity is finishing, the result is dropped,
        // so completion never fires for this load.
        if (model.mBreakIfActivityFinish && ((Activity) model.mCtx).isFinishing()) {
            return;
        }
        // A null bitmap leaves mUserBgReady false and reports failure instead. This image is
        // downsampled and blurred, and not passed through setRoundCornerImage.
        if (bitmap != null) {
            bitmap = model.compressBitmap(bitmap);
            BlurEffectMaker.makeBlur(bitmap, 8f);
            model.mBg_BaseInfo.setImageBitmap(bitmap);
            model.mUserBgReady = true;
            model.checkComplete();
        } else {
            model.notifyFailed();
        }
    }

    @Override
    public void onFailed() {
        model.notifyFailed();
    }
}
