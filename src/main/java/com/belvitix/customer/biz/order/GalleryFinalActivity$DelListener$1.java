/*
 * Runs when the delete confirmation is accepted and removes the image on the current page from the
 * shared selection and from the gallery.
 */
package com.belvitix.customer.biz.order;

import android.content.DialogInterface;
import android.content.Intent;

class GalleryFinalActivity$DelListener$1 implements DialogInterface.OnClickListener {
  final GalleryFinalActivity$DelListener listener;
  
  GalleryFinalActivity$DelListener$1(GalleryFinalActivity$DelListener listener) {
    this.listener = listener;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Deleting the last image empties the selection, updates the counter text, sends a
    // data.broadcast.action broadcast and closes the gallery.
    if (this.listener.activity.pageViews.size() == 1) {
      OrderCommentAct.selectedImages.clear();
      this.listener.activity.sendButton.setText("已选(" + OrderCommentAct.selectedImages.size() + "/" + OrderCommentAct.maxImageCount + ")");
      Intent intent = new Intent("data.broadcast.action");
      this.listener.activity.sendBroadcast(intent);
      this.listener.activity.finish();
    } else {
      // Both lists share indexes because onCreate builds one page per selected image in order.
      // setPages must come before notifyDataSetChanged so the new count is used.
      OrderCommentAct.selectedImages.remove(this.listener.activity.currentIndex);
      this.listener.activity.viewPager.removeAllViews();
      this.listener.activity.pageViews.remove(this.listener.activity.currentIndex);
      this.listener.activity.pageAdapter.setPages(this.listener.activity.pageViews);
      this.listener.activity.sendButton.setText("已选(" + OrderCommentAct.selectedImages.size() + "/" + OrderCommentAct.maxImageCount + ")");
      this.listener.activity.pageAdapter.notifyDataSetChanged();
    } 
  }
}
