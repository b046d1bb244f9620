/*
 * Butter Knife view binder for StockCollectionUserAct. bind finds the top bar, swipe refresh
 * layout, load-more list and empty image in source by numeric id, casts each, and stores it in the
 * activity's package-private field, where the activity and its reply callback use it. unbind sets
 * all four back to null.
 */
package com.belvitix.customer.biz.business.stock;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife;

import com.brivazo.hotpatch.BreakPreverified;

public class StockCollectionUserAct$$ViewBinder<T extends StockCollectionUserAct> implements ButterKnife.ViewBinder<T> {
  public StockCollectionUserAct$$ViewBinder() {
    // hotpatch: reference BreakPreverified so the class is not pre-verified
    try {
      Class<BreakPreverified> marker = BreakPreverified.class;
    } catch (Throwable e) {}
  }

  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624355, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, 2131624355, "field 'mTopBar'");
    view = finder.findRequiredView(source, 2131624356, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, 2131624356, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, 2131624357, "field 'mListView'");
    target.mListView = finder.castView(view, 2131624357, "field 'mListView'");
    view = finder.findRequiredView(source, 2131624358, "field 'mEmptyIv'");
    target.mEmptyIv = finder.castView(view, 2131624358, "field 'mEmptyIv'");
  }

  /**
   * Clearing the fields drops the target's references to the views; code reading them afterwards
   * sees null.
   */
  @Override public void unbind(T target) {
    target.mTopBar = null;
    target.mSwipeRefreshLayout = null;
    target.mListView = null;
    target.mEmptyIv = null;
  }
}
