/*
 * Shows a two-button tab bar inflated from layout_tab into this LinearLayout, each button tagged
 * with its Tab and labelled with a count. Clicking the unselected button swaps the selected
 * states, updates selectedTab and notifies the OnTabChangedListener; clicking the selected one
 * does nothing. The bar starts on Recommend.
 */
package com.belvitix.customer.biz.buyer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.belvitix.customer.R;

public class BuyerDetailTabView extends LinearLayout {

    public Tab getSelectedTab() {
        return selectedTab;
    }

    Button recommendButton;
    Button liveButton;
    Tab selectedTab;

    OnTabChangedListener tabChangedListener;

    /**
     * Checking isSelected first keeps repeat taps on the current tab from firing the listener.
     */
    private OnClickListener tabClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!v.isSelected()) {
                Tab tab = (Tab) v.getTag();
                selectedTab = tab;
                if (selectedTab == Tab.Recommend) {
                    recommendButton.setSelected(true);
                    liveButton.setSelected(false);
                } else {
                    recommendButton.setSelected(false);
                    liveButton.setSelected(true);
                }
                if (tabChangedListener != null) { tabChangedListener.onTabChanged(selectedTab); }
            }
        }
    };

    public BuyerDetailTabView(Context context) {
        super(context);
        init(context);
    }

    /**
     * These counts set the first labels; the other constructors start both at zero through
     * init(Context).
     */
    public BuyerDetailTabView(Context context, int recCount, int liveCount) {
        super(context);
        init(context, recCount, liveCount);
    }

    public BuyerDetailTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BuyerDetailTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    void init(Context context) {
        init(context, 0, 0);
    }


    private void init(Context context, int recCount, int liveCount) {
        inflate(context, R.layout.layout_tab, this);
        recommendButton = (Button) findViewById(R.id.recommendButton);
        liveButton = (Button) findViewById(R.id.liveButton);

        recommendButton.setText("买手推荐(" + recCount + ")");
        liveButton.setText("成功直播(" + liveCount + ")");

        recommendButton.setTag(Tab.Recommend);
        liveButton.setTag(Tab.Lived);

        recommendButton.setOnClickListener(tabClickListener);
        liveButton.setOnClickListener(tabClickListener);

        selectedTab = Tab.Recommend;
        recommendButton.setSelected(true);
    }

    public void setOnTabChangedListener(OnTabChangedListener tabChangedListener) {
        this.tabChangedListener = tabChangedListener;
    }


    /**
     * Only the labels change; the current selection is kept.
     */
    public void setCount(int recCount, int liveCount) {
        recommendButton.setText("买手推荐(" + recCount + ")");
        liveButton.setText("成功直播(" + liveCount + ")");
    }

    /**
     * Both buttons get the state too, because disabling the container alone would not stop their
     * clicks.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        recommendButton.setEnabled(enabled);
        liveButton.setEnabled(enabled);
    }

    public static interface OnTabChangedListener {
        void onTabChanged(Tab tab);
    }
}
