/*
 * Draws its text turned 45 degrees clockwise about the view's center by rotating the canvas before
 * TextView draws. The center is taken from integer halves of the measured size. Measurement and
 * touch bounds stay those of the unrotated view, because only the drawing is turned.
 */
package com.belvitix.customer.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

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
        // rotate
        canvas.rotate(45f, this.getMeasuredWidth() / 2, this.getMeasuredHeight() / 2);
        super.onDraw(canvas);
    }
}
