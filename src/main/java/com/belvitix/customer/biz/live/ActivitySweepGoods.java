/*
 * Shows market tabs in a ViewPager, with one SweepGoodsFragment per market and a tips banner that
 * can be switched on or off for each market. If the URI has no market and no market_code, it
 * fetches the market list from /v5/market/list and shows the tab strip. If the URI has either one,
 * it shows a single fixed page for that market and hides the tabs. liveTypeItems feeds the pager
 * adapter, the tab icons and the banner. curMarketCode tracks the visible market, so bus events
 * that change one market's showTips touch the banner only when that market is on screen.
 */
package com.belvitix.customer.biz.live;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.belvitix.customer.R;
import com.belvitix.customer.api.BizException;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.model.LiveTypeItem;
import com.belvitix.customer.api.resp.LiveTypesResp;
import com.belvitix.customer.base.BaseActivity;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.Tabindicator.TSIconPagerAdapter;
import com.belvitix.customer.view.Tabindicator.TSTabPageIndicator;
import com.belvitix.customer.view.TopBar;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class ActivitySweepGoods extends BaseActivity {

	TopBar mTopBar;
	TSTabPageIndicator mTabPage;
	ViewPager mViewPager;

	RelativeLayout layTips;

	SweepGoodsPageAdapterTS adapter;
	/**
	 * Backing list for the adapter and every callback that takes a position; it is replaced rather
	 * than changed in place when the fetched list arrives.
	 */
	List<LiveTypeItem> liveTypeItems = new ArrayList<LiveTypeItem>();

	/**
	 * 0 means the fetched multi-market mode; 1 means the single market given by the URI.
	 */
	int pageType = 0;
	/**
	 * Tab to open first, read from the URI's index parameter and reset to 0 once the list loads if
	 * it is out of range.
	 */
	int mIndex = 0;
	String curMarketCode = "";
	String title="";

	@Override protected int getActivityLayout() {
		return R.layout.act_sweep_goods;
	}

	@Override public void handlerIntent(Intent intent, Uri uri) {
		if (uri != null) {
			// The screen falls back to the fetched list only when both market and market_code are
			// empty; index must parse as an integer, otherwise Integer.valueOf throws.
			if (TextUtils.isEmpty(uri.getQueryParameter("market")) && TextUtils.isEmpty(uri.getQueryParameter("market_code"))) {
				if (!TextUtils.isEmpty(uri.getQueryParameter("index"))){
					mIndex = Integer.valueOf(uri.getQueryParameter("index"));
				}
				pageType=0;
			}else{
				// Uses the market name followed by a fixed suffix, or the default title when only
				// market_code is given; the one-item list built below feeds the adapter, so no
				// request is needed.
				title=TextUtils.isEmpty(uri.getQueryParameter("market")) ? getString(R.string.sweep_goods_title) : uri.getQueryParameter("market") + "买手正在淘";
				curMarketCode=TextUtils.isEmpty(uri.getQueryParameter("market_code")) ? "" : uri.getQueryParameter("market_code");
				pageType=1;
				LiveTypeItem item=new LiveTypeItem();
				item.market_code=curMarketCode;
				item.market=title;
				liveTypeItems=new ArrayList<LiveTypeItem>();
				liveTypeItems.add(item);
			}
		}
	}

	@Override protected void onInitView() {
		mTopBar = getView(TopBar.class, R.id.topBar);
		mTabPage = getView(TSTabPageIndicator.class, R.id.tabPage);
		mViewPager = getView(ViewPager.class, R.id.pager);
		layTips = getView(RelativeLayout.class, R.id.layTips);
		mViewPager = getView(ViewPager.class, R.id.pager);
		// Reads pageType and title, so handlerIntent must have set them before this runs.
		mTopBar.setTitle(pageType == 0 ? getString(R.string.sweep_goods_title) : title);
		// The adapter keeps this activity and reads liveTypeItems and mTabPage from it on every
		// call, so swapping the list takes effect on the next notify.
		adapter = new SweepGoodsPageAdapterTS(this, getSupportFragmentManager());
		mViewPager.setAdapter(adapter);
		mTabPage.setViewPager(mViewPager);
		mTabPage.setVisibility(pageType == 0 ? View.VISIBLE : View.GONE);
	}

	@Override protected void onInitData() {
		// Single-market mode already has its list, so only mode 0 fetches.
		if (pageType == 0) {
			getRequest("/v5/market/list", null, LiveTypesResp.class, LiveNameCallBack);
		}
	}

	@Override protected void onAdapterLayout() {

	}

	@Override protected void onSetListener() {
		mTopBar.setBackBtnFinish(this);
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override public void onPageSelected(int position) {
				// Keeps the banner and curMarketCode in step with the swiped page, then passes the
				// selection to the indicator and redraws it, so the icon rules below see the new
				// current item.
				layTips.setVisibility(liveTypeItems.get(position).showTips == 0 ? View.GONE : View.VISIBLE);
				curMarketCode = liveTypeItems.get(position).market_code;
				mTabPage.onPageSelected(position);
				mTabPage.notifyDataSetChanged();
			}

			@Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override public void onPageScrollStateChanged(int state) {

			}
		});
	}

	@Override protected boolean needEventBus() {
		return true;
	}


	/**
	 * Delivered through the Otto bus that needEventBus turns on; a hide or show action sets that
	 * market's showTips to 0 or 1.
	 */
	@Subscribe public void onReceiveIntent(Intent intent) {
		if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
			if (intent.getAction().equals("sweep_goods_night_hide")) {
				setLiveTypeItems(intent.getStringExtra("sweep_good_market_code"),0);
				this.updateTips(intent.getStringExtra("sweep_good_market_code"),0);

			}
			if (intent.getAction().equals("sweep_goods_night_show")) {
				setLiveTypeItems(intent.getStringExtra("sweep_good_market_code"),1);
				this.updateTips(intent.getStringExtra("sweep_good_market_code"),1);
			}
		}
	}

	void updateTips(String marketCode,int num){
		// curMarketCode is empty but never null in the shown code, so equals is called on it; a
		// null marketCode just fails to match.
		if(curMarketCode.equals(marketCode)){
			layTips.setVisibility(num == 0 ? View.GONE : View.VISIBLE);
		}
	}

	void setLiveTypeItems(String marketCode,int num){
		for(LiveTypeItem item : liveTypeItems){
			// Updates only the first item whose code matches; item.market_code must be non-null
			// here.
			if(item.market_code.equals(marketCode)){
				item.showTips=num;
				break;
			}
		}
	}

	private HttpCallBackBiz<LiveTypesResp> LiveNameCallBack = new HttpCallBackBiz<LiveTypesResp>() {

		@Override public synchronized void onSuccess(LiveTypesResp t) {
			// A missing or empty list keeps the current items and shows an empty-result toast
			// instead.
			if (t != null && t.getRst() != null && !ArrayUtils.isNullOrEmpty(t.getRst().getLiveTypes())) {
				liveTypeItems = t.getRst().getLiveTypes();
				if (!ArrayUtils.isNullOrEmpty(liveTypeItems)) {
					// For example, index 7 with 4 markets falls back to the first tab.
					if (mIndex < 0 || mIndex >= liveTypeItems.size())
						mIndex = 0;
					curMarketCode = liveTypeItems.get(mIndex).market_code;
				}
				// Picks between two theme resources depending on whether there are more than five
				// markets.
				ActivitySweepGoods.this.setTheme(liveTypeItems.size() > 5 ?
						2131296398 :
						2131296397);
				// The adapter and indicator are refreshed before mIndex is selected, so the pager
				// already knows the new count.
				adapter.notifyDataSetChanged();
				mTabPage.notifyDataSetChanged();
				mViewPager.setCurrentItem(mIndex);
				mTabPage.setCurrentItem(mIndex);
				layTips.setVisibility(liveTypeItems.get(mIndex).showTips == 0 ? View.GONE : View.VISIBLE);
			} else {
				Utils.showToast(context, context.getString(R.string.sweep_goods_empty));
			}

		}

		@Override public synchronized void onFail(Exception e) {
			// Only business errors show their message; other failures change nothing on screen.
			if (e instanceof BizException) {
				Utils.showToast(ActivitySweepGoods.this, e.getMessage());
			}
		}

	};


	public class SweepGoodsPageAdapterTS extends FragmentPagerAdapter implements TSIconPagerAdapter {
		ActivitySweepGoods sweepGoods;

		public SweepGoodsPageAdapterTS(ActivitySweepGoods act, FragmentManager fm) {
			super(fm);
			sweepGoods = act;
		}

		@Override public CharSequence getPageTitle(int position) {
			return sweepGoods.liveTypeItems.get(position).market;
		}

		public Fragment getItem(int position) {
			return new SweepGoodsFragment(sweepGoods.liveTypeItems.get(position).market_code);
		}

		/**
		 * The first tab gets no left icon; the current tab and the one right after it get
		 * icon_select_s. For example, with tab 2 current, tabs 2 and 3 get it and the rest get
		 * icon_search_big.
		 */
		@Override public int getIconResIdLeft(int index) {
			if (index == 0)
				return 0;
			else if (index == sweepGoods.mTabPage.getCurrentItem() || index == sweepGoods.mTabPage.getCurrentItem() + 1)
				return R.drawable.icon_select_s;
			else
				return R.drawable.icon_search_big;
		}

		/**
		 * Mirror of the left icons: the last tab gets none, and the current tab and the one before
		 * it get the selected icon.
		 */
		@Override public int getIconResIdRight(int index) {
			if (index == sweepGoods.liveTypeItems.size() - 1)
				return 0;
			else if (index == sweepGoods.mTabPage.getCurrentItem() || index == sweepGoods.mTabPage.getCurrentItem() - 1)
				return R.drawable.icon_search_top_select;
			else
				return R.drawable.icon_seacher_red;
		}

		@Override public int getCount() {
			return sweepGoods.liveTypeItems.size();
		}
	}

	/**
	 * Fixed page id and name sent to trackStart in onResume and to trackEnd in onPause.
	 */
	String pageId = "520004";
	String pageName="直播列表";

	@Override public void onResume() {
		super.onResume();
		CollectUserData.trackStart(this, pageId, pageName);
	}

	@Override public void onPause() {
		super.onPause();
		CollectUserData.trackEnd(this, pageId, pageName);
	}
}
