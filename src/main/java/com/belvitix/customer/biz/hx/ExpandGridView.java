package com.belvitix.customer.biz.hx;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that reports the height of all its rows instead of scrolling itself.
 */
public class ExpandGridView extends GridView {
	
	public ExpandGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ExpandGridView(Context context) {
		super(context);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// measure with the largest AT_MOST height so that all rows are laid out
		int expandSpec = MeasureSpec.makeMeasureSpec(1073741823/2, MeasureSpec.AT_MOST);
		// Only the height spec is replaced. The parent's width spec is passed through unchanged.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
