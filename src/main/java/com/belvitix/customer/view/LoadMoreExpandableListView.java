/*
 * Extends an expandable list with a load-more footer that asks for the next page when scrolling
 * stops at the end. onScroll forwards to each registered scroll listener and records whether the
 * end rows are on screen; onScrollStateChanged, on reaching idle, either reports no more data or
 * shows the progress bar and calls onLastItemVisible. Three flags shared by these calls, loading,
 * noMoreData and lastItemVisible, gate requests, and callers set them through setLoadMoreStatus,
 * showNoMore, setLoadMoreEnable and resetLoadMore. The list is its own scroll listener, so outside
 * listeners go through setMyScrollListener.
 */
package com.belvitix.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ProgressBar;

import com.belvitix.customer.R;

import java.util.ArrayList;
import java.util.List;

public class LoadMoreExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

    /**
     * When set, the end test in onScroll drops the at-least-two-data-rows condition.
     */
    private boolean isHome;

    public void setIsHome(boolean bh) {
        isHome = bh;
    }

    public LoadMoreExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFooter(context);
    }

    public LoadMoreExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFooter(context);
    }

    /**
     * The footer is built and attached in the constructor with both its progress bar and its
     * no-more view hidden.
     */
    private void initFooter(Context context) {
        footerView = View.inflate(context, R.layout.lib_load_more_footer, null);
        progressBar = (ProgressBar) footerView
                .findViewById(R.id.pull_to_load_progress);
        loadMoreView = (LinearLayout) footerView.findViewById(R.id.pull_to_load_footer_content);
        footerContainer = (FrameLayout) footerView.findViewById(R.id.footer_container);
        progressBar.setVisibility(View.GONE);
        loadMoreView.setVisibility(View.GONE);

        this.addFooterView(footerView);
        // The list listens to itself; calling setOnScrollListener again would replace this and
        // stop load-more.
        this.setOnScrollListener(this);

    }

    private View footerView;
    private ProgressBar progressBar;
    private LinearLayout loadMoreView;
    private FrameLayout footerContainer;

    /**
     * Adds to the forwarding list; null is ignored.
     */
    public void setMyScrollListener(OnScrollListener l) {
        if (l != null) {
            scrollListeners.add(l);
        }
    }

    public AbsListView.OnScrollListener externalScrollListener;

    public List<OnScrollListener> scrollListeners = new ArrayList<OnScrollListener>();

    private OnLastItemVisibleListener lastItemVisibleListener;

    private boolean lastItemVisible;

    public final void setOnLastItemVisibleListener(
            OnLastItemVisibleListener listener) {
        lastItemVisibleListener = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListeners.size() != 0) {
            for (OnScrollListener l : scrollListeners) {
                l.onScrollStateChanged(view, scrollState);
            }
        }
        // Acts only when scrolling has stopped, the end is on screen, a listener is set and no
        // page is already loading.
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
                && lastItemVisibleListener != null && lastItemVisible && !loading) {

            if (noMoreData) {

                lastItemVisibleListener.onNoMoreLoad(loadMoreView, progressBar);

            } else {
                progressBar.setVisibility(View.VISIBLE);
                loadMoreView.setVisibility(View.GONE);

                lastItemVisibleListener.onLastItemVisible();
                // The flag is set after the callback returns, unless the callback already reported
                // completion, which hides the progress bar.
                loading = progressBar.getVisibility() == View.VISIBLE;
            }

        }
    }

    private boolean loading;

    public boolean isLoading() {
        return loading;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        if (scrollListeners.size() != 0) {
            for (OnScrollListener l : scrollListeners) {
                l.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        }
        if (lastItemVisibleListener != null) {

            // Data rows only: headers and footers are subtracted from the adapter total.
            int realtotalItemCount = totalItemCount - this.getHeaderViewsCount() - this.getFooterViewsCount();
            if (isHome) {
                // True once the row before the last adapter row is visible; e.g. 20 rows with
                // first 14 and 5 visible gives 19 >= 19.
                lastItemVisible = firstVisibleItem + visibleItemCount >= totalItemCount - 1;
            } else {
                // Outside home mode, a list with one or no data rows never counts as having
                // reached its end.
                lastItemVisible = realtotalItemCount > 1 && firstVisibleItem + visibleItemCount >= totalItemCount - 1;
            }

        }

    }

    private boolean noMoreData = false;

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // A new adapter clears the no-more state so its data can page again; loading and the
        // footer views are left as they are.
        noMoreData = false;
    }

    /*
     * 显示没有更多页面
     */
    public void showNoMore() {
        // Shows the no-more text, then lets the listener restyle the footer views.
        noMoreData = true;
        loadMoreView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);

        if (lastItemVisibleListener != null) {
            lastItemVisibleListener.onNoMoreLoad(loadMoreView, progressBar);
        }

    }

    public void hideLoadMore() {
        loadMoreView.setVisibility(View.GONE);
    }

    /**
     * Both branches call onNoMoreLoad so the listener can restyle the footer; enabling shows the
     * progress bar, which resetLoadMore hides again.
     */
    public void setLoadMoreEnable(boolean isEnable) {
        if (!isEnable) {
            noMoreData = true;
            loadMoreView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            if (lastItemVisibleListener != null) {
                lastItemVisibleListener.onNoMoreLoad(loadMoreView, progressBar);
            }
        } else {
            noMoreData = false;
            loadMoreView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            if (lastItemVisibleListener != null) {
                lastItemVisibleListener.onNoMoreLoad(loadMoreView, progressBar);
            }
        }
    }

    /*
     * 设置状态
     * @param isLoading 是否正在加载
     * @param isNoMore 是否没有更多数据
     * @param isHide 是否强制隐藏footer
     */
    public void setLoadMoreStatus(boolean isLoading, boolean isNoMore, boolean isHide) {
        // Sets both flags directly; while loading the progress bar wins, otherwise isHide
        // overrides isNoMore.
        loading = isLoading;
        noMoreData = isNoMore;
        if (isLoading) {
            progressBar.setVisibility(View.VISIBLE);
            loadMoreView.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            if (isHide) {
                loadMoreView.setVisibility(View.GONE);
            } else if (isNoMore) {
                loadMoreView.setVisibility(View.VISIBLE);
            } else {
                loadMoreView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Clears no-more through setLoadMoreEnable(true), then hides the progress bar that call showed
     * and clears loading, leaving an empty footer ready for the next end of list.
     */
    public void resetLoadMore() {
        noMoreData = false;
        this.setLoadMoreEnable(true);
        progressBar.setVisibility(View.GONE);
        loading = false;
    }

    @Override
    public void setBackgroundColor(int color) {
        footerContainer.setBackgroundColor(color);
    }

    /**
     * onLastItemVisible should start loading the next page; onNoMoreLoad receives the footer views
     * to style, including after setLoadMoreEnable.
     */
    public interface OnLastItemVisibleListener {

        public void onLastItemVisible();

        public void onNoMoreLoad(LinearLayout loadMoreView, ProgressBar progressBar);

    }
}
