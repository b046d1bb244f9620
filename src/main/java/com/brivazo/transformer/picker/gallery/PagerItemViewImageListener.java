/*
 * Handles the page's bitmap request: both outcomes hide the progress bar, and only a non-null,
 * unrecycled bitmap goes on to drawShadow, so a failure sets no new image.
 */
package com.brivazo.transformer.picker.gallery;

import android.graphics.Bitmap;
import android.view.View;

import com.belvitix.lib.image.ImageRequestUtils.OnRequestListener;

class PagerItemViewImageListener implements OnRequestListener {
    final PagerItemView pagerItemView;

    PagerItemViewImageListener(PagerItemView pagerItemView) {
        this.pagerItemView = pagerItemView;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        pagerItemView.pb.setVisibility(View.GONE);
        if (bitmap != null && !bitmap.isRecycled()) {
            pagerItemView.drawShadow(bitmap);
        }
    }

    @Override
    public void onFailed() {
        pagerItemView.pb.setVisibility(View.GONE);
    }
}
