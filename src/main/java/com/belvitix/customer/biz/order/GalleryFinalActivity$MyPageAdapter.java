/*
 * Pager adapter over a list of ready-made page views, adding them to and removing them from a
 * ViewPagerFixed container by position.
 */
package com.belvitix.customer.biz.order;

import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.king.photo.zoom.ViewPagerFixed;

import java.util.ArrayList;

class GalleryFinalActivity$MyPageAdapter extends PagerAdapter {
  private ArrayList<View> pages;
  
  private int pageCount;
  
  final GalleryFinalActivity activity;
  
  public GalleryFinalActivity$MyPageAdapter(GalleryFinalActivity activity, ArrayList pages) {
    this.activity = activity;
    this.pages = pages;
    // The count is cached here and in setPages, so changing the list without calling setPages
    // leaves getCount stale.
    this.pageCount = (pages == null) ? 0 : pages.size();
  }
  
  public void setPages(ArrayList<View> pages) {
    this.pages = pages;
    this.pageCount = (pages == null) ? 0 : pages.size();
  }
  
  @Override
  public int getCount() {
    return this.pageCount;
  }
  
  @Override
  public int getItemPosition(Object object) {
    // -2 is POSITION_NONE, so every notifyDataSetChanged rebuilds all pages; the delete handler
    // relies on this after removing one.
    return -2;
  }
  
  @Override
  public void destroyItem(View view, int position, Object object) {
    ((ViewPagerFixed)view).removeView(this.pages.get(position % this.pageCount));
  }
  
  @Override
  public void finishUpdate(View view) {}
  
  @Override
  public Object instantiateItem(View view, int position) {
    try {
      ((ViewPagerFixed)view).addView(this.pages.get(position % this.pageCount), 0);
    } catch (Exception exception) {}
    // The page view itself is the key object, matched by identity in isViewFromObject.
    return this.pages.get(position % this.pageCount);
  }
  
  @Override
  public boolean isViewFromObject(View view, Object object) {
    return (view == object);
  }
}
