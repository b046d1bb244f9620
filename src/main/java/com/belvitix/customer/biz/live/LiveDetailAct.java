/*
 * Shows one live session: a list header with a banner image, description, brand labels and buyer
 * info, followed by a paged list of flow items served by LiveDetailAdapter. The session id comes
 * from the deep-link query or the "id" intent extra and is handed to both the LiveDatailDL loader
 * and the adapter. loadData fetches the first page on start and on each pull-to-refresh, while
 * onLastItemVisible asks the loader for the next page. Event-bus intents, received between
 * registration in onCreate and unregistration in onDestroy, update the cart tip and the like and
 * comment counts of matching items in place.
 */
package com.belvitix.customer.biz.live;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.dataloader.LiveDatailDL;
import com.belvitix.customer.biz.business.buyer.api.model.LiveItem;
import com.belvitix.customer.api.resp.LiveDetalResp;
import com.belvitix.customer.biz.sdk.snsplatform.activityimpl.BaseSnsActivityOld;
import com.belvitix.customer.biz.buyer.BuyerInfoView;
import com.belvitix.customer.biz.sdk.snsplatform.ShareUtil.ShareContent;
import com.belvitix.customer.manager.TSPreferenceManager;
import com.belvitix.customer.manager.UserManager;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.BrandsLablesView;
import com.belvitix.customer.view.LoadMoreListView;
import com.belvitix.customer.view.LoadMoreListView.OnLastItemVisibleListener;
import com.belvitix.customer.view.TopBar;
import com.belvitix.lib.dataloader.UICallBack;
import com.belvitix.lib.image.WebImageView;
import com.squareup.otto.Subscribe;

import java.util.HashMap;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.live_detail_act)
public class LiveDetailAct extends BaseSnsActivityOld implements
		OnRefreshListener, OnLastItemVisibleListener {

	@InjectView(R.id.lv_list_view)
	LoadMoreListView mListView;
	@InjectView(R.id.ptrl_refresh)
	SwipeRefreshLayout mSwipRefreshLayout;
	LiveDetailAdapter mAdapter;
	@InjectView(R.id.bar_top)
	TopBar mTopBar;
	View mHeadview;

	BuyerInfoView mBuyerInfoView;
	BrandsLablesView mBrandsView;
	private WebImageView mLiveImgBg;
	private TextView mLiveTvDesc;
	@InjectView(R.id.shadow_view)
	View mViewShadow;

	String mId;
	/**
	 * Stays On until a loaded response sets it; Preview changes how comment counts, next pages and
	 * the no-more footer are handled.
	 */
	LiveType mLivetype = LiveType.On;
	LiveItem liveItem = null;

	/**
	 * Page code and title passed to the analytics calls in onResume and onPause.
	 */
	String pageId = "20008";
	String pageName = "直播详情页";

	@Override
	public void handlerIntent(Intent intent, Uri data) {
		if (data != null) {
			mId = data.getQueryParameter("id");
			String livetype = data.getQueryParameter("livetype");
			if (!TextUtils.isEmpty(livetype)) {
			}
		} else {
			mId = getIntent().getStringExtra("id");
		}
	}

	private LiveDatailDL liveDatailDL;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TSAppUtil.getBus().register(this);
		mTopBar.setTitle("直播详情");
		mTopBar.setBackBtn(this, "10035", "直播详情页返回");
		mTopBar.setImageRightBtn(R.drawable.shouye_cart, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The cart opens only for a logged-in user; otherwise the login screen is shown.
				if (!UserManager.isLoggedIn2(LiveDetailAct.this)) {
					TS2Act.toLogin(LiveDetailAct.this);
				} else {
					TS2Act.toShoppingCart(LiveDetailAct.this);
				}
			}
		});
		mTopBar.setImageRightBtn2(R.drawable.share_selector,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Sharing needs the live item from a finished load, so taps before that
						// only record the analytics event below.
						if (liveItem != null) {
							ShareUtil.ShareInfo shareInfo = ShareUtil.getInstanse()
									.toShare(LiveDetailAct.this,liveItem);
							shareToSns(mViewShadow, shareInfo);
						}
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("cid", mId);
						CollectUserData.trackWithParams(LiveDetailAct.this,
								"10036", "直播详情页的分享", map);
					}
				});
		// Built only here, after mId has been read, so the loader receives the session id once for
		// both loadInit and loadMore.
		liveDatailDL = new LiveDatailDL(getClass(), mId);
		mHeadview = View.inflate(this, R.layout.activity_live_header, null);
		mHeadview.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		// Header child views are looked up before the header is attached and before loadData,
		// because the success callback writes into them.
		setLiveView();
		// Header and footer are added before setAdapter, which older ListView versions require.
		mListView.addHeaderView(mHeadview);
		mListView.addFooterView(View.inflate(this, R.layout.list_footer, null));
		mAdapter = new LiveDetailAdapter(this, mId, 3, mId);
		mListView.setAdapter(mAdapter);
		mListView.setOnLastItemVisibleListener(this);
		mSwipRefreshLayout.setOnRefreshListener(this);
		loadData();

		boolean isShow = TSPreferenceManager.getInstance().getBoolean(
				"cart_status", false);
		mTopBar.showCartTip(isShow);
	}

	private void loadData() {
		// The spinner is shown for the initial load as well as for a pull, and both callbacks turn
		// it off.
		mSwipRefreshLayout.setRefreshing(true);
		liveDatailDL.loadInit(new UICallBack<LiveDetalResp>() {

			@Override
			public void onSuccess(LiveDetalResp response) {
				mSwipRefreshLayout.setRefreshing(false);
				// The buyer info gets the live id as "cid" when live info is present; otherwise it
				// receives an empty map.
				if (response.getRst().getBurerInfo() != null) {
					HashMap<String, String> map = new HashMap<String, String>();
					LiveItem liveInfo = response.getRst().getLiveInfo();
					if (liveInfo != null) {
						map.put("cid", liveInfo.getId());
					}
					mBuyerInfoView.setData(response.getRst().getBurerInfo(),
							true, map);
				}

				// Storing liveItem and mLivetype here is what enables the share button and the
				// Preview branches elsewhere.
				if (response.getRst().getLiveInfo() != null) {
					liveItem = response.getRst().getLiveInfo();
					mLivetype = response.getRst().getLiveInfo().getLiveType();
					setLiveInfo(response.getRst().getLiveInfo());
				}

				// A null or empty flow list leaves the current items untouched rather than
				// clearing them.
				if (!ArrayUtils.isNullOrEmpty(response.getRst().getFlows())) {
					mAdapter.setLiveDetailItems(response.getRst().getFlows());
					mAdapter.notifyDataSetChanged();
				}
				// Load-more is turned on only while the server reports another page.
				mListView.setLoadMoreEnable(response.getRst().getPageInfo().hasNext);
			}

			@Override
			public void onFail(Exception e) {
				Utils.showToast(LiveDetailAct.this, "获取数据失败");
				mSwipRefreshLayout.setRefreshing(false);
			}
		});
	}

	@Subscribe
	public void onReceiveIntent(Intent data) {
		// Intents without an action are ignored; the rest are dispatched by their action string.
		if (data == null || TextUtils.isEmpty(data.getAction())) {
			return;
		}
		if ("action_cart_status_tip".equals(data.getAction())) {
			mTopBar.showCartTip(data.getBooleanExtra("cart_status", false));
		} else if (data.getAction().equals("stock_liked")) {
			setLikeState(data.getStringExtra("stockorstatusid"),
					data.getBooleanExtra("like", false),
					data.getIntExtra("likecount", 0));
		} else if ("add_comment".equals(data.getAction())) {
			// 直播预览，不统计吐槽数
			if (mLivetype != LiveType.Preview) {
				setCommentCount(data.getStringExtra("id"),
						data.getIntExtra("count", 0));
			}
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		TSAppUtil.getBus().unregister(this);
	}

	@Override
	public void onLastItemVisible() {
		liveDatailDL.loadMore(new UICallBack<LiveDetalResp>() {

			@Override
			public void onSuccess(LiveDetalResp response) {
				// The load-more state is reset first so a later scroll can trigger the next page
				// again; in Preview the returned page is discarded.
				mListView.resetLoadMore();
				if (mLivetype != LiveType.Preview) {
					mAdapter.setLiveDetailItems(response.getRst().getFlows());
					mAdapter.notifyDataSetChanged();
					if (!response.getRst().getPageInfo().hasNext) {
						mListView.showNoMore();
					}
				}
			}

			@Override
			public void onFail(Exception e) {
				Utils.showToast(LiveDetailAct.this, "获取直播详情失败");
				mListView.resetLoadMore();
			}
		});
	}

	@Override
	public void onNoMoreLoad(LinearLayout linearLayout, ProgressBar progressBar) {
		// In Preview the whole no-more footer layout is hidden.
		if (mLivetype == LiveType.Preview)
			linearLayout.setVisibility(View.GONE);
	}

	@Override
	public void onRefresh() {
		loadData();
	}

	void setLiveView() {
		mLiveImgBg = (WebImageView) mHeadview
				.findViewById(R.id.iv_live_img_bg);
		mBrandsView = (BrandsLablesView) mHeadview
				.findViewById(R.id.brands_labels);
		mBuyerInfoView = (BuyerInfoView) mHeadview
				.findViewById(R.id.buyer_info_view);
		mLiveTvDesc = (TextView) mHeadview.findViewById(R.id.tv_live_desc);
	}

	void setLiveInfo(LiveItem liveInfo) {
		if (liveInfo.getWholeTitbitImgs() != null
				&& liveInfo.getWholeTitbitImgs().size() > 0) {
			mLiveImgBg.setVisibility(View.VISIBLE);
			// Only the first image is shown, at a 750:400 aspect ratio; with no images the banner
			// is hidden.
			mLiveImgBg.setAspectRatio(750, 400);
			mLiveImgBg.setImageUrl(liveInfo.getWholeTitbitImgs().get(0));
		} else {
			mLiveImgBg.setVisibility(View.GONE);
		}
		mLiveTvDesc.setText(liveInfo.getIntro());
		mBrandsView.setData(liveInfo.getBrands());
	}

	void setLikeState(String stockorstatusid, Boolean islike, int likecount) {
		// Linear scan by id: only the first matching item is updated and redrawn, and no match
		// leaves the list unchanged.
		for (int i = 0; i < mAdapter.getCount(); i++) {
			if (mAdapter.getItem(i).getId().equals(stockorstatusid)) {
				mAdapter.getItem(i).setLikeListAndFollowed(this, islike);
				mAdapter.getItem(i).followed = islike;
				mAdapter.getItem(i).setLiked(likecount);
				mAdapter.notifyDataSetChanged();
				break;
			}
		}
	}

	void setCommentCount(String stockorstatusid, int count) {
		// Same first-match scan as setLikeState, writing the new comment count.
		for (int i = 0; i < mAdapter.getCount(); i++) {
			if (mAdapter.getItem(i).getId().equals(stockorstatusid)) {
				mAdapter.getItem(i).setCommented(count);
				mAdapter.notifyDataSetChanged();
				break;
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Starts page tracking; onPause sends the matching record with the session id as "cid".
		CollectUserData.trackStart(LiveDetailAct.this, pageId, pageName);
	}

	@Override
	protected void onPause() {
		super.onPause();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("cid", mId);
		CollectUserData.trackWithParams(LiveDetailAct.this, pageId, pageName,
				map);
	}

	@Override
	protected ShareContent getShareContentType() {
		return ShareContent.AMShareTypeLive;
	}
}
