package com.belvitix.customer.view.Tabindicator;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.viewpagerindicator.TabPageIndicator;

/**
 * The tab strip of a ViewPager (viewpagerindicator's TabPageIndicator) whose tabs take a left and a
 * right icon from a TSIconPagerAdapter. The icons may depend on the current page, so they are set
 * again whenever the tabs are rebuilt or another page is selected.
 */
public class TSTabPageIndicator extends TabPageIndicator {
    private ViewPager viewPager;

    public TSTabPageIndicator(Context context) {
        super(context);
    }

    public TSTabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setViewPager(ViewPager view) {
        viewPager = view;
        super.setViewPager(view);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        applySideIcons();
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        applySideIcons();
    }

    /** The page the pager shows; 0 before a pager is set. */
    public int getCurrentItem() {
        return viewPager == null ? 0 : viewPager.getCurrentItem();
    }

    private void applySideIcons() {
        if (viewPager == null) {
            return;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        if (!(adapter instanceof TSIconPagerAdapter) || getChildCount() == 0) {
            return;
        }
        TSIconPagerAdapter iconAdapter = (TSIconPagerAdapter) adapter;
        ViewGroup tabs = (ViewGroup) getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            if (tab instanceof TextView) {
                ((TextView) tab).setCompoundDrawablesWithIntrinsicBounds(
                        iconAdapter.getIconResIdLeft(i), 0, iconAdapter.getIconResIdRight(i), 0);
            }
        }
    }
}
