/*
 * A ViewPager whose swiping can be switched off. While locked, touch events are neither
 * intercepted nor handled, so they pass through to other views. An IllegalArgumentException thrown
 * while intercepting is caught and printed, and the event is then treated as not intercepted.
 */
package com.belvitix.customer.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HackyViewPager extends ViewPager {

    /**
     * Starts false in both constructors, so a new pager swipes normally.
     */
    private boolean locked;

    public HackyViewPager(Context context) {
        super(context);
        this.locked = false;
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.locked = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!this.locked) {
            try {
                return super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Returns false while locked, so the pager does not consume the event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!this.locked) {
            return super.onTouchEvent(ev);
        }

        return false;
    }

    public void toggleLock() {
        setLocked(!isLocked());
    }

    public void setLocked(boolean enabled) {
        this.locked = enabled;
    }

    public boolean isLocked() {
        return this.locked;
    }

}
