/*
 * Wraps PagerSlidingTabStrip so the current page's tab text gets its own colour. setViewPager
 * installs an internal page listener on the strip, which recolours the tabs on each selection and
 * forwards every event to the listener stored by setOnPageChangeListener, so that setter may be
 * called before or after setViewPager. Tabs are recoloured only once both a selected colour and a
 * pager are set.
 */
package com.belvitix.customer.biz.business.buyer.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvatro.bizcommon.view.PagerSlidingTabStrip;

/**
 * The buyer shop's tab bar: a PagerSlidingTabStrip whose current tab's text takes its own colour
 * (setSelectedTextColor) instead of the indicator's.
 */
public class ViewPagerTab extends PagerSlidingTabStrip {

    /**
     * Colour of every tab but the current one, kept here because applySelectedColor repaints all
     * tabs.
     */
    private int textColor = 0xff666666;
    /**
     * Null until setSelectedTextColor is called, and while null the strip's own tab colouring is
     * left in place.
     */
    private Integer selectedTextColor;
    private ViewPager pager;
    private ViewPager.OnPageChangeListener listener;

    public ViewPagerTab(Context context) {
        super(context);
    }

    public ViewPagerTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        super.setTextColor(textColor);
        applySelectedColor();
    }

    public void setTextColorResource(int resId) {
        setTextColor(getResources().getColor(resId));
    }

    public void setSelectedTextColor(int color) {
        this.selectedTextColor = color;
        applySelectedColor();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Not passed to super, so the internal listener installed by setViewPager stays on the
        // strip.
        this.listener = listener;
    }

    @Override
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        super.setViewPager(pager);
        // The strip passes page changes on to this listener after restyling its tabs.
        super.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (listener != null) {
                    listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                applySelectedColor();
                if (listener != null) {
                    listener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (listener != null) {
                    listener.onPageScrollStateChanged(state);
                }
            }
        });
        applySelectedColor();
    }

    private void applySelectedColor() {
        if (selectedTextColor == null || pager == null || getChildCount() == 0) {
            return;
        }
        // The strip's first child is read as the row of tabs. A tab is painted with the selected
        // colour when its index equals the pager's current item, e.g. with item 2 only the third
        // tab takes selectedTextColor.
        ViewGroup tabs = (ViewGroup) getChildAt(0);
        int current = pager.getCurrentItem();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            if (tab instanceof TextView) {
                ((TextView) tab).setTextColor(i == current ? selectedTextColor : textColor);
            }
        }
    }
}
