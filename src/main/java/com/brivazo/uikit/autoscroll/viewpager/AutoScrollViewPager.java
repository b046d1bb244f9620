/*
 * Adapts the auto-scroll cell layout to a ViewPager. The pager it creates reports each selected
 * page to the base class, calls startScroll, and forwards every page event to one optional outside
 * listener. Loop start, total count and selection are all derived from the adapter that subclasses
 * return. Selection changes are posted to the view's message queue instead of being applied at
 * once.
 */
package com.brivazo.uikit.autoscroll.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.brivazo.uikit.autoscroll.AbsAutoScrollCellLayout;

public abstract class AutoScrollViewPager extends AbsAutoScrollCellLayout<ViewPager> {

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected ViewPager obtainContainer() {
        ViewPager vp = new ViewPager(getContext());
        // Only one page-change listener can be registered on the pager. It is taken here, so
        // outside code must register through this class's setOnPageChangeListener.
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

                if (mOnPageChangeListerner != null) {
                    mOnPageChangeListerner.onPageScrolled(i, v, i2);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // This runs for swipes and for programmatic selections alike. The base class is
                // notified before the outside listener.
                onSelectionChanged(position);
                startScroll();
                if (mOnPageChangeListerner != null) {
                    mOnPageChangeListerner.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                if (mOnPageChangeListerner != null) {
                    mOnPageChangeListerner.onPageScrollStateChanged(i);
                }
            }
        });
        return vp;
    }

    @Override
    protected int getLoopStart() {
        PagerAdapter pagerAdapter = getAdapter();
        // When looping, the pager starts 50 full cycles in, on index 0, which leaves room to swipe
        // backwards. For example, 4 cells give 200. Without an adapter, without looping, or with
        // at most one page, the start is 0.
        return pagerAdapter != null && mEnableLoop && pagerAdapter.getCount() > 1 ? getCellCount() * 50 : 0;
    }

    @Override
    protected int getTotalCount() {
        // This counts adapter pages, which is Integer.MAX_VALUE when a subclass adapter loops.
        return getAdapter() == null ? 0 : getAdapter().getCount();
    }

    protected abstract PagerAdapter getAdapter();

    @Override
    protected void setSelectionInternal(final int index) {
        // This version jumps without animation, and the change is deferred to the view's message
        // queue.
        post(new Runnable() {
            @Override
            public void run() {
                getContainer().setCurrentItem(index, false);
            }
        });
    }

    @Override
    protected void setSelectionInternal(final int index, final boolean animation) {
        // Same as the version above, except the caller chooses whether the page change is
        // animated.
        post(new Runnable() {
            @Override
            public void run() {
                getContainer().setCurrentItem(index, animation);
            }
        });
    }


    /**
     * Holds a single outside listener, and a later call replaces it.
     */
    ViewPager.OnPageChangeListener mOnPageChangeListerner;

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener l) {
        mOnPageChangeListerner = l;
    }

}
