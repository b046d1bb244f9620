/*
 * Shows a paged list of topics for the tag id given through setTagId. onInitData builds the data
 * loader with that id and loads the first page, which replaces the adapter's rows. Reaching the
 * last row loads the next page and appends it. A page whose pageInfo.hasNext is false puts the
 * list into its no-more state, and an empty first page shows the tip view instead. setTagId must
 * be called before onInitData, because the loader is built with the id held at that moment.
 */
package com.belvitix.customer.biz.social.tagscollection;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.social.tagscollection.adapter.TagCollectionTopicAdapter;
import com.belvitix.customer.biz.social.tagscollection.api.dataloader.TagCollectionTopicDL;
import com.belvitix.customer.biz.social.tagscollection.api.resp.TagCollectionTopicResp;
import com.ixronex.baseui.BaseFragment;
import com.ixronex.view.LoadMoreListView;
import com.ixronex.view.LoadMoreListView.OnLastItemVisibleListener;
import com.ixronex.view.TipViewPageNew;
import com.belvitix.lib.dataloader.UICallBack;
import com.squareup.otto.Subscribe;
import com.jalvatro.bizcommon.view.MaterialProgressBar;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.application.TSAppUtil;

public class TagCollectionTopicListFragment extends BaseFragment
		implements OnLastItemVisibleListener {
	
	/**
	 * Exposed through getListView so the hosting activity can make it the current scrollable
	 * container. It is null until onInitView runs.
	 */
	LoadMoreListView listView;
	TagCollectionTopicAdapter adapter;
	private MaterialProgressBar progressBar;
	private String tagId;
	/**
	 * Built with the tagId held at creation, so calling setTagId afterwards does not change the id
	 * this loader was given.
	 */
	private TagCollectionTopicDL dataLoader;
	TipViewPageNew emptyView;

	@Override
	protected int getFragmentLayout() {
		return R.layout.social_tag_collection_topic_fragment;
	}



	
	@Override
	protected void onInitView() {

		listView = (LoadMoreListView) mContentView
				.findViewById(R.id.listview_tag_collection_all);
		listView.setOnLastItemVisibleListener(this);

		// Starts with no data. Rows arrive through replaceAll on the first page and addAll on
		// later pages.
		adapter = new TagCollectionTopicAdapter(getActivity(), null, R.layout.social_tag_collection_top_item);
		listView.setAdapter(adapter);

		progressBar = (MaterialProgressBar) mContentView.findViewById(2131625250);
		emptyView = (TipViewPageNew) mContentView.findViewById(R.id.tip_view);
		emptyView.setEmptyImg(R.drawable.ic_page_empty_follow_topic);
	}

	@Override
	protected void onSetListener() {

	}
	
	
	@Override
	protected void onInitData() {
		dataLoader = new TagCollectionTopicDL(getClass(),tagId);
		loadTopics();
	}

	private void loadTopics() {
		// Without a tag id nothing is requested: a toast appears and the spinner is never shown.
		if (TextUtils.isEmpty(tagId)) {
			String loadError = getString(2131166067);
			ToastUtils.showToast(getActivity(),loadError);
			return;
		}
		showLoading(true);
		dataLoader.loadInit(new UICallBack<TagCollectionTopicResp>() {
			@Override
			public void onSuccess(TagCollectionTopicResp response) {
				handleTopics(response);
			}

			public void handleTopics(final TagCollectionTopicResp response) {
				// On an empty first page the tip view is shown and the adapter keeps whatever rows
				// it had.
				if (ArrayUtils.isListEmpty(response.getRst().list)) {
					listView.isEmpty();
					emptyView.setVisibility(View.VISIBLE);
				} else {
					emptyView.setVisibility(View.GONE);
					// replaceAll discards any earlier rows, so a repeated first load does not
					// duplicate them.
					adapter.replaceAll(response.getRst().list);
					adapter.notifyDataSetChanged();
					// Stops the footer from asking for more pages once the server reports no next
					// page.
					if (!response.getRst().pageInfo.hasNext) {
						listView.isNoMoreLoad();
					}
				}
				// The spinner is hidden in both the empty and the filled branch.
				showLoading(false);
			}

			@Override
			public void onFail(Exception exception) {
				showLoading(false);
				// The failure's message is shown through the application context.
				ToastUtils.showToast(TSAppUtil.application.getApplicationContext(),exception.getMessage());

			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
	}



	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Subscribe
	public void onIntentEvent(Intent intent) {
		if (intent != null && TextUtils.isEmpty(intent.getAction())) {
		} 
		
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Called by LoadMoreListView when the last row becomes visible. It requests the page after the
	 * last one loaded and uses the same empty-id guard as loadTopics.
	 */
	@Override
	public void onLastItemVisible() {
		
		if (TextUtils.isEmpty(tagId)) {
			String loadError = getString(2131166067);
			ToastUtils.showToast(getActivity(),loadError);
			return;
		}
		dataLoader.loadMore(new UICallBack<TagCollectionTopicResp>() {
			@Override
			public void onSuccess(TagCollectionTopicResp response) {
				appendTopics(response);
			}

			public void appendTopics(final TagCollectionTopicResp response) {
				// The footer is reset on both success and failure, so the next scroll to the
				// bottom can trigger another load.
				listView.onLastRefreshComplete();
				// Appends to the existing rows instead of replacing them.
				adapter.addAll(response.getRst().list);
				adapter.notifyDataSetChanged();
				if (!response.getRst().pageInfo.hasNext) {
					listView.isNoMoreLoad();
				}

			}

			@Override
			public void onFail(Exception exception) {
				listView.onLastRefreshComplete();
			}
		});
	}

	@Override
	public void onNoMoreLoad(LinearLayout tip_layout, ProgressBar progressBar) {
		
	}


	@Override
	public void onClick(View v) {
		
	}


	public String getTagId() {
		return tagId;
	}

	public void setTagId(String tagId) {
		this.tagId = tagId;
	}
	public LoadMoreListView getListView(){
		return listView;
	}

	/**
	 * Swaps the progress bar and the list, so only one of them is visible at a time.
	 */
	private void showLoading(boolean show) {
		progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
		listView.setVisibility(show ? View.GONE : View.VISIBLE);
	}
}
