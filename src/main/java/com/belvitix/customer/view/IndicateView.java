/*
 * Draws a 2-pixel dark-blue line across the bottom of the view with an upward notch centred on the
 * x position set by setIndicatePoint. A value of -1, the default, draws nothing and falls back to
 * the normal View drawing.
 */
package com.belvitix.customer.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.belvitix.customer.R;

public class IndicateView extends View {

    private int indicatePoint = -1;

    @TargetApi(21)
    public IndicateView(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public IndicateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public IndicateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicateView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (-1 != indicatePoint) {
            // The baseline sits 2 pixels above the bottom edge so the 2-pixel stroke stays inside
            // the view.
            int height = getHeight() - 2;
            int width = getWidth();
            Path p = new Path();
            p.reset();

            p.moveTo(0, height);
            p.lineTo(indicatePoint - 15, height);
            // The notch is 30 pixels wide. For example, with height 40 and indicatePoint 100, the
            // line runs along y = 38, rises from x = 85 to a peak at (100, 25) and drops back at x
            // = 115.
            p.lineTo(indicatePoint, getHeight() - 15);
            p.lineTo(indicatePoint + 15, height);
            p.lineTo(width, height);
            Paint pa = new Paint();
            pa.setAntiAlias(true);
            pa.setColor(getContext().getResources().getColor(R.color.darkblue));
            pa.setStrokeWidth(2);
            pa.setStyle(Paint.Style.STROKE);
            canvas.drawPath(p, pa);
        } else {
            super.onDraw(canvas);
        }
    }

    /**
     * postInvalidate queues the redraw, so this can be called from a non-UI thread.
     */
    public void setIndicatePoint(int indicatePoint) {
        this.indicatePoint = indicatePoint;
        postInvalidate();
    }

}
