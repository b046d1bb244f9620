/*
 * Draws the sort and filter tab bar for stock lists and drives four pop-up filter panels, which it
 * places in a container on the activity's window. Call order matters: setPolicy must supply the
 * SearchPolicy before setData, which shows the bar only for a non-empty result without a
 * similar-stock id, hands the result lists and policy to the panels, and only then lets touches
 * through. A tab click scrolls the parent StickyNavLayout to the bar, marks the tab selected,
 * opens, swaps or closes a panel through toggleFilter, and logs analytics chosen by viewType. The
 * panels report back through onFilterConfirmed and onFilterHidden.
 */
package com.belvitix.customer.biz.business.search.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.business.search.act.CategoryTwoAct;
import com.belvitix.customer.biz.business.search.act.StockSearchResultAct;
import com.belvitix.customer.biz.business.search.view.popview.BaseFilterView;
import com.belvitix.customer.biz.business.search.view.popview.BrandPopView;
import com.belvitix.customer.biz.business.search.view.popview.CatePopView;
import com.belvitix.customer.biz.business.search.view.popview.FilterPopView;
import com.belvitix.customer.biz.business.search.view.popview.PricePopView;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.utils.Utils;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.commonapi.search.model.SearchPolicy;
import com.jalvatro.bizcommon.commonapi.search.resp.StockSearchResp;
import com.jalvatro.bizcommon.view.StickyNavLayout;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.application.TSAppUtil;
import com.taltedex.amutil.manager.TSEvent;

import java.util.HashMap;

public class StockSearchIndicator extends LinearLayout
		implements View.OnClickListener, BaseFilterView.OnConfirmListener {

	/**
	 * Indexes into filterViews; the filter tab passes index 3 directly.
	 */
	public final static int TAB_RANK = 0;
	public final static int TAB_BRAND = 1;
	public final static int TAB_CATE = 2;

	View sortTab;
	TextView sortLabel;
	ImageView sortArrow;
	Button brandTab;
	Button cateTab;
	Button filterTab;

	FrameLayout popContainer;
	
	/**
	 * Fixed order set in initView: 0 price, 1 brand, 2 category, 3 filter, matching the indexes
	 * passed to toggleFilter.
	 */
	BaseFilterView[] filterViews = new BaseFilterView[4];

	PricePopView pricePopView;
	BrandPopView brandPopView;
	CatePopView catePopView;
	FilterPopView filterPopView;

	SearchPolicy searchPolicy;
	StockSearchResp searchResp;
	/**
	 * Set by setViewType to 0, 1 or 2. It decides which tab is hidden and which Activity type
	 * onClick casts the context to for logging.
	 */
	int viewType = 0;

	public StockSearchIndicator(Context context) {
		super(context);
		initView();
	}

	public StockSearchIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	/**
	 * -1 means no panel is open; only onFilterHidden resets it to -1.
	 */
	int currentFilterIndex = -1;
	boolean touchLocked;//设置数据之后才分发触摸事件

	private void initView() {
		View.inflate(getContext(), R.layout.layout_stock_search_indicator, this);

		sortTab = findViewById(R.id.sortTab);
		sortLabel = (TextView) findViewById(R.id.sortLabel);
		sortArrow = (ImageView) findViewById(R.id.sortArrow);

		brandTab = (Button) findViewById(R.id.brandTab);
		cateTab = (Button) findViewById(R.id.cateTab);
		filterTab = (Button) findViewById(R.id.filterTab);

		sortTab.setOnClickListener(this);
		brandTab.setOnClickListener(this);
		cateTab.setOnClickListener(this);
		filterTab.setOnClickListener(this);

		resizeTabs();

		popContainer = new FrameLayout(getContext());
		popContainer.setId(R.id.layout_pop_contaienr);
		// The container starts below the status bar plus 88dp and fills the rest of the window.
		// Example: with a 75px status bar at density 3, top = 75 + 264 = 339px.
		int top = (Utils.getStatusBarHeight(TSAppUtil.application)
				+ Utils.dip2px(88));
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		lp.topMargin = top;

		// getContext() must be a FragmentActivity, or this cast throws. The container covers the
		// whole window below the margin.
		// A container left by an earlier indicator in this window is removed first.
		ViewGroup root = (ViewGroup) ((FragmentActivity) getContext())
				.getWindow().getDecorView();
		View stale = root.findViewById(R.id.layout_pop_contaienr);
		if (stale != null) {
			root.removeView(stale);
		}
		root.addView(popContainer, lp);

		pricePopView = new PricePopView(getContext());
		brandPopView = new BrandPopView(getContext());
		catePopView = new CatePopView(getContext());
		filterPopView = new FilterPopView(getContext());

		filterViews[0] = pricePopView;
		filterViews[1] = brandPopView;
		filterViews[2] = catePopView;
		filterViews[3] = filterPopView;

		// Each panel starts hidden inside the shared container; toggleFilter later changes which
		// one is visible.
		for(BaseFilterView v: filterViews){
			v.setVisibility(View.GONE);
			popContainer.addView(v);
		}

		// The bar stays hidden until setData finds results.
		setVisibility(View.GONE);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Until setData has unlocked touches, every event is reported as handled and never reaches
		// the tabs, so no tab can be clicked before the panels have data.
		if(!touchLocked) {
			return true;
		}else{
			return super.dispatchTouchEvent(ev);
		}
	}

	public void resizeTabs() {
		// Splits the screen width minus 50dp evenly among the four tabs. The division is integer,
		// so with a 1080px screen and 50dp as 150px, each tab gets 930 / 4 = 232px.
		int dividerTotalWidth = Utils.getScreenWith(TSAppUtil.application)
				- Utils.dip2px(50);
		int tabWidth = Math.round(dividerTotalWidth / 4);
		sortTab.getLayoutParams().width = tabWidth;
		brandTab.getLayoutParams().width = tabWidth;
		cateTab.getLayoutParams().width = tabWidth;
		filterTab.getLayoutParams().width = tabWidth;
	}

	public void setData(StockSearchResp resp) {
		// Reads searchPolicy, so setPolicy must have run first. With an empty stock list or a set
		// alike_stock_id, the bar is hidden and the earlier response, panel data and touch state
		// are left as they were.
		if (!ArrayUtils.isListEmpty(resp.rst.stockList)
				&& TextUtils.isEmpty(searchPolicy.alike_stock_id)) {
			setVisibility(View.VISIBLE);
		} else {
			setVisibility(View.GONE);
			return;
		}

		this.searchResp = resp;

		// Every panel receives the same SearchPolicy object and this view as its confirm listener.
		pricePopView.setPolicy(searchPolicy, this);

		brandPopView.setData(searchResp.rst.brandList);
		brandPopView.setPolicy(searchPolicy, this);

		catePopView.setData(searchResp.rst.cateList);
		catePopView.setPolicy(searchPolicy, this);

		filterPopView.setData(searchResp.rst.selectList);
		filterPopView.setPolicy(searchPolicy, this);
		
		// Unlocked last, after every panel has its data.
		touchLocked = true;
	}

	public void setPolicy(SearchPolicy policy) {
		this.searchPolicy = policy;
	}

	public void setViewType(int viewType) {
		this.viewType = viewType;
		switch (viewType) {
		// Type 1 hides the category tab and type 2 the brand tab; type 0 or any other value keeps
		// all four.
		case 1:
			//分类
			cateTab.setVisibility(View.GONE);
			break;
		case 2:
			//品牌
			brandTab.setVisibility(View.GONE);
			break;
		}
	}

	@Override
	public void onFilterConfirmed(SearchPolicy policy, View removeView) {
		
		// Only "price" shows the direction arrow; an order_by value outside these four leaves the
		// label as it was.
		switch (policy.order_by) {
		case "relative":

			sortLabel.setText(R.string.label_rank);
			sortLabel.setSelected(false);
			sortArrow.setVisibility(View.GONE);

			break;
			
		case "price":

			sortLabel.setText(R.string.label_price);
			sortLabel.setSelected(false);
			sortArrow.setVisibility(View.VISIBLE);

			break;
			
		case "sold":
			sortLabel.setText(R.string.label_sold);
			sortLabel.setSelected(false);
			sortArrow.setVisibility(View.GONE);

			break;
		case "time":
			sortLabel.setText("上新");
			sortLabel.setSelected(false);
			sortArrow.setVisibility(View.GONE);

			break;
		}

		// TextUtils.equals treats two nulls as equal, so a null pair is also reset to empty
		// strings. Example: tag_ids "12" and rec_tag_id "12" both become "".
		if(TextUtils.equals(policy.tag_ids,policy.rec_tag_id)){
			policy.tag_ids="";
			policy.rec_tag_id="";
		}
		// Tells bus subscribers of this action that the policy has been confirmed.
		TSEvent.getBus().post(
				new Intent("refresh_search_list_tag"));
	}

	@Override
	public void onFilterHidden(View removeView) {

		sortLabel.setSelected(false);
		// Puts back the unselected arrow drawable for the current direction, so the arrow matches
		// sort_type after a panel closes.
		if (TextUtils.equals(searchPolicy.sort_type, "desc")) {
			sortArrow.setImageResource(R.drawable.bg_sort_desc);
		} else {
			sortArrow.setImageResource(R.drawable.bg_sort_asc);
		}

		brandTab.setSelected(false);
		cateTab.setSelected(false);
		filterTab.setSelected(false);
		// Makes the next toggleFilter call treat its panel as a fresh open.
		currentFilterIndex = -1;

	}

	public boolean hideFilterPop(){
		boolean result=false;
		// Hides only the first visible panel found in the container and returns true; returns
		// false when no panel is visible.
		for (BaseFilterView v : filterViews) {
			if(v.getVisibility()==VISIBLE&&popContainer.indexOfChild(v)!=-1){
				v.hide();
				return true;
			}
		}
		return result;
	}

	private void toggleFilter(int filterIndex) {
		if (filterIndex < 0 || filterIndex > filterViews.length) {
			return;
		}

		BaseFilterView filterView = filterViews[filterIndex];
		
		// Example: with nothing open, brand (1) is shown and recorded. Tapping category (2) then
		// swaps visibility and records 2. Tapping category again calls hide, since that panel is
		// showing.
		if(currentFilterIndex == -1){
			filterView.show();
			currentFilterIndex = filterIndex;	
		}else{
			if(filterIndex == currentFilterIndex){
				if (filterView.isShowing()) {
					filterView.hide();
				}else{
					filterView.show();
					currentFilterIndex = filterIndex;
				}
			}else{
				// Switching between panels flips visibility directly instead of calling hide and
				// show.
				filterViews[currentFilterIndex].setVisibility(View.GONE);
				filterView.setVisibility(View.VISIBLE);
				currentFilterIndex = filterIndex;
			}
		}
	}

	@Override
	public void onClick(View v) {
		// The parent must be a StickyNavLayout; it is scrolled to this bar before the panel
		// changes.
		StickyNavLayout parent = (StickyNavLayout) getParent();
		parent.smoothToIndicator();

		HashMap<String, String> mapData = new HashMap<String, String>();

		HashMap<String, Object> maplog = new HashMap<String, Object>();
		// 排序筛选类型
		if (sortTab == v) {
			// Shows the selected arrow for the current direction while the other three tabs are
			// cleared.
			sortLabel.setSelected(true);
			if (TextUtils.equals(searchPolicy.sort_type, "desc")) {
				sortArrow.setImageResource(R.drawable.bg_sort_desc_selected);
			} else {
				sortArrow.setImageResource(R.drawable.bg_sort_asc_selected);
			}
			brandTab.setSelected(false);
			cateTab.setSelected(false);
			filterTab.setSelected(false);
			toggleFilter(TAB_RANK);

			// mapData feeds the CollectUserData call and maplog the MGVegetaGlass call below;
			// viewType decides which of them are sent.
			mapData.put("searchRank", "1");
			mapData.put("rankAndFilterType", "");
			maplog.put("index", TAB_RANK);
			maplog.put("tab_id", 0);
		} else if (brandTab == v) {
			sortLabel.setSelected(false);
			brandTab.setSelected(true);
			cateTab.setSelected(false);
			filterTab.setSelected(false);
			toggleFilter(TAB_BRAND);

			mapData.put("searchRank", "0");
			mapData.put("rankAndFilterType", "brand");
			maplog.put("index", TAB_BRAND);
			maplog.put("tab_id", 1);
		} else if (cateTab == v) {
			sortLabel.setSelected(false);
			brandTab.setSelected(false);
			cateTab.setSelected(true);
			filterTab.setSelected(false);
			toggleFilter(TAB_CATE);

			mapData.put("searchRank", "0");
			mapData.put("rankAndFilterType", "catalog");

			maplog.put("tab_id", 2);
		} else if (filterTab == v) {
			sortLabel.setSelected(false);
			brandTab.setSelected(false);
			cateTab.setSelected(false);
			filterTab.setSelected(true);
			toggleFilter(3);

			mapData.put("searchRank", "0");
			mapData.put("rankAndFilterType", "filter");
			maplog.put("index", 2);
			maplog.put("tab_id", 3);
		}

		// Each branch casts the context to the Activity type for its view type:
		// StockSearchResultAct for 0 and CategoryTwoAct for 1. Type 2 only reads the policy.
		if (viewType == 0) {
			mapData.put("searchkey",
					((StockSearchResultAct) getContext()).keyword);

			CollectUserData.onEvent(getContext(), "530016", "排序筛选类型点击", mapData);

			MGVegetaGlass.instance().event("20000024", maplog);
		} else if (viewType == 1) {
			// When the category screen's type is "stockTag", the style tag id is logged. Any other
			// type logs the parent and sub category ids and also sends maplog.
			if (TextUtils.equals(((CategoryTwoAct) getContext()).type, "stockTag")) {
				// 款式
				mapData.put("stockTagId", searchPolicy.filter_tag);
				CollectUserData.onEvent(getContext(), "530023", "排序筛选类型点击", mapData);
			} else {
				mapData.put("pcatid", searchPolicy.filter_cat_p);
				mapData.put("subcatid", searchPolicy.filter_cat);

				CollectUserData.onEvent(getContext(), "530009", "排序筛选类型点击", mapData);

				MGVegetaGlass.instance().event(
						"10000156", maplog);
			}
		} else if (viewType == 2) {
			mapData.put("brandid", searchPolicy.brand_id);

			CollectUserData.onEvent(getContext(), "530020", "排序筛选类型点击", mapData);

		}
	}
}
