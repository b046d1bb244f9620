/*
 * A ViewPager that tracks whether the current touch gesture is a horizontal drag. On down it
 * stores the start point. On move it compares the horizontal and vertical travel with the paging
 * touch slop. On up it clears the flag. The result is exposed through request(), and interception
 * itself is left to ViewPager.
 */
package com.ixronex.view;

import android.content.Context;
import android.support.v4.view.ViewConfigurationCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 在拦截触摸事件时，判断ACTION_DOWN到ACTION_MOVE之间的滑动距离
 */
public class BannerViewPager extends ViewPager {

    private int mTouchSlop;
    private float mDownX;
    private float mDownY;
    /**
     * True only while the latest move in the current gesture counts as a horizontal drag.
     */
    private boolean request;

    public BannerViewPager(Context context, AttributeSet attr) {
        super(context, attr);
        init(context);
    }

    public BannerViewPager(Context context) {
        super(context);
        init(context);
    }

    public boolean request() {
        return request;
    }

    private void init(Context context) {
        // Uses the system's scaled paging slop, so the threshold is in device pixels.
        mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(context));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                request = false;
                mDownX = event.getX();
                mDownY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                request = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float moveY = event.getY();
                float distanceX = Math.abs(mDownX - moveX);
                float distanceY = Math.abs(mDownY - moveY);
                // Horizontal travel must exceed both the slop and the vertical travel. For
                // example, with a slop of 16, dx 20 and dy 5 gives true, while dx 20 and dy 25
                // gives false.
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    request = true;
                } else {
                    request = false;
                    request = false;
                }
                break;
        }
        // The flag never changes the return value; ViewPager alone decides whether to intercept.
        return super.onInterceptTouchEvent(event);
    }
}
