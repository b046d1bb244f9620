/*
 * Copies six views from the activity's layout into CommentListAct's fields when ButterKnife.bind
 * runs, and nulls the same fields on unbind.
 */
package com.belvitix.customer.biz.social.share.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvitix.customer.R;

public class CommentListAct$$ViewBinder<T extends CommentListAct> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails, using the quoted field description in its message, when an id is
   * absent from the layout, so all six ids must exist in the layout the activity inflates;
   * castView then casts each view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.topbar, "field 'mTopbar'");
    target.mTopbar = finder.castView(view, R.id.topbar, "field 'mTopbar'");
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.rl_root_view, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rl_root_view, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.btn_at, "field 'btnAt'");
    target.btnAt = finder.castView(view, R.id.btn_at, "field 'btnAt'");
    view = finder.findRequiredView(source, R.id.et_comment, "field 'etComment'");
    target.etComment = finder.castView(view, R.id.et_comment, "field 'etComment'");
  }

  /**
   * Drops every bound view reference, so the activity no longer holds them after unbinding.
   */
  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.mTopbar = null;
    target.mListView = null;
    target.rootView = null;
    target.btnAt = null;
    target.etComment = null;
  }
}
