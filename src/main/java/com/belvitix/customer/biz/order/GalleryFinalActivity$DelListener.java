/*
 * Asks the user to confirm deleting the shown image, passing Utils.showConfirmDialog the handler
 * that deletes it and the handler that does nothing.
 */
package com.belvitix.customer.biz.order;

import android.view.View;

import com.belvitix.customer.util.Utils;

class GalleryFinalActivity$DelListener implements View.OnClickListener {
  final GalleryFinalActivity activity;
  
  GalleryFinalActivity$DelListener(GalleryFinalActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view) {
    Utils.showConfirmDialog(this.activity, "确定删除该图片？", new GalleryFinalActivity$DelListener$1(this),
        new GalleryFinalActivity$DelListener$2(this));
  }
}
