/*
 * Draws a filled, anti-aliased red right triangle in the view's top-left corner, with legs of 12
 * dp along the top and left edges. The drawn size does not depend on the view's measured size, and
 * a new Paint is built on each draw.
 */
package com.belvitix.customer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.belvitix.customer.util.Utils;

public class TriangleView extends View {

	private final int triangleSize = 12;
	private Paint paint;
	private Context context;

	public TriangleView(Context context) {
		super(context);
		this.context = context;
	}

	public TriangleView(Context context,AttributeSet attributeSet){
		super(context,attributeSet);
		this.context = context;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint = new Paint();

		paint.setColor(Color.RED);

		paint.setAntiAlias(true);

		paint.setStyle(Paint.Style.FILL);

		Path path = new Path();

		path.moveTo(0, 0);

		path.lineTo(Utils.dipToPx(context,triangleSize),0);
		path.lineTo(0,Utils.dipToPx(context,triangleSize));

		path.close();

		canvas.drawPath(path, paint);


	}
}
