/*
 * A ListView whose height can be capped at a set maximum in pixels.
 */
package com.brivazo.transformer.picker.album;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class AlbumListView extends ListView {
    private int mMaxHeight;

    public AlbumListView(Context context) {
        super(context);
    }

    public AlbumListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlbumListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST lets the list be shorter than mMaxHeight but never taller. A value of zero or
        // less leaves the parent's height spec untouched.
        if (mMaxHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
