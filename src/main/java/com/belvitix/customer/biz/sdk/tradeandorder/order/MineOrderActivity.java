/*
 * Lists the user's order SKUs in a pull-to-refresh list that pages in more rows at the bottom.
 * Tapping a row selects it, and the top-bar send button returns that selection to the caller
 * through setResult. onInitView wires the views and listeners. onInitData then creates the loader
 * and adapter and starts the first load, which needs the refreshLayout and listView from
 * onInitView. Pull-to-refresh also reruns loadOrders, and reaching the last row calls
 * loader.loadMore. Both callbacks flatten each order's skuOrderList into adapter rows and set
 * load-more from pageInfo.hasNext. selectedOrder is shared by the row click, the send button and
 * the refresh callback.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.sdk.tradeandorder.order.adapter.MineOrderItemAdapter;
import com.ixronex.baseui.BaseActivity;
import com.ixronex.view.LoadMoreListView;
import com.ixronex.view.TopBar;
import com.ixronex.view.TsSwipeRefreshLayout;
import com.belvitix.lib.dataloader.UICallBack;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderSKU;
import com.jalvatro.bizcommon.commonapi.order.dataloader.ShowOrderListDL;
import com.jalvatro.bizcommon.commonapi.order.resp.ShowOrderListResp;
import com.taltedex.amutil.ToastUtils;

import java.util.ArrayList;

public class MineOrderActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener,
        LoadMoreListView.OnLastItemVisibleListener {

    private TopBar topBar;
    ImageView emptyView;
    TsSwipeRefreshLayout refreshLayout;
    LoadMoreListView listView;
    MineOrderItemAdapter adapter;
    private ShowOrderListDL loader;
    /**
     * This is passed to the loader only once, in onInitData. Changing it later does not change
     * which orders the existing loader fetches.
     */
    private String orderType = "all";
    /**
     * Null until a row is tapped. It is cleared only when a refresh returns no orders.
     */
    ShowOrderSKU selectedOrder;

    @Override
    protected int getActivityLayout() {
        return 2130968629;
    }

    @Override
    protected void handlerIntent(Intent intent, Uri data) {

    }

    @Override
    protected void onInitView() {
        topBar = (TopBar) findViewById(R.id.top_bar);
        topBar.setTitle("我的订单");
        topBar.setBtnLeft(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topBar.setRightBtn("发送", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                if(selectedOrder != null){
                    Bundle bundle = new Bundle();
                    bundle.putString("jumpURL", "amcustomerurl://orderdetail?id=" +selectedOrder.id);
                    if(selectedOrder.stockInfo != null){
                        bundle.putString("trade_title", selectedOrder.stockInfo.name);
                        bundle.putString("stock_imageUrl", selectedOrder.stockInfo.getWholeImgFirst());
                    }
                    bundle.putString("order_id", selectedOrder.id);
                    bundle.putString("goodPrice", selectedOrder.realPrice);
                    intent.putExtras(bundle);
                }
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        emptyView = (ImageView) findViewById(R.id.empty_view);
        refreshLayout = (TsSwipeRefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        listView = (LoadMoreListView) findViewById(R.id.lv);
        listView.setOnLastItemVisibleListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Positions at or beyond the adapter count are ignored. Selection is stored both
                // here and in the adapter, so the highlighted row and the row the send button
                // returns stay the same.
                if(position < adapter.getCount()) {
                    ShowOrderSKU item = adapter.getItem(position);
                    if (item != null) {
                        selectedOrder = item;
                        adapter.setSelectedSku(item);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    protected void onInitData() {
        loader = new ShowOrderListDL(this.getClass(), orderType);
        adapter = new MineOrderItemAdapter(this, null, 2130969117);
        listView.setAdapter(adapter);
        loadOrders();
    }

    @Override
    protected void onAdapterLayout() {

    }

    @Override
    protected void onSetListener() {

    }

    @Override
    public void onLastItemVisible() {
        // onLastRefreshComplete is called on both success and failure, so the list's bottom
        // loading state always ends.
        loader.loadMore(new UICallBack() {
            @Override
            public void onSuccess(Object result) {
                appendOrders((ShowOrderListResp) result);
            }

            public void appendOrders(ShowOrderListResp result) {
                listView.onLastRefreshComplete();
                if (result != null && result.getRst() != null) {
                    ArrayList<ShowOrderItem> outerArray = result.getRst()
                            .getOrderList();
                    if (outerArray != null && outerArray.size() > 0) {
                        adapter.getDatas().clear();
                        int len = outerArray.size();
                        // Each order contributes one row per SKU. For example, two orders with 2
                        // and 3 SKUs give 5 rows. Null orders and orders with no SKUs add nothing.
                        for (int i = 0; i < len; i++) {
                            ShowOrderItem order = outerArray.get(i);
                            if (order != null) {
                                ArrayList<ShowOrderSKU> innerArray = order.skuOrderList;
                                if (innerArray != null && innerArray.size() > 0) {
                                    adapter.getDatas().addAll(innerArray);
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    // Without pageInfo, the previous load-more setting is kept.
                    if (result.getRst().getPageInfo() != null) {
                        listView.setLoadMoreEnable(result.getRst().getPageInfo().hasNext);
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                listView.onLastRefreshComplete();
            }
        });
    }

    @Override
    public void onNoMoreLoad(LinearLayout loadMoreView, ProgressBar progressBar) {

    }

    @Override
    public void onRefresh() {
        loadOrders();
    }

    private void loadOrders() {
        // The spinner is switched on before the request and switched off in both callbacks. A null
        // result or a null rst leaves the list and empty view untouched.
        refreshLayout.setRefreshing(true);
        loader.loadInit(new UICallBack() {
            @Override
            public void onSuccess(Object result) {
                replaceOrders((ShowOrderListResp) result);
            }

            public void replaceOrders(ShowOrderListResp result) {
                refreshLayout.setRefreshing(false);
                if (result != null && result.getRst() != null) {
                    ArrayList<ShowOrderItem> outerArray = result.getRst()
                            .getOrderList();
                    // The empty view is hidden whenever at least one order arrives, even when none
                    // of those orders has any SKUs and the list ends up with zero rows.
                    if (outerArray != null && outerArray.size() > 0) {
                        emptyView.setVisibility(View.GONE);
                        adapter.getDatas().clear();
                        int len = outerArray.size();
                        for (int i = 0; i < len; i++) {
                            ShowOrderItem order = outerArray.get(i);
                            if (order != null) {
                                ArrayList<ShowOrderSKU> innerArray = order.skuOrderList;
                                if (innerArray != null && innerArray.size() > 0) {
                                    adapter.getDatas().addAll(innerArray);
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty first page clears the rows and the selection together, so the
                        // send button cannot return an order that is no longer listed.
                        emptyView.setVisibility(View.VISIBLE);
                        adapter.getDatas().clear();
                        selectedOrder = null;
                        adapter.notifyDataSetChanged();
                    }
                    if (result.getRst().getPageInfo() != null) {
                        listView.setLoadMoreEnable(result.getRst().getPageInfo().hasNext);
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                // On failure only a toast is shown, and the current rows and selection stay as
                // they were.
                ToastUtils.showToast(MineOrderActivity.this, "获取数据失败");
                refreshLayout.setRefreshing(false);
            }
        });
    }

}
