package com.jalvatro.module.im.libs.emoji;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji group tabs under the emoji pager: one icon tab per group. The pager shows several
 * pages per group; the page recorder holds the first page of each group, so a tab opens its
 * group's first page and the tab of the group holding the current page is highlighted.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Gives the icon of a tab (group).
     */
    public interface IconTabProvider {
        Drawable getPageIcon(int page);
    }

    private final LinearLayout tabsContainer;
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegatePageListener;
    private List<Integer> pageRecorder = new ArrayList<>();
    private final int tabWidth;
    private final int tabPadding;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        float density = getResources().getDisplayMetrics().density;
        tabWidth = (int) (60 * density);
        tabPadding = (int) (8 * density);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.setOnPageChangeListener(new PageListener());
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    /**
     * First page index of each group, followed by the total page count.
     */
    public void setPageRecorder(List<Integer> pageRecorder) {
        this.pageRecorder = pageRecorder == null ? new ArrayList<Integer>() : pageRecorder;
        notifyDataSetChanged();
    }

    private int groupCount() {
        if (pageRecorder.size() > 1) {
            return pageRecorder.size() - 1;
        }
        return pager != null && pager.getAdapter() != null ? pager.getAdapter().getCount() : 0;
    }

    private int firstPageOf(int group) {
        return group < pageRecorder.size() ? pageRecorder.get(group) : group;
    }

    private int groupOf(int page) {
        for (int g = groupCount() - 1; g >= 0; g--) {
            if (page >= firstPageOf(g)) {
                return g;
            }
        }
        return 0;
    }

    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        if (pager == null || pager.getAdapter() == null) {
            return;
        }
        IconTabProvider provider = pager.getAdapter() instanceof IconTabProvider
                ? (IconTabProvider) pager.getAdapter() : null;
        for (int g = 0; g < groupCount(); g++) {
            ImageView tab = new ImageView(getContext());
            tab.setPadding(tabPadding, tabPadding, tabPadding, tabPadding);
            tab.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            if (provider != null) {
                tab.setImageDrawable(provider.getPageIcon(g));
            }
            final int group = g;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(firstPageOf(group));
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(tabWidth, LayoutParams.MATCH_PARENT));
        }
        select(groupOf(pager.getCurrentItem()));
    }

    private void select(int group) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).setBackgroundColor(i == group ? Color.parseColor("#e6e6e6") : Color.TRANSPARENT);
        }
        View tab = tabsContainer.getChildAt(group);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() - getWidth() / 2 + tab.getWidth() / 2, 0);
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            select(groupOf(position));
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
