/*
 * Linear layout manager that sizes its RecyclerView from the first item alone.
 */
package com.belvitix.customer.biz.business.buyer.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MyLayoutMananger extends LinearLayoutManager {

    public MyLayoutMananger(Context context) {
        super(context);
    }

    // sizes the list to the full width and the height of its first item
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // The first item is measured with the list's own specs, so a list of several items is only
        // as tall as item 0. The width is the spec's size whatever its mode. With no items, the
        // default measuring applies.
        final int itemCount = state.getItemCount();
        if (itemCount > 0) {
            View view = recycler.getViewForPosition(0);

            view.measure(widthSpec,heightSpec);

            int layoutWidth = View.MeasureSpec.getSize(widthSpec);
            int layoutHeight = view.getMeasuredHeight();

            setMeasuredDimension(layoutWidth,layoutHeight);
        } else {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
        }
    }

}
