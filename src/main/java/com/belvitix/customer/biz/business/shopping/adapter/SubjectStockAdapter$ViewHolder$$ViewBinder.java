/*
 * Wires the product tile's six views into a SubjectStockAdapter.ViewHolder. bind finds each
 * required view in the source by resource id and casts it to the field's type; the quoted field
 * name describes the view if it is missing. unbind nulls the same six fields.
 */
package com.belvitix.customer.biz.business.shopping.adapter;

import com.belvitix.customer.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SubjectStockAdapter$ViewHolder$$ViewBinder<T extends SubjectStockAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T t, Object source) {
        View view;
        // Field names do not follow the ids here: mRootLl comes from rlRootRoot, and below
        // mBrandTv comes from tvStockName and mNameTv comes from tvDetailContent.
        view = finder.findRequiredView(source, R.id.rlRootRoot, "field 'mRootLl'");
        t.mRootLl = finder.castView(view, R.id.rlRootRoot, "field 'mRootLl'");
        view = finder.findRequiredView(source, R.id.imgStock, "field 'imgStock'");
        t.imgStock = finder.castView(view, R.id.imgStock, "field 'imgStock'");
        view = finder.findRequiredView(source, R.id.tvStockPrice, "field 'tvStockPrice'");
        t.tvStockPrice = finder.castView(view, R.id.tvStockPrice, "field 'tvStockPrice'");
        view = finder.findRequiredView(source, R.id.tvStockName, "field 'mBrandTv'");
        t.mBrandTv = finder.castView(view, R.id.tvStockName, "field 'mBrandTv'");
        view = finder.findRequiredView(source, R.id.tvDetailContent, "field 'mNameTv'");
        t.mNameTv = finder.castView(view, R.id.tvDetailContent, "field 'mNameTv'");
        view = finder.findRequiredView(source, R.id.tvDiscountName, "field 'mDiscountTv'");
        t.mDiscountTv = finder.castView(view, R.id.tvDiscountName, "field 'mDiscountTv'");
    }

    @Override
    public void unbind(T t) {
        t.mRootLl = null;
        t.imgStock = null;
        t.tvStockPrice = null;
        t.mBrandTv = null;
        t.mNameTv = null;
        t.mDiscountTv = null;
    }

}
