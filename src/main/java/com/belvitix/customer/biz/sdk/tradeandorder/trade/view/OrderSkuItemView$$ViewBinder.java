/*
 * Assigns the fifteen shipping-related view fields of an OrderSkuItemView from its view tree, and
 * clears them again. ButterKnife.bind(this) in OrderSkuItemView.initViews finds this class by its
 * name and calls bind, which looks up each id and casts the view to the field's type. unbind nulls
 * the same fields so the target no longer holds those views. The fields are package-private in
 * OrderSkuItemView, which lets this same-package class set them directly.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.trade.view;

import com.belvitix.customer.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class OrderSkuItemView$$ViewBinder<T extends OrderSkuItemView> implements ViewBinder<T> {
    /**
     * source is the view searched for each id; for bind(this) it is the item view itself, so the
     * layout must already be inflated. findRequiredView fails with an error naming the quoted
     * field when an id is absent. castView fails when the found view is not of the field's type,
     * so a layout change must keep every id and type.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layShipOne, "field 'layShipOne'");
        target.layShipOne = finder.castView(view, R.id.layShipOne, "field 'layShipOne'");
        view = finder.findRequiredView(source, R.id.imgShipIcon, "field 'imgShipIcon'");
        target.imgShipIcon = finder.castView(view, R.id.imgShipIcon, "field 'imgShipIcon'");
        view = finder.findRequiredView(source, R.id.tvShipname, "field 'tvShipname'");
        target.tvShipname = finder.castView(view, R.id.tvShipname, "field 'tvShipname'");
        view = finder.findRequiredView(source, R.id.txtShipDesc, "field 'txtShipDesc'");
        target.txtShipDesc = finder.castView(view, R.id.txtShipDesc, "field 'txtShipDesc'");
        view = finder.findRequiredView(source, R.id.layShipSelect, "field 'layShipSelect'");
        target.layShipSelect = finder.castView(view, R.id.layShipSelect, "field 'layShipSelect'");
        view = finder.findRequiredView(source, R.id.imgSelect2, "field 'imgSelect2'");
        target.imgSelect2 = finder.castView(view, R.id.imgSelect2, "field 'imgSelect2'");
        view = finder.findRequiredView(source, R.id.imgShipIcon2, "field 'imgShipIcon2'");
        target.imgShipIcon2 = finder.castView(view, R.id.imgShipIcon2, "field 'imgShipIcon2'");
        view = finder.findRequiredView(source, R.id.txtShipDesc2, "field 'txtShipDesc2'");
        target.txtShipDesc2 = finder.castView(view, R.id.txtShipDesc2, "field 'txtShipDesc2'");
        view = finder.findRequiredView(source, R.id.laySelect2, "field 'laySelect2'");
        target.laySelect2 = finder.castView(view, R.id.laySelect2, "field 'laySelect2'");
        view = finder.findRequiredView(source, R.id.tvShipname1, "field 'tvShipname1'");
        target.tvShipname1 = finder.castView(view, R.id.tvShipname1, "field 'tvShipname1'");
        view = finder.findRequiredView(source, R.id.imgSelect1, "field 'imgSelect1'");
        target.imgSelect1 = finder.castView(view, R.id.imgSelect1, "field 'imgSelect1'");
        view = finder.findRequiredView(source, R.id.imgShipIcon1, "field 'imgShipIcon1'");
        target.imgShipIcon1 = finder.castView(view, R.id.imgShipIcon1, "field 'imgShipIcon1'");
        view = finder.findRequiredView(source, R.id.txtShipDesc1, "field 'txtShipDesc1'");
        target.txtShipDesc1 = finder.castView(view, R.id.txtShipDesc1, "field 'txtShipDesc1'");
        view = finder.findRequiredView(source, R.id.laySelect1, "field 'laySelect1'");
        target.laySelect1 = finder.castView(view, R.id.laySelect1, "field 'laySelect1'");
        view = finder.findRequiredView(source, R.id.tvShipname2, "field 'tvShipname2'");
        target.tvShipname2 = finder.castView(view, R.id.tvShipname2, "field 'tvShipname2'");
    }

    /**
     * Nulls the same fields that bind set. After this the target's shipping views must not be used
     * until bind runs again.
     */
    @Override public void unbind(T target) {
        target.layShipOne = null;
        target.imgShipIcon = null;
        target.tvShipname = null;
        target.txtShipDesc = null;
        target.layShipSelect = null;
        target.imgSelect2 = null;
        target.imgShipIcon2 = null;
        target.txtShipDesc2 = null;
        target.laySelect2 = null;
        target.tvShipname1 = null;
        target.imgSelect1 = null;
        target.imgShipIcon1 = null;
        target.txtShipDesc1 = null;
        target.laySelect1 = null;
        target.tvShipname2 = null;
    }
}
