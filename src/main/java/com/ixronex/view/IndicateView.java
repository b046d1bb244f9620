/*
 * Draws a horizontal stroke near the bottom edge with a small triangle rising at a chosen x
 * position, or only the default drawing while that position is -1. setIndicatePoint stores the x
 * and schedules a redraw, and onDraw rebuilds the path from the current size each time.
 */
package com.ixronex.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.brivazo.astonmartin.R;

public class IndicateView extends View {
    /**
     * Horizontal pixel position of the triangle's peak; -1 means no indicator.
     */
    private int triangleTopX = -1;

    public IndicateView(Context context) {
        super(context);
    }

    public IndicateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public IndicateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (-1 != triangleTopX) {
            //要画出来指示一个视图
            int bottom = getHeight() - 2;
            int right = getWidth();
            //绘制一条底线，在 triangleTopX 处向上凸起一个三角形
            Path path = new Path();
            path.reset();
            path.moveTo(0, bottom);
            path.lineTo(triangleTopX - 15, bottom);
            // The peak is 15 px above the bottom and the base spans 15 px either side, so on a 40
            // px tall view the line runs at y = 38 and the peak reaches y = 25.
            path.lineTo(triangleTopX, getHeight() - 15);
            path.lineTo(triangleTopX + 15, bottom);
            path.lineTo(right, bottom);

            Paint mPaint = new Paint();
            mPaint.setAntiAlias(true);
            mPaint.setColor(getContext().getResources().getColor(R.color.splite_ff5952));
            mPaint.setStrokeWidth(2);
            mPaint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, mPaint);
        } else {
            super.onDraw(canvas);
        }
    }

    public void setIndicatePoint(int pos) {
        triangleTopX = pos;
        // postInvalidate queues the redraw, so this may be called off the UI thread.
        postInvalidate();
    }
}
