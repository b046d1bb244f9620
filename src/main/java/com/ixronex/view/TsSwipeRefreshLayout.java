/*
 * Keeps a SwipeRefreshLayout from taking a touch gesture when the gesture is a horizontal drag, or
 * when any BannerViewPager added through setVp reports request() true. onInterceptTouchEvent
 * checks the setPulltoRefreshable switch first, then passes the event to the base class, then
 * checks the banners. After that it tracks the down and move positions, and the stored down point
 * and horizontal flag carry over across the events of one gesture.
 */
package com.ixronex.view;

import android.content.Context;
import android.support.v4.view.ViewConfigurationCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.brivazo.astonmartin.R;

import java.util.ArrayList;
import java.util.List;

public class TsSwipeRefreshLayout extends SwipeRefreshLayout {

    private float mTouchDownX;
    private float mTouchDownY;

    /**
     * Paging touch slop in pixels; only the two-argument constructor sets it, otherwise it stays
     * 0.
     */
    private int mTouchSlop;
    private boolean isDelTracking;

    //下拉刷新是否可用.
    private boolean isPulltoRefresh = true;

    /**
     * Banners checked on every intercepted event; setVp adds each instance at most once.
     */
    private List<BannerViewPager> mVps;

    public TsSwipeRefreshLayout(Context context) {
        super(context);
        mVps = new ArrayList<BannerViewPager>();
    }

    public TsSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeResources(R.color.ts_red);
        // Spinner ends 220 pixels from the top; false means it is not scaled while it appears.
        setProgressViewOffset(false, 0, 220);
        mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(context));
        mVps = new ArrayList<BannerViewPager>();
    }

    public void setPulltoRefreshable(boolean isPulltoRefreshable) {
        isPulltoRefresh = isPulltoRefreshable;
    }

    public void setVp(BannerViewPager bannerViewPager) {
        if (!mVps.contains(bannerViewPager)) {
            mVps.add(bannerViewPager);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isPulltoRefresh) {
            return false;
        }

        // Runs before the banner check so the base class sees each event, even one a banner
        // blocks.
        boolean result = super.onInterceptTouchEvent(event);

        // Any banner whose request() is true blocks interception.
        if (mVps != null) {
            for (BannerViewPager bvp : mVps) {
                if (bvp.request()) {
                    return false;
                }
            }
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTouchDownX = event.getX();
                mTouchDownY = event.getY();
                isDelTracking = false;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isDelTracking = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float offsetX = event.getX();
                float offsetY = event.getY();
                // The move counts as horizontal once x travel passes the slop and beats y travel,
                // e.g. dx 30, dy 10 with a slop of 16. It stays set until ACTION_UP, ACTION_CANCEL
                // or the next ACTION_DOWN.
                if (Math.abs(offsetX - mTouchDownX) > mTouchSlop && Math.abs(offsetX - mTouchDownX) > Math.abs(offsetY - mTouchDownY)) {
                    isDelTracking = true;
                }
                break;
        }

        // Intercepts only when the base class wants to and the gesture has not turned horizontal.
        return result && !isDelTracking;
    }
}
