/*
 * A red-background RelativeLayout holding one Lable built with the application context. setData
 * sizes and places this container from that lable's width, height and margins, then adds a
 * CircleRelative the first time it runs.
 */
package com.brivazo.transformersdk.lableview.LableView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.brivazo.transformersdk.label.model.LabelData;

public class LableContainer extends RelativeLayout {

	Lable lable;
	
	CircleRelative circleRelative;
	
	public LableContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public LableContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public LableContainer(Context context) {
		super(context);
		init();
	}
	
	private void init() {
		setBackgroundColor(Color.RED);
		lable = new Lable(getContext().getApplicationContext());
		addView(lable);
	}
	
	public void setData(LabelData data) {
		lable.setLableData(data);
		setLayoutParams(new RelativeLayout.LayoutParams(lable.width, lable.height));
		// This returns the RelativeLayout params just set, which are MarginLayoutParams, so the
		// margins land on the same object and the lable's width and height are kept.
		MarginLayoutParams marginLayoutParams = (MarginLayoutParams)getLayoutParams();
		if (null == marginLayoutParams) {
			marginLayoutParams = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
		}
		
		marginLayoutParams.leftMargin = lable.leftMargin;
		marginLayoutParams.topMargin = lable.topMargin;
		setLayoutParams(marginLayoutParams);
		if (null == circleRelative)
			addCircle();
	}
	
	public void addCircle() {
		circleRelative = new CircleRelative(getContext());
		addView(circleRelative);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lable.getLayoutParams();
		// The lable's params must be RelativeLayout params. The offset uses CircleView size 42:
		// centerX 100 with leftMargin 30 gives 100 - 21 - 30 = 49.
		circleRelative.addCenterCircle(lable.centerX - circleRelative.circleView.size / 2 - layoutParams.leftMargin, lable.centerY - circleRelative.circleView.size / 2 - layoutParams.topMargin);
	}
	
}
