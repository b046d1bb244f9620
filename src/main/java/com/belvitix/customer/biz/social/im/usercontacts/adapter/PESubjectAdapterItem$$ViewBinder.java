/*
 * Fills the item's four view fields from its layout, and clears them again. Each lookup is
 * required, so a layout missing one of these ids fails during bind. The view id is cast to the
 * field's declared type.
 */
package com.belvitix.customer.biz.social.im.usercontacts.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.belvitix.customer.R;

public class PESubjectAdapterItem$$ViewBinder<T extends PESubjectAdapterItem> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.ll_root, "field 'mRootLl'");
        target.mRootLl = finder.castView(view, R.id.ll_root, "field 'mRootLl'");
        view = (View) finder.findRequiredView(source, R.id.item_top_view, "field 'mTopView'");
        target.mTopView = view;
        view = (View) finder.findRequiredView(source, R.id.tv_item_title, "field 'mTitleTv'");
        target.mTitleTv = finder.castView(view, R.id.tv_item_title, "field 'mTitleTv'");
        view = (View) finder.findRequiredView(source, R.id.wiv_item_img, "field 'mImgIv'");
        target.mImgIv = finder.castView(view, R.id.wiv_item_img, "field 'mImgIv'");
    }

    /**
     * Drops the view references so the item no longer holds onto the views after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.mRootLl = null;
        target.mTopView = null;
        target.mTitleTv = null;
        target.mImgIv = null;
    }
}
