/*
 * A GridView that measures itself with a near-unbounded AT_MOST height, so it takes the full
 * height of all its rows instead of scrolling.
 */
package com.belvitix.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class GrideViewBareness extends GridView
{
    public GrideViewBareness(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public GrideViewBareness(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public GrideViewBareness(Context context)
    {
        super(context);
    }

    /**
     * The size is shifted right by two because a MeasureSpec keeps its mode in the top two bits,
     * so the size must fit in the remaining 30.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {

        // Measure with a practically unbounded height so every row is laid out
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
    super.onMeasure(widthMeasureSpec, expandSpec);

    }

}
