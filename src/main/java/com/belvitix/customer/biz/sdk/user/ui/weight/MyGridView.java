/*
 * GridView that measures to the full height of its content instead of scrolling, so it can sit
 * inside a scrolling parent.
 */
package com.belvitix.customer.biz.sdk.user.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {
	public MyGridView(Context context) {
		super(context);
	}

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		// The right shift by two keeps the size clear of the two high bits that MeasureSpec
		// reserves for the mode.
		int measureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
		super.onMeasure(widthSpec, measureSpec);
		}
}
