package com.brivazo.base.utils.social;

import android.graphics.Bitmap;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.mgshare.QRCodeImageRequest;

/* 二维码加载 */
class UserShareModel$2 implements QRCodeImageRequest.QRcodeCallback {
    final UserShareModel model;

    UserShareModel$2(UserShareModel model) {
        this.model = model;
        // 热修复预校验
        try {
            Class<BreakPreverified> ignored = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    /**
     * A null or recycled bitmap reports failure through notifyFailed. Otherwise the bitmap is set, the
     * QR code marked ready, and completion checked.
     */
    public void onSuccess(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            model.notifyFailed();
            return;
        }
        model.mQRCodeImage.setImageBitmap(bitmap);
        model.mQRCodeReady = true;
        model.checkComplete();

    }
}
