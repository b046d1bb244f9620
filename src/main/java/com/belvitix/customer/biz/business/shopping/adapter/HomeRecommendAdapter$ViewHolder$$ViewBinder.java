/*
 * Connects a HomeRecommendAdapter.ViewHolder to the views of one list row through ButterKnife's
 * Finder. bind looks up the view for each of the holder's fourteen fields by integer id within the
 * source, casts it to the field's type and stores it. unbind sets the same fourteen fields back to
 * null. The holder's fields stay null until bind has run.
 */
package com.belvitix.customer.biz.business.shopping.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class HomeRecommendAdapter$ViewHolder$$ViewBinder<T extends HomeRecommendAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Fills the left-slot fields first, then the right-slot fields. findRequiredView fails with an
     * error naming the quoted field if the id is absent from the source, so a layout missing any
     * of these views cannot be half-bound silently. castView reports the same field name if the
     * view has the wrong type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup, because each view is stored on the
        // target straight after its cast.
        View view;
        view = finder.findRequiredView(source, 2131624613, "field 'imgCategory0'");
        target.imgCategory0 = finder.castView(view, 2131624613, "field 'imgCategory0'");
        view = finder.findRequiredView(source, 2131624106, "field 'tvName0'");
        target.tvName0 = finder.castView(view, 2131624106, "field 'tvName0'");
        view = finder.findRequiredView(source, 2131624573, "field 'tvPrice0'");
        target.tvPrice0 = finder.castView(view, 2131624573, "field 'tvPrice0'");
        view = finder.findRequiredView(source, 2131624938, "field 'tvSoldout'");
        target.tvSoldout = finder.castView(view, 2131624938, "field 'tvSoldout'");
        view = finder.findRequiredView(source, 2131624569, "field 'tvLocation'");
        target.tvLocation = finder.castView(view, 2131624569, "field 'tvLocation'");
        view = finder.findRequiredView(source, 2131624104, "field 'lay0'");
        target.lay0 = finder.castView(view, 2131624104, "field 'lay0'");
        view = finder.findRequiredView(source, 2131624939, "field 'countryIcon'");
        target.countryIcon = finder.castView(view, 2131624939, "field 'countryIcon'");
        view = finder.findRequiredView(source, 2131624617, "field 'imgCategory1'");
        target.imgCategory1 = finder.castView(view, 2131624617, "field 'imgCategory1'");
        view = finder.findRequiredView(source, 2131624110, "field 'tvName1'");
        target.tvName1 = finder.castView(view, 2131624110, "field 'tvName1'");
        view = finder.findRequiredView(source, 2131624575, "field 'tvPrice1'");
        target.tvPrice1 = finder.castView(view, 2131624575, "field 'tvPrice1'");
        view = finder.findRequiredView(source, 2131624943, "field 'tvSoldout1'");
        target.tvSoldout1 = finder.castView(view, 2131624943, "field 'tvSoldout1'");
        view = finder.findRequiredView(source, 2131624946, "field 'tvLocation1'");
        target.tvLocation1 = finder.castView(view, 2131624946, "field 'tvLocation1'");
        view = finder.findRequiredView(source, 2131624108, "field 'lay1'");
        target.lay1 = finder.castView(view, 2131624108, "field 'lay1'");
        view = finder.findRequiredView(source, 2131624945, "field 'countryIcon1'");
        target.countryIcon1 = finder.castView(view, 2131624945, "field 'countryIcon1'");
    }

    /**
     * Clears exactly the fields that bind set, so the holder no longer holds the row's views;
     * calling bind again refills them.
     */
    @Override public void unbind(T target) {
        target.imgCategory0 = null;
        target.tvName0 = null;
        target.tvPrice0 = null;
        target.tvSoldout = null;
        target.tvLocation = null;
        target.lay0 = null;
        target.countryIcon = null;
        target.imgCategory1 = null;
        target.tvName1 = null;
        target.tvPrice1 = null;
        target.tvSoldout1 = null;
        target.tvLocation1 = null;
        target.lay1 = null;
        target.countryIcon1 = null;
    }
}
