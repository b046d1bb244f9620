package com.belvitix.customer.biz.business.buyer.widget;

import android.content.Context;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.NestedScrollingParentHelper;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A header above a body (the tab bar with its pager), set by setViews. The body is as tall as this
 * layout, so once the header has scrolled away the body fills it. Scrolling a list inside the body
 * up first scrolls the header away; scrolling down, the list goes back to its top before the header
 * comes back.
 */
public class NestedScrollLayout extends LinearLayout implements NestedScrollingParent {

    private final NestedScrollingParentHelper parentHelper = new NestedScrollingParentHelper(this);
    private View header;
    private View body;

    public NestedScrollLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setViews(View header, View body) {
        removeAllViews();
        this.header = header;
        this.body = body;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private int headerHeight() {
        return header == null ? 0 : header.getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (body != null) {
            body.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
            setMeasuredDimension(getMeasuredWidth(), headerHeight() + body.getMeasuredHeight());
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, Math.max(0, Math.min(y, headerHeight())));
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        parentHelper.onNestedScrollAccepted(child, target, axes);
    }

    @Override
    public void onStopNestedScroll(View target) {
        parentHelper.onStopNestedScroll(target);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        int scrollY = getScrollY();
        if (dy > 0 && scrollY < headerHeight()) {
            // Up: the header goes first.
            int step = Math.min(dy, headerHeight() - scrollY);
            scrollBy(0, step);
            consumed[1] = step;
        } else if (dy < 0 && scrollY > 0 && !ViewCompat.canScrollVertically(target, -1)) {
            // Down with the list at its top: the header comes back.
            int step = Math.max(dy, -scrollY);
            scrollBy(0, step);
            consumed[1] = step;
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return false;
    }

    @Override
    public int getNestedScrollAxes() {
        return parentHelper.getNestedScrollAxes();
    }
}
