/*
 * Scrolls its own content by scrollY, from 0 up to the height of the first child, its header.
 * onMeasure gives the last child the layout's height minus the children between it and the header,
 * so once the header is gone the lower children fill the box. An upward drag hides the header
 * first. A downward drag brings the header back only when the helper's container reports it is at
 * its top, so the list scrolls back first. Movement stops when the finger lifts; there is no fling
 * or animation.
 */
package com.jalvatro.bizcommon.view.scrollablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Vertical layout whose first child is a header that scrolls away before the current scrollable
 * container (see getHelper) scrolls, and comes back once that container is at its top.
 */
public class ScrollableLayout extends LinearLayout {

    /**
     * The owner sets the current container as the shown tab changes; it is checked only for
     * downward drags.
     */
    private final ScrollableHelper helper = new ScrollableHelper();
    private final int touchSlop;
    private float lastY;
    private boolean dragging;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ScrollableHelper getHelper() {
        return helper;
    }

    private int maxScroll() {
        View header = getChildAt(0);
        return header == null ? 0 : header.getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The children below the header share the whole height, so they fill it once the header
        // is gone.
        int header = maxScroll();
        // Sums the heights of the children between the header and the last child.
        int rest = 0;
        for (int i = 1; i < getChildCount() - 1; i++) {
            rest += getChildAt(i).getMeasuredHeight();
        }
        // With a single child nothing is resized.
        if (getChildCount() > 1) {
            View last = getChildAt(getChildCount() - 1);
            // For a 1000 layout with a 200 header and one 80 middle child, the last child gets 920
            // and the layout measures 1200. Once scrolled by 200, the 80 and 920 fill the box.
            int h = Math.max(getMeasuredHeight() - rest, 0);
            last.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            setMeasuredDimension(getMeasuredWidth(), header + rest + h);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // Keeps y between 0 and the header's height, whether it comes from scrollTo or scrollBy.
        super.scrollTo(x, Math.max(0, Math.min(y, maxScroll())));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - ev.getY();
                if (Math.abs(dy) > touchSlop
                        && ((dy > 0 && getScrollY() < maxScroll()) || (dy < 0 && getScrollY() > 0 && helper.isTop()))) {
                    dragging = true;
                    // Restarts the measure here so the slop distance isn't applied as a jump when
                    // onTouchEvent takes over.
                    lastY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                // Returning true on down keeps the rest of the gesture coming to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - ev.getY();
                if (!dragging && Math.abs(dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Moves by the finger's change, dropping the fraction; the clamp in scrollTo
                    // bounds the result.
                    scrollBy(0, (int) dy);
                    lastY = ev.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // There is no fling; the layout stays where the finger let go.
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
