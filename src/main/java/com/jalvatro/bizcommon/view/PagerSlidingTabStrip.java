/*
 * Builds one TextView tab per adapter page inside a horizontal LinearLayout and draws an indicator
 * under the current tab. PageListener is installed on the pager and tracks the page position and
 * swipe offset. It scrolls the strip to keep the active tab centred, redraws the indicator, and
 * passes each event on to the delegate listener. setViewPager must come after the pager has its
 * adapter. Callers who want page events give their listener to this strip, because setViewPager
 * replaces the pager's own listener.
 */
package com.jalvatro.bizcommon.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of text tabs, one per page of a ViewPager (its adapter's page titles), with an indicator
 * line under the current tab and an underline under the whole row. Tapping a tab shows its page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * The scroll view's only child; the tab at each index stands for the page with that index.
     */
    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegatePageListener;
    private int currentPosition;
    /**
     * Fraction of the swipe from currentPosition toward the next page, from 0 up to just under 1;
     * onDraw uses it to slide the indicator.
     */
    private float currentPositionOffset;

    private boolean shouldExpand;
    private int textSize;
    private int textColor = Color.parseColor("#666666");
    private int indicatorColor = Color.parseColor("#ff5953");
    private int underlineColor = Color.parseColor("#1a000000");
    private int indicatorHeight;
    private int underlineHeight;
    private int tabPadding;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the container to the strip's width when the tabs are narrower, so expanded
        // tabs can share the full width.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; without this line the indicator and underline would
        // never be drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);
        float density = getResources().getDisplayMetrics().density;
        // 12sp in px, so it follows the user's font scale; a scaledDensity of 3 gives 36px.
        textSize = (int) (12 * getResources().getDisplayMetrics().scaledDensity);
        // dp values in px: at density 2 the indicator is 6px, the underline 4px and the side
        // padding 48px.
        indicatorHeight = (int) (3 * density);
        underlineHeight = (int) (2 * density);
        tabPadding = (int) (24 * density);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // notifyDataSetChanged reads the count and titles from the adapter, so it must exist
        // first.
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        // Replaces any listener already on the pager; PageListener passes events on to
        // delegatePageListener instead.
        pager.setOnPageChangeListener(new PageListener());
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    /**
     * Rebuilds the tabs from the pager's adapter.
     */
    public void notifyDataSetChanged() {
        // Old tabs are removed before the pager check, so a strip without a pager is left empty
        // rather than stale.
        tabsContainer.removeAllViews();
        if (pager == null || pager.getAdapter() == null) {
            return;
        }
        int count = pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = pager.getAdapter().getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            // A final copy per tab, so each click listener keeps its own page index.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // When expanded, width 0 with weight 1 makes the tabs share the width equally;
            // otherwise each tab is as wide as its text plus padding.
            LinearLayout.LayoutParams lp = shouldExpand
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            tabsContainer.addView(tab, lp);
        }
        // Takes the pager's page so the highlighted tab matches it; the swipe offset keeps its
        // last value.
        currentPosition = pager.getCurrentItem();
        updateTabStyles();
        invalidate();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View v = tabsContainer.getChildAt(i);
            if (v instanceof TextView) {
                TextView tab = (TextView) v;
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                // The current tab's text uses the indicator colour; every other tab uses
                // textColor.
                tab.setTextColor(i == currentPosition ? indicatorColor : textColor);
            }
        }
    }

    /**
     * Tab layout params are set only when tabs are built, so the whole row is rebuilt.
     */
    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        notifyDataSetChanged();
    }

    /** Text size in px. */
    public void setTextSize(int textSizePx) {
        this.textSize = textSizePx;
        // Restyles the tabs that already exist; tabs built later pick up the same size in
        // notifyDataSetChanged.
        updateTabStyles();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updateTabStyles();
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        updateTabStyles();
        invalidate();
    }

    public void setIndicatorHeight(int indicatorLineHeightPx) {
        this.indicatorHeight = indicatorLineHeightPx;
        invalidate();
    }

    public void setUnderlineHeight(int underlineHeightPx) {
        this.underlineHeight = underlineHeightPx;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        if (isInEditMode() || count == 0) {
            return;
        }
        int height = getHeight();
        // Math.min keeps the index within the tabs when currentPosition is past the last one.
        View current = tabsContainer.getChildAt(Math.min(currentPosition, count - 1));
        float left = current.getLeft();
        float right = current.getRight();
        // Mid-swipe the edges blend toward the next tab. With the current tab at 0–100, the next
        // at 100–250 and an offset of 0.5, the indicator spans 50–175.
        if (currentPositionOffset > 0f && currentPosition < count - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            left = currentPositionOffset * next.getLeft() + (1f - currentPositionOffset) * left;
            right = currentPositionOffset * next.getRight() + (1f - currentPositionOffset) * right;
        }
        if (indicatorHeight > 0) {
            paint.setColor(indicatorColor);
            canvas.drawRect(left, height - indicatorHeight, right, height, paint);
        }
        if (underlineHeight > 0) {
            paint.setColor(underlineColor);
            // Drawn after the indicator, so it covers the indicator's bottom underlineHeight px,
            // across the container's full width.
            canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, paint);
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Updated on every swipe frame so onDraw can move the indicator smoothly.
            currentPosition = position;
            currentPositionOffset = positionOffset;
            View tab = tabsContainer.getChildAt(position);
            if (tab != null) {
                // Target scroll is the tab's left edge plus the swiped part of its width, minus
                // half the strip, plus half the tab. A tab at 300 that is 100 wide, in a 400-wide
                // strip at offset 0, gives 300 − 200 + 50 = 150, which centres the tab.
                smoothScrollTo(tab.getLeft() + (int) (positionOffset * tab.getWidth()) - getWidth() / 2 + tab.getWidth() / 2, 0);
            }
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Only the text colours change here; the indicator's position comes from
            // onPageScrolled.
            currentPosition = position;
            updateTabStyles();
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }
    }
}
