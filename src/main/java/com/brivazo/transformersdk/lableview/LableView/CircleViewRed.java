/*
 * A square view with the red_circle drawable as its background, measured at 2*r pixels a side
 * regardless of the parent's measure specs.
 */
package com.brivazo.transformersdk.lableview.LableView;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.brivazo.transformersdk.R;

/**
 * 以red_circle图片为背景的圆
 */

public class CircleViewRed extends View {
	
	public int r = 14;
	Paint paint;
	public CircleViewRed(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public CircleViewRed(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	public CircleViewRed(Context context) {
		super(context);
		init();
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// The default r of 14 gives 28x28. setR only stores r, which is read again at the next
		// measure.
		setMeasuredDimension(r * 2, r * 2);
	}
	
	private void init() {
		setBackgroundDrawable(getResources().getDrawable(R.drawable.red_circle));
		
	}
	
	public void setR(int r) {
		this.r = r;
	}
	
}
