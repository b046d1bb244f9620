/*
 * Shows one tab's paged order list. The order type given at creation picks what ShowOrderListDL
 * loads: the first page fills the adapter behind a pull-to-refresh spinner, and reaching the last
 * item fetches the next page. Each loaded page also starts payment countdowns in OrderListAct's
 * shared map under this tab's type. The root view is inflated once and reused when the pager
 * recreates the view, so loading and bus registration happen only on the first inflate; a bus
 * event can force a reload, and resume and pause report page views under a code chosen from the
 * order type.
 */
package com.belvitix.customer.biz.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.belvitix.customer.R;
import com.belvitix.customer.api.dataloader.ShowOrderListDL;
import com.belvitix.customer.api.resp.ShowOrderListResp;
import com.ixronex.baseui.BaseFrag;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.LoadMoreListView;
import com.belvitix.lib.dataloader.UICallBack;
import com.squareup.otto.Subscribe;

public class OrderListFragment extends BaseFrag implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListView.OnLastItemVisibleListener {

    LoadMoreListView listView;

    ShowOrderAdapter adapter;
    SwipeRefreshLayout swipeRefresh;
    /**
     * True when onCreateView returned the cached view instead of inflating a new one.
     */
    boolean viewReused;
    ShowOrderListDL dataLoader;

    String orderType = "all";

    @SuppressLint("ValidFragment")
    public OrderListFragment(String orderType) {
        // The type is also stored in the arguments, where onCreateView reads it back, so an
        // instance restored through the no-arg constructor keeps the same type.
        this.orderType = orderType;
        Bundle args = new Bundle();
        args.putString("orderType", orderType);
        setArguments(args);
    }

    /**
     * An instance created through this constructor keeps orderType "all" unless the arguments
     * carry a type, which onCreateView reads.
     */
    public OrderListFragment() {
    }

    /**
     * Cached across view recreation; non-null also means the fragment registered itself on the
     * event bus.
     */
    View rootView;
    String pageCode;
    String pageName;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //这部分非常重要，要不然会报 view已经在别的父控件找到
        if (rootView != null) {
            // A cached view may still be attached to the old container, so it is detached first,
            // then returned without reloading.
            if (rootView.getParent() != null) {
                ViewGroup group = (ViewGroup) rootView.getParent();
                group.removeView(rootView);
            }
            viewReused = true;
            return rootView;
        } else {
            viewReused = false;
        }


        // Registration happens once per inflate; onDestroy unregisters under the same non-null
        // rootView check.
        TSAppUtil.getBus().register(this);
        if (getArguments() != null) {
            // The stored type overrides the field, and a missing key keeps the current value.
            orderType = getArguments().getString("orderType", orderType);
        }

        dataLoader = new ShowOrderListDL(this.getClass(), orderType);

        rootView = inflater.inflate(R.layout.f_showorderlist, container, false);
        listView = (LoadMoreListView) rootView.findViewById(R.id.listView);
        listView.setOnLastItemVisibleListener(this);

        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swiperefreshlayout);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.main_color);


        adapter = new ShowOrderAdapter(getActivity(), orderType);
        // The adapter stays hidden until the first page arrives.
        adapter.setHidden(true);

        listView.setAdapter(adapter);

        loadInitData();

        return rootView;
    }

    private void loadInitData() {
        swipeRefresh.setRefreshing(true);
        dataLoader.loadInit(new UICallBack() {
            @Override
            public void onSuccess(Object o) {
                handleInitResult((ShowOrderListResp) o);
            }

            @Override
            public void onFail(Exception ex) {
                Utils.showToast(getActivity(), "获取数据失败");
                swipeRefresh.setRefreshing(false);
            }

            public void handleInitResult(ShowOrderListResp resp) {
                // A null response, or a fragment no longer attached to an activity, stops here,
                // before the spinner is cleared.
                if (resp == null || getActivity() == null) {
                    return;
                }
                swipeRefresh.setRefreshing(false);

                // Counters for items awaiting payment start before the adapter gets the items,
                // keyed by this tab's type.
                OrderListAct.startCountDowns(resp.getRst().getOrderList(), orderType);
                adapter.setHidden(false);
                adapter.setItems(resp.getRst().getOrderList());
                adapter.notifyDataSetChanged();
                // More pages load only when the server reports a next page; an empty first page
                // also hides the load-more footer.
                listView.setLoadMoreEnable(resp.getRst().getPageInfo().hasNext);

                if (resp.getRst().getOrderList() == null || resp.getRst().getOrderList().size() == 0) {
                    listView.hideLoadMore();
                }
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The code and name are resolved before trackStart so the event carries this tab's values.
        resolveCollectInfo();
        CollectUserData.trackStart(getActivity(), pageCode, pageName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rootView != null) {
            // The null check matches registration, which happens only on a full inflate.
            TSAppUtil.getBus().unregister(this);
        }
    }


    @Override
    public void onRefresh() {
        // Pulling down reloads the first page through the same path as the initial load.
        loadInitData();
    }

    @Override
    public void onLastItemVisible() {
        dataLoader.loadMore(new UICallBack() {
            @Override
            public void onSuccess(Object o) {
                handleMoreResult((ShowOrderListResp) o);
            }

            @Override
            public void onFail(Exception ex) {
                // On failure the footer is reset, so reaching the last item again retries.
                listView.resetLoadMore();
            }

            public void handleMoreResult(ShowOrderListResp resp) {
                if (resp == null || getActivity() == null) {
                    return;
                }
                listView.resetLoadMore();
                OrderListAct.startCountDowns(resp.getRst().getOrderList(), orderType);
                adapter.setItems(resp.getRst().getOrderList());
                adapter.notifyDataSetChanged();

                // When the server reports no next page, the footer switches to its no-more state.
                if (!resp.getRst().getPageInfo().hasNext) {
                    listView.showNoMore();
                }
            }

        });

    }

    @Override
    public void onNoMoreLoad(LinearLayout lay, ProgressBar progress) {

    }

    // 接受广播刷新列表
    @Subscribe
    public void onShowOrderRefresh(Intent event) {
        // Only Intent events whose action is exactly "action_show_order_list_refresh" reload the
        // list; other Intent posts on the bus are ignored.
        if (event != null && !TextUtils.isEmpty(event.getAction())
                && event.getAction().equals("action_show_order_list_refresh")) {
            loadInitData();
        }
    }

    private void resolveCollectInfo() {
        // 采集埋点
        if (!TextUtils.isEmpty(orderType)) {
            // Each known order type sets a page code and name and returns; any other non-empty
            // type, such as "success", falls through to the last pair, and an empty type leaves
            // both unchanged.
            if (orderType.equals("all")) {
                pageCode = "20022";
                pageName = "全部订单页浏览";
                return;
            }
            if (orderType.equals("wait2pay")) {
                pageCode = "20024";
                pageName = "待付款订单页浏览";
                return;
            }
            if (orderType.equals("wait2deliver")) {
                pageCode = "20025";
                pageName = "待发货订单页浏览";
                return;
            }
            if (orderType.equals("wait2receive")) {
                pageCode = "20026";
                pageName = "待收货订单页浏览";
                return;
            }
            pageCode = "20027";
            pageName = "待评价订单页浏览";
        }
    }

    @Override
    public void onPause() {
        // Ends the page view that onResume started, using the same code and name.
        super.onPause();
        //上报UI行为
        CollectUserData.trackEnd(getActivity(), pageCode, pageName);
    }
}
