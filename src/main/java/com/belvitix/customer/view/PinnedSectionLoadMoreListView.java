/*
 * A pinned-section list that asks for more data when scrolling stops at the end. It adds a footer
 * with a progress bar and a no-more layout, and registers itself as its own scroll listener.
 * onScroll records whether the end is visible; when the list then goes idle there,
 * onScrollStateChanged shows the progress bar and calls onLastItemVisible. The loading flag blocks
 * repeat requests until loadMoreComplete runs. After showNoMore or setLoadMoreEnable(false),
 * idle-at-end events only report the footer state.
 */
package com.belvitix.customer.view;

import com.ixronex.view.PinnedSectionListView;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ProgressBar;

import com.belvitix.customer.R;

public class PinnedSectionLoadMoreListView extends PinnedSectionListView implements AbsListView.OnScrollListener {

	private boolean loading;
	private LinearLayout loadMoreView;
	private ProgressBar progressBar;
	private boolean lastItemVisible;
	private boolean loadMoreDisabled = false;
	private OnLastItemVisibleListener lastItemVisibleListener;
	private View footerView;

	public PinnedSectionLoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initFooter(context);
	}
    public PinnedSectionLoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFooter(context);
    }

    private void initFooter(Context context){
        footerView = View.inflate(context, R.layout.item_footer_view, null);
        progressBar = (ProgressBar) footerView.findViewById(R.id.progress);
        loadMoreView = (LinearLayout) footerView.findViewById(R.id.loadMoreLayout);
        progressBar.setVisibility(GONE);
        loadMoreView.setVisibility(GONE);

        // Added in the constructor, so the footer is present for any adapter set later.
        addFooterView(footerView);

        // The list is its own scroll listener; another setOnScrollListener call would replace it
        // and stop load-more detection.
        setOnScrollListener(this);
    }
	public final void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
		this.lastItemVisibleListener = listener;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// With no listener, nothing is requested.
		if (null == this.lastItemVisibleListener) return;

		// Requests fire only once scrolling stops, so a fling past the end leads to a single load.
		if ((scrollState == OnScrollListener.SCROLL_STATE_IDLE) && lastItemVisible && !loading) {

            if (loadMoreDisabled) {
                // When loading is disabled, the listener gets null for the load-more view,
                // together with the progress bar.
                this.lastItemVisibleListener.onFooterStateChanged(null, progressBar);
            } else {

                progressBar.setVisibility(VISIBLE);
                loadMoreView.setVisibility(GONE);

                // Stays true until loadMoreComplete, which blocks further requests.
                loading = true;
                this.lastItemVisibleListener.onLastItemVisible();
            }
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        if (null == this.lastItemVisibleListener) return;

        // E.g. 20 items, first visible 12, 7 visible: 12 + 7 = 19 >= 19, so the end counts as
        // visible.
        lastItemVisible =  totalItemCount > 0 && (firstVisibleItem+visibleItemCount>=(totalItemCount-1));
	}

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // A new adapter re-enables loading but does not reset the loading flag or the footer
        // views.
        loadMoreDisabled = false;
    }

    public void showNoMore() {
        loadMoreDisabled = true;
        loadMoreView.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        if (null != this.lastItemVisibleListener) {
            this.lastItemVisibleListener.onFooterStateChanged(loadMoreView, progressBar);
        }
    }

    public void hideFooter() {
        progressBar.setVisibility(GONE);
        loadMoreView.setVisibility(GONE);
    }

    public void setLoadMoreEnable(boolean enabled) {
        if (enabled) {
            loadMoreDisabled = false;
            loadMoreView.setVisibility(GONE);
            // Enabling shows the progress bar at once and hides the no-more layout.
            progressBar.setVisibility(VISIBLE);

            if (null != this.lastItemVisibleListener) {
                this.lastItemVisibleListener.onFooterStateChanged(loadMoreView, progressBar);
            }
        } else {
            loadMoreDisabled = true;
            loadMoreView.setVisibility(VISIBLE);
            progressBar.setVisibility(GONE);

            if (null != this.lastItemVisibleListener) {
                this.lastItemVisibleListener.onFooterStateChanged(loadMoreView, progressBar);
            }
        }
    }

	public void loadMoreComplete() {
        // Also clears loadMoreDisabled, so a load that completes after showNoMore turns requests
        // back on; the no-more layout is left visible.
        loadMoreDisabled = false;
        progressBar.setVisibility(GONE);
        loading = false;
	}

	/**
	 * Implemented by the list's owner: one method fetches the next page, the other is told about
	 * footer changes.
	 */
	public interface OnLastItemVisibleListener {
		void onLastItemVisible();

		void onFooterStateChanged(final LinearLayout loadMoreView, final ProgressBar progressBar);
	}
}
