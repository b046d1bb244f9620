/*
 * A vertical letter index that draws A to Z spread evenly down the view's height. It maps touch
 * positions back to a letter: onDraw computes itemHeight, and handleTouch divides the touch y by
 * it. So a touch is only mapped after the view has drawn at least once. A valid touch shows a
 * toast of the letter and notifies the registered onSelectListener with its 0-based position.
 */
package com.belvitix.customer.biz.business.search.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.belvitix.customer.R;
import com.taltedex.amutil.ToastUtils;

public class FastBrandIndexView extends View {

    /**log tag*/
    private final static String TAG = "FastBrandIndexView";

    /**默认字选项*/
    String[] indexLetters = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N" ,"O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**画笔*/
    Paint paint;

    /**默认字体颜色*/
    int textColor = 0xFFFF5953;

    /**默认字体大小*/
    int textSize = 50;

    /**每个item的高度*/
    private float itemHeight = 0;

    /**
     * 间隔
     */
    int indexPadding = 0;

    /**item监听*/
    onSelectListener listener = null;

    public FastBrandIndexView(Context context) {
        this(context, null);
    }

    public FastBrandIndexView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the first attribute of the fastIndexView styleable as a pixel size, defaulting to 0.
     * The TypedArray is recycled once it has been read.
     */
    public FastBrandIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //获取属性
        final TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.fastIndexView, defStyleAttr, 0);
        //获取间隔
        indexPadding = a.getDimensionPixelSize(0, 0);

        //获取paint
        initPaint();
        //释放资源
        a.recycle();
    }

    /**
     * Centre alignment makes the x passed to drawText the horizontal middle of each letter. The
     * text size of 50 is in pixels.
     */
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
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int mode = MeasureSpec.getMode(widthMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centerX = getWidth() / 2;
        // Each letter gets an equal slot. For example, a height of 520 gives itemHeight 20. Letter
        // i's baseline is placed at 20*(i+1), so A sits at y 20 and Z at y 520, at the bottom of
        // its slot.
        itemHeight = (float) getHeight() / (float) indexLetters.length;
        for (int i = 0; i < indexLetters.length; i++) {
            float itemCenterY = itemHeight * (float) (i + 1);
            canvas.drawText(indexLetters[i], centerX, itemCenterY, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;

        // Returning false on ACTION_DOWN (a touch outside every slot) means Android will not
        // deliver the following MOVE and UP events to this view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A transparent colour clears the background.
                setHighlightColor(Color.TRANSPARENT);
                handled = handleTouch(event);
                break;
            case MotionEvent.ACTION_UP:
                setHighlightColor(Color.TRANSPARENT);
                handled = true;
                break;
            case MotionEvent.ACTION_MOVE:
                handled = handleTouch(event);
                break;
            default:
                handled = super.onTouchEvent(event);
                break;
        }

        return handled;
    }

    /**
     * 处理Touch事件
     */
    boolean handleTouch(MotionEvent event) {
        boolean handled = false;
        /**获取选择项*/
        int pos = (int)(event.getY() / itemHeight);
        if (pos < indexLetters.length && pos >= 0) {
            // This fires on every in-range MOVE, so dragging within one letter shows its toast
            // repeatedly.
            ToastUtils.showToast(getContext(), indexLetters[pos]);
            if (listener != null) {
                listener.onLetterSelected(pos, indexLetters[pos]);
            }
            handled = true;
        }
        return handled;
    }

    /**
     * invalidate forces a redraw so the new background shows right away.
     */
    void setHighlightColor(int color) {
        setBackgroundColor(color);
        invalidate();
    }

    public void setOnSelectListener(onSelectListener l) {
        listener = l;
    }

    /**
     * position is the index into indexLetters, and letter is the string at that index.
     */
    public interface onSelectListener {
        void onLetterSelected(int position, String letter);
    }

}
