/*
 * Holds one topic row's banner image, tag label and horizontal item list, which ButterKnife fills
 * from the @Bind ids, along with the row's own SubjectStockAdapter.
 */
package com.belvitix.customer.biz.business.shopping.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixronex.image.WebImageView;
import com.brivazo.hotpatch.BreakPreverified;

class SubjectAdapter$ViewHolder {
    @Bind({2131624692})
    WebImageView imgSubject;
    @Bind({2131624693})
    TextView mMarkTv;
    @Bind({2131624694})
    RecyclerView recyclerSubjectStock;
    /**
     * Null until the holder's first bind in SubjectAdapter.getView, then kept with the holder so
     * that recycled rows reuse it.
     */
    SubjectStockAdapter stockAdapter;
    final SubjectAdapter adapter;

    SubjectAdapter$ViewHolder(SubjectAdapter subjectAdapter, View itemView) {
        this.adapter = subjectAdapter;
        try {
            Class<BreakPreverified> localClass = BreakPreverified.class;
        } catch (Throwable igone) {
        }
        // Binding in the constructor means every @Bind field is set before getView first uses the
        // holder.
        ButterKnife.bind(this, itemView);
    }
}
