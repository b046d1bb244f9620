/*
 * Draws one anti-aliased filled circle whose color follows the selected state, using two colors
 * that start from resources and can be replaced. The radius is recomputed on size change and on
 * setCircleRadius, and is clamped to fit the view.
 */
package com.brivazo.mgjpfbasesdk.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.brivazo.mgjpfbasesdk.R;

/**
 * banner指示点
 */
public class IndicatorView extends View {

    private int mSelectedColor;
    private int mUnselectedColor;
    private Paint mPaint;
    private int mRadius;
    private RectF mCircleRect;

    public IndicatorView(Context context) {
        super(context);

        mSelectedColor = context.getResources().getColor(R.color.mgjpf_banner_indicator_selected);
        mUnselectedColor = context.getResources().getColor(R.color.mgjpf_banner_indicator_unselected);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(mUnselectedColor);

        mCircleRect = new RectF();
    }

    public void setIndicatorColor(int selectedColor, int unselectedColor) {
        mSelectedColor = selectedColor;
        mUnselectedColor = unselectedColor;
        // Sets the paint to the color for the current state, so the paint matches at once.
        mPaint.setColor(isSelected() ? mSelectedColor : mUnselectedColor);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        mPaint.setColor(selected ? mSelectedColor : mUnselectedColor);
    }

    public void setCircleRadius(int radius) {
        mRadius = radius;
        updateRadius();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateRadius();
    }

    private void updateRadius() {
        int centerRadVal = Math.min(getWidth() / 2, getHeight() / 2);
        // A nonzero radius is clamped to half the smaller side, and zero means fill it. For a
        // 20x12 view, zero gives 6, a requested 4 stays 4, and a requested 10 becomes 6. The
        // result is written back, so later calls clamp it again.
        mRadius = mRadius != 0 ? Math.min(mRadius, centerRadVal) : centerRadVal;
        mCircleRect.set(0, 0, mRadius * 2, mRadius * 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCircle(canvas);
    }

    private void drawCircle(final Canvas canvas) {
        canvas.save();
        // Shifts the origin so the 2r box is centered: width 20 with radius 6 shifts it by 4, so
        // it spans 4 to 16 around center 10.
        canvas.translate(getWidth() / 2 - mRadius, getHeight() / 2 - mRadius);
        canvas.drawOval(mCircleRect, mPaint);
        canvas.restore();
    }
}
