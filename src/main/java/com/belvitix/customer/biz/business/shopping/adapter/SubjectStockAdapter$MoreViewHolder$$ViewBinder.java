/*
 * Wires the "more" tile's views into a SubjectStockAdapter.MoreViewHolder. bind looks up each
 * required view in the source by id and casts it into the holder's field, and unbind clears the
 * same two fields so the holder stops referencing the views.
 */
package com.belvitix.customer.biz.business.shopping.adapter;

import com.belvitix.customer.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SubjectStockAdapter$MoreViewHolder$$ViewBinder<T extends SubjectStockAdapter.MoreViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T t, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvMore, "field 'tvMore'");
        t.tvMore = finder.castView(view, R.id.tvMore, "field 'tvMore'");
        view = finder.findRequiredView(source, 2131625061, "field 'mRootLl'");
        t.mRootLl = finder.castView(view, 2131625061, "field 'mRootLl'");
    }

    @Override
    public void unbind(T t) {
        t.tvMore = null;
        t.mRootLl = null;
    }
}
