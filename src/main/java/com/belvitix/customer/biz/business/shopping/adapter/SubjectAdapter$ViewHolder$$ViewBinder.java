/*
 * Attaches the three view fields of SubjectAdapter$ViewHolder to views in one row for ButterKnife,
 * using the same ids as that holder's @Bind annotations. bind and unbind cover the same three
 * fields.
 */
package com.belvitix.customer.biz.business.shopping.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife;

import com.ixronex.image.WebImageView;
import com.brivazo.hotpatch.BreakPreverified;

public class SubjectAdapter$ViewHolder$$ViewBinder<T extends SubjectAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
    public SubjectAdapter$ViewHolder$$ViewBinder() {
        try {
			Class<BreakPreverified> localClass = BreakPreverified.class;
		} catch(Throwable igone) {
		}
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView raises an error that names the field when the id is not found in the
        // row. castView then casts the view to the field's type.
        target.imgSubject = (WebImageView) finder.castView((View) finder.findRequiredView(source,
				 2131624692, "field 'imgSubject'"), 2131624692, "field 'imgSubject'");
        target.mMarkTv = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624693, "field 'mMarkTv'"),
				 2131624693, "field 'mMarkTv'");
        target.recyclerSubjectStock = (RecyclerView) finder.castView((View) finder.findRequiredView(source,
				 2131624694, "field 'recyclerSubjectStock'"), 2131624694, "field 'recyclerSubjectStock'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields means the holder no longer refers to the row's views after
        // unbinding.
        target.imgSubject = null;
        target.mMarkTv = null;
        target.recyclerSubjectStock = null;
    }
}
