/*
 * Finds each bound view of OrderSearchInputAct in the given source by resource id and assigns it
 * to the matching field, six fields in all. unbind sets those same six fields back to null. bind
 * has to run after the layout is set and before any of the fields is read, which
 * OrderSearchInputAct does in onCreate.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

// Binds the views of OrderSearchInputAct by id.
public class OrderSearchInputAct$$ViewBinder<T extends OrderSearchInputAct> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing and puts the quoted field name in its message.
    // castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, 2131624251, "field 'etSearchText'");
    target.etSearchText = finder.castView(view, 2131624251, "field 'etSearchText'");
    view = finder.findRequiredView(source, 2131624252, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, 2131624252, "field 'tvSearch'");
    view = finder.findRequiredView(source, 2131624085, "field 'layoutTopbar'");
    target.layoutTopbar = finder.castView(view, 2131624085, "field 'layoutTopbar'");
    view = finder.findRequiredView(source, 2131624079, "field 'listview'");
    target.listview = finder.castView(view, 2131624079, "field 'listview'");
    view = finder.findRequiredView(source, 2131624253, "field 'layParent'");
    target.layParent = finder.castView(view, 2131624253, "field 'layParent'");
    view = finder.findRequiredView(source, 2131624074, "field 'swiperefreshlayout'");
    target.swiperefreshlayout = finder.castView(view, 2131624074, "field 'swiperefreshlayout'");
  }

  /**
   * Clearing the fields drops the target's references to its view hierarchy.
   */
  @Override public void unbind(T target) {
    target.etSearchText = null;
    target.tvSearch = null;
    target.layoutTopbar = null;
    target.listview = null;
    target.layParent = null;
    target.swiperefreshlayout = null;
  }
}
