/*
 * Echoes typed captcha characters by drawing them spaced evenly across the view's width. Glyph
 * size is measured once from "0" at 30sp. The gap between glyphs is computed on the first draw
 * from the width and a 20dp margin on each side, then cached.
 */
package com.brivazo.mgjpfbasesdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.brivazo.mgjpfbasesdk.R;
import com.brivazo.mgjpfbasesdk.utils.PFScreenInfoUtils;

public class PFCaptchaEchoView extends View {
    private static final int DIGIT_COUNT = 6;
    private Paint mPaint;
    private String mStr;
    private int mDigitW, mDigitH;
    private int mSpaceW;
    private int mXOffset;

    public PFCaptchaEchoView(Context context) {
        super(context);
        
        mStr = "";
        initPaint();
    }
    
    public PFCaptchaEchoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        mStr = "";
        initPaint();
    }
    
    private void initPaint() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setTextSize(PFScreenInfoUtils.spToPx(30f));
        mPaint.setColor(getResources().getColor(R.color.mgjpf_main_text_color1));
        
        mXOffset = PFScreenInfoUtils.dpToPx(20);
        Rect rect = new Rect();
        mPaint.getTextBounds("0", 0, 1, rect);
        mDigitW = rect.width();
        mDigitH = rect.height();
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        int w = getWidth();
        int h = getHeight();
        
        if (mSpaceW == 0) {
            // Gap = (width - 2 * margin - 6 * digitWidth) / 5, e.g. width 600, margin 60, digit 40
            // gives (600 - 120 - 240) / 5 = 48; it is recomputed only while it is still 0.
            mSpaceW = (w - (mXOffset << 1) - mDigitW * DIGIT_COUNT) / (DIGIT_COUNT - 1);
        }
        
        int x = mXOffset;
        // The baseline sits at the top offset plus the glyph height, which centres the measured
        // glyph height vertically.
        int y = (h - mDigitH)/2 + mDigitH;
        char[] chars = mStr.toCharArray();
        for (int i = 0, L = mStr.length(); i < L; i++) {
            canvas.drawText(chars, i, 1, x, y, mPaint);
            x += mDigitW + mSpaceW;
        }
    }
    
    /**
     * Null is treated as an empty string, which clears the view; invalidate() schedules a redraw.
     */
    public void echo(String newStr) {
        mStr = newStr;
        if (mStr == null)
            mStr = "";
        invalidate();
    }
    
}
