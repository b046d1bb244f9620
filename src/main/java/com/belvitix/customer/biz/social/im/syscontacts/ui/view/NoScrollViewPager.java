/*
 * A ViewPager whose swipe paging can be switched off at runtime; both touch handling and touch
 * interception check one flag, which both constructors set to true.
 */
package com.belvitix.customer.biz.social.im.syscontacts.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {
    private boolean pagingEnabled;

    public NoScrollViewPager(Context context) {
        super(context);

        pagingEnabled = true;
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        pagingEnabled = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With paging off, false is returned before the superclass sees the event, so drags cannot
        // move pages.
        return this.pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here leaves touch events to the child views instead of the pager taking
        // them over.
        return this.pagingEnabled && super.onInterceptTouchEvent(event);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

}
