/*
 * Shows product search results for a keyword, a hot word or a similar-items search, set up from
 * URL parameters and an optional SearchPolicy extra. handlerIntent sets the keyword, type,
 * continent, event id and policy, and onInitView looks up the views. onCreate then picks the data
 * loader, builds the adapter, starts page timing and issues the first load. Results go to
 * StockSearchResultActInitCallback and later pages to StockSearchResultActLoadMoreCallback, while
 * event-bus actions reload the list or update the similar icon.
 */
package com.belvitix.customer.biz.business.search.act;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.business.search.adapter.StockSearchResultAdapter;
import com.belvitix.customer.biz.business.search.view.StockSearchIndicator;
import com.belvitix.customer.biz.business.search.view.StockSearchTopBar;
import com.belvitix.customer.biz.business.search.view.StockSearchTopView;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.baseui.BaseActivity;
import com.ixronex.view.LoadMoreListView;
import com.ixronex.view.TsSwipeRefreshLayout;
import com.brivazo.utils.MGPageVelocityTrack;
import com.squareup.otto.Subscribe;
import com.jalvatro.bizcommon.commonapi.search.dataloader.CartSearchDL;
import com.jalvatro.bizcommon.commonapi.search.dataloader.NewStockSearchDL;
import com.jalvatro.bizcommon.commonapi.search.model.SearchPolicy;
import com.taltedex.amutil.manager.datacache.TSPreferenceManager;

import java.util.HashMap;

public class StockSearchResultAct extends BaseActivity implements LoadMoreListView.OnLastItemVisibleListener {

    public static String lastKeyword;
    LoadMoreListView listView;
    StockSearchResultAdapter resultAdapter;
    public String keyword;
    /**
     * Replaced as a whole when the intent carries a policy extra. The default instance is kept
     * otherwise.
     */
    SearchPolicy policy = new SearchPolicy();
    TsSwipeRefreshLayout refreshLayout;
    MGPageVelocityTrack pageTrack;
    private NewStockSearchDL dataLoader;
    private StockSearchTopBar topBar;
    StockSearchTopView topView;

    String eventId;
    private String searchType;

    private String extData;
    StockSearchIndicator indicator;
    private String continent;

    @Override
    protected int getActivityLayout() {
        return R.layout.act_stock_search_result;
    }

    @Override
    protected void onInitView() {
        topBar = getView(StockSearchTopBar.class, R.id.top_bar);
        refreshLayout = getView(TsSwipeRefreshLayout.class,
                R.id.swiperefreshlayout);
        refreshLayout.setPulltoRefreshable(false);//不允许手动下拉刷新
        listView = getView(LoadMoreListView.class, R.id.detail_search_list);
        topView = getView(StockSearchTopView.class, R.id.topview);
        indicator = getView(StockSearchIndicator.class, R.id.indicator);
    }

    /**
     * The first load is started at the end of onCreate instead.
     */
    @Override
    protected void onInitData() {


    }

    @Override
    protected void onAdapterLayout() {

    }

    @Override
    protected void onSetListener() {

    }

    @Override
    protected void handlerIntent(Intent routerIntent, Uri phoneUrl) {
        // Without a URL, keyword, type, continent, event id and extdata stay null.
        if (phoneUrl != null) {
            keyword = phoneUrl.getQueryParameter("keyword");
            searchType = phoneUrl.getQueryParameter("type");
            continent = phoneUrl.getQueryParameter("continent");
            eventId = phoneUrl.getQueryParameter("event_id");
            extData = phoneUrl.getQueryParameter("extdata");
        }
        // A parcelable policy from the intent replaces the default one. extdata is applied after
        // this, so it ends up on whichever policy is kept.
        SearchPolicy searchPolicy =
                routerIntent.getParcelableExtra("policy");
        if (searchPolicy != null) {
            policy = searchPolicy;
        }
        if (!TextUtils.isEmpty(extData)) {
            policy.extdata = extData;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses topBar and keyword, so onInitView and handlerIntent must already have run by the
        // time super.onCreate returns.
        topBar.setSearchText(keyword);
        topBar.setSimilarIconVisible(
                TSPreferenceManager.getInstance().getBoolean("cart_status", false));
        // The search type overrides the URL event id: keyword gives 10016 and hotword gives 10015,
        // while any other type keeps event_id as passed.
        if (TextUtils.equals(searchType, "keyword")) {
            eventId = "10016";
        } else if (TextUtils.equals(searchType, "hotword")) {
            eventId = "10015";
        }

        // A policy with alike_stock_id switches to CartSearchDL, which the field can hold as a
        // NewStockSearchDL. In that mode the similar style is used and the indicator and top view
        // are hidden.
        if (TextUtils.isEmpty(policy.alike_stock_id)) {
            dataLoader = new NewStockSearchDL(StockSearchResultAct.class, continent, keyword, policy,
                    eventId);//普通列表
        } else {
            dataLoader = new CartSearchDL(StockSearchResultAct.class, policy);//购物车类似搜索
            topBar.setSimilarStyle();
            indicator.setVisibility(View.GONE);
            topView.setVisibility(View.GONE);
        }
        resultAdapter = new StockSearchResultAdapter(context, searchType, keyword, policy);
        indicator.setPolicy(policy);
        topView.setPolicy(policy);
        listView.setOnLastItemVisibleListener(this);
        // Page timing starts here. The init callback calls requestFinish on any success and
        // dataHandleFinish only when the result has data.
        pageTrack = new MGPageVelocityTrack("amcustomerurl://searchstocklist");
        pageTrack.requestStart();
        loadData(0);
    }


    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Subscribe
    public void onActionReceived(Intent intent) {
        // Both refresh actions reload with non-zero modes, leaving the top view and indicator as
        // they are.
        String action = intent.getAction();
        if(TextUtils.equals(action,"refresh_search_list")){
            loadData(2);
        }
        if(TextUtils.equals(action,"refresh_search_list_tag")){
            loadData(1);
        }
        // The cart status toggles the similar icon, matching how onCreate set it from the stored
        // cart_status flag.
        if ("action_cart_status_tip".equals(intent.getAction())) {
            topBar.setSimilarIconVisible(intent.getBooleanExtra("cart_status", false));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //用户行为统计
        CollectUserData.collect(this, "20006", "按关键词搜商品");

    }

    @Override
    public void onPause() {
        super.onPause();
        HashMap<String, String> map = new HashMap<String, String>();
        // keyword is null when the page was opened without a URL.
        map.put("searchkey", keyword);
        //用户行为统计
        CollectUserData.collectWithParams(this, "20006", "按关键词搜商品", map);
    }

    /**
     * Always restarts from the first page and keeps the spinner on until the init callback clears
     * it.
     */
    private void loadData(int loadMode) {
        refreshLayout.setRefreshing(true);
        dataLoader.loadInit(new StockSearchResultActInitCallback(this, loadMode));
    }

    @Override
    public void onLastItemVisible() {//加载更多
        dataLoader.loadMore(new StockSearchResultActLoadMoreCallback(this));
    }

    @Override
    public void onBackPressed() {
        // A true result from hideFilterPop keeps the back press here. Only false passes it on to
        // the default handling.
        if (!indicator.hideFilterPop()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onNoMoreLoad(LinearLayout loadMoreView, ProgressBar mFooterProgress) {
    }

}
