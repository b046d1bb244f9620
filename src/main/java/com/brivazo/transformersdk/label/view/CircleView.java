/*
 * Draws a filled, antialiased circle that fills a square view of size pixels and ignores the
 * parent's measure constraints.
 */
package com.brivazo.transformersdk.label.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.brivazo.hotpatch.BreakPreverified;

public class CircleView extends View {
   public int size = 28;
	Paint paint;
	public int color = Color.WHITE;

	public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public CircleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CircleView(Context context) {
		super(context);
		// 引用 BreakPreverified 以阻止类预校验
		try {
			Class<BreakPreverified> preverified = BreakPreverified.class;
		} catch (Throwable e) {}
		init();
	}

    @Override
    protected void onDraw(Canvas canvas) {
        // Uses integer halves: size 42 gives centre (21,21) and radius 21, and an odd size 27
        // gives 13.
        canvas.drawCircle(size / 2, size / 2, size / 2, paint);
     }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(size, size);
    }

	private void init() {
		paint = new Paint();
		// The color field still holds its default here, so the paint stays white until setColor.
		paint.setColor(color);
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
	}

	public void setColor(int color) {
		this.color = color;
		paint.setColor(color);
	}

	/**
	 * Used at the next measure and draw; this method requests neither.
	 */
	public void setSize(int size) {
		this.size = size;
	}
}
