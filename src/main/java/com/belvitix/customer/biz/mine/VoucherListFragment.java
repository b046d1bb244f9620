/*
 * Fragment showing one coupon status tab as a pull-to-refresh list with load-more. The request
 * type comes through the arguments, so it survives recreation; it picks the data loader's query
 * and the analytics page. onCreateView builds the list once and caches the root view, and later
 * calls detach and return that view. The first page loads on creation, on pull-to-refresh and on a
 * bus Intent with the coupon refresh action, handled by VoucherListFragment$1. Reaching the last
 * row fetches the next page through VoucherListFragment$2.
 */
package com.belvitix.customer.biz.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.belvitix.customer.R;
import com.belvitix.customer.api.dataloader.MineVoucherDL;
import com.ixronex.baseui.BaseFrag;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.view.LoadMoreListView;
import com.squareup.otto.Subscribe;

public class VoucherListFragment extends BaseFrag implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListView.OnLastItemVisibleListener {

    MineVoucherAct$RequestType requestType;

    MineVoucherDL dataLoader;

    LoadMoreListView listView;
    SwipeRefreshLayout refreshLayout;
    private ImageView emptyView;
    VoucherListFragment$VoucherAdapter adapter;

    /**
     * Puts the type in the arguments bundle as well as the field, so a fragment rebuilt through
     * the empty constructor reads it back in onCreateView.
     */
    @SuppressLint("ValidFragment")
    public VoucherListFragment(MineVoucherAct$RequestType requestType) {
        this.requestType = requestType;
        Bundle args = new Bundle();
        args.putSerializable("requestType", requestType);
        setArguments(args);
    }

    public VoucherListFragment() {
    }

    boolean isViewReused;

    View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A cached root view is removed from its old parent before it is returned, because a view
        // can have only one parent; no reload happens on this path.
        if (rootView != null) {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            isViewReused = true;
            return rootView;
        }

        if (getArguments() != null) {
            requestType = (MineVoucherAct$RequestType) getArguments().getSerializable("requestType");
        }
        dataLoader = new MineVoucherDL(this.getClass(), requestType);
        isViewReused = false;
        // Registered only when the view is first built; onDestroy unregisters it.
        TSAppUtil.getBus().register(this);
        rootView = inflater.inflate(R.layout.class_fm_infomation, container, false);
        listView = (LoadMoreListView) rootView.findViewById(R.id.infomation_listview);
        listView.setOnLastItemVisibleListener(this);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.infomation_refresh);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.tc_main_pink);

        adapter = new VoucherListFragment$VoucherAdapter(getActivity(), requestType);

        // The adapter reports zero rows until the first response clears this flag, so the
        // empty-state tip does not appear before data arrives.
        adapter.setLoading(true);
        listView.setAdapter(adapter);

        loadData();

        return rootView;
    }

    private void loadData() {
        refreshLayout.setRefreshing(true);
        dataLoader.loadInit(new VoucherListFragment$1(this));
    }


    public void onResume() {
        super.onResume();
        initPageInfo();
        CollectUserData.trackStart(getActivity() , this.pageId , this.pageName);
    }

    @Override
    public void onDestroy() {
        TSAppUtil.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onLastItemVisible() {
        dataLoader.loadMore(new VoucherListFragment$2(this));
    }

    @Override
    public void onNoMoreLoad(LinearLayout mLoadFooter, ProgressBar mLoadProgress) {

    }

    @Subscribe
    public void onRefreshEvent(Intent intent) {
        // Skips events with no action, and events that arrive before the view exists, because
        // loadData needs refreshLayout and dataLoader.
        if (intent == null || TextUtils.isEmpty(intent.getAction()))
            return;
        if (this.refreshLayout != null) {
            try {
                if (intent.getAction().equals("coupon_list_refresh")) {
                    loadData();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        CollectUserData.trackStart(getActivity() , this.pageId , this.pageName);
    }

    String pageId;
    String pageName;

    /**
     * Maps the request type to the analytics page id and name; an unmatched type leaves the
     * previous values, which are null at first.
     */
    private void initPageInfo() {
        if(this.requestType == MineVoucherAct$RequestType.Nouse){
            pageId = "20028";
            pageName = "未使用优惠券页浏览";
        }else if(this.requestType == MineVoucherAct$RequestType.Used){
            pageId = "20029";
            pageName = "已使用优惠券页浏览";
        }else if(this.requestType == MineVoucherAct$RequestType.Expire){
            pageId = "20030";
            pageName = "已过期优惠券页页浏览";
        }
    }
}
