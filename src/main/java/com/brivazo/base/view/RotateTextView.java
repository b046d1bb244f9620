/*
 * Draws the TextView's usual content on a canvas turned about the view's centre; setDegrees stores
 * the angle and asks for a redraw, and onDraw applies it.
 */
package com.brivazo.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose text is drawn turned by a number of degrees (clockwise) around its centre.
 */
public class RotateTextView extends TextView {

    private int mDegrees;

    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDegrees(int degrees) {
        mDegrees = degrees;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Save and restore bracket the rotation, so the turn applies only to this view's text and
        // later drawing on the same canvas is not rotated.
        canvas.save();
        canvas.rotate(mDegrees, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
