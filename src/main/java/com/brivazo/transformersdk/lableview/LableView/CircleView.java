/*
 * A fixed-size filled circle. onMeasure always reports size by size pixels whatever the parent's
 * specs are, and onDraw fills a circle inscribed in that square using paint.
 */
package com.brivazo.transformersdk.lableview.LableView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.view.View;

/**
 * 自定义的圆
 */
public class CircleView extends View {
	
	public int size = 28;
	public int color = Color.WHITE;
	Paint paint;
	public CircleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public CircleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CircleView(Context context) {
		super(context);
		init();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// Integer halves: size 42 gives center 21,21 and radius 21. An odd size of 43 also gives
		// 21, which leaves one pixel column and row unpainted.
		canvas.drawCircle(size / 2, size / 2, size / 2, paint);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(size, size);
	}
	
	private void init() {
		paint = new Paint();
		paint.setColor(color);
		paint.setAntiAlias(true);
		paint.setStyle(Style.FILL);
	}
	
	public void setColor(int color) {
		// The paint is updated together with the field, so the next draw uses the new color.
		this.color = color;
		paint.setColor(color);
	}
	
	public void setSize(int size) {
		this.size = size;
	}
	
}
