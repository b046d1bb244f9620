/*
 * Shows a category landing screen with two titles, a grid of hot categories and a grid of featured
 * brands, plus pull-to-refresh, keyword search, brand search and cart shortcuts. handlerIntent
 * copies the launching intent's extras into fields. onCreate builds the views in initViews and
 * then calls refreshData, which binds those fields into the views and adapters and stops the
 * refresh spinner after a one-second delayed post. The activity listens on the TSEvent bus for
 * cart-status intents from creation until onDestroy, which also drops any pending delayed post.
 * Page visits and grid clicks are reported through CollectUserData.
 */
package com.belvitix.customer.biz.business.search.act;

import com.belvitix.customer.R;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belvitix.customer.biz.business.search.adapter.ChoicenessBrandItemAdapter;
import com.belvitix.customer.biz.business.search.adapter.HotCategoryItemAdapter;
import com.belvitix.customer.biz.business.search.api.model.CategoryItem;
import com.belvitix.customer.biz.business.search.api.model.HotBrandModel;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.baseui.BaseAct;
import com.ixronex.utils.Utils;
import com.squareup.otto.Subscribe;
import com.jalvatro.bizcommon.commonapi.modle.SearchInfo;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.manager.TSEvent;
import com.taltedex.amutil.manager.datacache.TSPreferenceManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：类目主页面
 */
public class CategoryMainAct extends BaseAct implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    /**
     * Intent extra keys read by handlerIntent; whoever starts this screen must put its titles,
     * parcelable lists and SearchInfo under these exact keys.
     */
    public static final String HOT_CATEGORY_EXTRA = "hotCategory";
    public static final String CHOICENESS_BRAND_EXTRA = "choicenessBrand";
    public static final String CATEGORY_TITLE_EXTRA = "categoryTitle";
    public static final String BRAND_TITLE_EXTRA = "brandTitle";
    public static final String SEARCH_KEY_EXTRA = "searchKey";

    private TextView categoryTitleView;
    private TextView brandTitleView;
    private ImageView brandSearchButton;
    private TextView searchHintView;
    private GridView hotCategoryGrid;
    private GridView choicenessBrandGrid;
    private ImageView cartStatusTipView;

    /**
     * Filled only from intent extras, so each of these stays null when the matching extra is
     * absent.
     */
    private List<CategoryItem> hotCategories;
    private List<HotBrandModel> choicenessBrands;
    private String categoryTitle;
    private String brandTitle;
    private SearchInfo searchInfo;
    HotCategoryItemAdapter hotCategoryAdapter;
    ChoicenessBrandItemAdapter choicenessBrandAdapter;

    SwipeRefreshLayout refreshLayout;
    ScrollView scrollView;
    /**
     * Runs the delayed spinner stop; its queue is cleared in onDestroy.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy so the bus stops delivering cart events to a
        // destroyed screen.
        TSEvent.getBus().register(this);
        setContentView(R.layout.category_main_act_layout);
        initViews();

        refreshData();
    }

    /**
     * Starts the spinner, then binds the data already held in fields; nothing is fetched, so a
     * swipe refresh rebinds the same lists. A non-empty category title is taken as the sign that
     * data arrived; when it is empty the views are left untouched.
     */
    private void refreshData() {
        refreshLayout.setRefreshing(true);
        //init data
        if (!TextUtils.isEmpty(categoryTitle)) {
            searchHintView.setHint(searchInfo.getTip());
            categoryTitleView.setText(categoryTitle);
            brandTitleView.setText(brandTitle);
            hotCategoryAdapter.setCategories(hotCategories);
            choicenessBrandAdapter.setBrands(choicenessBrands);
        }
        //simulate the get data
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(false);
                if (TextUtils.isEmpty(categoryTitle)) {
                    ToastUtils.showToast(CategoryMainAct.this, "获取数据失败");
                }
            }
        }, 1000);
    }

    private void initViews() {
        ImageButton backBtn = (ImageButton) findViewById(R.id.category_goback_iv);
        backBtn.setOnClickListener(this);
        RelativeLayout searchBtn = (RelativeLayout) findViewById(R.id.category_search_button);
        searchBtn.setOnClickListener(this);
        searchHintView = (TextView) findViewById(R.id.category_search_hint_tv);
        ImageButton shoppingCartBtn = (ImageButton) findViewById(R.id.category_cart_storage_iv);
        shoppingCartBtn.setOnClickListener(this);
        cartStatusTipView = (ImageView) findViewById(R.id.home_shopping_cart_status_tip_iv);
        // The cart dot starts from the stored "cart_status" preference, hidden when nothing is
        // stored, and later follows onCartStatusEvent.
        setCartTipVisible(TSPreferenceManager.getInstance().getBoolean("cart_status", false));

        // first category data
        categoryTitleView = (TextView) findViewById(R.id.category_hot_title);
        brandTitleView = (TextView) findViewById(R.id.category_brand_title);
        hotCategoryGrid = (GridView) findViewById(R.id.category_hot_choice_grid);
        choicenessBrandGrid = (GridView) findViewById(R.id.category_brand_choice_grid);

        hotCategoryAdapter = new HotCategoryItemAdapter(this);
        choicenessBrandAdapter = new ChoicenessBrandItemAdapter(this);

        hotCategoryGrid.setAdapter(hotCategoryAdapter);
        choicenessBrandGrid.setAdapter(choicenessBrandAdapter);

        hotCategoryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped grid position indexes straight into the adapter's list; the category
                // id and URL are logged before navigating to that URL.
                CategoryItem category = hotCategoryAdapter.getCategory(position);
                Map<String, String> map = new HashMap<>();
                map.put("pcatid", category.getCategoryId());
                map.put("url", category.getUrl());
                CollectUserData.collect(CategoryMainAct.this, "530002", "一级类目点击", map);
                TS2Act.toUri(CategoryMainAct.this, category.getUrl());
            }
        });
        choicenessBrandGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps that Utils.isFastDoubleClick reports as rapid repeats are dropped here, so
                // one brand page opens per burst; the hot category grid has no such guard.
                if (!Utils.isFastDoubleClick()) {
                    HotBrandModel category = choicenessBrandAdapter.getBrand(position);
                    Map<String, String> map = new HashMap<>();
                    map.put("brandid", category.getBrandId());
                    map.put("url", category.getUrl());
                    CollectUserData.collect(CategoryMainAct.this, "530003", "品牌点击", map);
                    TS2Act.toUri(CategoryMainAct.this, category.getUrl());
                }
            }
        });

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.category_refresh_swipe_layout);
        refreshLayout.setOnRefreshListener(this);
        scrollView = ((ScrollView) findViewById(R.id.category_content_scroll_view));
        // Posted so the reset to the top runs after the first layout pass, when the content height
        // is known.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, 0);
            }
        });

        // pull-to-refresh only while scrolled to the top
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Refresh is enabled only at scrollY 0; at scrollY 120 it is disabled, so pulling
                // down scrolls the content back up instead of starting a refresh.
                if (scrollView.getScrollY() == 0) {
                    refreshLayout.setEnabled(true);
                } else {
                    refreshLayout.setEnabled(false);
                }
            }
        });
        brandSearchButton = (ImageView) findViewById(R.id.category_brand_search_button);
        brandSearchButton.setOnClickListener(this);
    }

    @Override
    public void handlerIntent(Intent intent, Uri uri) {
        // With a null intent the fields keep their previous values, which are null on a fresh
        // instance.
        if (null != intent) {
            categoryTitle = intent.getStringExtra(CATEGORY_TITLE_EXTRA);
            brandTitle = intent.getStringExtra(BRAND_TITLE_EXTRA);
            hotCategories = intent.getParcelableArrayListExtra(HOT_CATEGORY_EXTRA);
            choicenessBrands = intent.getParcelableArrayListExtra(CHOICENESS_BRAND_EXTRA);
            searchInfo = (SearchInfo) intent.getParcelableExtra(SEARCH_KEY_EXTRA);
        }
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.category_goback_iv:
                onBackPressed();
                break;
            case R.id.category_search_button:
                // Without a SearchInfo the search screen opens with an empty keyword.
                if (null != searchInfo) {
                    TS2Act.toStockSearch(this, searchInfo.getKeyword(), null);
                } else {
                    TS2Act.toStockSearch(this, "", null);
                }
                break;
            case R.id.category_brand_search_button:
                TS2Act.toBrandSearch(this);
                break;
            case R.id.category_cart_storage_iv:
                TS2Act.toShoppingCart(this);
                break;
        }
    }

    /**
     * 是否设置购物车小点可见
     *
     * @param visible
     */
    public void setCartTipVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden dot takes no space in the layout.
        if (visible) {
            cartStatusTipView.setVisibility(View.VISIBLE);
        } else {
            cartStatusTipView.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onCartStatusEvent(Intent intent) {
        if (null != intent) {
            // Only intents whose action is "action_cart_status_tip" change the dot; others are
            // ignored, and a missing "cart_status" extra hides it.
            if ("action_cart_status_tip".equals(intent.getAction())) {
                setCartTipVisible(intent.getBooleanExtra("cart_status", false));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end use the same id and name, so the time on screen is measured between
        // resume and pause.
        CollectUserData.onPageStart(this, "530001", "搜索类目首页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        CollectUserData.onPageEnd(this, "530001", "搜索类目首页");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TSEvent.getBus().unregister(this);
        // A null token removes every pending callback, so the delayed spinner stop cannot touch
        // views or show a toast after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
