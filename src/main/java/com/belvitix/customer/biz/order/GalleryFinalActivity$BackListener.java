/*
 * Click handler that retargets the activity's launch intent to the ImageFile screen and starts it,
 * carrying the extras the gallery was opened with.
 */
package com.belvitix.customer.biz.order;

import android.view.View;

import com.king.photo.activity.ImageFile;

class GalleryFinalActivity$BackListener implements View.OnClickListener {
  final GalleryFinalActivity activity;
  
  private GalleryFinalActivity$BackListener(GalleryFinalActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view) {
    this.activity.intent.setClass(this.activity, ImageFile.class);
    this.activity.startActivity(this.activity.intent);
  }
}
