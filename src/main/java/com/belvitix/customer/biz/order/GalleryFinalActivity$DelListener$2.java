/*
 * Cancel handler of the delete confirmation; it does nothing, so images and pages stay as they
 * were.
 */
package com.belvitix.customer.biz.order;

import android.content.DialogInterface;

class GalleryFinalActivity$DelListener$2 implements DialogInterface.OnClickListener {
  final GalleryFinalActivity$DelListener listener;
  
  GalleryFinalActivity$DelListener$2(GalleryFinalActivity$DelListener listener) {
    this.listener = listener;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {}
}
