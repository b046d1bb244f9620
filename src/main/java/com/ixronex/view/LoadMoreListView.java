/*
 * Gives a plain list a footer with a progress bar and a "no more" panel, and asks a listener for
 * more rows when scrolling comes to rest at the end. Each scroll callback first goes to the
 * listeners registered through setMyScrollListener, then onScroll records whether the end is in
 * view and onScrollStateChanged starts a request when the list turns idle. isLoading blocks
 * repeated requests until onLastRefreshComplete, while isNoMoreLoad and setLoadMoreEnable switch
 * the footer between its loading and finished states.
 */
package com.ixronex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.belvitix.customer.R;

import java.util.ArrayList;
import java.util.List;

public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {
    private LinearLayout mLayNoMore;
    private ProgressBar mProgressBar;
    private OnLastItemVisibleListener mOnLastItemVisibleListener;
    private View mFooterView;
    private FrameLayout fl_root;
    private boolean mLastItemVisible;
    /**
     * Set when a request starts with the progress bar still showing; cleared only by
     * onLastRefreshComplete.
     */
    private boolean isLoading;
    private boolean isNoMoreLoad = false;
    private boolean isHome;
    private Context context;

    public AbsListView.OnScrollListener mCustomerScrollListener;
    /**
     * Extra listeners, notified in the order added and before the list's own handling of each
     * callback.
     */
    public List<OnScrollListener> scrollListeners = new ArrayList<OnScrollListener>();


    public void setIsHome(boolean isHome) {
        this.isHome = isHome;
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        mFooterView = View.inflate(context, R.layout.cell_footview, null);
        mProgressBar = (ProgressBar) mFooterView
                .findViewById(R.id.progressbar);
        mLayNoMore = (LinearLayout) mFooterView
                .findViewById(R.id.lay_nomore);
        fl_root = (FrameLayout) mFooterView.findViewById(R.id.fl_root);
        mProgressBar.setVisibility(View.GONE);
        mLayNoMore.setVisibility(View.GONE);
        addFooterView(mFooterView);
        // The list listens to itself; setOnScrollListener would replace this, so other listeners
        // go through setMyScrollListener.
        setOnScrollListener(this);
    }

    public void setMyScrollListener(OnScrollListener scrollListener) {
        if (scrollListener != null) {
            scrollListeners.add(scrollListener);
        }
    }

    public final void setOnLastItemVisibleListener(
            OnLastItemVisibleListener onLastItemVisibleListener) {
        mOnLastItemVisibleListener = onLastItemVisibleListener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        if (scrollListeners.size() != 0) {
            for (OnScrollListener sl : scrollListeners) {
                sl.onScrollStateChanged(view, scrollState);
            }
        }
        // All four conditions must hold: idle, a listener set, the end in view and no pending
        // load.
        if (scrollState == SCROLL_STATE_IDLE
                && mOnLastItemVisibleListener != null && mLastItemVisible && !isLoading) {
            if (isNoMoreLoad) {
                mOnLastItemVisibleListener.onNoMoreLoad(mLayNoMore, mProgressBar);
            } else {
                mProgressBar.setVisibility(View.VISIBLE);
                mLayNoMore.setVisibility(View.GONE);
                mOnLastItemVisibleListener.onLastItemVisible();
                // If the listener hides the progress bar before returning, for example through
                // onLastRefreshComplete, the load is not marked as pending.
                isLoading = mProgressBar.getVisibility() == View.VISIBLE;
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

        if (scrollListeners.size() != 0) {
            for (OnScrollListener sl : scrollListeners) {
                sl.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        }

        if (mOnLastItemVisibleListener != null) {

            int realDataCount = totalItemCount - getHeaderViewsCount()
                    - getFooterViewsCount();
            if (isHome) {
                // Home mode checks only position: 30 items in total with first 22 and 7 visible
                // gives 29 >= 29, so the end counts as visible one row early.
                mLastItemVisible = (firstVisibleItem + visibleItemCount) >= totalItemCount - 1;
            } else {
                // Header and footer rows are subtracted first, so at least two real rows are
                // needed before loading can trigger.
                mLastItemVisible = realDataCount > 1 && (firstVisibleItem + visibleItemCount) >= totalItemCount - 1;
            }
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // A new adapter allows loading again, while the footer's current visibility is left as it
        // is.
        isNoMoreLoad = false;
    }

    public void isNoMoreLoad() {
        isNoMoreLoad = true;
        mLayNoMore.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);

        if (mOnLastItemVisibleListener != null) {
            mOnLastItemVisibleListener.onNoMoreLoad(mLayNoMore, mProgressBar);
        }
    }

    public void isEmpty() {
        mLayNoMore.setVisibility(View.GONE);
    }

    /**
     * Both branches report through onNoMoreLoad, passing the footer views so the listener can
     * restyle them.
     */
    public void setLoadMoreEnable(boolean enabled) {
        if (enabled) {
            isNoMoreLoad = false;
            mLayNoMore.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);

            if (mOnLastItemVisibleListener != null) {
                mOnLastItemVisibleListener.onNoMoreLoad(mLayNoMore, mProgressBar);
            }
        } else {
            isNoMoreLoad = true;
            mLayNoMore.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);

            if (mOnLastItemVisibleListener != null) {
                mOnLastItemVisibleListener.onNoMoreLoad(mLayNoMore, mProgressBar);
            }
        }
    }

    public void onLastRefreshComplete() {
        isNoMoreLoad = false;
        // Shows the progress bar and notifies the listener, which is then undone by hiding it, so
        // the footer ends with both parts hidden.
        setLoadMoreEnable(true);
        mProgressBar.setVisibility(View.GONE);
        isLoading = false;
    }

    public void setBackgroundColor(int color) {
        // Colours only the footer's root, not the list.
        fl_root.setBackgroundColor(color);
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void removeFooterView() {
        // Detaches the footer added in init; later scroll checks subtract footers through
        // getFooterViewsCount.
        removeFooterView(mFooterView);
    }

    public static interface OnLastItemVisibleListener {
        void onNoMoreLoad(LinearLayout mLayNoMore, ProgressBar mProgressBar);

        void onLastItemVisible();
    }

    private void setListViewAnimation() {

        Animation am = getListViewAnimation();

        LayoutAnimationController lac = new LayoutAnimationController(am);
        // Each row starts 1.2 animation durations after the previous one, so with a 300 ms
        // animation the third row starts at 720 ms.
        lac.setDelay(1.2f);
        lac.setOrder(LayoutAnimationController.ORDER_NORMAL);

        setLayoutAnimation(lac);
    }

    private Animation getListViewAnimation() {
        // Loaded with the context stored in init.
        return AnimationUtils.loadAnimation(context, R.anim.lv_alpha_animation);
    }
}
