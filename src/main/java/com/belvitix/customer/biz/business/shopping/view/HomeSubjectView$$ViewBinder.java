/*
 * Butter Knife view binder for HomeSubjectView. bind finds each required child view in source by
 * its numeric id, casts it, and stores it in the matching package-private field of the target.
 * unbind clears those four fields so the target no longer holds the views.
 */
package com.belvitix.customer.biz.business.shopping.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife;

import com.brivazo.hotpatch.BreakPreverified;

public class HomeSubjectView$$ViewBinder<T extends HomeSubjectView> implements ButterKnife.ViewBinder<T> {
  public HomeSubjectView$$ViewBinder() {
    // hotpatch: reference BreakPreverified so the class is not pre-verified
    try {
      Class<BreakPreverified> marker = BreakPreverified.class;
    } catch (Throwable e) {}
  }

  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when source has no view with this id. The quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, 2131624827, "field 'adapterLayout'");
    target.adapterLayout = finder.castView(view, 2131624827, "field 'adapterLayout'");
    view = finder.findRequiredView(source, 2131624824, "field 'mTitleRl'");
    target.mTitleRl = finder.castView(view, 2131624824, "field 'mTitleRl'");
    view = finder.findRequiredView(source, 2131624825, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, 2131624825, "field 'mTitleTv'");
    view = finder.findRequiredView(source, 2131624826, "field 'mMoreTv'");
    target.mMoreTv = finder.castView(view, 2131624826, "field 'mMoreTv'");
  }

  @Override public void unbind(T target) {
    target.adapterLayout = null;
    target.mTitleRl = null;
    target.mTitleTv = null;
    target.mMoreTv = null;
  }
}
