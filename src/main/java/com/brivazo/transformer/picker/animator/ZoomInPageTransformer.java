/*
 * Scales and fades pager pages by their distance from the centred slot. A centred page sits at
 * mLimitScale and full opacity, and a page one page-width away or more sits at mMinScale and
 * MIN_ALPHA, with linear steps in between. When a pager is given, the position the framework
 * passes in is replaced by one worked out from the view's left edge, the pager's scroll and its
 * padding. An adapter holding one page skips the curve and shows that page full size and opaque.
 */
package com.brivazo.transformer.picker.animator;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.PageTransformer;
import android.view.View;

public class ZoomInPageTransformer implements PageTransformer
//默认是0.78
{
    private static final float MIN_ALPHA = 0.3f;

    private ViewPager mViewPager;
    private PagerAdapter mAdapter;

    private float mLimitScale = 1f;
    /**
     * Kept 0.22 below mLimitScale, both here and in setScale.
     */
    private float mMinScale = 0.78f;


    public ZoomInPageTransformer(PagerAdapter adatper, ViewPager pager)
    {
        this.mAdapter = adatper;
        mViewPager = pager;
    }

    public void setScale(float scale)
    {
        mLimitScale = scale;
        // Example: setScale(1.2f) gives a minimum of 0.98f.
        mMinScale = scale - 0.22f;
    }
    @Override
    public void transformPage(View view, float position)
    {
        // Recompute the position from the pager's scroll state and padding
        if (mViewPager != null)
        {
            position = getPositon(view);
        }
        
        if (mAdapter != null && mAdapter.getCount() == 1)
        {
            view.setScaleX(mLimitScale);
            view.setScaleY(mLimitScale);
            view.setAlpha(1f);
            return;
        }
        
        if (position < -1)
        { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setScaleX(mMinScale);
            view.setScaleY(mMinScale);
            view.setAlpha(MIN_ALPHA);

        } else if (position <= 0)
        { // [-1,0]

            // Example with default scales at position -0.5: scale 0.78 + 0.22 * 0.5 = 0.89, alpha
            // 0.3 + 0.7 * 0.5 = 0.65.
            float scale = Math.min(mLimitScale, mMinScale + (mLimitScale - mMinScale)
                    * (1 - Math.abs(position)));
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setAlpha(MIN_ALPHA + (1 - MIN_ALPHA) * (1 - Math.abs(position)));

        } else if (position <= 1)
        { // a页滑动至b页 ； a页从 0.0 ~ -1 ；b页从1 ~ 0.0
            // Same formula as the left side, so a page entering from the right grows and brightens
            // exactly as the leaving page shrinks.
            float scale = Math.min(mLimitScale, mMinScale + (mLimitScale - mMinScale)
                    * (1 - Math.abs(position)));
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setAlpha(MIN_ALPHA + (1 - MIN_ALPHA) * (1 - Math.abs(position)));
        } else
        {
            view.setScaleX(mMinScale);
            view.setScaleY(mMinScale);
            view.setAlpha(MIN_ALPHA);
        }
    }

    private float getPositon(View view)
    {
        int paddingLeft = mViewPager.getPaddingLeft();
        int paddingRight = mViewPager.getPaddingRight();
        // With an unmeasured pager this is 0, so the position becomes infinite, or NaN when the
        // left bound is also 0; NaN fails every comparison and lands in the final branch.
        int mPageWidth = mViewPager.getMeasuredWidth() - paddingLeft - paddingRight;

        int scrollOffset = mViewPager.getScrollX();
        int leftBound = view.getLeft() - scrollOffset - paddingLeft;

        // Example: width 1000, padding 100 on each side, view left 900, scroll 0 gives 800 / 800 =
        // 1.0, one page to the right.
        float position = (float) leftBound / mPageWidth;
        return position;
    }
}
