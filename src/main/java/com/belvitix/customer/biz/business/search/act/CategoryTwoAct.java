/*
 * Shows the product list for one second-level category or one tag, chosen by URL query parameters.
 * handlerIntent reads those parameters into fields and into the SearchPolicy. onInitView passes
 * that policy to the indicator, top view, data loader and adapter. loadData starts a first-page
 * load whose result goes to CategoryTwoActInitCallback, and reaching the end of the list asks for
 * the next page through CategoryTwoActLoadMoreCallback. Event-bus actions trigger reloads or
 * update the cart tip, and onResume and onPause send page statistics that depend on type.
 */
package com.belvitix.customer.biz.business.search.act;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.business.search.adapter.StockSearchResultAdapter;
import com.belvitix.customer.biz.business.search.view.StockSearchIndicator;
import com.belvitix.customer.biz.business.search.view.StockSearchTopView;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.baseui.BaseActivity;
import com.ixronex.view.LoadMoreListView;
import com.ixronex.view.TopBar;
import com.ixronex.view.TsSwipeRefreshLayout;
import com.squareup.otto.Subscribe;
import com.jalvatro.bizcommon.commonapi.search.dataloader.NewStockSearchDL;
import com.jalvatro.bizcommon.commonapi.search.model.SearchPolicy;
import com.taltedex.amutil.manager.datacache.TSPreferenceManager;

import java.util.HashMap;

import roboguice.inject.InjectView;

/**
 * 分类 / 标签二级商品列表页
 */
public class CategoryTwoAct extends BaseActivity implements LoadMoreListView.OnLastItemVisibleListener {

    public String type;//category 分类，其它为标签

    @InjectView(R.id.detail_search_list)
    LoadMoreListView mListview;
    @InjectView(R.id.swiperefreshlayout)
    TsSwipeRefreshLayout mSwipRefreshLayout;
    @InjectView(R.id.top_bar)
    TopBar mTopBar;
    @InjectView(R.id.indicator)
    StockSearchIndicator searchIndicator;
    @InjectView(R.id.topview)
    StockSearchTopView topView;

    String superCategoryId;//父类id
    String categoryId;//分类id
    String eventId;//事件id

    String title;
    String superTitle;
    String continent;//大洲
    /**
     * Gets its category or tag filters from handlerIntent and is passed to the indicator, top
     * view, loader and adapter in onInitView.
     */
    SearchPolicy policy = new SearchPolicy();//筛选策略
    NewStockSearchDL dataLoader;//商品列表数据加载
    StockSearchResultAdapter resultAdapter;//商品列表adapter

    @Override
    protected int getActivityLayout() {
        return R.layout.act_stocksearch_category_two;
    }

    @Override
    protected void onInitView() {
        mTopBar.setTitle(title);
        mTopBar.setBackBtnFinish(this);
        mTopBar.isDisplayCartTip(
                TSPreferenceManager.getInstance().getBoolean("cart_status", false));
        mTopBar.setImageRightBtn(R.mipmap.ab_cart_icon,
                new CategoryTwoActCartClickListener(this));
        searchIndicator.setViewType(1);
        searchIndicator.setPolicy(policy);
        dataLoader = new NewStockSearchDL(StockSearchResultAct.class, continent, "", policy,
                eventId);
        resultAdapter = new StockSearchResultAdapter(this, "", "", policy);
        topView.setPolicy(policy);
        mListview.setOnLastItemVisibleListener(this);
        mSwipRefreshLayout.setPulltoRefreshable(false);//不允许手动下拉刷新
    }

    @Override
    protected void onInitData() {
        // Mode 0 marks the first load, the only mode for which the init callback fills the top
        // view and indicator.
        loadData(0);
    }

    @Override
    protected void onAdapterLayout() {

    }

    @Override
    protected void onSetListener() {

    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    /**
     * loadMode goes to CategoryTwoActInitCallback: 0 for the first load, 1 and 2 for event-bus
     * reloads. Each call starts from the first page through loadInit, and the spinner stays on
     * until the callback clears it on success or failure.
     */
    private void loadData(int loadMode) {
        mSwipRefreshLayout.setRefreshing(true);
        dataLoader.loadInit(new CategoryTwoActInitCallback(this, loadMode));
    }

    @Override
    public void handlerIntent(Intent routerIntent, Uri phoneUrl) {
        // With no URL every field stays null, so type is null and onResume and onPause take the
        // tag branch.
        if (phoneUrl != null) {
            categoryId = phoneUrl.getQueryParameter("category_id");
            title = phoneUrl.getQueryParameter("title");
            superCategoryId = phoneUrl.getQueryParameter("super_category_id");
            superTitle = phoneUrl.getQueryParameter("super_title");
            eventId = phoneUrl.getQueryParameter("event_id");
            continent = phoneUrl.getQueryParameter("continent");
            type = phoneUrl.getQueryParameter("type");
            // Defaults: an empty event_id becomes 10009 and an empty type becomes category, so a
            // URL with only category_id=5 and a title is treated as category 5 with a null parent
            // id.
            if (TextUtils.isEmpty(eventId)) {
                eventId = "10009";
            }
            if (TextUtils.isEmpty(type)) {
                type = "category";
            }
            // Only category mode fills the parent filter. A tag page sets filter_tag_p to empty
            // and puts category_id into filter_tag, so the same query parameter carries either a
            // category id or a tag id.
            if (TextUtils.equals(type, "category")) {
                //分类
                policy.filter_cat_p = superCategoryId;
                policy.filter_cat = categoryId;
            } else {
                //标签
                policy.filter_tag_p = "";
                policy.filter_tag = categoryId;
            }
        }
    }

    @Override
    public void onLastItemVisible() {
        // Called by the list when its last item shows. Each call starts loadMore with a new
        // callback that hands the next page to the adapter.
        dataLoader.loadMore(new CategoryTwoActLoadMoreCallback(this));
    }

    /**
     * 不再加载更多
     */
    @Override
    public void onNoMoreLoad(LinearLayout loadMoreView, ProgressBar mFooterProgress) {
    }

    /**
     * 接收事件总线消息
     *
     * @param intent
     */
    @Subscribe
    public void onActionReceived(Intent intent) {
        // Both refresh actions reload with a non-zero mode, so the top view and indicator keep
        // their current data while the list gets the new first page.
        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
            String action = intent.getAction();
            if ("action_cart_status_tip".equals(action)) {
                mTopBar.showCartTip(intent.getBooleanExtra("cart_status", false));
            } else if (TextUtils.equals(action, "refresh_search_list")) {
                loadData(2);
            } else if (TextUtils.equals(action, "refresh_search_list_tag")) {
                loadData(1);
            }
            if ("action_cart_status_tip".equals(intent.getAction())) {
                mTopBar.isDisplayCartTip(intent.getBooleanExtra("cart_status",
                        false));
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        //用户行为统计
        if (TextUtils.equals(type, "category")) {
            // The event id depends on type: category pages report 20002 and tag pages 530002.
            // onPause uses the same split.
            CollectUserData.collect(this, "20002", "二级类目商品页");
        } else {
            CollectUserData.collect(this, "530002", "商品标签商品列表页");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        HashMap<String, String> map = new HashMap<String, String>();
        //用户行为统计
        if (TextUtils.equals(type, "category")) {
            map.put("pcatid", superTitle);
            map.put("subcatid", title);
            CollectUserData.collectWithParams(this, "20002", "二级类目商品页", map);
        } else {
            map.put("stockTagId", policy.filter_tag);
            CollectUserData.collectWithParams(this, "530002", "商品标签商品列表页", map);
        }
    }
}
