/*
 * Closes the preview when the photo is tapped, first checking that the current popup exists and is
 * still showing, so a tap after dismissal does nothing.
 */
package com.brivazo.transformer.picker.gallery;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener;

class PreviewPopupWindowTapListener implements OnPhotoTapListener {
    final PreviewPopupWindow previewPopupWindow;

    PreviewPopupWindowTapListener(PreviewPopupWindow previewPopupWindow) {
        this.previewPopupWindow = previewPopupWindow;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        if (null != previewPopupWindow.mPopWindow && previewPopupWindow.mPopWindow.isShowing()) {
            previewPopupWindow.mPopWindow.dismiss();
        }
    }

}
