/*
 * Adds a footer with a progress bar and a "no more" panel to an expandable list, and asks a
 * listener for more data when scrolling stops at the end of the list. onScroll records whether the
 * end is in view, onScrollStateChanged acts on it once the list is idle, and isLoading blocks
 * further requests until onLastRefreshComplete is called. isNoMoreLoad and setLoadMoreEnable
 * switch between the loading and finished states, and setAdapter resets the finished state.
 */
package com.ixronex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ProgressBar;

import com.brivazo.astonmartin.R;

import java.util.ArrayList;
import java.util.List;

public class LoadMoreExpandableListView extends ExpandableListView implements
		AbsListView.OnScrollListener {
	private LinearLayout mLayNoMore;
	private ProgressBar mProgressBar;
	private OnLastItemVisibleListener mOnLastItemVisibleListener;
	private View mFooterView;
	private FrameLayout fl_root;
	/**
	 * Set by onScroll; read only when the scroll state turns idle.
	 */
	private boolean mLastItemVisible;
	private boolean isLoading;
	/**
	 * True once the data is exhausted; idle scrolls at the end then only report onNoMoreLoad.
	 */
	private boolean isNoMoreLoad = false;
    private boolean isHome;

	public AbsListView.OnScrollListener mCustomerScrollListener;
	public List<OnScrollListener> scrollListeners = new ArrayList<OnScrollListener>();


	public void setIsHome(boolean isHome) {
		this.isHome = isHome;
	}

	public LoadMoreExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public LoadMoreExpandableListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		mFooterView = View.inflate(context, R.layout.cell_footview, null);
		mProgressBar = (ProgressBar) mFooterView
				.findViewById(R.id.progressbar);
		mLayNoMore = (LinearLayout) mFooterView
				.findViewById(R.id.lay_nomore);
		fl_root = (FrameLayout) mFooterView.findViewById(R.id.fl_root);
		// Both parts of the footer start hidden until loading or the end is signalled.
		mProgressBar.setVisibility(View.GONE);
		mLayNoMore.setVisibility(View.GONE);
		addFooterView(mFooterView);
		// The list listens to itself; other scroll listeners go through setMyScrollListener,
		// because setOnScrollListener would replace this one.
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

		if(scrollListeners.size() != 0){
			for (OnScrollListener sl : scrollListeners) {
				sl.onScrollStateChanged(view, scrollState);
			}
		}
		if (scrollState == SCROLL_STATE_IDLE
				&& mOnLastItemVisibleListener != null && mLastItemVisible && !isLoading) {
            if(isNoMoreLoad){
                mOnLastItemVisibleListener.onNoMoreLoad(mLayNoMore, mProgressBar);
            }else{
                mProgressBar.setVisibility(View.VISIBLE);
                mLayNoMore.setVisibility(View.GONE);
                mOnLastItemVisibleListener.onLastItemVisible();
                // If the listener hides the progress bar synchronously, for example by calling
                // onLastRefreshComplete, no load is marked as pending.
                isLoading = mProgressBar.getVisibility() == View.VISIBLE;
            }
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		if(scrollListeners.size() != 0){
			for (OnScrollListener sl : scrollListeners) {
				sl.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
			}
		}
		
		if (mOnLastItemVisibleListener != null) {
			
			int realDataCount = totalItemCount - getHeaderViewsCount()
					- getFooterViewsCount();
            if(isHome){
                // The footer counts in totalItemCount: with 20 rows plus the footer (21), first 12
                // and 8 visible gives 20 >= 20, so the end is in view.
                mLastItemVisible = (firstVisibleItem + visibleItemCount) >= totalItemCount-1;
            }else{
                // Outside home mode at least two real rows must exist, so a list with a single row
                // never triggers loading.
                mLastItemVisible = realDataCount > 1 && (firstVisibleItem + visibleItemCount) >= totalItemCount-1;
            }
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
		
		if(mOnLastItemVisibleListener != null){
			mOnLastItemVisibleListener.onNoMoreLoad(mLayNoMore, mProgressBar);
		}
	}

	public void isEmpty() {
		mLayNoMore.setVisibility(View.GONE);
	}
	
	public void setLoadMoreEnable(boolean enabled) {
		if(enabled) {
			isNoMoreLoad = false;
			mLayNoMore.setVisibility(View.GONE);
			mProgressBar.setVisibility(View.VISIBLE);
			
			if(mOnLastItemVisibleListener != null){
				mOnLastItemVisibleListener.onNoMoreLoad(mLayNoMore, mProgressBar);
			}
		}else{
			isNoMoreLoad = true;
			mLayNoMore.setVisibility(View.VISIBLE);
			mProgressBar.setVisibility(View.GONE);
			
			if(mOnLastItemVisibleListener != null){
				mOnLastItemVisibleListener.onNoMoreLoad(mLayNoMore, mProgressBar);
			}
		}
	}
	
	public void onLastRefreshComplete() {
		isNoMoreLoad = false;
		// This briefly shows the progress bar and notifies the listener, then hides it, leaving
		// both footer parts hidden and loading allowed again.
		setLoadMoreEnable(true);
		mProgressBar.setVisibility(View.GONE);
		isLoading = false;
	}

	public void setBackgroundColor(int color) {
		// Colours only the footer's root, not the list itself.
		fl_root.setBackgroundColor(color);
	}

	public boolean isLoading() {
		return isLoading;
	}

	public static interface OnLastItemVisibleListener {
		void onNoMoreLoad(LinearLayout mLayNoMore, ProgressBar mProgressBar);
		void onLastItemVisible();
	}
}
