package com.belvitix.customer.biz.business.buyer.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Gap between neighbouring items of a list laid out in one direction: with HORIZONTAL each item
 * after the first keeps GAP_DP to its left, with VERTICAL above it.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    static final int GAP_DP = 8;

    private final int orientation;

    /** @param orientation LinearLayout(Manager).HORIZONTAL or VERTICAL */
    public DividerItemDecoration(int orientation) {
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) <= 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int gap = Math.round(GAP_DP * parent.getResources().getDisplayMetrics().density);
        if (orientation == LinearLayout.HORIZONTAL) {
            outRect.set(gap, 0, 0, 0);
        } else {
            outRect.set(0, gap, 0, 0);
        }
    }
}
