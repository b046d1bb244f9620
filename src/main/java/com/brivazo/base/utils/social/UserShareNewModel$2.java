/*
 * Share-logo callback for UserShareNewModel: a loaded logo is shown with no left margin,
 * mShareLogoReady is set and checkComplete runs; a failure reports notifyFailed and still sets the
 * flag.
 */
package com.brivazo.base.utils.social;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.belvitix.lib.image.ImageRequestUtils;
import com.brivazo.hotpatch.BreakPreverified;

// 用户logo头像加载
class UserShareNewModel$2 implements ImageRequestUtils.OnRequestListener {
    final UserShareNewModel model;

    UserShareNewModel$2(UserShareNewModel model) {
        this.model = model;
        // 热修复预校验
        try {
            Class<BreakPreverified> ignored = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        if (model.mBreakIfActivityFinish && ((Activity) model.mCtx).isFinishing()) {
            return;
        }
        ((ViewGroup.MarginLayoutParams)model.mShareLogo.getLayoutParams()).leftMargin = 0;
        model.mShareLogo.setImageBitmap(bitmap);
        model.mShareLogoReady = true;
        model.checkComplete();
    }

    @Override
    public void onFailed() {
        model.notifyFailed();
        // The flag is set after notifyFailed, and checkComplete is not called from here.
        model.mShareLogoReady = true;
    }
}
