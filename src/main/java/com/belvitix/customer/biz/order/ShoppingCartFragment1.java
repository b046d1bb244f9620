/*
 * Displays the user's shopping cart as an always-expanded grouped list, with a summary bar, a
 * pull-to-refresh control, an empty placeholder and a dismissible tip bar. The fragment registers
 * on the app event bus in onCreate and unregisters in onDestroy, and it reloads or clears the cart
 * on refresh, login and logout events. Its root view is inflated once and reused, so views are
 * looked up and wired only on the first onActivityCreated, which also starts the first load. The
 * list and the bottom bar share one ShoppingAdapter, so data set by loadCartList drives both the
 * rows and the summary.
 */
package com.belvitix.customer.biz.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvitix.customer.MainActivity;
import com.belvitix.customer.R;
import com.belvitix.customer.TSConst;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.api.resp.CartListResp;
import com.belvitix.customer.biz.order.adapter.ShoppingAdapter;
import com.belvitix.customer.manager.UserManager;
import com.ixronex.baseui.BaseFrag;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.ShoppingCartBottombar1;
import com.belvitix.customer.view.TopBar;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShoppingCartFragment1 extends BaseFrag implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, ShoppingAdapter.onShoppingCartItemDeleteListener {
    TopBar topBar;
    View rootView;
    SwipeRefreshLayout refreshLayout;
    View emptyView;
    ExpandableListView listView;
    ShoppingAdapter adapter;
    ShoppingCartBottombar1 bottomBar;
    boolean hasCachedView;
    View tipBar;
    TextView tipText;
    ImageView tipClose;
    /**
     * Read from the "showBack" argument in onCreate; newInstance leaves that argument unset, so
     * the flag stays false unless the host adds it.
     */
    boolean showBack = false;
    String statPageId = "20018";
    String statPageName = "购物车浏览";

    public static ShoppingCartFragment1 newInstance() {
        ShoppingCartFragment1 fragment = new ShoppingCartFragment1();
        Bundle b = new Bundle();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TSAppUtil.getBus().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            showBack = bundle.getBoolean("showBack");
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the spinner before the view is torn down, because the same rootView and its
        // refresh layout are reattached on the next onCreateView.
        refreshLayout.setRefreshing(false);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TSAppUtil.getBus().unregister(this);
    }

    @Subscribe
    public void onCartEvent(Intent intent) {
        // A null intent or a refresh action falls through to the else branch and reloads.
        // Otherwise, login reloads, logout clears the list and closes the host activity, and any
        // other action is ignored.
        if (intent != null && !intent.getAction().equals("action_shoppingcart_refresh")) {
            if (intent.getAction().equals("action_login_in")) {
                loadCartList();
            } else if (intent.getAction().equals("action_login_out")) {
                if (adapter != null) {
                    // The adapter exists only after the first onActivityCreated, hence the null
                    // check.
                    adapter.setData((ArrayList) null);
                }
                bottomBar.setSumPrice();
                showEmptyState();
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        } else {
            loadCartList();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuse the already inflated view, detaching it from its previous parent
        if (rootView != null) {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            // Tells onActivityCreated to skip binding, since the fields already point into this
            // reused view and the cart was already loaded once.
            hasCachedView = true;
        } else {
            hasCachedView = false;
            rootView = inflater.inflate(R.layout.fragment_shoppingcart, container, false);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!hasCachedView) {
            topBar = (TopBar) rootView.findViewById(R.id.top_bar);
            tipBar = rootView.findViewById(R.id.tip_bar);
            tipText = (TextView) tipBar.findViewById(R.id.tip_text);
            tipClose = (ImageView) tipBar.findViewById(R.id.tip_close);
            tipClose.setOnClickListener(this);
            refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.common_refersh);
            bottomBar = (ShoppingCartBottombar1) rootView.findViewById(R.id.shopping_cart_bottom);
            // Select-all stays disabled until a non-empty cart has been loaded.
            bottomBar.setCbSelectEnable(false);
            listView = (ExpandableListView) rootView.findViewById(R.id.common_list);
            emptyView = rootView.findViewById(R.id.view_empty);
            adapter = new ShoppingAdapter(getActivity(), null);
            listView.setAdapter(adapter);
            bottomBar.setShoppingAdapter(adapter);
            adapter.setOnShoppingCartItemDeleteListener(this);
            // Groups stay expanded; swallow group clicks so they cannot collapse
            listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override // android.widget.ExpandableListView.OnGroupClickListener
                public boolean onGroupClick(ExpandableListView adapterView, View view, int i, long l) {
                    return true;
                }
            });
            topBar.setTitle("购物车");
            if (showBack) {
                Map<String, String> eventExtras = new HashMap<>();
                eventExtras.put("eventId", "10070");
                topBar.setBackBtn(getActivity(), eventExtras);
            } else {
                topBar.setBackBtnGone();
            }
            refreshLayout.setColorSchemeColors(Color.parseColor("#ff5953"));
            refreshLayout.setOnRefreshListener(this);
            loadCartList();
        }
    }

    private void loadCartList() {
        // The spinner is turned on for every load, including the first, and both callback paths
        // switch it off again.
        refreshLayout.setRefreshing(true);
        TSAppUtil.app.getApi().tradeCart_list(getClass(), new HttpCallBackBiz() {
            @Override
            public void onSuccess(BaseResp resp) {
                showCartList((CartListResp) resp);
            }

            public void showCartList(CartListResp response) {
                int i;
                // Skips all view updates when the fragment is no longer attached to an activity.
                if (ShoppingCartFragment1.this.getActivity() != null) {
                    refreshLayout.setRefreshing(false);
                    if (response != null && response.isSuccess()) {
                        // A missing result, a missing list or a zero-size list each counts as an
                        // empty cart.
                        if (response.rst == null || response.rst.getList() == null || response.rst.getList().size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                            bottomBar.setEmptyStatus();
                        } else {
                            emptyView.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                            adapter.setData(response.rst.getList());
                            // Every group is expanded after new data arrives, because the group
                            // click listener keeps the user from expanding groups by tapping.
                            for (i = 0; i < adapter.getGroupCount(); i++) {
                                listView.expandGroup(i);
                            }
                            bottomBar.setCbSelectEnable(true);
                            // Each fresh list starts with select-all unchecked before the total is
                            // recomputed.
                            bottomBar.setmCbSelectAll(false);
                            bottomBar.setSumPrice();
                        }
                        if (response.rst != null) {
                            if (TextUtils.isEmpty(response.rst.getTip())) {
                                tipBar.setVisibility(View.GONE);
                            } else if (TSConst.enableUpdateCheck) {
                                tipText.setText(response.rst.tip);
                                tipBar.setVisibility(View.VISIBLE);
                            } else {
                                tipBar.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(Exception ex) {
                // Every failure shows the same generic toast, whether or not it is a business
                // error, and stops the spinner while leaving the current list on screen.
                Utils.showToast((Context) ShoppingCartFragment1.this.getActivity(), (CharSequence) "获取数据失败");
                refreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // When no user is logged in and the fragment sits inside MainActivity, a switch_to_main
        // event is posted on the bus; inside any other host nothing is posted.
        if (!UserManager.isLoggedIn2(getActivity()) && getActivity() != null && (getActivity() instanceof MainActivity)) {
            TSAppUtil.getBus().post(new Intent("switch_to_main"));
        }
        // Paired with trackEnd in onPause under the same page id and name.
        CollectUserData.trackStart(getActivity(), this.statPageId, this.statPageName);
    }

    @Override
    public void onPause() {
        super.onPause();
        CollectUserData.trackEnd(getActivity(), this.statPageId, this.statPageName);
    }

    @Override // android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        loadCartList();
    }

    @Override // com.belvitix.customer.biz.order.adapter.ShoppingAdapter.onShoppingCartItemDeleteListener
    public void onCartItemDeleted() {
        // Invoked through the adapter's delete listener; it switches straight to the empty layout
        // without reloading the cart.
        showEmptyState();
    }

    /**
     * Hides the tip and the list, shows the placeholder and resets the bottom bar, while the
     * adapter's data is left as it is.
     */
    public void showEmptyState() {
        tipBar.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
        bottomBar.setEmptyStatus();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tip_close /* 2131493167 */:
                // Clearing the static flag keeps the tip hidden on every later load, not only in
                // this fragment instance.
                TSConst.enableUpdateCheck = false;
                tipBar.setVisibility(View.GONE);
                return;
            default:
        }
    }
}
