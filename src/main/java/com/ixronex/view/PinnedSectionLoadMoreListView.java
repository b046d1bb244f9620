/*
 * Adds paging to a pinned-section list by appending a footer with a progress bar and a "no more"
 * layout, and by listening to its own scrolling. onScroll records whether the end is on screen.
 * When scrolling then stops there, onScrollStateChanged either shows the progress bar and asks the
 * listener for the next page, or only reports that nothing more will come. The caller ends each
 * load with onLastRefreshComplete and marks the end with isNoMoreLoad or setLoadMoreEnable(false);
 * setAdapter clears that end mark.
 */
package com.ixronex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ProgressBar;

import com.brivazo.astonmartin.R;

/**
 * Pinned-section list with a footer holding a progress bar and a "no more" layout (as
 * LoadMoreExpandableListView): when scrolling stops with the end visible, it asks the listener for
 * the next page. Other scroll listeners go through setCustomerScrollListener.
 */
public class PinnedSectionLoadMoreListView extends PinnedSectionListView implements AbsListView.OnScrollListener {
    private LinearLayout mLayNoMore;
    private ProgressBar mProgressBar;
    private FrameLayout fl_root;
    private OnLastItemVisibleListener mOnLastItemVisibleListener;
    private AbsListView.OnScrollListener mCustomerScrollListener;
    /**
     * Written by onScroll and read when scrolling goes idle, so a load starts only after the user
     * stops at the end.
     */
    private boolean mLastItemVisible;
    private boolean isLoading;
    /**
     * Set by isNoMoreLoad and setLoadMoreEnable(false), and cleared by setLoadMoreEnable(true) and
     * setAdapter, so a new adapter can page again.
     */
    private boolean isNoMoreLoad = false;

    public PinnedSectionLoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PinnedSectionLoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        View footerView = View.inflate(context, R.layout.cell_footview, null);
        mProgressBar = (ProgressBar) footerView.findViewById(R.id.progressbar);
        mLayNoMore = (LinearLayout) footerView.findViewById(R.id.lay_nomore);
        fl_root = (FrameLayout) footerView.findViewById(R.id.fl_root);
        mProgressBar.setVisibility(View.GONE);
        mLayNoMore.setVisibility(View.GONE);
        addFooterView(footerView);
        // The view is its own scroll listener, so calling setOnScrollListener again would replace
        // this one and stop the load logic.
        setOnScrollListener(this);
    }

    /** A listener that gets every scroll event before the load logic runs. */
    public void setCustomerScrollListener(AbsListView.OnScrollListener scrollListener) {
        mCustomerScrollListener = scrollListener;
    }

    public final void setOnLastItemVisibleListener(OnLastItemVisibleListener onLastItemVisibleListener) {
        mOnLastItemVisibleListener = onLastItemVisibleListener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mCustomerScrollListener != null) {
            mCustomerScrollListener.onScrollStateChanged(view, scrollState);
        }
        // One load at a time: isLoading stays set until onLastRefreshComplete.
        if (scrollState == SCROLL_STATE_IDLE && mOnLastItemVisibleListener != null && mLastItemVisible && !isLoading) {
            if (isNoMoreLoad) {
                // Once the end of the data is marked, a stop at the bottom only re-reports the
                // footer views and starts no load.
                mOnLastItemVisibleListener.onNoMoreLoad(mLayNoMore, mProgressBar);
            } else {
                mProgressBar.setVisibility(View.VISIBLE);
                mLayNoMore.setVisibility(View.GONE);
                isLoading = true;
                mOnLastItemVisibleListener.onLastItemVisible();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mCustomerScrollListener != null) {
            mCustomerScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        if (mOnLastItemVisibleListener != null) {
            // The end counts as visible when the last or next-to-last position is on screen, with
            // the footer counted as a position. For example, 20 rows plus the footer give a total
            // of 21; with first 12 and 8 visible, 20 >= 20 is true. An empty list (total 0) never
            // counts as at the end.
            mLastItemVisible = totalItemCount > 0 && (firstVisibleItem + visibleItemCount) >= totalItemCount - 1;
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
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

    /** An empty page: hides the "no more" layout. */
    public void isEmpty() {
        mLayNoMore.setVisibility(View.GONE);
    }

    public void setLoadMoreEnable(boolean enabled) {
        isNoMoreLoad = !enabled;
        mLayNoMore.setVisibility(enabled ? View.GONE : View.VISIBLE);
        mProgressBar.setVisibility(enabled ? View.VISIBLE : View.GONE);
        if (mOnLastItemVisibleListener != null) {
            mOnLastItemVisibleListener.onNoMoreLoad(mLayNoMore, mProgressBar);
        }
    }

    /** Ends a load: hides the progress bar and lets the next load start. */
    public void onLastRefreshComplete() {
        // setLoadMoreEnable(true) shows the progress bar, so the next line must hide it again.
        // When the end was marked, the "no more" layout is left as it is.
        if (!isNoMoreLoad) setLoadMoreEnable(true);
        mProgressBar.setVisibility(View.GONE);
        isLoading = false;
    }

    /** Colours only the footer. */
    public void setBackgroundColor(int color) {
        fl_root.setBackgroundColor(color);
    }

    public boolean isLoading() {
        return isLoading;
    }

    public interface OnLastItemVisibleListener {
        /**
         * Receives the footer's two views so the listener can restyle them whenever the end state
         * is shown or changed.
         */
        void onNoMoreLoad(LinearLayout mLayNoMore, ProgressBar mProgressBar);

        /**
         * Called once per load; no further call comes until onLastRefreshComplete clears
         * isLoading.
         */
        void onLastItemVisible();
    }
}
