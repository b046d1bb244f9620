/*
 * Shows the live list for one market code, with pull-to-refresh and no load-more. onInitData turns
 * the spinner on and calls onRefresh, which sends a GET request with the market code. On success
 * the callback stops the spinner and posts an intent on the event bus telling listeners whether to
 * show or hide the night notice for this market. It then fills the adapter, creating it on the
 * first non-empty result, or empties it.
 */
package com.belvitix.customer.biz.live;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.belvitix.customer.R;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.belvitix.customer.biz.business.buyer.api.model.LiveItem;
import com.belvitix.customer.api.resp.RespLiveList;
import com.ixronex.baseui.BaseFragment;
import com.belvitix.customer.biz.live.adapter.AdapterLive;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.LoadMoreListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SweepGoodsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    LoadMoreListView mLoadMoreListView;
    SwipeRefreshLayout mSwipRefreshLayout;

    AdapterLive mAdapterLive;

    /**
     * Stays "0" when the no-arg constructor is used; it is sent as the market parameter and echoed
     * in the bus intent.
     */
    String liveMarketCode = "0";

    public SweepGoodsFragment() {

    }

    /**
     * A code passed here lives only in the field, and Android rebuilds fragments through the
     * no-arg constructor, so a rebuilt fragment falls back to "0".
     */
    @SuppressLint("ValidFragment")
    public SweepGoodsFragment(String code) {
        this.liveMarketCode = code;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_sweep_goods;

    }

    @Override
    protected void onInitView() {
        mLoadMoreListView = getView(LoadMoreListView.class, R.id.loadmore_listview);
        mSwipRefreshLayout = getView(SwipeRefreshLayout.class, R.id.swipeRefreshLayout);
        mSwipRefreshLayout.setColorSchemeResources(R.color.refresh_color);

    }

    @Override
    protected void onInitData() {
        // Set by hand because calling onRefresh directly does not show the spinner.
        mSwipRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    protected void onAdapterLayout() {

    }

    @Override
    protected void onSetListener() {
        //没有加载更多功能
        mLoadMoreListView.setLoadMoreEnable(false);
        mSwipRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onClick(View view) {


    }

    @Override
    public void onRefresh() {
        // While the list view reports a load in progress, no request is sent and the spinner is
        // just stopped.
        if (!mLoadMoreListView.isLoading()) {
            HashMap<String, String> params = new HashMap<String, String>();
            // The code is concatenated into a string, so "2" becomes market=2.
            params.put("market", "" + liveMarketCode);
            getRequest("/user/live/liveList", params, RespLiveList.class, lvContentCallBack);
        } else {
            mSwipRefreshLayout.setRefreshing(false);
        }
    }

    private HttpCallBackBiz<RespLiveList> lvContentCallBack = new HttpCallBackBiz<RespLiveList>() {

        @Override
        public synchronized void onSuccess(RespLiveList t) {
            resetUIStatus();
            if (t != null && t.rst != null) {
                //发送通知
                Intent i = new Intent(t.rst.showTips == 0 ? "sweep_goods_night_hide" : "sweep_goods_night_show");
                i.putExtra("sweep_good_market_code", liveMarketCode);
                TSAppUtil.getBus().post(i);
                List<LiveItem> livingList = t.rst.livingList;
                if (!ArrayUtils.isNullOrEmpty(livingList)) {
                    // The adapter is created on the first non-empty result, so an empty first
                    // response leaves the list without an adapter.
                    if (mAdapterLive == null) {
                        mAdapterLive = new AdapterLive(context);
                        mLoadMoreListView.setAdapter(mAdapterLive);
                    }
                    // The cast assumes the response holds its list as an ArrayList.
                    mAdapterLive.setDatas((ArrayList<LiveItem>) livingList);
                    mAdapterLive.notifyDataSetChanged();
                } else {
                    // Clears the rows from earlier loads, and the footer is hidden because there
                    // is nothing to page.
                    if (mAdapterLive != null) {
                        mAdapterLive.setDatas(new ArrayList<LiveItem>());
                        mAdapterLive.notifyDataSetChanged();
                    }
                    mLoadMoreListView.hideLoadMore();
                }
            } else {
                // A response with no body or no result gets a toast, and the rows already shown
                // are left as they were.
                Utils.showToast(context, context.getString(R.string.sweep_goods_empty));
            }

        }

        @Override
        public synchronized void onFail(Exception e) {
            // A failure only stops the spinner, so existing rows stay visible.
            resetUIStatus();
        }

        private synchronized void resetUIStatus() {
            mSwipRefreshLayout.setRefreshing(false);
        }
    };

    @Override
    public void onPause() {
        super.onPause();

    }
}
