/*
 * Draws a TextView's content turned 45 degrees clockwise about its centre, by rotating the canvas
 * before the normal text drawing.
 */
package com.ixronex.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 绕中心旋转45度绘制文字的TextView
 */

public class TextViewSlope extends TextView {

	public TextViewSlope(Context context) {
		super(context);
	}

	public TextViewSlope(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}

	public TextViewSlope(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public TextViewSlope(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The rotation must come before super.onDraw so the text is painted on the turned canvas.
		// Measuring and layout still use the unrotated bounds.
		canvas.rotate(45.0f, getMeasuredWidth()/2, getMeasuredHeight()/2);
		super.onDraw(canvas);
	}
}
