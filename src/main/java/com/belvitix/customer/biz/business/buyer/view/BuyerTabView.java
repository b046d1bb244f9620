/*
 * Horizontal row of equal-width tabs with two looks: type 0 shows a title with a colored underline
 * indicator, and type 1 shows a title and subtitle and only recolors text. The type must be set,
 * through the two-argument constructor or setType, before the first setTabAdapter, because that
 * call builds the container and indicator once. setTabAdapter then inflates one cell per adapter
 * entry, with each cell's view id set to its index, and selects a tab. Later taps come back
 * through onClick, which uses that id as the index. The listener is told only when the selection
 * moves to a different index.
 */
package com.belvitix.customer.biz.business.buyer.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.ixronex.utils.Utils;
import com.taltedex.amutil.application.TSAppUtil;

public class BuyerTabView extends RelativeLayout implements View.OnClickListener {

    private int layoutType;
    private final int typeZero = 0;
    private final int typeOne = 1;
    /**
     * Guards initLayout so the container and indicator are added only once per view, even across
     * repeated setTabAdapter calls.
     */
    private boolean needsInit = true;
    int tabCount;
    int tabWidth;
    View indicator;
    /**
     * Gap in pixels (20dp converted) kept on each side of the indicator within its tab.
     */
    int indicatorMargin = Utils.dip2px(TSAppUtil.application, 20);
    LinearLayout tabContainer;
    private float tabFontSize = 14;
    private BuyerTabView.TabAdapter adapter;
    /**
     * Index of the cell that is currently highlighted. It starts at 0, so selecting tab 0 first
     * only colors it and does not notify the listener.
     */
    private int selectedIndex;
    private Context context;
    private int currentIndex = 0;
    private BuyerTabView.OnTabClickListener listener;


    public BuyerTabView(Context context) {
        this(context, 0);
        this.context = context;
    }

    public BuyerTabView(Context context, int type) {
        super(context);
        this.layoutType = type;
        this.context = context;
    }


    public BuyerTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Reads layoutType on its first call only, so changing the type later does not rebuild the
     * layout.
     */
    private void initLayout(Context context) {
        this.context = context;
        if (needsInit) {
            needsInit = false;
            if (layoutType == typeZero) {
                initZeroLayout();
            } else if (layoutType == typeOne) {
                initOneLayout();
            }
        }
    }

    private void initZeroLayout() {
        tabContainer = new LinearLayout(getContext());

        LayoutParams tabContainerLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(tabContainer, tabContainerLayoutParams);

        indicator = new View(getContext());
        indicator.setBackgroundColor(Utils.getColor(R.color.color_ff4258));

        // The indicator starts full size and invisible; its real width and height are set in
        // selectTab once the container has a measured width. The left margin places it under the
        // first tab, and later moves are translations from there.
        LayoutParams indicatorLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        indicator.setVisibility(View.INVISIBLE);

        indicatorLayoutParams.addRule(ALIGN_PARENT_BOTTOM);
        indicatorLayoutParams.leftMargin = indicatorMargin;

        addView(indicator, indicatorLayoutParams);
    }

    private void initOneLayout() {
        tabContainer = new LinearLayout(getContext());

        LayoutParams tabContainerLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        addView(tabContainer, tabContainerLayoutParams);
    }


    public void setTabAdapter(BuyerTabView.TabAdapter adapter) {

        setTabAdapter(adapter, 0);
    }

    /**
     * Existing cells are removed before selectTab adds the new ones, so a second adapter replaces
     * the tabs instead of appending to them.
     */
    public void setTabAdapter(BuyerTabView.TabAdapter adapter, int selection) {

        initLayout(context);
        this.adapter = adapter;
        if (tabContainer.getChildCount() != 0)
            tabContainer.removeAllViews();

        selectTab(selection);

    }

    /**
     * tabCount is refreshed here, and selectTab later divides the container width by it.
     */
    private void addAllTabs() {
        if (adapter != null) {
            this.tabCount = adapter.getCount();
            for (int i = 0; i < tabCount; i++) {
                addTab(adapter.getTab(i), i);
            }
        }
    }

    public void setTabFontSize(float fontSize) {
        this.tabFontSize = fontSize;
    }

    /**
     * add a tab to the layout
     */
    public void addTab(TabViewModle tabModel, int index) {

        if (layoutType == typeZero) {
            addZeroTab(tabModel, index);
        } else if (layoutType == typeOne) {
            addOneTab(tabModel, index);
        }

    }

    /**
     * Weight 1 with zero width gives every cell the same share of the row. The index becomes the
     * cell's view id, which onClick turns back into the selected index.
     */
    private void addZeroTab(TabViewModle tabModel, int index) {
        View cell = inflate(getContext(), R.layout.buyer_tab_cell_layout, null);
        TextView text = (TextView) cell.findViewById(R.id.nameText);
        text.setText(tabModel.title);

        LinearLayout.LayoutParams tabParam = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);

        cell.setId(index);
        cell.setOnClickListener(this);
        tabContainer.addView(cell, tabParam);
    }

    /**
     * Follows the same equal-width and id scheme as addZeroTab, with a subtitle line filled from
     * the model.
     */
    private void addOneTab(TabViewModle tabModel, int index) {
        View cell = LayoutInflater.from(context).inflate(R.layout.buyer_tab_cell_layout_01, null);

        TextView text = (TextView) cell.findViewById(R.id.buyer_tab_cell_title_tv);
        text.setText(tabModel.title);

        TextView subText = (TextView) cell.findViewById(R.id.buyer_tab_cell_subtitle_tv);
        subText.setText(tabModel.subtitle);

        LinearLayout.LayoutParams tabParam = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);

        cell.setId(index);
        cell.setOnClickListener(this);
        tabContainer.addView(cell, tabParam);
    }

    private void setSelected(int index) {
        if (layoutType == typeZero) {
            setZeroSelect(index);
        } else if (layoutType == typeOne) {
            setOneSelect(index);
        }
    }


    /**
     * The chosen title is always recolored, even when it is already selected. The indicator moves
     * by whole tab widths from the old index. With a 1080px container and 3 tabs, tabWidth is 360,
     * so going from tab 0 to tab 2 translates it by 720px, and going back to 0 moves it by -720px.
     */
    private void setZeroSelect(int index) {
        View selectedCell = tabContainer.getChildAt(index);
        TextView selectedTitle = (TextView) selectedCell.findViewById(R.id.nameText);
        selectedTitle.setTextColor(Utils.getColor(R.color.color_ff4258));

        if (selectedIndex != index) {
            View previousCell = tabContainer.getChildAt(selectedIndex);
            TextView previousTitle = (TextView) previousCell.findViewById(R.id.nameText);
            previousTitle.setTextColor(Utils.getColor(R.color.tab_text_normal));

            //only animate indicator when index changes
            int distance = (index - selectedIndex) * tabWidth;
            // Zero duration makes the move immediate rather than animated.
            indicator.animate().setDuration(0).translationXBy(distance).start();
            selectedIndex = index;
            if (listener != null) {
                listener.onTabClick(selectedTitle, index);
            }
        }

        currentIndex = index;
    }

    /**
     * Same flow as setZeroSelect, but it recolors both title and subtitle and has no indicator.
     * The listener receives the whole cell rather than the title.
     */
    private void setOneSelect(int index) {
        View selectedCell = tabContainer.getChildAt(index);
        TextView selectedTitle = (TextView) selectedCell.findViewById(R.id.buyer_tab_cell_title_tv);
        TextView selectedSubtitle = (TextView) selectedCell.findViewById(R.id.buyer_tab_cell_subtitle_tv);

        selectedTitle.setTextColor(context.getResources().getColor(R.color.color_ff5278));
        selectedSubtitle.setTextColor(context.getResources().getColor(R.color.color_ff5278));
        if (selectedIndex != index) {
            View previousCell = tabContainer.getChildAt(selectedIndex);
            TextView previousTitle = (TextView) previousCell.findViewById(R.id.buyer_tab_cell_title_tv);
            TextView previousSubtitle = (TextView) previousCell.findViewById(R.id.buyer_tab_cell_subtitle_tv);


            previousTitle.setTextColor(context.getResources().getColor(R.color.color_666666));
            previousSubtitle.setTextColor(context.getResources().getColor(R.color.color_9a9a9a));

            selectedIndex = index;
            if (listener != null) {
                listener.onTabClick(selectedCell, index);
            }
        }

        currentIndex = index;
    }

    public void setOnTabClickListener(BuyerTabView.OnTabClickListener l) {
        this.listener = l;
    }

    /**
     * listener for tab click
     */
    public interface OnTabClickListener {
        void onTabClick(View v, int index);
    }


    @Override
    public void onClick(View v) {
        setSelected(v.getId());
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setType(int type) {
        this.layoutType = type;
    }

    /**
     * For type 0, selection waits for a global layout pass so that the container width is known;
     * the layout listener removes itself on its first call, so it runs once. Type 1 has no
     * indicator to size and selects immediately.
     */
    private void selectTab(final int index) {
        addAllTabs();
        if (layoutType == typeZero) {
            // size the indicator once the tab container has been laid out
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    // tabWidth is the integer share of the container width. The indicator is 2dp
                    // tall and its width leaves indicatorMargin on both sides, so 360px tabs with
                    // a 60px margin give a 240px indicator.
                    tabWidth = Math.round(tabContainer.getWidth() / tabCount);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
                    layoutParams.height = Utils.dip2px(TSAppUtil.application, 2f);
                    layoutParams.width = tabWidth - indicatorMargin * 2;
                    indicator.requestLayout();
                    setSelected(index);
                }
            });
        } else if (layoutType == typeOne) {
            setSelected(index);
        }

    }

    private void selectFirstTab() {
        selectTab(0);
    }

    /**
     * Indices at or beyond the current cell count are ignored. INVISIBLE keeps the red dot's space
     * in the cell layout.
     */
    public void setHaveTip(int index, boolean haveTip) {
        if (index < tabContainer.getChildCount()) {
            if (haveTip) {
                tabContainer.getChildAt(index).findViewById(R.id.redPoint).setVisibility(View.VISIBLE);
            } else {
                tabContainer.getChildAt(index).findViewById(R.id.redPoint).setVisibility(View.INVISIBLE);
            }
        }
    }

    public boolean isSecondTipShown() {
        View view = tabContainer.getChildAt(1);
        View tip = view.findViewById(R.id.redPoint);
        return tip.getVisibility() == View.VISIBLE;
    }

    /**
     * adapter interface for tab class
     */
    public interface TabAdapter {

        int getCount();

        TabViewModle getTab(int index);

    }

    /**
     * The title is shown by both layouts; the subtitle is shown only by type 1.
     */
    public static class TabViewModle {
        public String title;
        public int id;
        public String subtitle;
    }
}
