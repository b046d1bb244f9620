/*
 * A RelativeLayout that owns one CircleView, created in every constructor at size 42 and given
 * this container's color only when it is attached. Call addCenterCircle first, because it adds the
 * circle and sets its margins. After that, update moves the circle inside this layout, while
 * updateCenterCircle moves this container inside its own parent.
 */
package com.brivazo.transformersdk.lableview.LableView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ixronex.debug.TDebug;

/**
 * 容纳CircleView的容器
 */
public class CircleRelative extends RelativeLayout {
	public int r = 14;
	public int color = Color.WHITE;
	public CircleView circleView;
	
	public CircleRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CircleRelative(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public CircleRelative(Context context) {
		super(context);
		init();
	}
	
	/**
	 * Call this once per instance, because addView throws if circleView already has a parent. Set
	 * color before the call, since this is the only place it is copied to the circle.
	 */
	public void addCenterCircle(int leftMargin,int topMargin) {
		circleView.setColor(color);
		addView(circleView);
		RelativeLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.leftMargin = leftMargin;
		layoutParams.topMargin = topMargin;
		TDebug.d("yuan", "topMargin:" + layoutParams.topMargin);
		circleView.setLayoutParams(layoutParams);
	}
	
	/**
	 * 改变子控件的位置
	 * @param leftMargin
	 * @param topMargin
	 */
	public void update(int leftMargin,int topMargin) {
		// Fresh WRAP_CONTENT params replace the old ones, so any other setting on the circle's
		// params is dropped and only these two margins take effect.
		RelativeLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.leftMargin = leftMargin;
		layoutParams.topMargin = topMargin;
		TDebug.d("yuan", "topMargin:" + layoutParams.topMargin);

		circleView.setLayoutParams(layoutParams);
	}

	/**
	 * 改变自身位置
	 * @param leftMargin
	 * @param topMargin
	 */
	public void updateCenterCircle(int leftMargin,int topMargin) {
		// Reuses this view's own params, so width, height and rules are kept. The cast needs the
		// parent to supply RelativeLayout params; a null (not yet laid into a parent) gets new
		// WRAP_CONTENT params.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)getLayoutParams();
		if (layoutParams == null) {
			layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		}
		layoutParams.leftMargin = leftMargin;
		layoutParams.topMargin = topMargin;
		TDebug.d("ccc", "leftMargin:" + leftMargin + "topMargin:" + topMargin);
		setLayoutParams(layoutParams);	}

	private void init() {
		circleView = new CircleView(getContext());
		circleView.setSize(42);
	}


	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}
}
