/*
 * Moves its own content by scrollY, between 0 and the header's height. onMeasure makes the layout
 * taller than its box by the header's height, so once scrolled the content fills the space below
 * the indicator. The touch handlers take vertical drags that can still move the header and apply
 * them with scrollBy. smoothToIndicator starts a Scroller animation that computeScroll plays one
 * frame at a time. Every move goes through the clamp in scrollTo.
 */
package com.jalvatro.bizcommon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * Vertical layout of a header (first child), an indicator (second child) and content (the rest).
 * Dragging up scrolls the header away until the indicator sticks at the top; dragging down brings
 * the header back.
 */
public class StickyNavLayout extends LinearLayout {

    private final Scroller scroller;
    /**
     * Distance in px a finger must move before the motion counts as a drag.
     */
    private final int touchSlop;
    private float lastY;
    /**
     * Shared by the intercept and touch handlers; it is set once a drag has started moving the
     * layout.
     */
    private boolean dragging;

    public StickyNavLayout(Context context) {
        this(context, null);
    }

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private int headerHeight() {
        View header = getChildAt(0);
        // Uses the measured height, so it is 0 before the first measure and when there are no
        // children.
        return header == null ? 0 : header.getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The content gets the height left below the indicator once the header is scrolled away.
        if (getChildCount() > 2) {
            View indicator = getChildAt(1);
            View content = getChildAt(2);
            // The content takes the layout's height minus the indicator's. For a 1000 layout with
            // a 100 indicator and a 300 header, the content gets 900 and the layout measures 1300.
            int h = getMeasuredHeight() - indicator.getMeasuredHeight();
            content.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Math.max(h, 0), MeasureSpec.EXACTLY));
            setMeasuredDimension(getMeasuredWidth(),
                    headerHeight() + indicator.getMeasuredHeight() + content.getMeasuredHeight());
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // Clamps y to the range 0 to the header's height. With a 300 header, 350 becomes 300 and
        // −20 becomes 0. Drags go through scrollBy, which calls this, so both drags and the
        // animation stop at the ends.
        super.scrollTo(x, Math.max(0, Math.min(y, headerHeight())));
    }

    /**
     * Scrolls smoothly until the indicator is at the top.
     */
    public void smoothToIndicator() {
        // Distance left to travel: at scrollY 120 with a 300 header, it scrolls 180 more over 300
        // ms.
        int dy = headerHeight() - getScrollY();
        scroller.startScroll(0, getScrollY(), 0, dy, 300);
        // The redraw makes the framework call computeScroll, which moves the layout.
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Applies the scroller's current y, then asks for another frame until the animation
            // ends.
            scrollTo(0, scroller.getCurrY());
            invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A positive dy means the finger moved up, which scrolls the header away.
                float dy = lastY - ev.getY();
                // Only a drag that can still move the header is taken from the content.
                if (Math.abs(dy) > touchSlop
                        && ((dy > 0 && getScrollY() < headerHeight()) || (dy < 0 && getScrollY() > 0 && ev.getY() < headerHeight() - getScrollY() + getChildAt(1).getHeight()))) {
                    dragging = true;
                    // Resetting lastY here stops the slop distance being applied as a jump on the
                    // first move in onTouchEvent.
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
                // A new touch stops a running smoothToIndicator animation, so the finger takes
                // over from where it stopped.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastY = ev.getY();
                // Returning true on down keeps the rest of the gesture coming to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - ev.getY();
                if (!dragging && Math.abs(dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Moves by the finger's change, dropping the fraction; scrollTo clamps the
                    // result.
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
