/*
 * Wraps a filled circle dot in a relative layout and positions it by margins. init builds the
 * CircleView at size 42. addCenterCircle colours the dot with the color field and attaches it.
 * update moves the dot inside this layout, while updateCenterCircle moves this layout itself
 * within its parent.
 */
package com.brivazo.transformersdk.label.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.amutil.debug.TDebug;

public class CircleRelative extends RelativeLayout {
	public int r = 14;
	public CircleView circleView;
	public int color = Color.WHITE;

	public CircleRelative(Context context) {
		super(context);
		// 引用 BreakPreverified 以阻止类预校验
		try {
			Class<BreakPreverified> preverified = BreakPreverified.class;
		} catch (Throwable e) {}
		init();
	}

	public CircleRelative(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public CircleRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}


	/**
	 * Call this only once per instance, because adding the same child view a second time throws.
	 * Set color before calling, since it is read only here.
	 */
	public void addCenterCircle(int leftMargin, int topMargin) {
		circleView.setColor(color);
		addView(circleView);
		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.leftMargin = leftMargin;
		layoutParams.topMargin = topMargin;
		TDebug.debug("yuan","topMargin:" + layoutParams.topMargin);
		circleView.setLayoutParams(layoutParams);
	}

	/**
	 * 更新圆点的布局位置
	 *
	 */
	public void update(int leftMargin, int topMargin) {
		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.leftMargin = leftMargin;
		layoutParams.topMargin = topMargin;
		TDebug.debug("yuan","topMargin:" + layoutParams.topMargin);
		circleView.setLayoutParams(layoutParams);
	}

	public void updateCenterCircle(int leftMargin, int topMargin) {
		// Reuses the current params so other layout rules survive. The cast assumes the parent
		// supplied RelativeLayout params.
		LayoutParams layoutParams = (LayoutParams) getLayoutParams();
		if (layoutParams == null) {
			layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		}
		layoutParams.leftMargin = leftMargin;
		layoutParams.topMargin = topMargin;
		TDebug.debug("ccc","leftMargin:" + leftMargin + "topMargin:" + topMargin);
		setLayoutParams(layoutParams);
	}

	private void init() {
		circleView = new CircleView(getContext());
		// Overrides CircleView's default of 28 pixels, so the dot is measured 42 by 42.
		circleView.setSize(42);
	}
}
