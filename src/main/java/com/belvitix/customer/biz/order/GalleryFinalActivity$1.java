/*
 * Page listener that stores the selected page index in the activity's currentIndex, which the
 * delete confirmation uses to pick the image to remove. Scroll callbacks are ignored.
 */
package com.belvitix.customer.biz.order;

import android.support.v4.view.ViewPager;

class GalleryFinalActivity$1 implements ViewPager.OnPageChangeListener {
  final GalleryFinalActivity activity;
  
  GalleryFinalActivity$1(GalleryFinalActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onPageScrollStateChanged(int state) {}
  
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
  
  @Override
  public void onPageSelected(int position) {
    this.activity.currentIndex = position;
  }
}
