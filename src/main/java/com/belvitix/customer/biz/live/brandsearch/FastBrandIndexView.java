/*
 * Vertical letter index that draws 22 letters, A to Z without I, O, U and V, evenly spaced down
 * the view. onDraw splits the height into count+2 slots and stores the slot height in itemh. Touch
 * handling reuses itemh to turn a y position into a letter index. A touch on a letter shows that
 * letter in a toast and reports the index and letter to the registered onSelectListener.
 */
package com.belvitix.customer.biz.live.brandsearch;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.belvitix.customer.util.Utils;
import com.belvitix.customer.R;

public class FastBrandIndexView extends View {
    String[] fast_keys = {"A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M", "N", "P", "Q", "R", "S", "T", "W", "X", "Y", "Z"};


    Paint paint;

    /**
     * The text color in ARGB and the text size in pixels, applied once in initPaint.
     */
    int textColor = 0xffff5953;
    int textSize = 30;

    int screen_width = 0;

    /**
     * Written by onDraw and read by action, so touch mapping follows the height of the last draw.
     */
    int itemh = 0;

    int margin_top = 0;

    onSelectListener listener = null;

    public void setOnSelectListener(onSelectListener l) {
        listener = l;
    }

    public FastBrandIndexView(Context context) {
        super(context);
        initPaint();
    }

    public FastBrandIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);

        screen_width = Utils.getScreenWidth(context);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.fastIndexView, 0, 0);

        margin_top = a.getDimensionPixelSize(R.styleable.fastIndexView_margin_top, 0);

        initPaint();
        a.recycle();
    }

    public FastBrandIndexView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        screen_width = Utils.getScreenWidth(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.fastIndexView, defStyle, 0);

        margin_top = a.getDimensionPixelSize(R.styleable.fastIndexView_margin_top, 0);

        initPaint();

        a.recycle();
    }

    void initPaint() {
        paint = new Paint();
        paint.setColor(textColor);
        paint.setTextSize(textSize);

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int center_x = getWidth() / 2;
        int count = fast_keys.length;
        // Two spare slots are left in the height. With a height of 720, itemh is 720 / 24 = 30,
        // and the baselines run from 30 for "A" to 660 for "Z".
        itemh = getHeight() / (count + 2);
        int center_y = itemh;
        for (int i = 0; i < count; i++) {
            canvas.drawText(fast_keys[i], center_x, center_y + (itemh * i), paint);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        boolean res = false;
        // DOWN and MOVE both map the touch to a letter, so sliding a finger keeps selecting. DOWN
        // returns false outside the letters, and the view then receives no further events from
        // that gesture. UP is always consumed.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                reDrawBg(0x00000000);
                res = true;

                break;
            case MotionEvent.ACTION_DOWN:
                reDrawBg(0x00000000);
                res = action(event);

                break;
            case MotionEvent.ACTION_MOVE:

                res = action(event);
                break;
            default:
                res = super.onTouchEvent(event);

        }

        return res;
    }

    boolean action(MotionEvent event) {
        // Each slot spans the band above its baseline. With itemh 30, y 95 gives index 3 ("D"),
        // whose baseline is 120. Values just above the top edge truncate to index 0.
        float y = event.getY();


        // The cast applies to y before the integer division.
        int index = (int) y / itemh;
        Log.e("View", "y---" + y + " ----index----" + index);
        // Indexes past the last letter, such as a touch in the two spare slots at the bottom, are
        // ignored and return false.
        if (index < fast_keys.length && index >= 0) {

            Utils.showToast(getContext(), (CharSequence) fast_keys[index]);
            if (listener != null)
                listener.onSelect(index, fast_keys[index]);

            return true;
        }

        return false;

    }

    /**
     * Both callers pass fully transparent black, so this clears any background color and forces a
     * redraw.
     */
    void reDrawBg(int srcColor) {
        setBackgroundColor(srcColor);
        invalidate();
    }

    public interface onSelectListener {
        void onSelect(int index, String key);
    }

}
