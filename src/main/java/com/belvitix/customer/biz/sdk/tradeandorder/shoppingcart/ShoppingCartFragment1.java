/*
 * Shows the signed-in user's shopping cart as an expandable list grouped by buyer, with a bottom
 * bar for selection, totals and edit mode, a coupon popup and a footer of recommended stock.
 * Loading starts in onActivityCreated: loadCartList fetches the cart, moves closed SKUs into one
 * trailing group, fills the adapter and bottom bar, then fires three independent follow-up
 * requests for per-buyer coupon flags, recommendations and usable coupons, all reading the shared
 * buyerItems list. Events on the Otto bus trigger reloads, clear the cart on logout or scroll to
 * the top. The root view is cached across view recreations, so widgets are bound and data loaded
 * only when the view is first inflated.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.shoppingcart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.TsOrderApi;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.CartListResp;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.CouponListResp;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.CouponModel;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.HasCouponResp;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.MyOrderModel;
import com.belvitix.customer.biz.sdk.tradeandorder.shoppingcart.adapter.CartListActivityItem;
import com.belvitix.customer.biz.sdk.tradeandorder.shoppingcart.adapter.CartListBuyerItem;
import com.belvitix.customer.biz.sdk.tradeandorder.shoppingcart.adapter.CartMediator;
import com.belvitix.customer.biz.sdk.tradeandorder.shoppingcart.adapter.CartRecommentAdapter;
import com.belvitix.customer.biz.sdk.tradeandorder.shoppingcart.adapter.ShoppingAdapter;
import com.belvitix.customer.uiframe.MainActivity;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.baseui.BaseFrag;
import com.ixronex.config.TSConst;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.PreferenceUtils;
import com.ixronex.utils.Utils;
import com.ixronex.view.ExpandListView;
import com.ixronex.view.TopBar;
import com.ixronex.view.TsSwipeRefreshLayout;
import com.google.gson.Gson;
import com.belvitix.lib.dataloader.UICallBack;
import com.brivazo.utils.MGPageVelocityTrack;
import com.brivazo.utils.MGVegetaGlass;
import com.squareup.otto.Subscribe;
import com.jalvatro.bizcommon.commonapi.modle.BuyerInfoModel;
import com.jalvatro.bizcommon.commonapi.modle.StockSearchModel;
import com.jalvatro.bizcommon.commonapi.search.dataloader.CartSearchDL;
import com.jalvatro.bizcommon.commonapi.search.model.SearchPolicy;
import com.jalvatro.bizcommon.commonapi.search.resp.StockSearchResp;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.manager.TSEvent;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;
import com.taltedex.usercenter.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Registers itself as the adapter's delete and get-coupon listener and as the tip close button's
 * click handler; onRefresh reloads the cart, though pulling is switched off by
 * setPulltoRefreshable(false).
 */
public class ShoppingCartFragment1 extends BaseFrag implements OnRefreshListener, OnClickListener,
        ShoppingAdapter.OnGetCouponClickListener, ShoppingAdapter.onShoppingCartItemDeleteListener {

    /**
     * Toggled by the top bar's right button; while true the adapter is edit-locked and onStop does
     * not save the check state.
     */
    boolean editMode;
    ShoppingAdapter adapter;
    ExpandableListView listView;
    View footerView;
    ExpandListView recommendListView;
    CartRecommentAdapter recommendAdapter;

    View maskView;
    ShoppingCartBottombar1 bottomBar;
    ShoppingCartCouponView couponView;

    View rootView;
    /**
     * True when onCreateView handed back the cached rootView; onActivityCreated then skips binding
     * and loading and keeps the fields from the first pass.
     */
    boolean viewReused;
    TsSwipeRefreshLayout refreshLayout;

    TopBar topBar;
    View tipBar;
    TextView tipText;
    ImageView tipClose;
    /**
     * Read from the "showBack" argument; newInstance puts no such key, so it stays false unless a
     * caller supplies it.
     */
    boolean showBack;
    WebImageView couponImage;
    MGPageVelocityTrack pageTrack;
    String pageId = "20018";
    String pageName = "购物车浏览";
    /**
     * Shared by every load method: replaced on each successful cart load, extended by
     * appendClosedSkus and updated in place by loadHasCoupon.
     */
    ArrayList<CartListBuyerItem> buyerItems = new ArrayList<>();

    public ShoppingCartFragment1() {
    }

    /**
     * The empty Bundle makes getArguments non-null, so onCreate reads showBack as false.
     */
    public static ShoppingCartFragment1 newInstance() {
        ShoppingCartFragment1 fragment = new ShoppingCartFragment1();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events can arrive while no view is
        // bound; handleEvent checks refreshLayout and bottomBar for null for that reason.
        TSEvent.getBus().register(this);
        if (getArguments() != null) {
            showBack = getArguments().getBoolean("showBack");
        }
        pageTrack = new MGPageVelocityTrack("amcustomerurl://cart");
    }

    @Override
    public void onDestroyView() {
        refreshLayout.setRefreshing(false);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TSEvent.getBus().unregister(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Check state is persisted only outside edit mode.
        if (adapter != null && !editMode) {
            adapter.saveCheckState();
        }
    }

    @Subscribe
    public void handleEvent(Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        // Refresh and login reload only once refreshLayout is bound, because loadCartList drives
        // its spinner.
        if (TextUtils.equals(action, "action_shoppingcart_refresh") || TextUtils.equals(action, "action_login_in")) {
            if (refreshLayout != null) {
                loadCartList();
            }
        } else if (TextUtils.equals(action, "action_login_out")) {
            if (adapter != null) {
                // On logout the adapter is emptied, the price reset, the cart hidden and the
                // hosting activity finished.
                adapter.setCartItems(null);
            }
            // The bottom bar and the cart views are updated only once the view has been bound.
            if (bottomBar != null) {
                bottomBar.setSumPrice();
                hideCart();
            }
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if (TextUtils.equals(action, "scroll_to_top")) {
            listView.setSelection(0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A view can have only one parent, so the cached root is detached from its old container
        // first; adding it again while still attached would throw IllegalStateException.
        if (null != rootView) {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            viewReused = true;
            return rootView;
        }
        viewReused = false;
        rootView = inflater.inflate(R.layout.fragment_shopping_cart, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!viewReused) {
            topBar = (TopBar) rootView.findViewById(R.id.act_top_bar);
            tipBar = rootView.findViewById(R.id.tip_bar);
            tipText = (TextView) tipBar.findViewById(R.id.text);
            tipClose = (ImageView) tipBar.findViewById(R.id.close);
            tipClose.setOnClickListener(this);
            refreshLayout = (TsSwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);

            bottomBar = (ShoppingCartBottombar1) rootView.findViewById(R.id.ll_shopping_cart_bottombar);
            bottomBar.setCbSelectEnable(false);
            listView = (ExpandableListView) rootView.findViewById(R.id.cart_list_view);
            adapter = new ShoppingAdapter(getActivity(), null);
            // Groups stay hidden until the first load completes; handleCartList turns them back
            // on.
            adapter.setGroupsHidden(true);
            listView.setAdapter(adapter);
            bottomBar.setShoppingAdapter(adapter);
            adapter.setShoppingCartItemDeleteListener(this);
            // Consuming every group click stops groups from collapsing; each load expands all
            // groups.
            listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    return true;
                }
            });
            topBar.setTitle("购物车");
            topBar.setRightBtn("编辑", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editMode = !editMode;
                    if (editMode) {
                        ((TextView) v).setText("完成");
                    } else {
                        ((TextView) v).setText("编辑");
                    }
                    bottomBar.setEditMode(editMode);
                    adapter.setEditLocked(editMode);
                    MGVegetaGlass.instance().event("100000110");
                }
            });
            maskView = rootView.findViewById(R.id.mask_view);
            couponView = (ShoppingCartCouponView) rootView.findViewById(R.id.cart_coupon_popup_layout);
            couponView.setShoppingAdapter(adapter);
            // One mediator is shared by the bottom bar and the coupon view so that each can reach
            // the other.
            CartMediator mediator = new CartMediator(bottomBar, couponView);
            bottomBar.setMediator(mediator);
            couponView.setMediator(mediator);
            couponImage = (WebImageView) rootView.findViewById(R.id.cart_coupon_image);
            adapter.setGetCouponClickListener(this);
            if (showBack) {
                Map<String, String> map = new HashMap<>();
                map.put("eventId", "10070");
                topBar.setBackBtn(getActivity(), map);
            } else {
                topBar.setBackBtnGone();
            }
            refreshLayout.setColorSchemeColors(Color.parseColor("#ff5953"));
            refreshLayout.setPulltoRefreshable(false);

            // Must run before loadCartList, since the recommendation step writes into footerView
            // and recommendAdapter.
            initFooter();
            loadCartList();
        }
    }

    private void initFooter() {
        // Inflated with listView as parent only for layout params, not attached; it is added as a
        // list footer and stays hidden until recommendations arrive.
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_cart_recommend_footer, listView, false);
        recommendListView = (ExpandListView) footerView.findViewById(R.id.recommend_listview);
        listView.addFooterView(footerView);
        recommendAdapter = new CartRecommentAdapter(getActivity());
        recommendListView.setAdapter(recommendAdapter);
        footerView.setVisibility(View.GONE);
    }

    private void loadCartList() {
        // requestStart, requestFinish and dataHandleFinish mark the request, response and end of
        // data handling for page-speed tracking.
        pageTrack.requestStart();
        refreshLayout.setRefreshing(true);
        TsOrderApi.getInstance().tradeCart_list(getClass(), new HttpCallBackBiz() {
            @Override
            public void onSuccess(BaseResp orgResp) {
                CartListResp resp = (CartListResp) orgResp;
                handleCartList(resp);
            }

            public void handleCartList(CartListResp resp) {
                pageTrack.requestFinish();
                // A null activity means the fragment is detached, so no UI is touched;
                // requestFinish is still recorded.
                if (getActivity() == null) {
                    return;
                }
                refreshLayout.setRefreshing(false);
                adapter.setGroupsHidden(false);
                if (null != resp && resp.isSuccess()) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    // A null result body becomes an empty list, so the later steps see an empty
                    // list rather than null.
                    buyerItems = resp.rst != null ? resp.rst.getList() : new ArrayList<CartListBuyerItem>();
                    // Must run before setCartItems so closed goods already sit in their own
                    // trailing group when the adapter builds its rows.
                    appendClosedSkus();
                    adapter.setCartItems(buyerItems);
                    for (int i = 0; i < adapter.getGroupCount(); i++) {
                        listView.expandGroup(i);
                    }
                    bottomBar.setCbSelectEnable(true);
                    // Select-all is cleared and the totals recomputed against the new list.
                    bottomBar.setmCbSelectAll(false);
                    bottomBar.setSumPrice();
                    bottomBar.onUserSelectedInfoChanged(buyerItems);
                    // The tip shows only when the server sends non-empty text and the global flag
                    // is still true; the close button sets that flag false in onClick, so later
                    // loads keep the bar hidden.
                    if (resp.rst != null) {
                        if (TextUtils.isEmpty(resp.rst.getTip())) {
                            tipBar.setVisibility(View.GONE);
                        } else {
                            if (TSConst.SHOPPINGCART_LIST_TIPS == true) {
                                tipText.setText(resp.rst.tip);
                                tipBar.setVisibility(View.VISIBLE);
                            } else {
                                tipBar.setVisibility(View.GONE);
                            }
                        }
                    }
                    // The three requests run independently and may finish in any order; a response
                    // that is not successful leaves the previous list and views in place with only
                    // the spinner stopped.
                    loadHasCoupon();
                    loadRecommend();
                    loadCoupons();
                    pageTrack.dataHandleFinish();
                }
            }

            @Override
            public void onFail(Exception e) {
                // On failure the user gets a toast and the spinner stops; the list keeps its
                // previous contents.
                ToastUtils.showToast(getActivity(), "获取数据失败");
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Asks for one page of the user's unused coupons with fixed query parameters and feeds the
     * usable ones to the coupon popup.
     */
    public void loadCoupons() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageId", "1");
        params.put("status", "nouse");
        params.put("f", "trade_cart");
        params.put("scope", "0");
        params.put("count", "1000");
        APIHelper.getInstance().get3(getClass(), "/user/coupon/list", params, CouponListResp.class, new HttpCallBackBiz() {
            @Override
            public void onSuccess(BaseResp baseResp) {
                CouponListResp resp = (CouponListResp) baseResp;
                handleCoupons(resp);
            }

            public void handleCoupons(CouponListResp resp) {
                if (null == resp || null == resp.getRst()) {
                    return;
                }
                ArrayList<CouponModel> couponList = resp.getRst().getCoupons();
                if (!ArrayUtils.isListEmpty(couponList)) {
                    // Unavailable coupons are removed in place through the iterator, which avoids
                    // ConcurrentModificationException; for example 3 coupons with 2 unavailable
                    // leave a list of 1 for couponView.
                    Iterator<CouponModel> it = couponList.iterator();
                    while (it.hasNext()) {
                        CouponModel coupon = it.next();
                        if (!coupon.getAvailible()) {
                            it.remove();
                        }
                    }
                    // Emptiness is checked before filtering, so if every coupon is unavailable the
                    // popup gets an empty list and the fetch-coupon image is not shown.
                    couponView.setmCoupons(couponList);
                    // The bottom bar recomputes with the current cart now that the popup has
                    // coupons.
                    bottomBar.onUserSelectedInfoChanged(buyerItems);
                } else {
                    //如果没有可用优惠券，就展示“去领取”优惠券
                    final CouponListResp.FetchCoupon fetchCoupon = resp.getRst().getFetchCoupon();
                    if (null != fetchCoupon && !TextUtils.isEmpty(fetchCoupon.url)) {
                        couponImage.setVisibility(View.VISIBLE);
                        couponImage.setAspectRatio(17, 13);
                        couponImage.setImageUrl(fetchCoupon.getWholeImg());
                        couponImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                TS2Act.toUri(getActivity(), fetchCoupon.url);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
            }
        });
    }

    /**
     * Walks every SKU of every activity of every buyer, removes closed ones from their place and,
     * if any were found, appends one buyer group with an empty BuyerInfoModel and a single
     * activity holding them all. Example: buyer A has a1 (closed) and a2, buyer B has b1 (closed);
     * A keeps a2, B keeps an empty activity, and a new last group holds a1 and b1. Each
     * activity_sku_list and sku_info must be non-null.
     */
    final void appendClosedSkus() {
        ArrayList<CartListBuyerItem> items = buyerItems;
        if (ArrayUtils.isListEmpty(items)) {
            return;
        }
        ArrayList<MyOrderModel> closedGoods = new ArrayList<>();
        Iterator<CartListBuyerItem> buyerIt = items.iterator();
        while (buyerIt.hasNext()) {
            CartListBuyerItem buyer = buyerIt.next();
            ArrayList<CartListActivityItem> activities = buyer.activity_sku_list;
            for (CartListActivityItem activity : activities) {
                Iterator<MyOrderModel> skuIt = activity.sku_info.iterator();
                while (skuIt.hasNext()) {
                    MyOrderModel good = skuIt.next();
                    if (good.isIsClose()) {
                        closedGoods.add(good);
                        skuIt.remove();
                    }
                }
            }
        }
        if (ArrayUtils.isListEmpty(closedGoods)) {
            return;
        }
        CartListBuyerItem closeBuyerItem = new CartListBuyerItem();
        // Adding before filling is fine because the list holds the same object that the next lines
        // fill.
        items.add(closeBuyerItem);
        closeBuyerItem.buyer_info = new BuyerInfoModel();
        closeBuyerItem.activity_sku_list = new ArrayList<>();
        CartListActivityItem closeActivity = new CartListActivityItem();
        closeBuyerItem.activity_sku_list.add(closeActivity);
        closeActivity.sku_info = closedGoods;
    }

    /**
     * Collects the non-empty buyer ids, asks which buyers have coupons, writes has_coupon onto the
     * matching buyers and resets the adapter so rows redraw.
     */
    final void loadHasCoupon() {
        if (ArrayUtils.isListEmpty(buyerItems)) {
            return;
        }
        ArrayList<String> ids = new ArrayList<>();
        for (CartListBuyerItem buyerItem : buyerItems) {
            BuyerInfoModel buyer = buyerItem.getBuyer_info();
            if (!TextUtils.isEmpty(buyer.id)) {
                ids.add(buyer.id);
            }
        }
        // The ids are sent as a JSON array string, for example ids a and b become ["a","b"].
        String idsJson = new Gson().toJson(ids);
        HashMap<String, String> params = new HashMap<>();
        params.put("buyer_ids", idsJson);
        APIHelper.getInstance().post3(getClass(),
                "/user/BuyerCoupon/hasCoupon", params, HasCouponResp.class, new HttpCallBackBiz() {

            @Override
            public void onSuccess(BaseResp baseResp) {
                HasCouponResp resp = (HasCouponResp) baseResp;
                handleHasCoupon(resp);
            }

            public void handleHasCoupon(HasCouponResp resp) {
                if (null == resp || null == resp.rst) {
                    return;
                }
                ArrayList<HasCouponResp.HasCoupon> data = resp.rst.buyerList;
                // Every returned entry is matched against every buyer by id; buyers not in the
                // response keep their previous has_coupon value.
                for (HasCouponResp.HasCoupon item : data) {
                    for (CartListBuyerItem buyerItem : buyerItems) {
                        BuyerInfoModel buyer = buyerItem.getBuyer_info();
                        if (TextUtils.equals(item.buyerId, buyer.id)) {
                            buyer.has_coupon = item.hasCoupon;
                        }
                    }
                }
                adapter.setCartItems(buyerItems);
            }

            @Override
            public void onFail(Exception e) {
            }
        });
    }

    /**
     * Picks a search policy from the cart: an empty cart uses browsed stock ids (source type 0),
     * or the wildcard cart_browse when there are none (source type 1); a non-empty cart uses the
     * stock ids of all its SKUs (source type 2).
     */
    final void loadRecommend() {
        // Captures the list as it is now; a reload that replaces buyerItems later does not change
        // this request.
        final ArrayList<CartListBuyerItem> buyerItems = this.buyerItems;
        SearchPolicy policy = new SearchPolicy();
        if (ArrayUtils.isListEmpty(buyerItems)) {
            ArrayList<String> browses = PreferenceUtils.getBrowseStockIds();
            if (ArrayUtils.isListEmpty(browses)) {
                policy.cart_browse = "*";
                recommendAdapter.setSourceType(1);
            } else {
                policy.browse_ids = Utils.listToString(browses);
                recommendAdapter.setSourceType(0);
            }
        } else {
            ArrayList<String> cartIds = new ArrayList<>();
            for (CartListBuyerItem buyerItem : buyerItems) {
                for (CartListActivityItem activityItem : buyerItem.activity_sku_list) {
                    for (MyOrderModel modle : activityItem.sku_info) {
                        // The closed-goods group was appended before this runs, so closed SKUs
                        // count too; a stock present in several SKUs is listed once per SKU.
                        cartIds.add(modle.stock_info.id);
                    }
                }
            }
            policy.cart_ids = Utils.listToString(cartIds);
            recommendAdapter.setSourceType(2);
        }
        new CartSearchDL(getClass(), policy).loadInit(new UICallBack() {
            @Override
            public void onSuccess(Object resp) {
                StockSearchResp res = (StockSearchResp) resp;
                handleRecommend(res);
            }

            public void handleRecommend(StockSearchResp res) {
                if (null == res || null == res.rst) {
                    return;
                }
                ArrayList<StockSearchModel> datas = res.rst.stockList;
                if (ArrayUtils.isListEmpty(datas)) {
                    return;
                }
                // The footer appears only when at least one recommendation comes back; otherwise
                // it stays hidden.
                footerView.setVisibility(View.VISIBLE);
                recommendAdapter.setDatas(datas);
                recommendAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Exception e) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A logged-out user inside MainActivity triggers a bus request to switch back to the main
        // tab.
        if (!UserManager.isLogin(getActivity())) {
            if (null != getActivity() && getActivity() instanceof MainActivity) {
                TSEvent.getBus().post(new Intent("switch_to_main"));
            }
        }
        CollectUserData.onPageResume(getActivity(), this.pageId, this.pageName);
    }

    @Override
    public void onPause() {
        super.onPause();
        CollectUserData.onPagePause(getActivity(), this.pageId, this.pageName);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Changed item counts are pushed to the server when the fragment leaves its activity.
        updateCartCount();
    }

    @Override
    public void onRefresh() {
        loadCartList();
    }

    //删完所有宝贝时的回调
    @Override
    public void onAllItemsDeleted() {
        hideCart();
    }

    @Override
    public void onCouponPopupShown() {
        maskView.setVisibility(View.VISIBLE);
        // Setting a listener here replaces the one onCouponPopupDismissed installed, because a
        // view's property animator keeps its last listener; otherwise the end of this fade-in
        // would run the GONE callback.
        maskView.animate().alpha(1.0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                maskView.setVisibility(View.VISIBLE);
            }
        }).start();
    }


    @Override
    public void onCouponPopupDismissed() {
        // The mask is hidden only after it has faded fully out over 300 ms.
        maskView.animate().alpha(0.0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                maskView.setVisibility(View.GONE);
            }
        }).start();
    }

    /**
     * Called on logout and when every item is deleted; only a later successful load makes the list
     * visible again.
     */
    public void hideCart() {
        tipBar.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
        bottomBar.setEmptyStatus();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close: {
                // Clears the global tip flag so later cart loads also keep the tip bar hidden.
                TSConst.SHOPPINGCART_LIST_TIPS = false;
                tipBar.setVisibility(View.GONE);
            }
            break;
        }
    }

    //更新购物车商品数量信息
    public void updateCartCount() {
        // The count update is sent only when the adapter reports changed items; it goes out with
        // no caller tag and no callback, so its result is not observed.
        if (!ArrayUtils.isListEmpty(adapter.collectUpdateCountItems())) {
            TsOrderApi.getInstance().tradeCart_updata_count(null, adapter.collectUpdateCountItems(), null);
        }
    }
}
