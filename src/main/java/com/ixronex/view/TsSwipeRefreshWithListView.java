/*
 * Keeps a SwipeRefreshLayout from intercepting a gesture once it turns horizontal, so children
 * keep sideways drags. While setPulltoRefreshable(false) is in force, onInterceptTouchEvent
 * returns false at once. Otherwise it consults the base class, stores the down point and sets or
 * clears a horizontal flag across the events of one gesture.
 */
package com.ixronex.view;

import android.content.Context;
import android.support.v4.view.ViewConfigurationCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.brivazo.astonmartin.R;

public class TsSwipeRefreshWithListView extends SwipeRefreshLayout {

    private float mTouchDownX;
    private float mTouchDownY;

    /**
     * Paging touch slop in pixels; stays 0 when built with the one-argument constructor.
     */
    private int mTouchSlop;
    private boolean isDelTracking;

    //下拉刷新是否可用.
    private boolean isPulltoRefresh = true;

    public TsSwipeRefreshWithListView(Context context) {
        super(context);
    }

    public TsSwipeRefreshWithListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeResources(R.color.ts_red);
        // Spinner ends 80 pixels from the top, unscaled.
        setProgressViewOffset(false, 0, 80);
        mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(context));
    }

    public void setPulltoRefreshable(boolean isPulltoRefreshable) {
        isPulltoRefresh = isPulltoRefreshable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isPulltoRefresh) {
            return false;
        }

        // Called before gesture tracking so the base class records every event.
        boolean result = super.onInterceptTouchEvent(event);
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
                // The move counts as horizontal once x travel passes the slop and exceeds y
                // travel. The flag then holds until ACTION_UP or ACTION_CANCEL, so later vertical
                // motion in the same gesture cannot start a refresh.
                if (Math.abs(offsetX - mTouchDownX) > mTouchSlop && Math.abs(offsetX - mTouchDownX) > Math.abs(offsetY - mTouchDownY)) {
                    isDelTracking = true;
                }
                break;
        }

        // Takes the event only if the base class would and no horizontal move was seen.
        return result && !isDelTracking;
    }
}
