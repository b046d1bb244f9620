/*
 * Picasso target that draws the header's avatar. A loaded bitmap is circle-cropped into the image
 * view, and the default avatar is shown both while loading and when loading fails.
 */
package com.jalvatro.bizcommon.view.shareitem;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.belvitix.lib.image.ImageUtils;
import com.brivazo.hotpatch.BreakPreverified;
import com.squareup.picasso.Picasso.LoadedFrom;
import com.squareup.picasso.Target;
import com.jalvatro.bizcommon.R;

class ShareItemHeaderView$ImageLoadTarget implements Target {
    /**
     * Each call writes into this header's imgUser, so one target serves every bind of the same
     * header.
     */
    final ShareItemHeaderView headerView;

    ShareItemHeaderView$ImageLoadTarget(ShareItemHeaderView headerView) {
        this.headerView = headerView;
        try {
            // Reference the hotpatch BreakPreverified class
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, LoadedFrom from) {
        this.headerView.imgUser.setImageBitmap(ImageUtils.circleCrop(bitmap, false));
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        this.headerView.imgUser.setImageDrawable(this.headerView.getResources().getDrawable(R.drawable.default_avatar));
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        // Showing the default avatar before the load finishes keeps a reused header from briefly
        // showing the previous user's picture.
        this.headerView.imgUser.setImageDrawable(this.headerView.getResources().getDrawable(R.drawable.default_avatar));
    }
}
