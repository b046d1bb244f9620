/*
 * Shows three tabbed stock lists (bought items, cart and favourites) from which the user picks
 * stocks to share, and returns the choice to the caller. handlerIntent reads the starting tab and
 * any earlier selection into the static selectedStocks list before onCreate builds the pager, tab
 * indicator and right-hand button. An event-bus Intent with action "shareadd_stock_select_changed"
 * redraws the button's count and label from that list. The right button always returns the list
 * with RESULT_OK, while back and the left button finish without a result.
 */
package com.belvitix.customer.biz.social.publishshare.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.social.publishshare.adapter.ShareAddStockSelectAdapter;
import com.belvitix.customer.biz.social.publishshare.fragment.ShareAddStockSelectFragment;
import com.ixronex.baseui.BaseAct;
import com.taltedex.amutil.ArrayUtils;
import com.ixronex.view.TopBar;
import com.squareup.otto.Subscribe;
import com.jalvatro.bizcommon.commonapi.modle.StockModelSimple;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * 描述:  "选择商品"界面
 */
@ContentView(2130968655)
public class ShareAddStockSelectAct extends BaseAct {
    @InjectView(R.id.topBar)
    TopBar mTopBar;
    @InjectView(R.id.tabs)
    TabPageIndicator mTabPage;
    @InjectView(R.id.pager)
    ViewPager mViewPager;

    /**
     * Static, so it outlives each activity instance and other classes can reach it. handlerIntent
     * replaces it only when the launch intent has extras; without extras, the previous contents
     * remain.
     */
    public static ArrayList<StockModelSimple> selectedStocks = new ArrayList<>();
    /**
     * Tab index used when the pager is first shown. Values 0 to 2 match the pager's three pages.
     */
    int initialTab = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /** topbar设置*/
        mTopBar.setTitle("我的购物记录");
        mTopBar.setBtnLeft(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });

        mTopBar.setViewLineVisible(View.INVISIBLE);

        /** adapter设置*/
        updateRightButton();
        mViewPager.setAdapter(new ShowOrderPageAdapter(getSupportFragmentManager()));
        mTabPage.setViewPager(mViewPager);
        // Set after the indicator is attached, so the indicator also highlights the starting tab.
        mViewPager.setCurrentItem(initialTab);

    }

    private void updateRightButton() {
        mTopBar.setRightBtnNum(selectedStocks.size());
        // The label is "取消" for an empty list and "完成" otherwise, but both run the same listener.
        // Tapping "取消" therefore still returns RESULT_OK with an empty list.
        mTopBar.setRightBtn(ArrayUtils.isEmpty(selectedStocks) ? "取消" : "完成", new RightListener(this));
    }

    @Override protected boolean needEventBus() {
        return true;
    }

    @Subscribe
    public void onStockSelectChanged(Intent intent) {
        // Intents with any other action, or a null Intent, leave the button unchanged.
        if (intent != null && "shareadd_stock_select_changed".equals(intent.getAction())) {
            updateRightButton();
        }
    }

    @Override
    public void handlerIntent(Intent intent, Uri data) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Reads from getIntent() rather than the intent parameter; the bundle check only
            // decides whether these reads happen.
            initialTab = getIntent().getIntExtra("select_stock_type", 0);
            selectedStocks = (ArrayList<StockModelSimple>) getIntent()
                    .getSerializableExtra("select_stock_modle_list");
            if (ArrayUtils.isEmpty(selectedStocks)) {
                selectedStocks = new ArrayList<>();
            }
        }
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                close();
                return true;

        }

        // Back is reported as handled; other keys reach the default handling. Back closes
        // without setting a result.
        return super.onKeyDown(keyCode, event);
    }

    void close() {
        finish();
    }

    class RightListener implements View.OnClickListener {
        final ShareAddStockSelectAct activity;

        RightListener(ShareAddStockSelectAct activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(activity, ShareAddAct.class);
            // The static list itself is put into the result.
            intent.putExtra("select_stock_modle_list", selectedStocks);
            activity.setResult(RESULT_OK, intent);
            activity.close();
        }
    }

    public class ShowOrderPageAdapter extends FragmentPagerAdapter {

        public ShowOrderPageAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position 0 and 1 get their own titles; any other position gets the third title.
            return position == 0 ? "已购商品" : position == 1 ? "购物车" : "我喜欢";
        }

        @Override
        public Fragment getItem(int position) {
            // Each tab gets a fragment built from an endpoint and the matching adapter type. A
            // position outside 0 to 2 would return null, and getCount keeps the pager to 0 to 2.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new ShareAddStockSelectFragment("/user/order/buyIndex",
                            ShareAddStockSelectAdapter.StockListAdapterType.Bought);
                    break;
                case 1:
                    fragment = new ShareAddStockSelectFragment("/user/tradeCart",
                            ShareAddStockSelectAdapter.StockListAdapterType.Cart);
                    break;
                case 2:
                    fragment = new ShareAddStockSelectFragment("/user/favor",
                            ShareAddStockSelectAdapter.StockListAdapterType.Myfavor);
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
}
