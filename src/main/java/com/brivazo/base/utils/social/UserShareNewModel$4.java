package com.brivazo.base.utils.social;

import android.graphics.Bitmap;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.mgshare.QRCodeImageRequest;

// 微页二维码
class UserShareNewModel$4 implements QRCodeImageRequest.QRcodeCallback {
    final UserShareNewModel model;

    UserShareNewModel$4(UserShareNewModel model) {
        this.model = model;
        // 热修复预校验
        try {
            Class<BreakPreverified> ignored = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    public void onSuccess(Bitmap bitmap) {
        // A null or recycled bitmap reports failure. Otherwise the bitmap is set, the QR code marked
        // ready, and completion checked.
        if (bitmap == null || bitmap.isRecycled()) {
            model.notifyFailed();
            return;
        }
        model.mQRCodeImage.setImageBitmap(bitmap);
        model.mQRCodeReady = true;
        model.checkComplete();
    }
}
