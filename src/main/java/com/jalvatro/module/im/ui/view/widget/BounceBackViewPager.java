/*
 * Tracks horizontal finger movement itself. When the first page is dragged right, or the last page
 * left, with no room left to scroll, it accumulates the pull in mOverscroll and shifts the whole
 * view by half of it instead of letting ViewPager handle the move. Release or cancel animates the
 * shift back to zero. Every other event passes on to ViewPager.
 */
package com.jalvatro.module.im.ui.view.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager of the image previews that, dragged past its first or last page, follows the finger
 * at half the distance and springs back when released.
 */
public class BounceBackViewPager extends ViewPager {

    private static final float PULL_RATIO = 0.5f;
    private static final long BOUNCE_DURATION_MS = 250;

    private float mLastMotionX;
    private float mOverscroll = 0f;

    public BounceBackViewPager(Context context) {
        super(context);
    }

    public BounceBackViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE: {
                float dx = ev.getX() - mLastMotionX;
                mLastMotionX = ev.getX();
                PagerAdapter adapter = getAdapter();
                int last = adapter == null ? 0 : adapter.getCount() - 1;
                // A non-zero mOverscroll keeps a pull going even when the finger reverses
                // direction, until the pull returns to rest.
                boolean pullFirst = getCurrentItem() == 0 && (mOverscroll > 0 || (dx > 0 && !canScrollHorizontally(-1)));
                boolean pullLast = getCurrentItem() == last && (mOverscroll < 0 || (dx < 0 && !canScrollHorizontally(1)));
                if (pullFirst || pullLast) {
                    mOverscroll += dx;
                    // Don't let a pull cross back over the resting position.
                    if ((pullFirst && mOverscroll < 0) || (pullLast && !pullFirst && mOverscroll > 0)) {
                        mOverscroll = 0;
                    }
                    // For example, a 40 px drag past the edge moves the pager 20 px.
                    setTranslationX(mOverscroll * PULL_RATIO);
                    // Returning true consumes the move, so ViewPager never sees it and does not
                    // scroll as well.
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mOverscroll != 0) {
                    mOverscroll = 0;
                    // mOverscroll resets before the 250 ms animation runs, so the next gesture
                    // starts measuring from zero.
                    animate().translationX(0).setDuration(BOUNCE_DURATION_MS).start();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
