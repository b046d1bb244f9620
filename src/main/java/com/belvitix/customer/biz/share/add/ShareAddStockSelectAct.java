/*
 * Hosts the three tabbed stock lists used to pick stocks for sharing, and returns the picked set
 * to the caller. handlerIntent seeds the static selectedStocks list and the starting tab from the
 * intent. onCreate builds the pager and opens that tab. A shareadd_stock_select_changed Intent
 * arriving through the Subscribe method redraws the right button with the current count. The right
 * button sets selectedStocks as the result. Back and the left button finish without setting a
 * result.
 */
package com.belvitix.customer.biz.share.add;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.belvitix.customer.R;
import com.belvitix.customer.api.model.StockModelSimple;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.customer.view.TopBar;
import com.squareup.otto.Subscribe;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.shareadd_stock_select_act)
public class ShareAddStockSelectAct extends BaseAct {

    @InjectView(R.id.topbar)
    TopBar mTopBar;
    @InjectView(R.id.tab_showallorder)
    TabPageIndicator mTabPage;
    @InjectView(R.id.vp_showallorder)
    ViewPager mViewPager;

    /**
     * Static, so it outlives this screen. handlerIntent replaces it whenever an intent arrives
     * without a URI.
     */
    public static ArrayList<StockModelSimple> selectedStocks = new ArrayList<StockModelSimple>();
    /**
     * Tab to open first, read from the select_stock_type extra. 0, the default, is the bought tab.
     */
    int initialTab = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTopBar.setTitle("选择分享的好物");
        mTopBar.setBtnLeft(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAct();
            }
        });

        // Draws the count and label for the list held at this point. It is redrawn on each change
        // event.
        refreshRightButton();

        mViewPager.setAdapter(new ShareAddStockSelectAct$ShowOrderPageAdapter(this, getSupportFragmentManager()));
        mTabPage.setViewPager(mViewPager);
        mViewPager.setCurrentItem(initialTab);

    }

    private void refreshRightButton() {
        mTopBar.setRightBtnNum(selectedStocks.size());
        // The label reads cancel when nothing is picked and done otherwise. Either way, a tap
        // returns the list with RESULT_OK.
        mTopBar.setRightBtn(ArrayUtils.isNullOrEmpty(selectedStocks) ? "取消" : "完成", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShareAddStockSelectAct.this, ShareAddAct.class);
                intent.putExtra("select_stock_modle_list", selectedStocks);
                ShareAddStockSelectAct.this.setResult(Activity.RESULT_OK, intent);
                closeAct();
            }
        });
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Subscribe
    public void onShareStockChanged(Intent bus) {
        // Other Intents posted to this handler are ignored.
        if (bus != null && "shareadd_stock_select_changed".equals(bus.getAction())) {
            refreshRightButton();
        }
    }

    @Override
    public void handlerIntent(Intent intent, Uri uri) {
        if (null != uri) {
            if (!TextUtils.isEmpty(uri.getQueryParameter("index"))) {

            }
        } else {
            initialTab = getIntent().getIntExtra("select_stock_type", 0);
            // A null or empty extra is replaced by a new list so that size and result calls have a
            // list to use.
            selectedStocks = (ArrayList<StockModelSimple>) getIntent().getSerializableExtra("select_stock_modle_list");
            if (ArrayUtils.isNullOrEmpty(selectedStocks)) {
                selectedStocks = new ArrayList<StockModelSimple>();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeAct();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    void closeAct() {
        finish();
    }
}
