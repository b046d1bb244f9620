/*
 * Builds the discovery tab: a pull-to-refresh list topped by four header views (three banner
 * images, a hot-recommendation strip, a share-order strip and an extra header), followed by a
 * paged stock list. refreshData starts two loads. loadTopData fills the headers through
 * TopDataCallBack, using a file cache on the first load and the network otherwise. dataLoader
 * pages stocks into stockAdapter through StockInitCallBack and StockLoadMoreCallBack. The root
 * view is kept across view recreation, so the setup in onActivityCreated runs only for a newly
 * inflated view. Guide images for the two recommendation headers live in a frame added beside the
 * activity's home view; they are placed on layout and on scroll, and onDestroyView removes them.
 */
package com.belvitix.customer.biz.find;

import android.animation.LayoutTransition;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TSApp;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.dataloader.FindStockDL;
import com.belvitix.customer.api.model.BannerItem;
import com.belvitix.customer.api.model.BannerShareItem;
import com.belvitix.customer.api.resp.FindResp;
import com.belvitix.customer.biz.live.StockListAdapter;
import com.ixronex.baseui.BaseFrag;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.manager.datacache.FileDB;
import com.ixronex.directions.GuideLayerHelper;
import com.belvitix.customer.util.TDebug;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.FindBuyerView;
import com.belvitix.customer.view.FindShareView;
import com.belvitix.customer.view.LoadMoreListView;
import com.belvitix.customer.view.TopBar;
import com.belvitix.customer.view.TsSwipeRefreshLayout;
import com.belvitix.lib.image.WebImageView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The fragment is its own refresh and last-item listener, so a pull-down reruns refreshData and
 * reaching the end of the list asks dataLoader for the next page.
 */
public class FindFragment extends BaseFrag implements
		SwipeRefreshLayout.OnRefreshListener,
		LoadMoreListView.OnLastItemVisibleListener {

	TopBar topBar;
	/** 主内容 */
	LoadMoreListView listView;
	/** 下拉刷新 */
	TsSwipeRefreshLayout refreshLayout;
	/**
	 * Created once per inflated view in onActivityCreated; refreshData calls loadInit on it and
	 * onLastItemVisible calls loadMore on it.
	 */
	FindStockDL dataLoader;

	/**
	 * Once set, onCreateView hands back this same view, so every field bound to its children stays
	 * valid when the fragment's view is recreated.
	 */
	View rootView;

	//header
	View bannerHeader;
	/**
	 * buyerRecHeader and shareRecHeader are inflated from the same layout, so their children share
	 * ids and every lookup must go through the intended header.
	 */
	View buyerRecHeader;
	View shareRecHeader;
	View extraHeader;
	/** 热门 Title */
	TextView hotTitleView;
	/** 晒单-推荐 Title */
	TextView shareOrderTitleView;
	/** 晒单-推荐 查看全部 */
	TextView moreLinkView;
	/** 顶部三张 banner */
	WebImageView firstBannerImage;
	WebImageView secondBannerImage;
	WebImageView thirdBannerImage;
	/** 热门推荐 列表容器 */
	LinearLayout buyerRecContainer;
	/** 晒单推荐 列表容器 */
	LinearLayout shareRecContainer;

	StockListAdapter stockAdapter;

	/**
	 * True when onCreateView returned the cached rootView; onActivityCreated then skips all setup
	 * and showGuides skips installing the scroll listener.
	 */
	boolean viewReused;
	/** 广告栏最小宽度 */
	int minBannerWidth;
	/**广告栏最小高度*/
	int minBannerHeight;
	/** 首次进入页面，优先读取缓存文件 */
	boolean firstLoad;
	/**
	 * These drawable ids are also the keys given to GuideLayerHelper and the tags that
	 * placeGuideImage uses to find each guide ImageView in the container.
	 */
	final int buyerGuideRes = R.drawable.bg_guide_buyer;
	final int shareGuideRes = R.drawable.bg_guide_share;
	/**
	 * 晒单推荐 引导染层
	 * 热门推荐 引导染层
	 */
	MyOnGloabalLayoutListener shareRecGuideListener;
	/**
	 * showGuides registers a listener only while its field is null; removeGuides detaches both and
	 * sets them back to null.
	 */
	MyOnGloabalLayoutListener buyerRecGuideListener;
	/** 滚动条滚动监听 */
	AbsListView.OnScrollListener scrollListener;
	/**
	 * -1 means no guide container exists. Otherwise it holds the container's hashCode, which is
	 * also set as the container's view id so later calls can find it with findViewById.
	 * GuideTouchListener resets it to -1 once both guides are done.
	 */
	int guideLayerId = -1;
	/**
	 * Passed to CollectUserData.onPageStart in onResume and to onPageEnd in onPause.
	 */
	String pageCode = "20016";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Bus registration follows the fragment instance, not its view; onDestroy unregisters it.
		TSApp.getBus().register(this);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A reused view may still be attached to its old container. A view can have only one
		// parent, so it must be detached before being returned to be added again.
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
			viewReused = true;
			return rootView;
		}
		// Set only for a fresh inflation, so the cached top data is shown at most once per
		// inflated view.
		firstLoad = true;
		viewReused = false;
		rootView = inflater.inflate(R.layout.fragment_home_find, container,
				false);

		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		//viewReused : true, 说明是复用。
		if (viewReused)
			return;
		dataLoader = new FindStockDL(getClass());
		topBar = (TopBar) rootView.findViewById(R.id.topBar);
		listView = (LoadMoreListView) rootView.findViewById(R.id.lv_stock);
		refreshLayout = (TsSwipeRefreshLayout) rootView
				.findViewById(R.id.swipeRefreshLayout);
		//设置下拉刷新控件的进度条出现的位置
		refreshLayout.setProgressViewOffset(false, 0, 220);
		refreshLayout.setOnRefreshListener(this);
		listView.setOnLastItemVisibleListener(this);

		topBar.setBackBtnGone();
		topBar.setTitle("发现");

		// With a null root the XML layout params are dropped; setupBannerLayout therefore sets
		// AbsListView.LayoutParams on bannerHeader explicitly.
		bannerHeader = LayoutInflater.from(getActivity()).inflate(
				R.layout.view_find_banner_header, null, true);

		buyerRecHeader = LayoutInflater.from(getActivity()).inflate(
				R.layout.view_find_rec_header, null, true);
		shareRecHeader = LayoutInflater.from(getActivity()).inflate(
				R.layout.view_find_rec_header, null, true);
		extraHeader = LayoutInflater.from(getActivity()).inflate(
				R.layout.view_find_header, null, true);
		minBannerWidth = Utils.dipToPx(getActivity(), 127.0F);
		minBannerHeight = Utils.dipToPx(getActivity(), 139.0F);

		buyerRecContainer = (LinearLayout) buyerRecHeader
				.findViewById(R.id.find_rec_container);
		shareRecContainer = (LinearLayout) shareRecHeader
				.findViewById(R.id.find_rec_container);

		firstBannerImage = (WebImageView)bannerHeader.findViewById(R.id.wiv_first);
		secondBannerImage = (WebImageView)bannerHeader.findViewById(R.id.wiv_second);
		thirdBannerImage = (WebImageView)bannerHeader.findViewById(R.id.wiv_third);
		hotTitleView = (TextView) buyerRecHeader
				.findViewById(R.id.tv_find_top_title);
		shareOrderTitleView = (TextView) shareRecHeader
				.findViewById(R.id.tv_find_top_title);
		moreLinkView = (TextView) shareRecHeader
				.findViewById(R.id.tv_find_top_link);

		// Must run after the three banner images are looked up, because it calls setAspectRatio on
		// each of them.
		setupBannerLayout();

		// These default titles stay unless TopDataCallBack receives non-null titles.
		hotTitleView.setText("热门");
		shareOrderTitleView.setText("晒单推荐");

		moreLinkView.setVisibility(View.VISIBLE);
		moreLinkView.setOnClickListener(new MoreLinkClickListener(this));

		stockAdapter = new StockListAdapter(getActivity(),
				StockListAdapter.StockListAdapterType.Find, "", "", "发现美物", new HashMap());

		// Headers are added before setAdapter, and the order of these calls fixes their order
		// above the stock rows.
		listView.addHeaderView(bannerHeader);
		listView.addHeaderView(buyerRecHeader);
		listView.addHeaderView(shareRecHeader);
		listView.addHeaderView(extraHeader);
		listView.setAdapter(stockAdapter);

		// Runs last, since both callbacks write into the views and the adapter bound above.
		refreshData();
	}

	/**
	 * 刷新数据
	 */
	private void refreshData() {
		// loadTopData may call TopDataCallBack.onSuccess synchronously from the cache, which stops
		// the spinner. setRefreshing(true) comes after it so the spinner shows until the stock
		// callback clears it.
		loadTopData();
		refreshLayout.setRefreshing(true);
		dataLoader.loadInit(new StockInitCallBack(FindFragment.this));
	}

	/**
	 * 加载顶部数据
	 */
	private void loadTopData() {
		HttpCallBackBiz<FindResp> httpCallBackBiz = new TopDataCallBack(
				FindFragment.this);
		// Cached top data is used only while firstLoad is true and a cache entry exists; in every
		// other case the network is called. firstLoad is cleared on both branches, so later calls
		// always go to the network.
		FindResp findResp = (FindResp) FileDB.readObject(TSApp.instance, "key_find_cache_top");
		if (findResp == null || !firstLoad) {
			firstLoad = false;
			refreshLayout.setRefreshing(true);
			TSApp.instance.getApi().find_top(getClass(),
					httpCallBackBiz);
		} else {
			firstLoad = false;
			// Calling onSuccess directly sends cached data through the same display path as a
			// network reply, including writing it back to the cache.
			httpCallBackBiz.onSuccess(findResp);
		}
	}

	/** 下拉刷新 */
	@Override
	public void onRefresh() {
		refreshData();
	}

	/** 加载更多 */
	@Override
	public void onLastItemVisible() {
		// StockLoadMoreCallBack calls listView.onLoadMoreComplete on both success and failure, so
		// the list can request the next page again.
		dataLoader.loadMore(new StockLoadMoreCallBack(
				FindFragment.this));
	}

	@Override
	public void onNoMoreLoad(LinearLayout layout, ProgressBar pb) {

	}

	@Override
	public void onResume() {
		super.onResume();

		// A reused view keeps the scroll listener it got before, so viewReused stops a second one
		// from being installed.
		showGuides(viewReused);

		//正在刷新时重置刷新动画
		if (refreshLayout.isRefreshing()) {
			refreshLayout.setRefreshing(false);
			refreshLayout.setRefreshing(true);
		} else {
			refreshLayout.setRefreshing(false);
		}
		Map<String, String> attrs = new HashMap<String, String>();
		//统计页面访问
		TCAgent.onEvent(getActivity(), "PV", "发现页", attrs);
		// Paired with CollectUserData.onPageEnd in onPause.
		CollectUserData.onPageStart(getActivity(),pageCode);
	}

	/**
	 * 设置广告图片布局
	 */
	public void setupBannerLayout() {
		// Example: if the screen width and the two dipToPx calls give 1080, 135 and 90, the result is (945 / 3) * 18
		// / 22 + 90 = 315 * 18 / 22 + 90 = 347. The subtraction and the division by 3 are integer
		// operations, so the quotient is truncated before the double multiply.
		int	bannerHeight = (int) ((Utils.getScreenWidth(getActivity()) - Utils.dipToPx(getActivity(), 45.0F)) / 3 * 18.0 / 22.0)
				+ Utils.dipToPx(getActivity(), 30.0F);

		// bannerHeader is a list header, so it needs AbsListView.LayoutParams: full list width and
		// the computed height.
		AbsListView.LayoutParams	lp = new AbsListView.LayoutParams(
						AbsListView.LayoutParams.MATCH_PARENT, bannerHeight);

		bannerHeader.setLayoutParams(lp);

		// All three images share an 11:9 aspect ratio.
		thirdBannerImage.setAspectRatio(11, 9);
		secondBannerImage.setAspectRatio(11, 9);
		firstBannerImage.setAspectRatio(11, 9);
	}

	/**
	 * top:三张海报广告
	 * @param bannerList 广告
	 */
	void setBanners(ArrayList<BannerItem> bannerList) {
		// On a null or empty list the images keep their previous state; TopDataCallBack hides the
		// whole bannerHeader in that case.
		if (ArrayUtils.isNullOrEmpty(bannerList)) {
			return;
		}



			// The cases fall through on purpose. A size of 3 fills all three images, 2 fills the
			// second and first, and 1 fills only the first. Sizes above 3 reach default and fill
			// none. Images not reached keep their earlier visibility and content.
			switch (bannerList.size()) {
				case 3:
					this.thirdBannerImage.setVisibility(View.VISIBLE);
					this.thirdBannerImage.setImageUrl(bannerList.get(2).getImageUrl());
					// Each listener gets the whole list and reads its own fixed index when
					// clicked.
					this.thirdBannerImage.setOnClickListener(new ThirdBannerClickListener(this,
							bannerList));
				case 2:
					this.secondBannerImage.setVisibility(View.VISIBLE);
					this.secondBannerImage.setImageUrl(bannerList.get(1).getImageUrl());
					this.secondBannerImage.setOnClickListener(new SecondBannerClickListener(this,
							bannerList));
				case 1:
					this.firstBannerImage.setVisibility(View.VISIBLE);
					this.firstBannerImage.setImageUrl(bannerList.get(0).getImageUrl());
					this.firstBannerImage.setOnClickListener(new FirstBannerClickListener(this,
							bannerList));
					break;
				default:
					break;
			}


	}

	/**
	 * 热门推荐
	 * @param list 热门推荐列表
	 */
	final void addBuyerRecs(final ArrayList<BannerItem> list) {

		if (ArrayUtils.isNullOrEmpty(list)) {
			return;
		}
		// Clearing first makes a refresh replace the strip instead of appending to it; a null or
		// empty list returns before this and leaves the old children.
		buyerRecContainer.removeAllViews();
		for (int i = 0; i < list.size(); i++) {
			FindBuyerView findBuyerView = new FindBuyerView(getActivity());
			findBuyerView.setData(list.get(i));
			buyerRecContainer.addView(findBuyerView);
		}
	}

	/**
	 * 晒单推荐
	 */
	final void addShareRecs(final ArrayList<BannerShareItem> list) {
		if (ArrayUtils.isNullOrEmpty(list)) {
			return;
		}

		// Same replace-not-append rule as addBuyerRecs, here for the share-order strip.
		shareRecContainer.removeAllViews();
		for (int i = 0; i < list.size(); i++) {
			FindShareView findShareView = new FindShareView(
					getActivity());
			findShareView.setData(list.get(i));
			shareRecContainer.addView(findShareView);
		}
	}

	/**
	 * For each guide still due, the overlay is repositioned directly if the header was already
	 * tagged by its layout listener. Otherwise a one-shot layout listener is registered to place
	 * the guide once the header has real bounds.
	 */
	protected void showGuides(boolean viewReused ) {
		GuideLayerHelper glh = GuideLayerHelper.getInstance(getActivity());

		// Nothing to do when glh.isGuideLayerShouldShow is false for both guide images.
		if (!glh.isGuideLayerShouldShow(getClass().getCanonicalName(), buyerGuideRes)
				&& !glh.isGuideLayerShouldShow(getClass().getCanonicalName(), shareGuideRes)) {
			return ;
		}

		if (glh.isGuideLayerShouldShow(getClass().getCanonicalName(), buyerGuideRes)) {
			// MyOnGloabalLayoutListener sets this tag to true after it has placed the guide once.
			Boolean isExsitLayer = (Boolean)buyerRecHeader.getTag(R.id.tag_guide_id);
			if(isExsitLayer != null && isExsitLayer){
				TDebug.debug(TAG, "buyerRecGuideRes guide has exsit and update position");
				int top = buyerRecHeader.getTop();
				// The guide is shown only while the header is attached to the list and its top is
				// below the list's top edge (top > 0); otherwise placeGuideImage hides it.
				placeGuideImage(buyerRecHeader.getParent() != null && top > 0, top, buyerRecHeader.getHeight(), buyerGuideRes, true);
			}else{
				TDebug.debug(TAG, "buyerRecGuideRes guide need MyOnGloabalLayoutListener");
				if (buyerRecGuideListener == null) {
					buyerRecGuideListener = new MyOnGloabalLayoutListener(buyerRecHeader, buyerGuideRes , true);
					buyerRecHeader.getViewTreeObserver().addOnGlobalLayoutListener(buyerRecGuideListener);
				}
			}

		}

		if (glh.isGuideLayerShouldShow(getClass().getCanonicalName(), shareGuideRes)) {
			Boolean isExsitLayer = (Boolean)shareRecHeader.getTag(R.id.tag_guide_id);
			if(isExsitLayer != null && isExsitLayer){
				TDebug.debug(TAG, "shareRecGuideRes guide has exsit and update position");
				int top = shareRecHeader.getTop();
				placeGuideImage(shareRecHeader.getParent() != null && top > 0, top, shareRecHeader.getHeight(), shareGuideRes, false);
			}else{
				TDebug.debug(TAG, "shareRecGuideRes guide need MyOnGloabalLayoutListener");
				if (shareRecGuideListener == null) {
					shareRecGuideListener = new MyOnGloabalLayoutListener(shareRecHeader, shareGuideRes, false);
					shareRecHeader.getViewTreeObserver().addOnGlobalLayoutListener(shareRecGuideListener);
				}
			}
		}
		TDebug.debug(TAG, "list need setOnScrollListener? "+viewReused);
		// The scroll listener is installed at most once per freshly built view and keeps the
		// guides aligned with their headers while the list moves.
		if (!viewReused && scrollListener == null) {
			scrollListener = new GuideScrollListener(this,glh);
			listView.setMyScrollListener(scrollListener);
		}


	}

	/**
	 *
	 * @param isVisibleEle 控件是否可见
	 * @param y ele的top
	 * @param eleH ele的高
	 * @param guideRes 引导遮罩的图片
	 * @param isBuyerGuide 是否是热门ele
	 */
	final synchronized void placeGuideImage(boolean isVisibleEle, int y, int eleH,
			int guideRes, boolean isBuyerGuide) {
		FragmentActivity context = getActivity();
		View homeView = getActivity().getWindow().getDecorView()
				.findViewById(R.id.home);
		if (homeView == null) {
			return;
		}
		FrameLayout rootContainer = (FrameLayout) homeView.getParent();
		if (rootContainer == null) {
			return;
		}
		FrameLayout guideContainer = (FrameLayout) rootContainer.findViewById(guideLayerId);
		if (null == guideContainer) {
			guideContainer = new FrameLayout(context);
			// Using the hashCode as the view id is what lets later calls and removeGuides find
			// this container with findViewById.
			guideLayerId = guideContainer.hashCode();
			guideContainer.setId(guideLayerId);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.MATCH_PARENT);
			guideContainer.setLayoutParams(params);
			rootContainer.addView(guideContainer);
			// LayoutTransition exists from API 11; it animates guide images as they are added to
			// or removed from the container.
			if (Build.VERSION.SDK_INT >= 11) {
				LayoutTransition transition = new LayoutTransition();
				guideContainer.setLayoutTransition(transition);
			}
		}
		// findViewWithTag compares tags with equals, so the boxed guideRes set below matches on
		// later calls.
		ImageView guideView = (ImageView) guideContainer
				.findViewWithTag(guideRes);
		if (guideView == null) {
			guideView = new ImageView(context);
			guideView.setVisibility(isVisibleEle ? View.VISIBLE
					: View.INVISIBLE);
			guideView.setTag(guideRes);
			guideView.setImageResource(guideRes);
			FrameLayout.LayoutParams bottomLP = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT);
			bottomLP.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
			guideView.setLayoutParams(bottomLP);
			guideContainer.addView(guideView);
			// Touching a guide dismisses it through GuideTouchListener, which records it as seen
			// in GuideLayerHelper.
			guideView.setOnTouchListener(new GuideTouchListener(this, context
			, guideView, guideContainer, guideRes, rootContainer));
		}
		if (isVisibleEle) {
			guideView.setVisibility(View.VISIBLE);
			FrameLayout.LayoutParams layoutParam = (FrameLayout.LayoutParams) guideView.getLayoutParams();
			//引导图距离底部的margin，由ele的top与topbar高度算出
			int guidMargin = isBuyerGuide ?(rootContainer.getHeight() - y - Utils.dipToPx(context, 19.0F) - topBar.getHeight()):
					(rootContainer.getHeight() - y - Utils.dipToPx(context, 93.0F) - topBar.getHeight());

			// Example: a root height of 1800, y = 600, 57 from Utils.dipToPx(context, 19.0F) and a top
			// bar of 150 give a hot-guide margin of 1800 - 600 - 57 - 150 = 993. The share guide
			// uses the 93.0F offset and also subtracts eleH.
			if ( layoutParam.bottomMargin != guidMargin) {
				if (isBuyerGuide) {
					layoutParam.bottomMargin = guidMargin;
				}else{
					layoutParam.bottomMargin = guidMargin - eleH;
				}
				guideView.setLayoutParams(layoutParam);
			}


		} else {
			guideView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * The overlay lives in the activity's view tree, not the fragment's, so it is torn down here.
	 * Touch listeners are cleared and the container is detached, then any pending layout listeners
	 * are removed.
	 */
	private void removeGuides() {
		if (-1 != guideLayerId) {
			ViewGroup guideContainer = (ViewGroup) getActivity().getWindow()
					.getDecorView().findViewById(guideLayerId);
			if (guideContainer != null) {
				for (int i = 0; i < guideContainer.getChildCount(); i++) {
					guideContainer.getChildAt(i).setOnTouchListener(null);
				}
				ViewParent parent = guideContainer.getParent();
				if (parent != null) {
					ViewGroup p = (ViewGroup) parent;
					p.removeView(guideContainer);
				}
				TDebug.debug(TAG, "clear guide imageview");
			}
		}
		// removeOnGlobalLayoutListener exists only from API 16; older versions need the deprecated
		// removeGlobalOnLayoutListener.
		if (Build.VERSION.SDK_INT < 16) {
			if (buyerRecGuideListener != null) {
				buyerRecHeader.getViewTreeObserver().removeGlobalOnLayoutListener(buyerRecGuideListener);
				buyerRecGuideListener = null;
			}
			if (shareRecGuideListener != null) {
				shareRecHeader.getViewTreeObserver().removeGlobalOnLayoutListener(shareRecGuideListener);
				shareRecGuideListener = null;
			}

		} else {
			if (buyerRecGuideListener != null) {
				buyerRecHeader.getViewTreeObserver().removeOnGlobalLayoutListener(buyerRecGuideListener);
				buyerRecGuideListener = null;

			}
			if (shareRecGuideListener != null) {
				shareRecHeader.getViewTreeObserver().removeOnGlobalLayoutListener(shareRecGuideListener);
				shareRecGuideListener = null;

			}
		}
	}

	/**
	 * Always passes visible = true; it is called from the layout listener once the header has been
	 * laid out, with the header's current top and height.
	 */
	final void placeGuideAt(final View VOI, final int guideRes, final boolean isBuyerGuide) {

		placeGuideImage(true, VOI.getTop(), VOI.getHeight(), guideRes,
				isBuyerGuide);
	}

	@Override
	public void onDestroyView() {
		// removeGuides runs before super so the overlay is gone before the fragment's view is
		// released.
		removeGuides();
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		TSApp.getBus().unregister(this);
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		CollectUserData.onPageEnd(getActivity(),pageCode);
	}

	/**
	 * A one-shot listener: after the header's first layout it places the guide, unregisters itself
	 * and tags the header, so later showGuides calls reposition the guide directly.
	 */
	class MyOnGloabalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
		/** 引导图对应的列表头 */
		private View guideView;
		/** 辅助图标资源 */
		private int guideRes;
		/** 是否是热门guide */
		private boolean isBuyerGuide;

		MyOnGloabalLayoutListener(View guideView, int guideRes ,final boolean isBuyerGuide) {
			super();
			this.guideView = guideView;
			this.guideRes = guideRes;
			this.isBuyerGuide = isBuyerGuide;
		}

		@Override
		public void onGlobalLayout() {
			try {
				placeGuideAt(guideView, guideRes , isBuyerGuide);
				if (Build.VERSION.SDK_INT < 16) {
					guideView.getViewTreeObserver()
							.removeGlobalOnLayoutListener(this);
				} else {
					guideView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

				}
				guideView.setTag(R.id.tag_guide_id,true);
				TDebug.debug(TAG, "clear guide OnGlobalLayoutListener");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
