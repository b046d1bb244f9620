/*
 * Lays out adapter item views as a grid of horizontal rows stacked in a vertical LinearLayout.
 * setColumnNum and setSpacing must come before setAdapter, which works out the row count and
 * builds every row at once; changing them later does not rebuild. Each cell gets equal weight in
 * its row, and a short last row is padded with blank views.
 */
package com.ixronex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

public class TSGridLayout extends LinearLayout {
    public ListAdapter mAdapter;
    private int columnNum = 2;
    private int hSpacing;
    private int vSpacing;
    private int rowNum;

    public TSGridLayout(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
    }

    public TSGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setColumnNum(int columnNum) {
        this.columnNum = columnNum;
    }

    // add space between rows and columns
    public void setSpacing(int h, int v) {
        hSpacing = h;
        vSpacing = v;
    }

    public void setAdapter(ListAdapter adapter) {
        if (adapter != null) {
            this.mAdapter = adapter;
            // a partly filled last row still needs a row of its own
            rowNum = (int) Math.ceil((float) mAdapter.getCount() / columnNum);
            addViews();
        }
    }

    private void addViews() {
        // An empty adapter returns before removeAllViews, so any old rows stay on screen.
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return;
        }
        removeAllViews();
        for (int rowCount = 0; rowCount < rowNum; rowCount++) {
            View _v;
            final LinearLayout _lLayout = new LinearLayout(getContext());
            _lLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams _lParam = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            for (int colCount = 0; colCount < columnNum; colCount++) {
                // Row-major index, e.g. row 2, column 0 with 2 columns is position 4; with 5 items
                // position 5 gets a blank filler.
                final int _position = rowCount * columnNum + colCount;
                if (_position > mAdapter.getCount() - 1) {
                    _v = new View(getContext());
                    _v.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
                } else {
                    // A null convertView means every cell view is freshly created, with no
                    // recycling.
                    _v = mAdapter.getView(_position, null, _lLayout);
                }
                // The item's layout params must be LinearLayout params for this cast, and weight 1
                // splits the row width evenly among columnNum cells.
                LayoutParams _itemParams = (LayoutParams) _v
                        .getLayoutParams();
                _itemParams.weight = 1;
                // Spacing goes on all but the last column and all but the last row, so the grid
                // has no trailing gap.
                if (colCount < columnNum - 1) {
                    _itemParams.rightMargin = hSpacing;
                }
                _lLayout.addView(_v, _itemParams);
            }
            if (rowCount < rowNum - 1) {
                _lParam.bottomMargin = vSpacing;
            }

            addView(_lLayout, _lParam);
        }
    }
}
