/*
 * Row of IndicatorView dots for a paging banner. setItemCount appends the dots, setCurrentItem
 * selects one and clears the rest, and setIndicatorColor recolors only the dots already present.
 * Colors must therefore be applied after setItemCount, or dots added later keep the resource
 * default colors.
 */
package com.brivazo.mgjpfbasesdk.banner.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.brivazo.mgjpfbasesdk.R;

/**
 * 通用配置下发的Banner指示器
 */
public class CommonBannerIndicator extends LinearLayout implements ViewPagerIndicator {

    private int mIndicatorPadding;

    public CommonBannerIndicator(Context context) {
        super(context);
    }

    public CommonBannerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Half the padding dimen is used as each dot's margin on every side, so two neighbouring
        // margins add up to the full padding between dots.
        mIndicatorPadding = context.getResources().getDimensionPixelOffset(R.dimen.mgjpf_banner_indicator_default_padding) / 2;
    }

    public CommonBannerIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Configure banner indicator color.
     *
     * @param currentPageIndicatorColor color int of the selected indicator
     * @param pageIndicatorColor        color int of the unselected indicators
     */
    public void setIndicatorColor(int currentPageIndicatorColor, int pageIndicatorColor) {
        // Every child is cast to IndicatorView, so any other child view here throws
        // ClassCastException.
        for (int i = 0; i < getChildCount(); i++) {
            ((IndicatorView) getChildAt(i)).setIndicatorColor(currentPageIndicatorColor, pageIndicatorColor);
        }
    }

    @Override
    public void setCurrentItem(int index) {
        // Wraps the index by the dot count: index 7 with 5 dots selects dot 2.
        int position = index % this.getChildCount();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(position == i);
        }
    }

    @Override
    public void setItemCount(int count) {
        // Appends count new dots after any existing children.
        for (int i = 0; i < count; i++) {
            addView(createIndicatorView());
        }
    }

    private View createIndicatorView() {
        final IndicatorView indicatorView = new IndicatorView(getContext());
        final int indicatorSize = getContext().getResources().getDimensionPixelOffset(R.dimen.mgjpf_banner_indicator_default_size);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
        layoutParams.setMargins(mIndicatorPadding, mIndicatorPadding, mIndicatorPadding, mIndicatorPadding);
        indicatorView.setLayoutParams(layoutParams);

        return indicatorView;
    }
}
