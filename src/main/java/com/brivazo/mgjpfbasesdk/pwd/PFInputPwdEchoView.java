/*
 * Draws a six-cell strip that echoes how many password digits have been typed. Five vertical
 * dividers split the width into equal cells, and a filled dot is drawn centred in each cell up to
 * the current count. Callers change the count through echo, which schedules a redraw.
 */
package com.brivazo.mgjpfbasesdk.pwd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ixronex.utils.ScreenTools;
import com.brivazo.mgjpfbasesdk.R;
import com.brivazo.mgjpfbasesdk.utils.CheckUtils;

public class PFInputPwdEchoView extends View {
    private static final int MAX_COUNT = 6;

    private Paint mLinePaint;
    private Paint mCirclePaint;
    private int mRadius;

    private int mInputCount;

    public PFInputPwdEchoView(Context context) {
        super(context);
        initPaints();
    }

    public PFInputPwdEchoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStyle(Paint.Style.STROKE);
        ScreenTools screenTools = ScreenTools.instance(getContext());
        mLinePaint.setStrokeWidth(screenTools.dip2px(1));
        mLinePaint.setColor(getResources().getColor(R.color.mgjpf_view_divider_color));

        mCirclePaint = new Paint();
        mCirclePaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setColor(getResources().getColor(R.color.mgjpf_main_text_color2));

        mRadius = screenTools.dip2px(5);
        // In the layout editor every cell is drawn filled so the dots show in preview.
        if(isInEditMode()) {
            mInputCount = MAX_COUNT;
        }
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();

        // Example: a width of 300 gives a step of 50, dividers at x 50, 100, 150, 200 and 250, and
        // dots centred at 25, 75 and so on.
        float step = width / (float) MAX_COUNT;

        float x0 = step, y0 = 0;
        float x1 = x0, y1 = height;

        for (int i = 0; i < MAX_COUNT - 1; i++) {
            canvas.drawLine(x0, y0, x1, y1, mLinePaint);
            // Both endpoints advance together so each divider stays vertical.
            x1 = x0 += step;
        }

        float cy = height / 2f;
        float cx = step / 2f;
        for (int i = 0; i < mInputCount; i++) {
            // The first dot sits at half a step, and each later dot moves one full step right.
            if(i != 0) {
                cx += step;
            }
            canvas.drawCircle(cx, cy, mRadius, mCirclePaint);
        }
    }

    public void echo(int inputCount) {
        // Valid counts run from 0 to MAX_COUNT; invalidate makes onDraw repaint the dots.
        CheckUtils.checkAssert(inputCount >= 0 && inputCount <= MAX_COUNT ,
                "invalid count = " + inputCount);
        mInputCount = inputCount;
        invalidate();
    }
}
