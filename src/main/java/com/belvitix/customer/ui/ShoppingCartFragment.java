/*
 * Shows the cart as one SkuGroupView per list entry, each filled with SkuItemView rows, and keeps
 * ShoppingCartBottombar in step with those groups. loadCart is the one path to fresh data: it runs
 * on first view setup, on pull-to-refresh and on refresh or login bus events, and its callback
 * rebuilds cartContainer and the bottom bar from scratch. The fragment listens on the app bus from
 * onCreate to onDestroy, and its inflated root view is kept when the view is recreated, so the
 * bound widget fields stay usable between those calls. Group views report their loads through
 * onLoadStart and onLoadFinish, which show and hide a progress dialog.
 */
package com.belvitix.customer.ui;

import com.ixronex.baseui.BaseFrag;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.belvitix.customer.MainActivity;
import com.belvitix.customer.R;
import com.belvitix.customer.TSApp;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.resp.CartListResp;
import com.belvitix.customer.manager.UserManager;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.ShoppingCartBottombar;
import com.belvitix.customer.view.SkuGroupView;
import com.belvitix.customer.view.SkuItemView;
import com.belvitix.customer.view.TopBar;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShoppingCartFragment extends BaseFrag implements SkuGroupView.loadListener {
    LinearLayout cartContainer;
    SwipeRefreshLayout refreshLayout;
    ShoppingCartBottombar bottomBar;
    View rootView;
    /**
     * Set in onCreateView. True means the widgets were bound and the cart loaded on an earlier
     * pass, so onActivityCreated skips both.
     */
    boolean rootViewReused;
    /**
     * Read from the "showBack" argument. It is false when the argument is absent, which hides the
     * back button.
     */
    boolean showBack;
    TopBar topBar;
    ImageView emptyImage;
    ScrollView scrollView;
    /**
     * Passed unchanged to CollectUserData in onResume and onPause, so each page start is paired
     * with a page end.
     */
    String pageId = "20018";

    public static ShoppingCartFragment newInstance() {
        ShoppingCartFragment fragment = new ShoppingCartFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TSApp.getBus().register(this);
        Bundle args = getArguments();
        if (args != null) {
            showBack = args.getBoolean("showBack");
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the spinner so that a load still in flight does not leave it running while the
        // view is detached; the view itself is kept for reuse.
        refreshLayout.setRefreshing(false);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TSApp.getBus().unregister(this);
    }

    @Subscribe
    public void onCartEvent(Intent intent) {
        if (intent == null || intent.getAction().equals("action_shoppingcart_refresh")) {
            loadCart();
        } else if (intent.getAction().equals("action_login_in")) {
            loadCart();
        } else if (intent.getAction().equals("action_login_out")) {
            cartContainer.removeAllViews();
            bottomBar.clearSkuGroups();
            emptyImage.setVisibility(View.VISIBLE);
            bottomBar.setEmptyStatus();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept and reused when the fragment's view is recreated
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            rootViewReused = true;
        } else {
            rootViewReused = false;
            rootView = inflater.inflate(R.layout.fragment_shoppingcart, container, false);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A reused root view already has its listeners and data, so rebinding and reloading are
        // skipped. After that, only pull-to-refresh or a bus event loads fresh data.
        if (rootViewReused) {
            return;
        }
        topBar = (TopBar) rootView.findViewById(R.id.topbar);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_widget);
        bottomBar = (ShoppingCartBottombar) rootView.findViewById(R.id.shoppingcart_bottombar);
        cartContainer = (LinearLayout) rootView.findViewById(R.id.shoppingcart_container);
        emptyImage = (ImageView) rootView.findViewById(R.id.shoppingcart_empty);
        scrollView = (ScrollView) rootView.findViewById(R.id.sv_shopping_cart);
        topBar.setTitle("购物车");
        if (showBack) {
            Map<String, String> args = new HashMap<>();
            args.put("eventId", "10070");
            topBar.setBackBtn(getActivity(), args);
        } else {
            topBar.setBackBtnGone();
        }
        refreshLayout.setColorSchemeColors(Color.parseColor("#ff5953"));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadCart();
            }
        });
        loadCart();
    }

    /**
     * Starts the spinner and requests the cart list, tagged with this class. Both the success and
     * failure paths stop the spinner again, except that renderCart returns before doing so when
     * the fragment has no activity.
     */
    final void loadCart() {
        refreshLayout.setRefreshing(true);
        TSApp.instance.getApi().tradeCart_list(this.getClass(), new HttpCallBackBiz<CartListResp>() {
            @Override
            public void onSuccess(CartListResp t) {
                renderCart(t);
            }

            public void renderCart(CartListResp resp) {
                // Without an activity the fragment is detached, so the response is dropped before
                // any view is touched.
                if (getActivity() == null) {
                    return;
                }
                refreshLayout.setRefreshing(false);
                // When the response is not successful, only the spinner stops and the cart already
                // on screen stays in place.
                if (resp.isSuccess()) {
                    cartContainer.removeAllViews();
                    bottomBar.clearSkuGroups();
                    // A missing result and an empty list are handled the same way: the empty image
                    // is shown and the bottom bar is set to its empty status.
                    ArrayList<CartListResp.CartListItem> list = resp.getRst() == null ? null : resp.getRst().getList();
                    if (list == null || list.size() == 0) {
                        emptyImage.setVisibility(View.VISIBLE);
                        bottomBar.setEmptyStatus();
                        return;
                    }
                    emptyImage.setVisibility(View.GONE);
                    for(int i = 0;i<list.size();i++){
                        SkuGroupView skuGroupView = new SkuGroupView(getActivity());
                        // Counts the items whose isIsClose is false. For example, a group of three
                        // items with two closed gives 1 and stays selectable; a group with all
                        // three closed gives 0.
                        int notIsCloseGoodsSkuItemCount = 0;

                        for(int j = 0; j<list.get(i).getSku_info().size(); j++){
                            SkuItemView view = new SkuItemView(getActivity());
                            view.setData(list.get(i).getSku_info().get(j));
                            skuGroupView.addSkuItem(view);
                            // Each group with at least one item gets this fragment as its load
                            // listener, so its loads drive the progress dialog through onLoadStart
                            // and onLoadFinish.
                            skuGroupView.setLoadListener(ShoppingCartFragment.this);

                            if(!list.get(i).getSku_info().get(j).isIsClose()){
                                notIsCloseGoodsSkuItemCount++;
                            }

                        }
                        // A group can only be selected if it has at least one item that is not closed
                        boolean canSelect = true;
                        if(notIsCloseGoodsSkuItemCount <= 0){
                            canSelect = false;
                        }
                        skuGroupView.setData(list.get(i).getBuyer_info(), canSelect);
                        cartContainer.addView(skuGroupView);
                        bottomBar.addSkuGroup(skuGroupView);
                        // Select-all is reset and the total recomputed after each group is added,
                        // so when the loop ends both reflect every group.
                        bottomBar.setmCbSelectAll(false);
                        bottomBar.setSumPrice();
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                Utils.showToast(getActivity(),"获取数据失败");
                refreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onLoadStart() {
        showProgressDialog();
    }

    @Override
    public void onLoadFinish() {
        hiddenProgressDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A logged-out user inside MainActivity is sent away from the cart by posting
        // "switch_to_main" on the bus. In any other host activity nothing happens here.
        if (!UserManager.isLoggedIn2(getActivity())) {
            if (getActivity() != null && getActivity() instanceof MainActivity) {
                TSApp.getBus().post(new Intent("switch_to_main"));
            }
        }
        CollectUserData.onPageStart(getActivity(), pageId);
    }

    @Override
    public void onPause() {
        super.onPause();
        CollectUserData.onPageEnd(getActivity(), pageId);
    }
}
