/*
 * Lays out a vertical strip whose height is one font line per index entry, draws each entry
 * centred in an equal slot, and maps the touch position back to a slot index. setIndexData
 * replaces the entries and triggers a new measure, so onMeasure, onDraw and dispatchTouchEvent all
 * depend on the letters array and its length. The reported slot is kept in choose so the listener
 * fires once per slot change, and lifting the finger clears it.
 */
package com.ixronex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.ixronex.utils.Utils;
import com.brivazo.astonmartin.R;

import java.util.ArrayList;

/**
 * Vertical index strip. Each entry of letters is drawn in its own equal-height slot, top to bottom, and
 * the entry under the finger is reported to the listener.
 */
public class IndexSideBar extends View {
    private String[] letters = new String[]{};
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    /**
     * Index of the slot last reported to the listener, or -1 while no finger is down.
     */
    private int choose = -1;
    private Paint paint = new Paint();
    /**
     * Text size of 13 sp converted to pixels for the current display density.
     */
    float fontSize;

    public IndexSideBar(Context context) {
        super(context);
        initPaint();
    }

    public IndexSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public IndexSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint(){
        paint.setColor(Utils.getColor(R.color.text_333333));
        paint.setAntiAlias(true);
        fontSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13,
                getResources().getDisplayMetrics());
        paint.setTextSize(fontSize);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (letters.length == 0)
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        else {
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            // One line height per entry: a 17 px line and 26 entries give an exact height of 442
            // px, while the width spec is passed through unchanged.
            int lengthInPx = Math.round((fontMetricsInt.descent - fontMetricsInt.ascent) * letters.length);
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(lengthInPx, MeasureSpec.EXACTLY));
        }
    }

    public void setIndexData(ArrayList<String> datas) {
        this.letters = new String[datas.size()];
        datas.toArray(this.letters);
        // The entry count sets the measured height, so a new layout pass is needed.
        requestLayout();
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        if(letters.length==0){
            return;
        }
        // Integer division, so any leftover pixels stay below the last slot.
        int singleHeight = height / letters.length;

        for (int i = 0; i < letters.length; i++) {
            float xPos =width/2-paint.measureText(letters[i])/2;
            // The baseline sits at the bottom of slot i, so with 17 px slots entry 2 is drawn with
            // its baseline at y = 51.
            canvas.drawText(letters[i], xPos, singleHeight*i+singleHeight, paint);
        }
    }

    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = choose;
        final OnTouchingLetterChangedListener listener = onTouchingLetterChangedListener;
        // Scales y to a slot index by truncation: y = 100 on a 442 px view with 26 entries gives
        // 5.88, so slot 5.
        final int c = (int) (y / getHeight() * letters.length);

        switch (action) {
            case MotionEvent.ACTION_UP:
                // Clearing the choice lets the same entry be reported again on the next touch.
                choose = -1;
                invalidate();
                break;
            default:
                // Moves within the same slot, or outside the strip, report nothing.
                if (oldChoose != c) {
                    if (c >= 0 && c < letters.length) {
                        if (listener != null) {
                            listener.onTouchingLetterChanged(letters[c]);
                        }
                        choose = c;
                        invalidate();
                    }
                }
                break;
        }
        // Every event is consumed, so the strip keeps receiving the whole gesture.
        return true;
    }

    public void setOnTouchingLetterChangedListener(
            OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
