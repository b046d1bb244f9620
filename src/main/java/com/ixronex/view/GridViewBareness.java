/*
 * A GridView, with the three standard view constructors, whose measure pass replaces the parent's
 * height limit so it sizes to fit all items.
 */
package com.ixronex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class GridViewBareness extends GridView {

    public GridViewBareness(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GridViewBareness(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewBareness(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with Integer.MAX_VALUE >> 2 fits the MeasureSpec size field and lets the grid
        // take its full content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
