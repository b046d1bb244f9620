/*
 * Closes the gallery; deletions were already applied to OrderCommentAct.selectedImages as they
 * happened.
 */
package com.belvitix.customer.biz.order;

import android.view.View;

class GalleryFinalActivity$GallerySendListener implements View.OnClickListener {
  final GalleryFinalActivity activity;
  
  GalleryFinalActivity$GallerySendListener(GalleryFinalActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view) {
    this.activity.finish();
  }
}
