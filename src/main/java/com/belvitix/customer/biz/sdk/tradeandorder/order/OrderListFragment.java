/*
 * Shows one page-loaded list of orders filtered by orderType. The first onCreateView builds the
 * views, registers on the event bus and calls loadOrders, which fetches the first page through
 * dataLoader with OrderListFragment$1 as the callback. Reaching the last item fetches the next
 * page with OrderListFragment$2, and bus events either reload from the first page or redraw the
 * list. onResume and onPause report the page to analytics with the id and name that updatePageInfo
 * derives from orderType. Share requests from the adapter go to an optional external listener.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import com.belvitix.customer.R;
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

import com.belvitix.customer.biz.sdk.tradeandorder.order.adapter.ShowOrderAdapter;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.baseui.BaseFrag;
import com.ixronex.image.WebImageView;
import com.ixronex.view.LoadMoreListView;
import com.ixronex.view.TsSwipeRefreshLayout;
import com.brivazo.utils.MGPageVelocityTrack;
import com.squareup.otto.Subscribe;
import com.jalvatro.bizcommon.commonapi.modle.BannerItem;
import com.jalvatro.bizcommon.commonapi.order.dataloader.ShowOrderListDL;
import com.jalvatro.bizcommon.share.modle.ShareInfo;
import com.taltedex.amutil.manager.TSEvent;

public class OrderListFragment extends BaseFrag implements
        SwipeRefreshLayout.OnRefreshListener,
        ShowOrderAdapter.OnShareListener,
        LoadMoreListView.OnLastItemVisibleListener {

    /**
     * Stays "all" when the no-argument constructor is used and the arguments carry no type, which
     * maps to the first analytics page in updatePageInfo.
     */
    String orderType = "all";
    /**
     * Holds the built view so later onCreateView calls reuse it, along with every view field
     * below, instead of inflating again.
     */
    View rootView;
    LoadMoreListView listView;
    ShowOrderAdapter adapter;
    TsSwipeRefreshLayout swipeRefreshLayout;
    WebImageView bannerImage;

    /**
     * Created with the orderType in force at first view build; it serves both first-page and
     * next-page requests.
     */
    ShowOrderListDL dataLoader;

    /**
     * pageName and pageId are set by updatePageInfo in onResume and read again in onPause, so both
     * analytics calls report the same page.
     */
    String pageName;
    String pageId;

    /**
     * May be null; onShare then drops the request.
     */
    OrderListFragment$OnShareListener shareListener;

    /**
     * Records whether the last onCreateView returned the cached view.
     */
    boolean fromCache;

    /**
     * Pairs requestStart in loadOrders with requestFinish and dataHandleFinish in
     * OrderListFragment$1.
     */
    MGPageVelocityTrack pageVelocityTrack;

    public OrderListFragment() {
    }

    /**
     * The type also goes into the arguments bundle, which onCreateView reads, so a fragment the
     * system recreates through the no-argument constructor keeps it.
     */
    @SuppressLint("ValidFragment")
    public OrderListFragment(String orderType) {
        this.orderType = orderType;
        Bundle args = new Bundle();
        args.putString("orderType", orderType);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reuse the already built view when the fragment is shown again
        if (rootView != null) {
            // A view can have only one parent, so it is detached from the old container before
            // being returned for reattachment.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            fromCache = true;
            return rootView;
        }

        fromCache = false;

        // Registration sits past the early return, so a reused view does not register the fragment
        // a second time.
        TSEvent.getBus().register(this);
        if (getArguments() != null) {
            // The bundle value wins over the field. When the key is missing, the current orderType
            // is used as the default.
            orderType = getArguments().getString("orderType", orderType);
        }

        // The loader is bound to the type at this point, so orderType must be final before this
        // line.
        dataLoader = new ShowOrderListDL(getClass(), orderType);


        rootView = inflater.inflate(R.layout.fragment_order_list, container, false);
        listView = (LoadMoreListView) rootView.findViewById(R.id.orderListView);
        listView.setOnLastItemVisibleListener(this);

        swipeRefreshLayout = (TsSwipeRefreshLayout) rootView.findViewById(R.id
                .swipeRefreshLayout);
        // Pull-to-refresh is off; the spinner is driven only through setRefreshing calls in
        // loadOrders and the callbacks.
        swipeRefreshLayout.setPulltoRefreshable(false);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.ts_pink);

        bannerImage = (WebImageView) rootView.findViewById(R.id.banner_image);

        adapter = new ShowOrderAdapter(getActivity(), orderType);
        adapter.setShareListener(this);
        // Kept hidden until OrderListFragment$1 receives the first page.
        adapter.setHidden(true);
        listView.setAdapter(adapter);

        pageVelocityTrack = new MGPageVelocityTrack("amcustomerurl://orderlist");

        loadOrders();

        return rootView;
    }

    /**
     * Called on first build, on onRefresh and on the refresh bus event. It always restarts from
     * the first page through loadInit, whose callback replaces the adapter's orders.
     */
    private void loadOrders() {
        pageVelocityTrack.requestStart();
        swipeRefreshLayout.setRefreshing(true);
        dataLoader.loadInit(new OrderListFragment$1(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        updatePageInfo();
        CollectUserData.onPageStart(getActivity(), pageId, pageName);
    }

    @Override
    public void onDestroy() {
        // Unregistering is wrapped because Otto throws when asked to unregister an object it does
        // not hold, which is the case if onCreateView never ran for this fragment.
        try {
            TSEvent.getBus().unregister(this);
        } catch (Exception e) {

        }

        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        loadOrders();
    }

    @Override
    public void onLastItemVisible() {
        // Continues paging through the same dataLoader that loadInit started. OrderListFragment$2
        // handles the result.
        dataLoader.loadMore(new OrderListFragment$2(this));
    }

    @Override
    public void onNoMoreLoad(LinearLayout footerView, ProgressBar progressBar) {

    }

    /**
     * Receives Intents posted on the bus this fragment registered with. Both action checks run
     * independently: a refresh action reloads from the first page, and a notify action only
     * redraws the current rows.
     */
    @Subscribe
    public void onOrderEvent(Intent intent) {
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        if (intent.getAction().equals("action_show_order_list_refresh")) {
            loadOrders();
        }
        if (intent.getAction().equals("show_order_list_need_notify")) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Maps orderType to the analytics page id and name. An empty or null type leaves both fields
     * at their previous values.
     */
    private void updatePageInfo() {

        if (!TextUtils.isEmpty(orderType)) {
            if (orderType.equals("all")) {
                pageId = "20022";
                pageName = "全部订单页浏览";
            } else if (orderType.equals("wait2pay")) {
                pageId = "20024";
                pageName = "待付款订单页浏览";
            } else if (orderType.equals("wait2deliver")) {
                pageId = "20025";
                pageName = "待发货订单页浏览";
            } else if (orderType.equals("wait2receive")) {
                pageId = "20026";
                pageName = "待收货订单页浏览";
            } else {
                // Any type other than the four checked above, including an unknown value, falls to
                // this last page id.
                pageId = "20027";
                pageName = "待评价订单页浏览";
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the pageId and pageName set in the matching onResume.
        CollectUserData.onPageEnd(getActivity(), pageId, pageName);
    }

    /**
     * Shows the banner only when the adapter has no rows and the banner has a non-empty image URL;
     * otherwise the view is hidden. Each call creates a new click listener bound to this banner.
     * The image is drawn at a 5:2 aspect ratio.
     */
    public void showBanner(final BannerItem banner) {
        if (adapter.isEmpty() && banner != null && !TextUtils.isEmpty(banner.getImageUrl())) {
            bannerImage.setVisibility(View.VISIBLE);
            bannerImage.setImageUrl(banner.getImageUrl());
            bannerImage.setAspectRatio(5, 2);
            bannerImage.setOnClickListener(new OrderListFragment$3(this, banner));
        } else {
            bannerImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onShare(ShareInfo shareInfo) {
        // Without a registered listener, the share request from the adapter is ignored.
        if (shareListener != null) {
            shareListener.onShare(shareInfo);
        }
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public OrderListFragment setOnShareListener(OrderListFragment$OnShareListener listener) {
        this.shareListener = listener;
        return this;
    }

}
