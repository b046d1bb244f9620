/*
 * Shows one buyer's profile as a single list whose header views are the buyer info, the current
 * live session and a two-tab bar. Below them the list holds either recommended items or past
 * lives, depending on the selected tab. handlerIntent reads the buyer id and type from the launch
 * URI, and onCreate builds the loaders and headers before calling loadBuyerDetail. That detail
 * call seeds both paged loaders and shows the selected tab. A tab change then reuses the seeded
 * data or reloads it, and reaching the list end pages the selected tab. Every adapter swap
 * restores the scroll position saved in onScroll.
 */
package com.belvitix.customer.biz.buyer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.belvitix.customer.MainActivity;
import com.belvitix.customer.R;
import com.belvitix.customer.TSApp;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.dataloader.BuyerLivedListDL;
import com.belvitix.customer.api.dataloader.BuyerStateDL;
import com.belvitix.customer.api.model.BuyerInfoModel;
import com.belvitix.customer.api.model.BuyerStateItem;
import com.belvitix.customer.biz.business.buyer.api.model.LiveItem;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.api.resp.BuyerDetailResp;
import com.belvitix.customer.api.resp.BuyerLivedListResp;
import com.belvitix.customer.api.resp.BuyerStatesResp;
import com.belvitix.customer.biz.live.ShareUtil;
import com.belvitix.customer.biz.sdk.snsplatform.activityimpl.BaseSnsActivityOld;
import com.belvitix.customer.ui.TopbarBackgroundHelper;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.LiveSimpleView;
import com.belvitix.customer.view.LoadMoreListView;
import com.belvitix.customer.view.TsSwipeRefreshLayout;
import com.belvitix.lib.dataloader.UICallBack;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.buyer_detail_act)
public class BuyerDetailAct extends BaseSnsActivityOld implements SwipeRefreshLayout.OnRefreshListener,
		View.OnClickListener, BuyerInfoDetailView.loadListener, LoadMoreListView.OnLastItemVisibleListener {
	@InjectView(R.id.swiperefreshlayout)
	TsSwipeRefreshLayout swiperefreshlayout;
	@InjectView(R.id.listview)
	LoadMoreListView mListView;

	@InjectView(R.id.layout_topbar)
	ViewGroup mLayoutTopbar;
	@InjectView(R.id.btn_back)
	ImageButton mBtnBack;
	@InjectView(R.id.btn_home)
	ImageButton mBtnHome;
	@InjectView(R.id.btn_share)
	ImageButton mBtnShare;
	@InjectView(R.id.view_shadow)
	View mViewShadow;

	/**
	 * Page code sent to CollectUserData, with a start in onResume and an end in onPause.
	 */
	String pageCode = "20015";

	BuyerDetailTabView tabView;
	BuyerDetailStatusAdapter statusAdapter;
	BuyerDetailLivedAdapter livedAdapter;
	BuyerInfoDetailView detailView;
	LiveSimpleView liveView;

	/**
	 * Tab last handled by the tab listener. It starts null, so the first tab change is never
	 * skipped as a repeat.
	 */
	Tab currentTab;

	TopbarBackgroundHelper topbarHelper;

	String buyerId;
	String type;

	BuyerStateDL stateLoader;
	BuyerLivedListDL livedLoader;

	BuyerInfoModel buyerInfo;

	/**
	 * Adapter position and pixel offset of the first visible child, recorded on each scroll and
	 * reapplied by showTabData after setAdapter.
	 */
	int firstVisiblePosition;
	int firstVisibleOffset;

	@Override
	public void handlerIntent(Intent intent, Uri data) {
		if (null != data) {
			buyerId = data.getQueryParameter("buyer_id");
			type = data.getQueryParameter("type");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers for bus events so onBuyerFollowed receives follow broadcasts. onDestroy
		// unregisters it.
		TSApp.getBus().register(this);
		swiperefreshlayout.setProgressViewOffset(false, 0, 220);
		swiperefreshlayout.setOnRefreshListener(this);

		topbarHelper = new TopbarBackgroundHelper(
				TopbarBackgroundHelper.getShadowColors(),
				TopbarBackgroundHelper.getRedColors());
		topbarHelper.attachView(mLayoutTopbar);

		mBtnBack.setOnClickListener(this);
		mBtnHome.setOnClickListener(this);
		mBtnShare.setOnClickListener(this);

		stateLoader = new BuyerStateDL(getClass(), buyerId);
		livedLoader = new BuyerLivedListDL(getClass(), buyerId);

		detailView = new BuyerInfoDetailView(this);
		detailView.setLoadListener(this);
		liveView = new LiveSimpleView(this);

		statusAdapter = new BuyerDetailStatusAdapter(this, 4, buyerId, type);
		livedAdapter = new BuyerDetailLivedAdapter(this);
		mListView.setAdapter(statusAdapter);
		mListView.setOnLastItemVisibleListener(this);
		mListView.addHeaderView(detailView);
		mListView.addHeaderView(liveView);
		mListView.setBackgroundColor(getResources().getColor(
				R.color.home_listview_bgcolor));
		// The tab bar stays disabled until a successful detail response enables it in
		// handleDetailResp.
		detailView.setEnabled(false);
		tabView = new BuyerDetailTabView(this);
		tabView.setEnabled(false);
		tabView.setOnTabChangedListener(new BuyerDetailTabView.OnTabChangedListener() {
			@Override
			public void onTabChanged(Tab currentTab) {
				// Reselecting the current tab does nothing, which avoids a redundant reload or
				// adapter swap.
				if (currentTab == BuyerDetailAct.this.currentTab) {
					return;
				}

				BuyerDetailAct.this.currentTab = currentTab;

				// 判断是否需要重新拉取数据
				if (currentTab == Tab.Recommend) {
					// A loader that has not been seeded yet is fetched. Otherwise its cached
					// response is shown again without a network call. The flag for the other tab
					// is passed as true only because showTabData ignores it.
					if (stateLoader.needInit()) {
						loadCurrentTabData();
					} else {
						showTabData(stateLoader.getResp().getRst()
								.getRecommended(), stateLoader.getResp()
								.getRst().getPageInfo().hasNext, null, true);
					}
				} else {
					if (livedLoader.needInit()) {
						loadCurrentTabData();
					} else {
						BuyerLivedListResp resp = livedLoader.getResp();
						showTabData(null, true, resp.getRst().getLived(), resp
								.getRst().getPageInfo().hasNext);
					}
				}
			}
		});
		mListView.addHeaderView(tabView);
		mListView.setMyScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

				// Saves where the list is scrolled, so switching adapters later can return to the
				// same spot.
				if (null != view && view.getChildCount() > 0) {
					firstVisiblePosition = firstVisibleItem;
					View timelineView = view.getChildAt(0);
					firstVisibleOffset = timelineView.getTop();
				}

				if (view.getChildAt(firstVisibleItem) == null) {
					return;
				}
				if (firstVisibleItem > 0) {
				} else {
					// fade the top bar in while the info header scrolls away
					int hh = detailView.getMeasuredHeight();
					int top = view.getChildAt(0).getTop();

					// The top bar colour runs from 0 toward 1 over the first 70% of the info
					// header's height. With hh = 400 and top = -140, progress is 140 / 280 = 0.5.
					// It reaches 1.0 at top = -280. It keeps being set, up to 400 / 280 ≈ 1.43,
					// until the header has scrolled fully away.
					if (hh >= -top) {
						topbarHelper.setColorProgress(-(float) top / (hh * 0.7f));
					}
				}
			}
		});

		loadBuyerDetail();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the live view's countdown along with the activity.
		liveView.cancelCountDown();
		TSApp.getBus().unregister(this);
	}

	@Subscribe
	public void onBuyerFollowed(Intent intent) {
		if (null == intent || TextUtils.isEmpty(intent.getAction())) {
			return;
		}
		// Only the follow-success action is handled. A missing "followed" extra counts as
		// unfollowed.
		if (intent.getAction().equals("action_follow_buyer_success")) {
			boolean followed = intent.getBooleanExtra("followed", false);
			String id = intent.getStringExtra("buyer_id");
			detailView.updateFollowById(id, followed);
		}
	}

	/**
	 * Shows the pull-to-refresh spinner, then fetches the buyer detail. The spinner is turned off
	 * on success and on failure.
	 */
	private void loadBuyerDetail() {
		swiperefreshlayout.setRefreshing(true);
		TSApp.instance.getApi().buyerChannel_info(getClass(), buyerId,
				new HttpCallBackBiz() {
					@Override
					public void onSuccess(BaseResp result) {
						handleDetailResp((BuyerDetailResp) result);
					}

					public void handleDetailResp(BuyerDetailResp resp) {
						if (resp.isSuccess()) {
							swiperefreshlayout.setRefreshing(false);
							buyerInfo = resp.getRst().getBuyer_info();
							BuyerDetailResp.Rst rst = resp.getRst();
							detailView.setData(rst.getBuyer_info());
							liveView.setData(rst.getLiving());
							liveView.setTitlVisible(0);
							tabView.setEnabled(true);
							tabView.setCount(resp.getRst().recommended_count,
									resp.getRst().lived_count);

							// The "has more" flag is the returned page size compared with the
							// total count. For example, 10 of 25 items gives true, and 25 of 25
							// gives false. Both loaders are seeded here, so a later tab switch
							// finds needInit false.
							stateLoader.performLoadInit(rst.getRecommended(),
									rst.getRecommended().size() < resp.getRst().recommended_count);

							livedLoader.performLoadInit(rst.getLived(),
									rst.getLived().size() < resp.getRst().lived_count);

							// Only the currently selected tab's list is put on screen. The other
							// tab's data waits in its loader.
							if (tabView.getSelectedTab() == Tab.Lived) {
								showTabData(null, true, rst.getLived(), rst
										.getLived().size() < resp.getRst().lived_count);
							}
							else {
								showTabData(rst.getRecommended(), rst
										.getRecommended().size() < resp.getRst().recommended_count,
										null, true);
							}
						}
					}

					@Override
					public void onFail(Exception error) {
						swiperefreshlayout.setRefreshing(false);
					}
				});
	}

	/**
	 * Fetches the first page for whichever tab is selected. On a recommend failure the footer
	 * switches to "no more".
	 */
	final void loadCurrentTabData() {
		if (tabView.getSelectedTab() == Tab.Recommend) {
			stateLoader.loadInit(new UICallBack<BuyerStatesResp>() {
				@Override
				public void onSuccess(BuyerStatesResp result) {
					handleRecommendResp(result);
				}

				void handleRecommendResp(BuyerStatesResp resp) {
					if (resp.isSuccess()) {
						showTabData(resp.getRst().getRecommended(), resp
								.getRst().getPageInfo().hasNext, null, true);
					}
				}

				@Override
				public void onFail(Exception error) {
					mListView.showNoMore();
				}
			});
		} else {
			livedLoader.loadInit(new UICallBack<BuyerLivedListResp>() {
				@Override
				public void onSuccess(BuyerLivedListResp result) {
					handleLivedResp(result);
				}

				void handleLivedResp(BuyerLivedListResp resp) {
					if (resp.isSuccess()) {
						showTabData(null, true, resp.getRst().getLived(), resp
								.getRst().getPageInfo().hasNext);
					}
				}

				@Override
				public void onFail(Exception error) {

				}
			});
		}
	}

	/**
	 * Only the arguments for the selected tab are used. A null item list keeps that adapter's
	 * current data. The hasMore flags are unboxed, so the flag for the selected tab must not be
	 * null.
	 */
	final void showTabData(ArrayList<BuyerStateItem> sItems,
			Boolean hasMoreState, ArrayList<LiveItem> lItems,
			Boolean hasMoreLived) {
		if (tabView.getSelectedTab() == Tab.Recommend) {
			if (null != sItems) {
				statusAdapter.setDatas(sItems);
			}
			mListView.setAdapter(statusAdapter);
			// When there is no further page, the footer shows "no more" instead of waiting for a
			// load.
			if (!hasMoreState) {
				mListView.showNoMore();
			}
		} else {
			if (null != lItems) {
				livedAdapter.setLiveItems(lItems);
			}
			mListView.setAdapter(livedAdapter);
			if (!hasMoreLived) {
				mListView.showNoMore();
			}
		}

		// Calling setAdapter resets the list position, so the position saved in onScroll is
		// reapplied. This only happens on ICE_CREAM_SANDWICH or later.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			mListView.setSelectionFromTop(firstVisiblePosition,
					firstVisibleOffset);
		}
	}

	@Override
	public void onLastItemVisible() {

		// Pages the loader for the tab selected when the end was reached. The result is applied
		// only if that tab is still selected when the response arrives.
		if (tabView.getSelectedTab() == Tab.Recommend) {
			stateLoader.loadMore(new UICallBack<BuyerStatesResp>() {
				@Override
				public void onSuccess(BuyerStatesResp result) {
					handleRecommendMore(result);
				}

				void handleRecommendMore(BuyerStatesResp resp) {
					// The load-more state is cleared first, so the footer is released even when
					// the tab has changed meanwhile.
					mListView.onLoadMoreComplete();
					if (tabView.getSelectedTab() == Tab.Recommend) {
						if (null != resp.getRst().getRecommended())
							statusAdapter.setDatas(resp.getRst()
									.getRecommended());
						statusAdapter.notifyDataSetChanged();

						if (!resp.getRst().getPageInfo().hasNext) {
							mListView.showNoMore();
						}
					}
				}

				@Override
				public void onFail(Exception error) {
					mListView.onLoadMoreComplete();
				}
			});
		} else {
			livedLoader.loadMore(new UICallBack<BuyerLivedListResp>() {
				@Override
				public void onSuccess(BuyerLivedListResp result) {
					handleLivedMore(result);
				}

				void handleLivedMore(BuyerLivedListResp resp) {
					mListView.onLoadMoreComplete();
					// Runs before the tab check. If the user has switched to Recommend, this call
					// swaps back to the status adapter with its existing data.
					showTabData(null, true, resp.getRst().getLived(), resp
							.getRst().getPageInfo().hasNext);
					if (tabView.getSelectedTab() == Tab.Lived) {
						if (null != resp.getRst().getLived())
							livedAdapter.setLiveItems(resp.getRst().getLived());
						livedAdapter.notifyDataSetChanged();

						if (!resp.getRst().getPageInfo().hasNext) {
							mListView.showNoMore();
						}
					}
				}

				@Override
				public void onFail(Exception error) {
					mListView.onLoadMoreComplete();
				}
			});
		}
	}

	@Override
	public void onNoMoreLoad(LinearLayout mLayoutNoMore, ProgressBar progress) {

	}

	@Override
	public void onClick(View v) {
		// Repeated rapid taps are ignored.
		if (Utils.isDoubleClick()) {
			return;
		}
		if (v.getId() == R.id.btn_back) {
			finish();
		} else if (v.getId() == R.id.btn_home) {
			// Returns to MainActivity at index 0, clearing activities above it, and closes this
			// screen.
			startActivity(new Intent(this, MainActivity.class).putExtra(
					"index", 0).setFlags(
					Intent.FLAG_ACTIVITY_CLEAR_TOP));
			finish();
		} else if (v.getId() == R.id.btn_share) {
			// Sharing works only after a detail response has filled in buyerInfo.
			if (buyerInfo != null) {
				shareToSns(mViewShadow, ShareUtil.getInstanse().toShare(this, buyerInfo));
			}
		}
	}

	@Override
	protected com.belvitix.customer.biz.sdk.snsplatform.ShareUtil.ShareContent getShareContentType() {
		return com.belvitix.customer.biz.sdk.snsplatform.ShareUtil.ShareContent.AMShareTypeBuyer;
	}

	@Override
	public void onLoadStart() {
		showProgressDialog();
	}

	@Override
	public void onLoadFinish() {
		hiddenProgressDialog();
	}

	@Override
	public void onRefresh() {
		loadBuyerDetail();
	}

	@Override
	protected void onResume() {
		super.onResume();
		CollectUserData.onPageStart(this, pageCode);
	}

	@Override
	protected void onPause() {
		super.onPause();
		CollectUserData.onPageEnd(this, pageCode);
	}

}
