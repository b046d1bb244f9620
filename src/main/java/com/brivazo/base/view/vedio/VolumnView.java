/*
 * Draws a horizontal level bar inside the view's padding. setProgress clamps the value and asks
 * for a redraw, and onDraw paints the full track first, then a proportional fill over it.
 */
package com.brivazo.base.view.vedio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The volume toast's bar: a grey track filled in white up to the progress (0..100 percent).
 */
public class VolumnView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mProgress;

    public VolumnView(Context context) {
        super(context);
    }

    public VolumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VolumnView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setProgress(float progress) {
        // Out-of-range input is clamped, so the fill never passes the track: 130 becomes 100 and
        // -5 becomes 0.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        mPaint.setColor(Color.GRAY);
        canvas.drawRect(getPaddingLeft(), top, getPaddingLeft() + w, bottom, mPaint);
        mPaint.setColor(Color.WHITE);
        // The fill width is the inner width times progress/100: with 200 px inner width and
        // progress 35, the white part is 70 px.
        canvas.drawRect(getPaddingLeft(), top, getPaddingLeft() + w * mProgress / 100f, bottom, mPaint);
    }
}
