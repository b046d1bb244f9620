/*
 * Shows the user's orders as five swipeable tabs, each an OrderListFragment bound to one order
 * type, under a title bar and an optional tips banner. The tab opened first comes from the "index"
 * query parameter that handlerIntent reads and onCreate applies. After each load, the fragments
 * call startCountDowns, which fills a static map of payment timers shared by every tab; onDestroy
 * ends those timers and swaps in an empty map. Static helpers also open the order comment page,
 * fetch payment details to open the cashier, and tell which tab indexes show a status.
 */
package com.belvitix.customer.biz.order;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.biz.sdk.tradeandorder.common.jump.TS2ActTrade;
import com.belvitix.customer.TSConst;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.model.ShowOrderItem;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.api.resp.PayOrderInfoResp;
import com.belvitix.customer.manager.TSPreferenceManager;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.TSAppUtil;
import com.ixronex.utils.TsCountDown;
import com.belvitix.customer.view.TopBar;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.act_tab_with_pager)
public class OrderListAct extends BaseAct {

    /**
     * Sub-status 0 marks an order awaiting payment; startCountDowns starts timers only for items
     * with this value.
     */
    public static int SUB_STATUS_WAIT_PAY = 0;
    public static int SUB_STATUS_CODE_1 = 1;
    public static int SUB_STATUS_CODE_2 = 2;
    public static int SUB_STATUS_CODE_3 = 3;
    public static int SUB_STATUS_CODE_4 = 4;
    public static int SUB_STATUS_CODE_5 = 5;
    public static int SUB_STATUS_CODE_6 = 6;
    public static int SUB_STATUS_CODE_7 = 7;


    /**
     * Tab indexes checked by isStatusShown; the pager built here has five pages, indexed 0 to 4.
     */
    public static int TAB_ALL = 0;
    public static int TAB_WAIT_PAY = 1;
    public static int TAB_WAIT_DELIVER = 2;
    public static int TAB_WAIT_RECEIVE = 3;
    public static int TAB_SUCCESS = 4;
    public static int TAB_LIMIT = 5;
    public static int TAB_COMMENT = 6;


    // payOrderId + orderType -> countdown
    public static Map<String, TsCountDown> countDowns = new HashMap<String, TsCountDown>();

    /**
     * Tab selected in onCreate; handlerIntent may replace it with the "index" query value, and
     * ViewPager.setCurrentItem clamps anything outside 0 to 4.
     */
    int initTabIndex = 0;

    @InjectView(R.id.mTopBar)
    TopBar mTopBar;
    @InjectView(R.id.mTabPage)
    TabPageIndicator mTabPage;
    @InjectView(R.id.mViewPager)
    ViewPager mViewPager;
    @InjectView(R.id.layTips)
    RelativeLayout layTips;
    @InjectView(R.id.imgTipClose)
    ImageView imgTipClose;
    @InjectView(R.id.txtOrderTips)
    TextView txtOrderTips;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTopBar.setTitle("我的订单");

        mTopBar.setBtnLeft(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records the back-button event before closing the screen.
                CollectUserData.trackWithUser(OrderListAct.this, "10104", "订单页返回", null);
                finish();
            }
        });


        // The banner stays visible only while the process-wide TSConst.enableLogging flag is true
        // and a non-empty "order_tips" text is stored; otherwise it is hidden, though its text is
        // still set below.
        if (!TSConst.enableLogging || TextUtils.isEmpty(TSPreferenceManager.getInstance().getString("order_tips"))) {
            layTips.setVisibility(View.GONE);
        }

        txtOrderTips.setText(TSPreferenceManager.getInstance().getString("order_tips"));

        imgTipClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layTips.setVisibility(View.GONE);
                // Clearing the static flag keeps the banner hidden for later OrderListAct
                // instances in the same process, since onCreate checks it.
                TSConst.enableLogging = false;
            }
        });

        layTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the banner opens the stored "order_tips_jump_url" only when one is
                // saved; with none the tap does nothing.
                if (!TextUtils.isEmpty(TSPreferenceManager.getInstance().getString("order_tips_jump_url"))) {
                    TS2Act.toUri(OrderListAct.this, TSPreferenceManager.getInstance().getString("order_tips_jump_url"));
                }
            }
        });

        // TabPageIndicator reads the pager's adapter when it is bound, so the adapter is set
        // first.
        mViewPager.setAdapter(new ShowOrderPageAdapter(getSupportFragmentManager()));
        mTabPage.setViewPager(mViewPager);
        mViewPager.setCurrentItem(initTabIndex);
    }

    @Override
    public void handlerIntent(Intent intent, Uri data) {
        // Example: a URI with index=2 opens the third tab; a non-numeric value is caught below.
        if (data != null && !TextUtils.isEmpty(data.getQueryParameter("index"))) {
            // A non-numeric "index" value is ignored and initTabIndex keeps its current value.
            try {
                initTabIndex = Integer.valueOf(data.getQueryParameter("index"));
            } catch (NumberFormatException e) {
                // keep initTabIndex
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancelCountDowns ends each timer; the map is then replaced so fragments of a later
        // OrderListAct start fresh timers instead of finding old keys.
        cancelCountDowns();
        countDowns = new HashMap<String, TsCountDown>();
    }

    /************************************************
     * 倒计时函数
     ***********************************************/

    /**
     * 倒计时启动
     */
    public static void startCountDowns(ArrayList<ShowOrderItem> orderList, String orderType) {
        // A null list is skipped, and an empty one creates nothing.
        if (orderList != null) {
            for (int i = 0; i < orderList.size(); i++) {
                ShowOrderItem item = orderList.get(i);
                // Keys join payOrderId and the tab's order type, e.g. "P1" + "wait2pay" gives
                // "P1wait2pay", so the same order listed in the "all" and "wait2pay" tabs gets two
                // separate timers.
                String newKey = item.payOrderId + orderType;
                //只有提交的订单 ,且没有创建过倒计时才创建
                if (item.orderDesc.sub_status == SUB_STATUS_WAIT_PAY && countDowns.get(newKey) == null) {
                    // leftTime is in seconds and is converted to milliseconds, so leftTime 90
                    // gives a 90000 ms timer; reloading the same list finds the key and starts
                    // nothing new.
                    TsCountDown counter = new TsCountDown(item.orderDesc.leftTime * 1000L);
                    countDowns.put(orderList.get(i).payOrderId + orderType, counter);
                    counter.start();
                }
            }
        }

    }

    /**
     * 倒计时销毁
     */
    public static void cancelCountDowns() {
        // Returns at once for a null or empty map.
        if (countDowns == null || countDowns.size() == 0) {
            return;
        }
        for (Map.Entry<String, TsCountDown> entry : countDowns.entrySet()) {
            // Each timer is ended through onFinish; the entries stay in the map, which is why
            // onDestroy swaps the map itself.
            entry.getValue().onFinish();
        }
    }


    /**
     * Supplies one OrderListFragment per tab, indexes 0 to 4, each with the order type string that
     * its data loader and the countdown keys use.
     */
    public class ShowOrderPageAdapter extends FragmentPagerAdapter {

        public ShowOrderPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int index) {
            // Index 4 falls to the last branch, so the "success" page carries the comment-tab
            // title.
            return index == 0 ? "全部" : index == 1 ? "待付款" : index == 2 ? "待发货" : index == 3 ? "待收货" : "评价晒单";
        }

        @Override
        public Fragment getItem(int index) {
            // Only indexes 0 to 4 are requested because getCount returns 5; any other index would
            // return null.
            Fragment fragment = null;
            switch (index) {
                case 0:
                    fragment = new OrderListFragment("all");
                    break;
                case 1:
                    fragment = new OrderListFragment("wait2pay");
                    break;
                case 2:
                    fragment = new OrderListFragment("wait2deliver");
                    break;
                case 3:
                    fragment = new OrderListFragment("wait2receive");
                    break;
                case 4:
                    fragment = new OrderListFragment("success");
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 5;
        }

    }

    /**
     * 打开某个界面
     */
    public static void openPage(Context context, String orderId,OrderCommentAct.PageType pageType) {
        // The comment page type is mapped to the shared enum by constant name; valueOf throws
        // IllegalArgumentException if the shared enum has no constant of that name.
        TS2Act.toOrderComment(context, orderId, com.jalvatro.bizcommon.commonapi.modle.AllEnum.PageType.valueOf(pageType.name()));
    }


    public static void requestPayOrderInfo(final Context context, ShowOrderItem orderItem) {
        // 请求服务

        String payOrderId = orderItem.payOrderId;
        // The caller's class is passed as the request tag.
        Class tag = context.getClass();
        TSAppUtil.app.getApi().order_getPayOrderInfo(tag, payOrderId, new HttpCallBackBiz() {
            @Override
            public void onSuccess(BaseResp resp) {
                onPayOrderInfo((PayOrderInfoResp) resp);
            }

            @Override
            public void onFail(Exception e) {

            }

            public void onPayOrderInfo(PayOrderInfoResp payOrderOrderResp) {
                // On success the cashier opens with the returned order and its isMoguPay flag; on
                // failure nothing opens and no message is shown.
                TS2ActTrade.openCashier(context, payOrderOrderResp.getRst().getOrder(), payOrderOrderResp.getRst().getOrder().isMoguPay(), null, false);
            }
        });
    }

    /**
     * Returns false for the "all" tab (0) and TAB_LIMIT (5), and true for every other value,
     * including values outside the declared constants; for example, 3 gives true.
     */
    public static Boolean isStatusShown(int statusTab){
        if( statusTab==TAB_ALL ) {
            return false;
        }

        if (statusTab == TAB_LIMIT) {
            return false;
        }

        return true;
    }
}
