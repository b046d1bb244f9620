/*
 * Puts the loaded preview bitmap into the popup's PhotoView and refreshes its attacher; success
 * and failure both hide the progress bar, and a null bitmap changes nothing else.
 */
package com.brivazo.transformer.picker.gallery;

import android.graphics.Bitmap;
import android.view.View;

import com.belvitix.lib.image.ImageRequestUtils.OnRequestListener;

class PreviewPopupWindowImageListener implements OnRequestListener {
    final PreviewPopupWindow previewPopupWindow;

    PreviewPopupWindowImageListener(PreviewPopupWindow previewPopupWindow) {
        this.previewPopupWindow = previewPopupWindow;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        previewPopupWindow.pb.setVisibility(View.GONE);
        if (null != bitmap) {
            previewPopupWindow.mImageView.setImageBitmap(bitmap);
            // The attacher is updated after the drawable changes so its zoom matrix matches the
            // new image size.
            previewPopupWindow.mPhotoViewAttacher.update();
        }
    }

    @Override
    public void onFailed() {
        previewPopupWindow.pb.setVisibility(View.GONE);
    }

}
