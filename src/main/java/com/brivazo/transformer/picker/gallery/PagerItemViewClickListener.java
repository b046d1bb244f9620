/*
 * Forwards a tap on the page's image to the listener's onPreview, and does nothing when no
 * listener is set.
 */
package com.brivazo.transformer.picker.gallery;

import android.view.View;

class PagerItemViewClickListener implements View.OnClickListener {
    final PagerItemView pagerItemView;

    PagerItemViewClickListener(PagerItemView pagerItemView) {
        this.pagerItemView = pagerItemView;
    }

    @Override
    public void onClick(View v) {
        if (pagerItemView.mPagerItemListener != null) {
            pagerItemView.mPagerItemListener.onPreview();
        }
    }
}
