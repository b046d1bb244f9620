/*
 * Wires the follow list activity's topBar, listview, swiperefreshlayout and emptyView fields to
 * the views with the given IDs in source, casting each to its field type. unbind nulls the same
 * four fields so the target stops holding them.
 */
package com.belvitix.customer.biz.social.mine.ui.act;

import android.view.View;

public class MyFocusListAct$$ViewBinder<T extends com.belvitix.customer.biz.social.mine.ui.act.MyFocusListAct> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a missing ID fails bind with a message naming the field instead
    // of leaving a null.
    view = finder.findRequiredView(source, 2131624073, "field 'topBar'");
    target.topBar = finder.castView(view, 2131624073, "field 'topBar'");
    view = finder.findRequiredView(source, 2131624079, "field 'listview'");
    target.listview = finder.castView(view, 2131624079, "field 'listview'");
    view = finder.findRequiredView(source, 2131624074, "field 'swiperefreshlayout'");
    target.swiperefreshlayout = finder.castView(view, 2131624074, "field 'swiperefreshlayout'");
    view = finder.findRequiredView(source, 2131624184, "field 'emptyView'");
    target.emptyView = finder.castView(view, 2131624184, "field 'emptyView'");
  }

  @Override public void unbind(T target) {
    target.topBar = null;
    target.listview = null;
    target.swiperefreshlayout = null;
    target.emptyView = null;
  }
}
