/*
 * Activity for a buyer's shop home page. It reads a buyer id or IM id from the launch URI and
 * requests the home data from the server. On success it fills a header and builds a tab pager of
 * two or three fragments, depending on the response's showHomePage flag. The tab adapter must
 * exist before a response arrives, so onInitData creates it before calling onRefresh. Click
 * handlers open search, share, chat, category and activity-link screens, and each logs analytics
 * events; Otto bus intents toggle the refresh spinner.
 */
package com.belvitix.customer.biz.business.buyer.act;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.business.buyer.api.model.RespBuyerHome;
import com.belvitix.customer.biz.business.buyer.frag.BuyerShopBabyFrag;
import com.belvitix.customer.biz.business.buyer.frag.BuyerShopDynaFrag;
import com.belvitix.customer.biz.business.buyer.frag.BuyerShopMainFrag;
import com.belvitix.customer.biz.business.buyer.utils.UserDataUtil;
import com.belvitix.customer.biz.business.buyer.view.BuyerShopHeader;
import com.belvitix.customer.biz.business.buyer.widget.NestedScrollLayout;
import com.belvitix.customer.biz.business.buyer.widget.ViewPagerTab;
import com.belvitix.customer.biz.sdk.snsplatform.ShareUtil;
import com.belvitix.customer.biz.sdk.snsplatform.activityimpl.BaseSnsActivity;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.utils.Utils;
import com.ixronex.view.TsSwipeRefreshLayout;
import com.brivazo.utils.MGPageVelocityTrack;
import com.brivazo.utils.MGVegetaGlass;
import com.squareup.otto.Subscribe;
import com.jalvatro.bizcommon.commonapi.modle.BuyerInfoModel;
import com.jalvatro.bizcommon.commonapi.modle.ShopActivityModel;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.jalvatro.bizcommon.share.modle.ShareInfo;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.application.TSAppUtil;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;
import com.taltedex.usercenter.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import roboguice.inject.InjectView;

/**
 * 功能描述：买手主页
 */
public class BuyerShopHomeAct extends BaseSnsActivity implements SwipeRefreshLayout.OnRefreshListener,View.OnClickListener {
    /**
     * onBuyerShopRefresh compares an incoming intent's action with these two constants and only
     * passes true or false to setRefreshing accordingly.
     */
    public static final String REFRESH_BUYER_SHOP_ACTION = "refresh_buyer_shop";//实现买手主页的刷新，需要打开本页面并且发送本action
    public static final String REFRESH_BUYER_SHOP_FINISHED_ACTION = "refresh_buyer_shop_finished";//关闭刷新状态

    /**
     * Hosts the NestedScrollLayout built in onInitView. Its pull gesture is disabled there, so the
     * spinner is driven only by setRefreshing calls around requests and bus events.
     */
    @InjectView(R.id.am_buyerShopDetail_swipeRefreshLayout)
    TsSwipeRefreshLayout swiperefreshlayout;
    /**
     * Shown only when the last response carried a shop activity with a non-empty url, otherwise
     * GONE.
     */
    @InjectView(R.id.buyerShop_activity)
    View shopAct;
    /**
     * viewPager and tabBar are looked up inside the inflated tab layout, not injected, because
     * that layout is created in code.
     */
    ViewPager viewPager;
    ViewPagerTab tabBar;
    BuyerShopHeader header;
    BuyerShopTabAdapter tabAdapter;
    /**
     * One list instance is reused: it is cleared and refilled on each successful response and
     * handed to the adapter again.
     */
    ArrayList<Fragment> fragments = new ArrayList<Fragment>(3);

    /**
     * Set from the URI, then replaced by the server's buyer id when that is non-empty. onRefresh
     * prefers it over buyerImId.
     */
    String buyerId;
    String buyerImId;

    BuyerInfoModel buyerInfo;
    ShopActivityModel shopActivity;
    /**
     * Created in getActivityLayout. onInitData calls requestStart, and the success callback calls
     * requestFinish and dataHandleFinish.
     */
    MGPageVelocityTrack pageVelocityTrack;

    /**
     * 共享内容类型
     */
    @Override
    protected ShareUtil.ShareContent getShareContentType() {
        return ShareUtil.ShareContent.AMShareTypeBuyer;
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    public void handlerIntent(Intent intent, Uri uri) {
        //处理跳转过来的uri
        if (uri != null) {
            buyerId = uri.getQueryParameter("buyer_id");
            buyerImId = uri.getQueryParameter("buyer_imid");
        }
        // When both ids are missing, only a toast is shown and loading still goes ahead; onRefresh
        // then sends imId with that empty value.
        if (TextUtils.isEmpty(buyerId) && TextUtils.isEmpty(buyerImId)) {
            ToastUtils.showToast(context, getString(R.string.buyerinfo_empty_err_warn));
        }
    }

    @Override
    protected int getActivityLayout() {
        pageVelocityTrack = new MGPageVelocityTrack("amcustomerurl://buyerdetail");
        return R.layout.am_act_buyer_shop_home;
    }

    @Override
    protected void onAdapterLayout() {
    }

    @Override
    protected void onInitView() {
        //页面总体需要隐藏下拉刷新功能，下面手动处理刷新问题
        swiperefreshlayout.setPulltoRefreshable(false);
        // The header sits above the tab layout inside this scroll container. The tab layout is
        // inflated with rootView only for layout params (attachToRoot false) and is added through
        // setViews.
        NestedScrollLayout rootView = new NestedScrollLayout(this);
        header = new BuyerShopHeader(this);
        View tabLayout = getLayoutInflater().inflate(R.layout.am_act_buyer_shop_home_tab, rootView, false);
        tabBar = (ViewPagerTab) tabLayout.findViewById(R.id.am_buyerShop_tabBar);
        viewPager = (ViewPager) tabLayout.findViewById(R.id.am_buyerShop_viewPager);

        rootView.setViews(header, tabLayout);
        swiperefreshlayout.addView(rootView);
        // At most three pages ever exist, so a limit of 3 keeps every tab's fragment alive once
        // created.
        viewPager.setOffscreenPageLimit(3);

        // Converts 14sp to pixels for the current display; the int cast truncates any fraction.
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        tabBar.setTextSize(textSize);
        tabBar.setTextColorResource(R.color.am_buyer_baby_tab_text);
        tabBar.setSelectedTextColor(Utils.getColor(R.color.am_buyerShop_tabSelectedText));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Map<String, Object> params = new HashMap<>();
                params.put("buyer_id", buyerId);
                // Normalizes the pager index to the three-tab scheme (0 home, 1 all items, 2
                // dynamic). For any mode other than 1 there is no home tab, so the index is
                // shifted. Example: mode 0, page 0 becomes 1 and logs the all-items events. This
                // reads tabAdapter, which onInitData creates.
                if (tabAdapter.homePageMode != 1) {
                    position++;
                }
                if (position == 0) {
                    UserDataUtil.trackHomeTabClick(buyerId);
                    MGVegetaGlass.instance().event("20000077", params);
                } else if (position == 1) {
                    UserDataUtil.trackAllTreasureTabClick(buyerId);
                    MGVegetaGlass.instance().event("10000087", params);
                } else {
                    UserDataUtil.trackDynamicTabClick(buyerId);
                    MGVegetaGlass.instance().event("20000078", params);
                }
            }
        });
    }

    @Override
    protected void onInitData() {
        // Must be created before onRefresh, because both the response callback and the page
        // listener dereference it.
        tabAdapter = new BuyerShopTabAdapter(getSupportFragmentManager());
        pageVelocityTrack.requestStart();
        onRefresh();
    }

    /**
     * Otto subscriber for posted Intents. A null intent, a view that is not yet injected, or any
     * other action is ignored.
     */
    @Subscribe
    public void onBuyerShopRefresh(Intent intent) {
        if (intent != null && swiperefreshlayout != null) {
            String action = intent.getAction();
            if (TextUtils.equals(REFRESH_BUYER_SHOP_ACTION, action)) {
                swiperefreshlayout.setRefreshing(true);
            } else if (TextUtils.equals(REFRESH_BUYER_SHOP_FINISHED_ACTION, action)) {
                swiperefreshlayout.setRefreshing(false);
            }
        }
    }

    @Override
    protected void onSetListener() {
        swiperefreshlayout.setOnRefreshListener(this);
        findViewById(R.id.am_buyerShop_back).setOnClickListener(this);
        findViewById(R.id.am_buyerShop_shareImg).setOnClickListener(this);
        findViewById(R.id.am_buyerShop_categoryTop).setOnClickListener(this);
        findViewById(R.id.am_buyerShop_search).setOnClickListener(this);
        findViewById(R.id.am_buyerShop_categoryLeft).setOnClickListener(this);
        findViewById(R.id.am_buyerShop_chart).setOnClickListener(this);
        shopAct.setOnClickListener(this);
    }

    /**
     * Raw HttpCallBackBiz, so onSuccess receives BaseResp and casts it to the requested
     * RespBuyerHome type.
     */
    private HttpCallBackBiz<RespBuyerHome> buyerHomeCallback = new HttpCallBackBiz() {
        @Override
        public void onSuccess(BaseResp resp) {
            onBuyerHomeLoaded((RespBuyerHome) resp);
        }

        public void onBuyerHomeLoaded(RespBuyerHome buyerHomeResp) {
            // The spinner is stopped and timing finished even when rst is null; in that case the
            // views keep their previous content.
            pageVelocityTrack.requestFinish();
            swiperefreshlayout.setRefreshing(false);
            if (buyerHomeResp != null && buyerHomeResp.rst != null) {
                buyerInfo = buyerHomeResp.rst.buyerInfo;
                // The server's id replaces whatever came from the URI. After a lookup by IM id
                // alone, later refreshes and clicks therefore use buyer_id.
                if (buyerInfo != null && !TextUtils.isEmpty(buyerInfo.getId())) {
                    buyerId = buyerInfo.getId();
                }
                shopActivity = buyerHomeResp.rst.shopActivity;
                if (shopActivity != null && !TextUtils.isEmpty(shopActivity.getUrl())) {
                    shopAct.setVisibility(View.VISIBLE);
                } else {
                    shopAct.setVisibility(View.GONE);
                }

                header.setData(buyerHomeResp.rst.buyerInfo);
                tabAdapter.setHomePageMode(buyerHomeResp.rst.showHomePage);

                // Fresh fragment instances are built on every success. setFragments advances the
                // adapter's id base, so FragmentPagerAdapter, which tags cached fragments by item
                // id, creates these new ones instead of reattaching old ones.
                fragments.clear();
                if (buyerHomeResp.rst.showHomePage == 1) {
                    BuyerShopMainFrag mainFrag = BuyerShopMainFrag.newInstance(buyerId);
                    mainFrag.setHomeData(buyerHomeResp);
                    fragments.add(mainFrag);
                }
                fragments.add(BuyerShopBabyFrag.newInstance(buyerId));
                fragments.add(BuyerShopDynaFrag.newInstance(buyerId));
                tabAdapter.setFragments(fragments);
                viewPager.setAdapter(tabAdapter);
                tabBar.setViewPager(viewPager);
                // Both branches open the all-items tab first: it is index 1 when the home tab is
                // present and index 0 otherwise.
                if (buyerHomeResp.rst.showHomePage == 1) {
                    viewPager.setCurrentItem(1);
                } else {
                    viewPager.setCurrentItem(0);
                }
                pageVelocityTrack.dataHandleFinish();
            }
        }

        @Override
        public void onFail(Exception e) {
            // On failure the spinner stops and a toast is shown; any earlier data and tabs remain.
            swiperefreshlayout.setRefreshing(false);
            ToastUtils.showToast(TSAppUtil.application, "获取数据失败");
        }
    };

    @Override
    public void onRefresh() {
        //显示刷新状态并请求买手主页数据
        swiperefreshlayout.setRefreshing(true);
        HashMap<String, String> params = new HashMap<>();
        // The buyer id wins whenever it is non-empty; the IM id is sent under the different key
        // imId only as a fallback.
        if (TextUtils.isEmpty(buyerId)) {
            params.put("imId", buyerImId);
        } else {
            params.put("buyer_id", buyerId);
        }
        APIHelper.getInstance().get3(BuyerShopHomeAct.class, "/user/buyerChannel/indexNew", params, RespBuyerHome.class, buyerHomeCallback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.am_buyerShop_search:
                //买手商铺内宝贝搜索
                TS2Act.toBuyerStockSearch(context, buyerId);
                MGVegetaGlass.instance().event("10000084");
                break;
            case R.id.am_buyerShop_back:
                HashMap<String, String> params1 = new HashMap<String, String>();
                // Before data loads, buyerInfo is null and the event is logged with an empty buyer
                // id.
                params1.put("buyerid", buyerInfo == null ? "" : buyerInfo.id);
                CollectUserData.onEvent(context, "10053", "返回", params1);
                finish();
                break;
            case R.id.am_buyerShop_shareImg:
                // Sharing needs loaded buyer info, but the share events are logged whether or not
                // the sheet opened.
                if (buyerInfo != null) {
                    ShareInfo shareInfo = ShareUtil.getInstance().buildBuyerShareInfo(this, buyerInfo);
                    shareToSns(findViewById(android.R.id.content), shareInfo);
                }
                HashMap<String, String> params2 = new HashMap<String, String>();
                params2.put("buyerid", buyerInfo == null ? "" : buyerInfo.id);
                CollectUserData.onEvent(context, "10055", "分享", params2);
                MGVegetaGlass.instance().event("10000092");
                break;
            case R.id.buyerShop_activity:
                // The link opens only when the activity has a non-empty url, matching its entry's
                // visibility.
                if (shopActivity != null && !TextUtils.isEmpty(shopActivity.getUrl())) {
                    TS2Act.toUri(this, shopActivity.getUrl());
                    HashMap<String, Object> params = new HashMap<String, Object>();
                    params.put("buyerid", buyerId);
                    MGVegetaGlass.instance().event("10000094", params);
                }
                break;
            case R.id.am_buyerShop_chart:
                // A logged-in user opens chat with the buyer's IM uid only once buyerInfo is
                // loaded; anyone else is sent to login. Both analytics events fire in every case.
                if (UserManager.isLogin(v.getContext())) {
                    if (buyerInfo != null) {
                        TS2Act.toChat(context, buyerInfo.imUid);
                    }
                } else {
                    TS2Act.toLogin(v.getContext());
                }
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("buyerid", buyerInfo == null ? "" : buyerInfo.id);
                CollectUserData.onEvent(v.getContext(), "10050", "私聊按钮", params);

                HashMap<String, Object> paramsBI = new HashMap<String, Object>();
                paramsBI.put("buyer_id", buyerId);
                MGVegetaGlass.instance().event("10000062", paramsBI);
                break;
            // Both category buttons open the same screen; they differ only in the position label
            // and event code they log.
            case R.id.am_buyerShop_categoryTop:
                TS2Act.toBuyerCategory(this, buyerId);
                HashMap<String, String> param3 = new HashMap<String, String>();
                param3.put("position", "店铺右上角");
                param3.put("buyerid", buyerId);
                CollectUserData.onEvent(this, "510030", "宝贝分类点击", param3);

                HashMap<String, Object> paramsBW = new HashMap<String, Object>();
                paramsBW.put("buyer_id", buyerId);
                MGVegetaGlass.instance().event("10000097", paramsBW);
                break;
            case R.id.am_buyerShop_categoryLeft:
                TS2Act.toBuyerCategory(this, buyerId);
                HashMap<String, String> param4 = new HashMap<String, String>();
                param4.put("buyerid", buyerId);
                param4.put("position", "店铺左下角");
                CollectUserData.onEvent(this, "510030", "宝贝分类点击", param4);

                HashMap<String, Object> paramsBW1 = new HashMap<String, Object>();
                paramsBW1.put("buyer_id", buyerId);
                MGVegetaGlass.instance().event("10000093", paramsBW1);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Paired with onPageEnd in onPause under the same page code; the end call also carries the
        // current buyer id.
        CollectUserData.onPageStart(this, "20015", "买手主页");
    }

    @Override
    public void onPause() {
        super.onPause();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("buyerid", buyerId);
        CollectUserData.onPageEnd(this, "20015", "买手主页", params);
    }

    /**
     * Pager adapter over the list passed to setFragments. homePageMode shifts titles, and idBase
     * gives every new fragment set its own item ids.
     */
    static class BuyerShopTabAdapter extends FragmentPagerAdapter {
        ArrayList<Fragment> fragments;
        int homePageMode;
        /**
         * Starts at 0 and grows by 3 on each setFragments. Example: the first set gets ids 3 to 5,
         * the next set 6 to 8.
         */
        long idBase;

        public BuyerShopTabAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setHomePageMode(int homePageMode) {
            this.homePageMode = homePageMode;
        }

        public void setFragments(ArrayList<Fragment> fragments) {
            this.fragments = fragments;
            // The step is the title count (3), which is never less than the number of fragments,
            // so id ranges of successive sets cannot overlap.
            idBase += TAB_TITLES.length;
        }

        @Override
        public long getItemId(int position) {
            return idBase + position;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Reports zero pages until the first setFragments, when the list is still null.
            return ArrayUtils.isListEmpty(fragments) ? 0 : fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            //无推荐页时标题从第二项开始
            if (homePageMode == 0) {
                position++;
            }
            return TAB_TITLES[position];
        }
    }

    /**
     * Indexed by the normalized tab position: 0 home, 1 all items, 2 dynamic. A position must be
     * shifted first when there is no home tab.
     */
    static final String[] TAB_TITLES = {"推荐", "全部宝贝", "分享"};
}
