/*
 * Lists buyers that match a keyword or a country from the launching URI, with paging and an
 * optional country grid that narrows the search. handlerIntent reads the search type, country
 * code, keyword and market; onCreate builds the adapter and a BuyerSearchDL from them and then
 * calls reload. Swipe-to-refresh and country selection also call reload, country selection after
 * changing the loader's country. onLastItemVisible pages through the same loader. The activity is
 * on the Otto bus from onCreate to onDestroy so follow changes update rows here.
 */
package com.belvitix.customer.biz.business.search.act;

import com.belvitix.customer.R;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.belvitix.customer.biz.business.search.adapter.BuyerCountryAdapter;
import com.belvitix.customer.biz.business.search.adapter.BuyerSearchResultAdapter;
import com.belvitix.customer.biz.business.search.api.dataloader.BuyerSearchDL;
import com.belvitix.customer.biz.business.search.api.model.BuyerSearchResp;
import com.belvitix.customer.biz.business.search.api.model.CountryModel;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.baseui.BaseAct;
import com.ixronex.view.GridViewBareness;
import com.ixronex.view.LoadMoreListView;
import com.ixronex.view.TopBar;
import com.belvitix.lib.dataloader.UICallBack;
import com.squareup.otto.Subscribe;
import com.jalvatro.bizcommon.commonapi.modle.BuyerChannelItem;
import com.jalvatro.bizcommon.commonapi.modle.PageInfo;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.manager.TSEvent;

import java.util.ArrayList;
import java.util.HashMap;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.act_buyer_search_result)
public class BuyerSearchResultAct extends BaseAct implements BuyerCountryAdapter.CallBack, LoadMoreListView.OnLastItemVisibleListener {

    @InjectView(R.id.refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @InjectView(R.id.topbar)
    TopBar mTopbar;
    @InjectView(R.id.listView)
    LoadMoreListView mListView;
    @InjectView(R.id.grid_country)
    GridViewBareness gvCountry;

    BuyerCountryAdapter countryAdapter;
    BuyerSearchResultAdapter adapter;
    BuyerSearchDL dataLoader;

    /**
     * Stays 2 when no URI is given; applySearchType branches on this value for analytics.
     */
    int searchType = 2;//默认关键字搜索
    String countryCode;//国家code
    String keyword;
    String market;


    /**
     * Filled by applySearchType with the keyword under "searchkey" or "country".
     */
    HashMap<String, String> searchParams = new HashMap<>();
    /**
     * Both stay null until applySearchType runs in onResume, just before onPageStart uses them.
     */
    String pageCode;
    String pageName;

    @Override
    public void handlerIntent(Intent intent, Uri uri) {
        if (uri != null) {
            // The URI must carry a numeric search_type; Integer.parseInt throws on a missing or
            // non-numeric value.
            searchType = Integer.parseInt(uri.getQueryParameter("search_type"));
            countryCode = uri.getQueryParameter("cc");
            keyword = uri.getQueryParameter("keyword");
            market = uri.getQueryParameter("market");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy.
        TSEvent.getBus().register(this);

        mTopbar.setTitle(keyword);
        mTopbar.setBackBtnFinish(this);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.main_color);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });

        //listView adapter
        adapter = new BuyerSearchResultAdapter(this, true);
        // The list stays hidden until the first response arrives and handleResponse calls
        // setListHidden(false).
        adapter.setListHidden(true);
        adapter.setSearchKey(keyword);
        adapter.setSearchType(searchType);

        dataLoader = new BuyerSearchDL(getClass(), searchType, countryCode, keyword, market);
        mListView.setOnLastItemVisibleListener(this);
        mListView.setAdapter(adapter);
        reload();
    }

    /**
     * Restarts the search from the first page through loadInit, using whatever country the loader
     * currently holds.
     */
    final void reload() {
        mSwipeRefreshLayout.setRefreshing(true);
        dataLoader.loadInit(new UICallBack() {
            @Override
            public void onSuccess(Object object) {
                handleResponse((BuyerSearchResp) object);
            }

            public void handleResponse(BuyerSearchResp resp) {
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.setListHidden(false);

                ArrayList<BuyerChannelItem> list = resp.rst.list;
                adapter.setDatas(list);
                adapter.notifyDataSetChanged();

                ArrayList<CountryModel> countries = resp.rst.countryList;
                // The country grid is built only once, from the first response that has a
                // non-empty country list; later reloads, including those after a country is
                // picked, keep that grid and its entries.
                if (!ArrayUtils.isListEmpty(countries) && countryAdapter == null) {
                    countryAdapter = new BuyerCountryAdapter(BuyerSearchResultAct.this);
                    countryAdapter.setCountries(countries);
                    gvCountry.setAdapter(countryAdapter);
                    gvCountry.setVisibility(View.VISIBLE);
                }

                //加载更多
                PageInfo pageInfo = resp.rst.pageInfo;
                // When pageInfo is null the load-more state from the previous response is kept.
                if (pageInfo != null)
                    mListView.setLoadMoreEnable(pageInfo.hasNext);
                if (ArrayUtils.isListEmpty(list))
                    mListView.isEmpty();
            }

            @Override
            public void onFail(Exception e) {
                // On failure the current list is kept and only a toast and the spinner reset are
                // shown.
                ToastUtils.showToast(BuyerSearchResultAct.this, "获取数据失败");
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onCountrySelected(int position, String countryName) {
        // The chosen country name goes to setCC, and the list then restarts from page one with
        // that filter before the click is logged.
        dataLoader.setCC(countryName);
        reload();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("country", countryName);
        CollectUserData.onEvent(this, "510066", "国家点击", params);
    }

    @Override
    public void onLastItemVisible() {
        dataLoader.loadMore(new UICallBack() {
            @Override
            public void onSuccess(Object object) {
                handleResponse((BuyerSearchResp) object);
            }

            // Here the end of paging comes from isNoMoreLoad on the response, not from
            // pageInfo.hasNext as in reload.
            public void handleResponse(BuyerSearchResp resp) {
                mListView.onLastRefreshComplete();
                adapter.setDatas(resp.getRst().getList());
                adapter.notifyDataSetChanged();
                if (resp.getRst().isNoMoreLoad()){
                    mListView.isNoMoreLoad();
                }
            }

            @Override
            public void onFail(Exception e) {
                mListView.onLastRefreshComplete();
            }
        });
    }

    @Override
    public void onNoMoreLoad(LinearLayout contentLayout, ProgressBar loadView) {

    }

    /**
     * 买手等event监听
     *
     * @param event
     */
    @Subscribe
    public void onEvent(Intent event) {
        // Intents that are null or have no action are ignored. A follow-success event updates the
        // row whose id matches "buyer_id", using the "followed" extra, which defaults to false.
        if (event == null || TextUtils.isEmpty(event.getAction())) return;
        if (event.getAction().equals("action_follow_buyer_success")) {
            boolean followed = event.getBooleanExtra("followed", false);
            String id = event.getStringExtra("buyer_id");
            adapter.updateFollowState(id, followed);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        TSEvent.getBus().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        applySearchType();
        CollectUserData.onPageStart(this, pageCode, pageName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //********************************data Start********************************
        CollectUserData.onPageEnd(this, pageCode, pageName);
        //********************************data End********************************
    }

    /**
     * Type 2 picks the keyword page code and name; any other value picks the country ones and
     * stores the keyword under "country". For example, searchType 1 gives pageCode "20011".
     */
    private void applySearchType() {
        if (searchType == 2) {
            pageName = "按关键词搜买手";
            pageCode = "20012";
            searchParams.put("searchkey", keyword);
        } else {
            pageName = "按国家搜买手";
            pageCode = "20011";
            searchParams.put("country", keyword);
        }
    }
}
