/*
 * Search result screen: it reads keyword, type, continent and event id from the launching Uri,
 * builds a data loader and a two-column adapter given one shared search policy, and loads the
 * first page. Sort tabs and category clicks change that policy and reload, pull-to-refresh
 * reloads, and reaching the last item asks the loader for more. Loader responses return through
 * the StockSearchResultAct$2 and $3 callbacks, which use this activity's package-visible list,
 * adapter and refresh layout and call showBanners and showCategories. Each first-page response
 * stores a static transaction id that the adapter's click listeners read for tracking.
 */
package com.belvitix.customer.biz.search;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.api.dataloader.NewStockSearchDL;
import com.belvitix.customer.api.resp.StockSearchResp;
import com.belvitix.customer.api.resp.StockSearchResp.SearchBannerModel;
import com.belvitix.customer.api.resp.StockSearchResp.SearchCategoryModel;
import com.belvitix.customer.base.BaseActivity;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.Utils;
import com.ixronex.view.AutoScrollViewBanner;
import com.belvitix.customer.view.GrideViewBareness;
import com.belvitix.customer.view.LoadMoreListView;
import com.belvitix.customer.view.LoadMoreListView.OnLastItemVisibleListener;
import com.belvitix.customer.view.TopBar;
import com.belvitix.customer.view.TsSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 模块：搜索
 * 说明       搜索结果页
 */
public class StockSearchResultAct extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, CategoryGridAdapter.CallBack, LoadMoreListView.OnLastItemVisibleListener {
    /**
     * Package-visible because StockSearchResultAct$3 turns its spinner off on both success and
     * failure.
     */
    TsSwipeRefreshLayout swipeRefreshLayout;

    /**
     * Both loader callbacks reach into this list to reset, enable, hide or finish load-more.
     */
    LoadMoreListView listView;

    /**
     * Built in onCreate with the same policy object as the loader, so the sort field also decides
     * whether cells show sold counts.
     */
    StockSearchResultAdapter adapter;//根据列表信息展示列表

    /**
     * Static, so one value is shared by every instance and outlives this screen;
     * StockSearchResultAct$3 overwrites it on each first-page response.
     */
    public static String seTransId;

    private NewStockSearchDL dataLoader;

    private TopBar topBar;
    private View categoryHeader;
    private LinearLayout headerLayout;

    private TextView relativeTab;
    private TextView priceTab;
    private TextView soldTab;
    private TextView timeTab;

    private ImageView priceArrow;
    private ImageView sortArrow;

    private CategoryGridAdapter categoryAdapter;
    private GrideViewBareness categoryGrid;

    private AutoScrollViewBanner banner;

    private String keyword;
    private String type;
    private String continent;
    private String eventId;
    /**
     * The same instance goes to the loader and the adapter; onClick and onCategoryClick change its
     * fields in place and then reload without building a new loader or adapter.
     */
    private StockSearchResultAct$SearchPolicy policy = new StockSearchResultAct$SearchPolicy();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // topBar and keyword are used right after this call, so super.onCreate must already have
        // run onInitView and handlerIntent, where they are set.
        super.onCreate(savedInstanceState);

        topBar.setTitle(keyword);
        topBar.setBackBtnFinish(this);

        // An event id from the Uri wins; otherwise the type picks a fixed id, e.g. type=hotword
        // with no event_id gives 10015, and any other type leaves sourceId null.
        String sourceId = null;
        if (!TextUtils.isEmpty(eventId)) {
            sourceId = eventId;
        } else if (TextUtils.equals(type, "keyword")) {
            sourceId = "10016";
        } else if (TextUtils.equals(type, "hotword")) {
            sourceId = "10015";
        }

        dataLoader = new NewStockSearchDL(StockSearchResultAct.class, continent, keyword, policy, sourceId);
        adapter = new StockSearchResultAdapter(context, type, keyword, policy);
        listView.setOnLastItemVisibleListener(this);

        swipeRefreshLayout.setOnRefreshListener(this);
        // The first load starts here and shows the refresh spinner until StockSearchResultAct$3
        // answers.
        loadData();
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.stock_search_result;
    }

    @Override
    protected void handlerIntent(Intent intent, Uri data) {
        // Without a Uri all four fields stay null, and onCreate then passes a null sourceId as
        // well.
        if (data != null) {
            keyword = data.getQueryParameter("keyword");
            type = data.getQueryParameter("type");
            continent = data.getQueryParameter("continent");

            eventId = data.getQueryParameter("event_id");
        }
    }

    @Override
    protected void onInitView() {
        topBar = getView(TopBar.class, R.id.topBar);
        swipeRefreshLayout = getView(TsSwipeRefreshLayout.class, R.id.swipeRefreshLayout);
        listView = getView(LoadMoreListView.class, R.id.listView);

        // Inflated with the list as parent but not attached, so it gets list layout params; it is
        // added below as a non-selectable header.
        headerLayout=(LinearLayout) LayoutInflater.from(context).inflate(R.layout.stock_search_result_header,listView,false);
        relativeTab = (TextView)headerLayout.findViewById(R.id.relativeTab);
        priceTab = (TextView)headerLayout.findViewById(R.id.priceTab);
        soldTab = (TextView)headerLayout.findViewById(R.id.soldTab);
        timeTab = (TextView)headerLayout.findViewById(R.id.timeTab);
        priceArrow = (ImageView)headerLayout.findViewById(R.id.priceArrow);
        sortArrow = (ImageView)headerLayout.findViewById(R.id.sortArrow);
        banner = new AutoScrollViewBanner(context,750,280);
        // Index 0 puts the banner above the sort tabs inside the header.
        headerLayout.addView(banner, 0);
        listView.addHeaderView(headerLayout, null, false);

        swipeRefreshLayout.setVp(banner.getViewFlipper());

        // Inflated now but added to the list only when showCategories first receives a non-empty
        // list.
        categoryHeader = LayoutInflater.from(context).inflate(R.layout.stock_search_category,listView,false);
        categoryGrid = (GrideViewBareness)categoryHeader.findViewById(R.id.grid);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onAdapterLayout() {

    }

    @Override
    protected void onSetListener() {
        headerLayout.findViewById(R.id.relativeSort).setOnClickListener(this);
        headerLayout.findViewById(R.id.priceSort).setOnClickListener(this);
        headerLayout.findViewById(R.id.soldSort).setOnClickListener(this);
        headerLayout.findViewById(R.id.timeSort).setOnClickListener(this);
        banner.setOnItemClickListener(new StockSearchResultAct$1(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        CollectUserData.trackStart(this, "20006", "按关键词搜商品");
    }

    @Override
    public void onPause() {
        super.onPause();

        // Sent under the same event id as the trackStart in onResume, with the search keyword
        // attached.
        HashMap<String, String> map = new HashMap<>();
        map.put("searchkey", keyword);
        CollectUserData.trackWithParams(this, "20006", "按关键词搜商品", map);
    }


    @Override
    public void onNoMoreLoad(LinearLayout footer, ProgressBar progressBar) {
    }

    @Override
    public void onLastItemVisible() {
        // A new callback is made for each request; it ends the load-more state whatever the
        // outcome.
        dataLoader.loadMore(new StockSearchResultAct$2(this));
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    /**
     * Shared by the first load, pull-to-refresh, sort changes and category picks, so each of them
     * first shows the spinner and then goes through the first-page callback.
     */
    private void loadData() {
        swipeRefreshLayout.setRefreshing(true);
        dataLoader.loadInit(new StockSearchResultAct$3(this));
    }

    /**
     * A null or empty list hides the banner; otherwise the items are copied into a raw ArrayList,
     * the type initData takes.
     */
    final void showBanners(ArrayList<StockSearchResp.SearchBannerModel> list) {
        if (ArrayUtils.isNullOrEmpty(list)) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
            //初始化轮播
            int count = list.size();
            ArrayList banners = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                banners.add(list.get(i));
            }
            banner.initData(banners);
        }
    }

    /**
     * The body runs at most once per activity: once categoryAdapter exists, later results leave
     * the grid unchanged. It inserts an extra first entry with cat_id -1 into the passed list
     * itself, then adds the category header below the sort header.
     */
    final void showCategories(ArrayList<StockSearchResp.SearchCategoryModel> categories) {
        if (categoryAdapter == null && !ArrayUtils.isNullOrEmpty(categories)) {
            categoryAdapter = new CategoryGridAdapter(this);

            StockSearchResp.SearchCategoryModel all = new StockSearchResp.SearchCategoryModel();
            all.cat_id = -1;
            all.cat_name = "全部";
            categories.add(0, all);
            categoryAdapter.setCategories(categories);
            listView.addHeaderView(categoryHeader, null, false);
            categoryGrid.setAdapter(categoryAdapter);
        }
    }

    /**
     * The relative, sold and time tabs act only when not already active and always set descending
     * order; the price tab acts on every tap and switches order.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relativeSort:
                // Red marks the active tab and the rest go back to black; the price arrow is
                // hidden because only price sorting shows a direction.
                if(!TextUtils.equals(policy.sortField, StockSearchResultAct$Status.SORT_RELATIVE)) {
                    relativeTab.setTextColor(Utils.getColor2(R.color.text_red));
                    priceTab.setTextColor(Utils.getColor2(R.color.text_black_33));
                    soldTab.setTextColor(Utils.getColor2(R.color.text_black_33));
                    timeTab.setTextColor(Utils.getColor2(R.color.text_black_33));
                    priceArrow.setVisibility(View.INVISIBLE);
                    policy.sortField = StockSearchResultAct$Status.SORT_RELATIVE;
                    policy.sortOrder = StockSearchResultAct$Status.ORDER_DESC;
                    loadData();
                }
                break;

            case R.id.priceSort:
                relativeTab.setTextColor(Utils.getColor2(R.color.text_black_33));
                priceTab.setTextColor(Utils.getColor2(R.color.text_red));
                soldTab.setTextColor(Utils.getColor2(R.color.text_black_33));
                timeTab.setTextColor(Utils.getColor2(R.color.text_black_33));
                priceArrow.setVisibility(View.VISIBLE);
                sortArrow.setVisibility(View.INVISIBLE);

                // Example: from relative, the first price tap sets asc with an up arrow, the
                // second desc with a down arrow, the third asc again.
                if(TextUtils.equals(policy.sortField, StockSearchResultAct$Status.SORT_PRICE)) {
                    if(TextUtils.equals(policy.sortOrder, StockSearchResultAct$Status.ORDER_DESC)) {
                        priceArrow.setImageResource(R.drawable.search_sort_arrow_up);
                        policy.sortOrder = StockSearchResultAct$Status.ORDER_ASC;
                    } else {
                        priceArrow.setImageResource(R.drawable.search_sort_arrow_down);
                        policy.sortOrder = StockSearchResultAct$Status.ORDER_DESC;
                    }
                } else {
                    priceArrow.setImageResource(R.drawable.search_sort_arrow_up);
                    policy.sortOrder = StockSearchResultAct$Status.ORDER_ASC;
                }

                // The field is set after the order check above, because that check needs to know
                // whether price was already active.
                policy.sortField = StockSearchResultAct$Status.SORT_PRICE;
                loadData();
                break;
            case R.id.soldSort:
                if(!TextUtils.equals(policy.sortField, StockSearchResultAct$Status.SORT_SOLD)) {
                    relativeTab.setTextColor(Utils.getColor2(R.color.text_black_33));
                    priceTab.setTextColor(Utils.getColor2(R.color.text_black_33));
                    soldTab.setTextColor(Utils.getColor2(R.color.text_red));
                    timeTab.setTextColor(Utils.getColor2(R.color.text_black_33));
                    priceArrow.setVisibility(View.INVISIBLE);
                    policy.sortOrder = StockSearchResultAct$Status.ORDER_DESC;
                    policy.sortField = StockSearchResultAct$Status.SORT_SOLD;
                    loadData();
                }
                break;

            case R.id.timeSort:
                if(!TextUtils.equals(policy.sortField, StockSearchResultAct$Status.SORT_TIME)) {
                    relativeTab.setTextColor(Utils.getColor2(R.color.text_black_33));
                    priceTab.setTextColor(Utils.getColor2(R.color.text_black_33));
                    soldTab.setTextColor(Utils.getColor2(R.color.text_black_33));
                    timeTab.setTextColor(Utils.getColor2(R.color.text_red));
                    priceArrow.setVisibility(View.INVISIBLE);
                    policy.sortField = StockSearchResultAct$Status.SORT_TIME;
                    policy.sortOrder = StockSearchResultAct$Status.ORDER_DESC;
                    loadData();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCategoryClick(int position, int id) {
        // The id is stored as a string and the current sort field and order are kept, so the
        // reload filters by category under the same sort.
        policy.categoryId = String.valueOf(id);
        loadData();
    }
}
