/*
 * Shows the orders matching a search keyword in a pull-to-refresh list that loads further pages as
 * its last row comes into view. handlerIntent takes the keyword from the "kw" query parameter, and
 * onCreate builds the ShowOrderSearchDL loader and the adapter with it. loadData fetches the first
 * page; onRefresh and the order-list-refresh bus event both call it again. Each successful page
 * goes through startCountDowns, which starts one TsCountDown per order whose orderDesc.sub_status
 * is 0. Those timers live in a static map that every instance shares, and onDestroy finishes them
 * and replaces the map.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import com.belvitix.customer.R;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.belvitix.customer.biz.sdk.tradeandorder.order.adapter.ShowOrderAdapter;
import com.ixronex.baseui.BaseAct;
import com.ixronex.utils.Utils;
import com.ixronex.view.LoadMoreListView;
import com.ixronex.view.TopBar;
import com.belvitix.lib.dataloader.UICallBack;
import com.squareup.otto.Subscribe;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem;
import com.jalvatro.bizcommon.commonapi.order.dataloader.ShowOrderSearchDL;
import com.jalvatro.bizcommon.commonapi.order.resp.ShowOrderListResp;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.TsCountDown;
import com.taltedex.net.volley.BizException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.act_order_search_list)
public class OrderSearchListAct extends BaseAct implements SwipeRefreshLayout.OnRefreshListener,
        LoadMoreListView.OnLastItemVisibleListener {
    @InjectView(R.id.mTopBar)
    TopBar mTopBar;
    @InjectView((R.id.mSwipRefreshLayout))
    SwipeRefreshLayout mSwipRefreshLayout;
    @InjectView(R.id.mLoadMoreListView)
    LoadMoreListView mLoadMoreListView;

    ShowOrderSearchDL dataLoader;

    /**
     * Replaced only by a non-null "kw" value in handlerIntent; onCreate reads it for the title and
     * the loader, so it stays empty unless that ran first.
     */
    String keyword = "";
    String searchType = "search";

    /**
     * Static flag, reset to false at the start of every onCreate, before super.onCreate runs.
     */
    public static boolean sLoaded = false;

    /**
     * Keyed by payOrderId followed by the search type, e.g. order "123" with type "search" gives
     * "123search"; being static, the map outlives a single activity and is only replaced in
     * onDestroy.
     */
    public static Map<String ,TsCountDown> countDowns = new HashMap<>(); //每个倒计时实例
    ShowOrderAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        OrderSearchListAct.sLoaded = false;
        super.onCreate(savedInstanceState);
        mTopBar.setTitle(keyword);
        mTopBar.setBackBtnFinish(this);

        dataLoader = new ShowOrderSearchDL(this.getClass(),keyword+"");

        mLoadMoreListView.setDividerHeight(Utils.dip2px(this, 10));
        mLoadMoreListView.setOnLastItemVisibleListener(this);
        mSwipRefreshLayout.setOnRefreshListener(this);

        adapter = new ShowOrderAdapter(this, searchType);
        // Rows stay hidden until the first successful load un-hides them in handleResult.
        adapter.setHidden(true);
        mLoadMoreListView.setAdapter(adapter);
        loadData();
    }


    @Override
    public void handlerIntent(Intent intent, Uri uri) {
        if(uri != null){
            // getQueryParameter returns null when "kw" is absent; the "" default is kept then.
            String kw = uri.getQueryParameter("kw");
            if (kw != null) {
                keyword = kw;
            }
        }
    }

    private void loadData () {
        // The spinner shown here is cleared on success with a non-null response, or on failure.
        mSwipRefreshLayout.setRefreshing(true);
        dataLoader.loadInit(new UICallBack() {
            @Override
            public void onSuccess(Object result) {
                ShowOrderListResp resp = (ShowOrderListResp) result;
                handleResult(resp);
            }

            public void handleResult(ShowOrderListResp resp) {
                if (resp != null) {
                    mSwipRefreshLayout.setRefreshing(false);
                    adapter.setHidden(false);
                    startCountDowns(resp.getRst().getOrderList(),searchType);
                    adapter.setOrders(resp.getRst().getOrderList());
                    adapter.notifyDataSetChanged();
                    // Paging stays enabled only while the server reports another page; an empty or
                    // null order list also marks the list view empty.
                    mLoadMoreListView.setLoadMoreEnable(resp.getRst().getPageInfo().hasNext);
                    if (resp.getRst().getOrderList() == null || resp.getRst().getOrderList().size() == 0) {

                        mLoadMoreListView.isEmpty();
                    }
                }
            }

            @Override
            public void onFail(Exception ex) {
                // A failure toasts a fixed message and stops the spinner, leaving the current rows
                // as they are.
                ToastUtils.showToast(OrderSearchListAct.this,"获取数据失败");
                mSwipRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onNoMoreLoad(LinearLayout mFooterContentLayout, ProgressBar progressBar) {
        // do nothing
    }

    @Override
    public void onLastItemVisible() {
        // The footer is reset through onLastRefreshComplete on both success and failure, so
        // another scroll to the end can trigger the next page.
        dataLoader.loadMore(new UICallBack() {
            @Override
            public void onSuccess(Object result) {
                ShowOrderListResp resp = (ShowOrderListResp) result;
                handleMoreResult(resp);
            }

            public void handleMoreResult(ShowOrderListResp resp) {
                if (resp != null) {
                    mLoadMoreListView.onLastRefreshComplete();
                    startCountDowns(resp.getRst().getOrderList(),searchType);
                    adapter.setOrders(resp.getRst().getOrderList());
                    adapter.notifyDataSetChanged();
                    if (!resp.getRst().getPageInfo().hasNext) {
                        // With no further page, the footer switches to its no-more state; the
                        // onNoMoreLoad callback adds nothing to that.
                        mLoadMoreListView.isNoMoreLoad();
                    }
                }
            }

            @Override
            public void onFail(Exception ex) {
                mLoadMoreListView.onLastRefreshComplete();
                // Only a BizException message is shown to the user; other failures end silently.
                if(ex instanceof  BizException){
                    ToastUtils.showToast(OrderSearchListAct.this, ex.getMessage());
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    /**
     *  订单列表刷新事件，重新加载数据
     */
    @Subscribe
    public void onOrderListRefresh(Intent intent) {
        // Reloads only for Intents whose action is exactly "action_show_order_list_refresh"; any
        // other Intent posted on the bus is ignored.
        if (intent != null && !TextUtils.isEmpty(intent.getAction()) &&
                intent.getAction().equals("action_show_order_list_refresh")) {
            loadData();
        }
    }

    public void startCountDowns(ArrayList<ShowOrderItem> list,String type){
        if(list!= null) {
            for (int i = 0; i < list.size(); i++) {
                ShowOrderItem item = list.get(i);

                // An order already in the map is never restarted, so reloading the same page keeps
                // its running countdown instead of resetting it.
                if (item.orderDesc.sub_status == 0) {
                    if (countDowns.get(item.payOrderId + type) == null) {
                        // Multiplying by 1000L makes the product a long, e.g. 90 becomes 90000, so
                        // large leftTime values cannot overflow int arithmetic.
                        TsCountDown down = new TsCountDown(item.orderDesc.leftTime * 1000L);
                        countDowns.put(list.get(i).payOrderId + type, down);
                        down.start();
                    }
                }
            }
        }
    }

    public void finishCountDowns(){
        if(countDowns!= null && countDowns.size() != 0){
            for(Map.Entry<String, TsCountDown> downs : countDowns.entrySet()){
                // Each timer's onFinish is invoked directly, once per map entry.
                downs.getValue().onFinish();
            }
        }
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // The timers are finished after super.onDestroy. The static map is then swapped for an
        // empty one, so the next search screen starts its own timers instead of matching these
        // keys.
        finishCountDowns();
        countDowns = new HashMap<>();
    }

}
