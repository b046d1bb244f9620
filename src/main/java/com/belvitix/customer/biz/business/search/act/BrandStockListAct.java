/*
 * Shows the stock list for one brand named in the launching URI and re-queries it when refresh
 * events arrive on the bus. onCreate relies on the fields that handlerIntent reads from the URI,
 * and hands one SearchPolicy object to the adapter, the data loader, the indicator and the top
 * view, so all four refer to the same filter state. loadStocks restarts the list from the first
 * page and logs the current filters to analytics. onLastItemVisible fetches further pages through
 * the same loader. onEvent turns bus Intents into reloads or cart-tip updates.
 */
package com.belvitix.customer.biz.business.search.act;

import com.belvitix.customer.R;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.belvitix.customer.biz.business.search.adapter.StockSearchResultAdapter;
import com.belvitix.customer.biz.business.search.view.StockSearchIndicator;
import com.belvitix.customer.biz.business.search.view.StockSearchTopView;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.baseui.BaseAct;
import com.ixronex.view.LoadMoreListView;
import com.ixronex.view.TopBar;
import com.ixronex.view.TsSwipeRefreshLayout;
import com.belvitix.lib.dataloader.UICallBack;
import com.squareup.otto.Subscribe;
import com.jalvatro.bizcommon.commonapi.search.dataloader.NewStockSearchDL;
import com.jalvatro.bizcommon.commonapi.search.model.SearchPolicy;
import com.jalvatro.bizcommon.commonapi.search.resp.StockSearchResp;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.application.TSAppUtil;
import com.taltedex.amutil.manager.TSEvent;
import com.taltedex.amutil.manager.datacache.TSPreferenceManager;
import com.taltedex.usercenter.UserManager;

import java.util.HashMap;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.act_search_result_brand)
public class BrandStockListAct extends BaseAct implements LoadMoreListView.OnLastItemVisibleListener {
    //跳转的页面传进来的参数
    String brandId;
    String title;
    String type;
    String eventId;
    String continent;

    @InjectView(R.id.listview_brand)
    LoadMoreListView mListview;
    @InjectView(R.id.refresh_layout)
    TsSwipeRefreshLayout mSwipRefreshLayout;
    @InjectView(R.id.brand_topbar)
    TopBar mTopBar;
    @InjectView(R.id.bandSearchIndicator)
    StockSearchIndicator indicator;
    @InjectView(R.id.head)
    StockSearchTopView topView;

    NewStockSearchDL dataLoader;
    StockSearchResultAdapter adapter;
    /**
     * Single filter object shared by the adapter, loader, indicator and top view; onCreate writes
     * brandId into it before the loader is built.
     */
    SearchPolicy policy = new SearchPolicy();


    /**
     * Page code and name sent to CollectUserData from onResume and onPause.
     */
    String pageCode = "20004";
    String pageName = "按品牌搜商品";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTopBar.setTitle(title);
        mTopBar.setBackBtnFinish(this);
        mTopBar.setImageRightBtn(R.drawable.bt_getin_shoppingcart, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserManager.isLogin(BrandStockListAct.this)) {
                    TS2Act.toLogin(BrandStockListAct.this);
                } else {
                    TS2Act.toShoppingCart(BrandStockListAct.this);
                }
            }
        });

        // Initial cart tip comes from the stored "cart_status" preference, false when unset; later
        // changes arrive through onEvent.
        mTopBar.isDisplayCartTip(TSPreferenceManager.getInstance().getBoolean("cart_status", false));

        adapter = new StockSearchResultAdapter(this, type, "", policy);
        // brand_id is written into the shared policy before the loader is constructed from it.
        policy.brand_id = brandId;
        dataLoader = new NewStockSearchDL(getClass(), continent, "", policy, eventId);


        // The indicator is set to view type 2 and receives the same policy object as the loader.
        indicator.setViewType(2);
        indicator.setPolicy(policy);
        topView.setPolicy(policy);
        mListview.setOnLastItemVisibleListener(this);

        // Pull-to-refresh is turned off; the refresh spinner is still shown and hidden by
        // loadStocks as a loading indicator.
        mSwipRefreshLayout.setPulltoRefreshable(false);
        // Position 0 is the initial load, the only case that also fills the brand banner and the
        // indicator.
        loadStocks(0);
    }

    /**
     * Reloads from the first page through loadInit. position selects what else is refreshed: 0
     * comes from onCreate and also fills the banner and indicator; 1 (tag refresh) and 2 (general
     * refresh) come from onEvent and only replace the list, keeping the banner and indicator as
     * they are.
     */
    private void loadStocks(final int position) {
        mSwipRefreshLayout.setRefreshing(true);
        dataLoader.loadInit(new UICallBack() {
            @Override
            public void onSuccess(Object object) {
                handleResponse((StockSearchResp) object);
            }

            public void handleResponse(StockSearchResp resp) {
                // The spinner is stopped before the null check, so an empty response does not
                // leave it spinning.
                mSwipRefreshLayout.setRefreshing(false);
                if (resp == null || resp.rst == null) return;
                StockSearchResp.Rst rst = resp.rst;
                if (position == 0) {
                    topView.setBrandData(resp.rst.brandbannerList);
                    indicator.setData(resp);
                } else if (position == 1) {
                }
                adapter.setTrack(eventId, resp.rst.se_trans_id);
                adapter.setDatas(rst.stockList);
                // The adapter is attached to the list again after each initial load, so the list
                // shows the newly set data.
                mListview.setAdapter(adapter);
                // Load-more stays enabled only while the server reports another page.
                mListview.setLoadMoreEnable(rst.pageInfo.hasNext);
                if (ArrayUtils.isListEmpty(rst.stockList))
                    mListview.isEmpty();

                // Snapshots the filter fields of the shared policy together with the search
                // transaction id; this is sent after every successful initial load, the first one
                // included.
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("brandid", brandId);
                //排序结果
                params.put("searchRankResult", policy.order_by);
                //品牌结果
                params.put("searchBrandResult", policy.brand_ids);
                //价格结果
                params.put("searchFilterPrice", policy.price_ranges);
                //标签结果
                params.put("searchFilterTag", policy.tag_ids);
                //优惠结果
                params.put("searchFilterPrefer", policy.discount_ids);

                params.put("searchFilterCountry", policy.country_ids);

                params.put("se_trans_id", rst.se_trans_id);

                CollectUserData.onEvent(BrandStockListAct.this, "530021", "排序筛选条件点击", params);
            }

            @Override
            public void onFail(Exception e) {
                // On failure only the spinner and a toast are shown; the current list is left
                // untouched.
                mSwipRefreshLayout.setRefreshing(false);
                ToastUtils.showToast(TSAppUtil.application, "获取数据失败");
            }
        });
    }

    @Override
    public void handlerIntent(Intent intent, Uri uri) {
        // With no URI every parameter stays null.
        if (uri == null) return;
        brandId = uri.getQueryParameter("id");
        title = uri.getQueryParameter("title");
        type = uri.getQueryParameter("type");
        eventId = uri.getQueryParameter("event_id");
        continent = uri.getQueryParameter("continent");
        // Missing or empty event_id falls back to "10007", which is also what the adapter and
        // loader receive.
        if (TextUtils.isEmpty(eventId)) {
            eventId = "10007";
        }
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    /**
     * load more
     */
    @Override
    public void onLastItemVisible() {
        // Requests the next page from the same loader and policy; onLastRefreshComplete runs on
        // success and failure alike so the list footer is always reset.
        dataLoader.loadMore(new UICallBack() {
            @Override
            public void onSuccess(Object object) {
                handleResponse((StockSearchResp) object);
            }

            public void handleResponse(StockSearchResp resp) {
                mListview.onLastRefreshComplete();
                if (resp == null || resp.rst == null) return;
                // Unlike loadStocks, the adapter stays attached here and is only notified of the
                // new data.
                adapter.setTrack(eventId, resp.rst.se_trans_id);
                adapter.setDatas(resp.rst.stockList);
                adapter.notifyDataSetChanged();
                mListview.setLoadMoreEnable(resp.rst.pageInfo.hasNext);
            }

            @Override
            public void onFail(Exception e) {
                mListview.onLastRefreshComplete();
            }
        });
    }


    @Override
    public void onNoMoreLoad(LinearLayout contentLayout, ProgressBar loadView) {

    }

    /**
     * The three action checks are independent. "refresh_search_list" reloads with position 2 and
     * "refresh_search_list_tag" with position 1, and both leave the banner and indicator as they
     * are. "action_cart_status_tip" sets the cart tip from the "cart_status" extra, which defaults
     * to false.
     */
    @Subscribe
    public void onEvent(Intent intent) {
        String action = intent.getAction();
        if (TextUtils.equals(action, "refresh_search_list")) {
            loadStocks(2);
        }
        if (TextUtils.equals(action, "refresh_search_list_tag")) {
            loadStocks(1);
        }
        if ("action_cart_status_tip".equals(intent.getAction())) {
            mTopBar.isDisplayCartTip(intent.getBooleanExtra("cart_status", false));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //********************************data Start********************************
        CollectUserData.onPageStart(this, pageCode, pageName);
        //********************************data End********************************
    }

    /**
     * The page event on pause carries the brand title, which is null when the activity was opened
     * without a URI.
     */
    @Override
    protected void onPause() {
        super.onPause();
        //********************************data Start********************************
        HashMap<String, String> parms = new HashMap<String, String>();
        parms.put("brandname", title);
        CollectUserData.onEvent(this, pageCode, pageName, parms);
        //********************************data End********************************

    }
}
