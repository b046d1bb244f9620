/*
 * Draws a column of adapter rows around currentItem, shifted by scrollOffset, and measures its
 * height as one row per visible item plus padding. The adapter supplies text, colour and row
 * height; with no adapter the wheel has zero items and a default row height. Touch moves add each
 * finger delta to scrollOffset. followDrag then turns every half row of travel into a step of
 * currentItem, so onDraw always paints from a normalized offset. Each change of currentItem passes
 * through changeCurrentItem, which alone notifies the listeners.
 */
package com.ixronex.view.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.ixronex.view.wheel.widget.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker: the adapter's items in a column, the current item in the middle row between two
 * lines, setVisibleItems rows tall. Dragging moves the column; each time another item reaches the
 * middle it becomes the current item and the changing listeners are told. Releasing settles on the
 * current item.
 */
public class WheelView extends View {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    private static final int TEXT_SIZE_SP = 18;
    private static final int LINE_COLOR = 0xFFCCCCCC;

    /**
     * May be null; getItemsCount then returns 0, and getItemHeight falls back to the default
     * height.
     */
    private ArrayWheelAdapter<?> viewAdapter;
    private int currentItem;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    /** How far the column is dragged from the current item's rest position, in pixels (down is positive). */
    private float scrollOffset;
    /**
     * The y of the previous touch event, so each MOVE adds only the distance travelled since the
     * last one.
     */
    private float lastTouchY;

    public WheelView(Context context) {
        super(context);
        init();
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP,
                getResources().getDisplayMetrics()));
        linePaint.setColor(LINE_COLOR);
        // At least one pixel wide, and one pixel per density unit on dense screens.
        linePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        this.viewAdapter = adapter;
        int count = getItemsCount();
        // Clamps the selection to the new item range without telling listeners: current 7 with a
        // 5-item adapter becomes 4, and an empty adapter gives 0.
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Makes item index the current one; an index outside the adapter's items changes nothing.
     */
    public void setCurrentItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return;
        }
        scrollOffset = 0;
        changeCurrentItem(index);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private void changeCurrentItem(int index) {
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        // Iterates over a copy, so a listener may add listeners from inside onChanged without
        // breaking the loop.
        for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private int getItemHeight() {
        if (viewAdapter != null) {
            return viewAdapter.getItemHeightPx();
        }
        // 40 dp converted to pixels; at density 2 this is 80.
        return Math.round(ArrayWheelAdapter.DEFAULT_ITEM_HEIGHT * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, 80 px rows, 5 visible items and no padding want 400 px; resolveSize then
        // applies the parent's constraint.
        int wanted = getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemHeight = getItemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);

        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        // One extra row on each side is drawn so that rows sliding in during a drag appear. With 5
        // visible items, half is 3, and i runs from -3 to 3.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight + scrollOffset;
            float distance = Math.abs(y - centerY) / itemHeight;
            // Rows fade with distance from the middle: distance 1 with half 3 gives 255 * 2/3 =
            // 170, and distance 3 or more gives 0.
            int alpha = (int) (255 * Math.max(0f, 1f - distance / half));
            // setColor also sets alpha from the colour, so setAlpha must come after it on every
            // row.
            textPaint.setColor(viewAdapter.getTextColor());
            textPaint.setAlpha(alpha);
            canvas.drawText(viewAdapter.getItemText(index).toString(), centerX, y + baselineShift, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the gesture while the wheel is
                    // dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastTouchY;
                lastTouchY = event.getY();
                // Normalizes the offset and steps the current item before the redraw is requested.
                followDrag();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // settles on the current item
                scrollOffset = 0;
                invalidate();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Dragging down brings earlier items to the middle, dragging up later ones; at the first and last
     * item the column moves no further than half a row.
     */
    private void followDrag() {
        int itemHeight = getItemHeight();
        int count = getItemsCount();
        // With 80 px rows, an offset of +130 at item 3 steps to item 2 with 50, then to item 1
        // with -30. At item 0, the clamp below cuts an offset of 100 down to 40.
        while (scrollOffset > itemHeight / 2f && currentItem > 0) {
            scrollOffset -= itemHeight;
            changeCurrentItem(currentItem - 1);
        }
        while (scrollOffset < -itemHeight / 2f && currentItem < count - 1) {
            scrollOffset += itemHeight;
            changeCurrentItem(currentItem + 1);
        }
        scrollOffset = Math.max(-itemHeight / 2f, Math.min(itemHeight / 2f, scrollOffset));
    }
}
