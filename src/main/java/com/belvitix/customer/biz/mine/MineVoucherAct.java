/*
 * Shows the user's vouchers as three swipeable tabs under a title bar with an "add" button. It
 * also loads an introduction page into a web view. handlerIntent can pick the starting tab from an
 * "index" query parameter on the launch URI. onCreate then selects that tab after the pager and
 * indicator are wired.
 */
package com.belvitix.customer.biz.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.belvitix.customer.R;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.customer.view.TopBar;
import com.viewpagerindicator.TabPageIndicator;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_mine_voucher)
public class MineVoucherAct extends BaseAct {

    @InjectView(R.id.top_bar)
    TopBar mTopBar;

    @InjectView(R.id.indicator)
    TabPageIndicator mTabPage;

    @InjectView(R.id.tabViewPager)
    ViewPager mViewPager;

    @InjectView(R.id.webView)
    WebView webView;

    @InjectView(R.id.layWeb)
    RelativeLayout layWeb;

    /**
     * Tab to open first, 0 by default, meaning the unused tab.
     */
    int currentIndex = 0;

    public static  Boolean enabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTopBar.setTitle("我的优惠券");
        mTopBar.setBackBtnFinish(this);
        mTopBar.setRightBtn("添加", new MineVoucherAct$1(this));
        webView.loadUrl("http://m.coupon-shop.example/coupous-introduce.html");
        // The layout wrapping the web view is handed to the top bar.
        mTopBar.setmImgVoucherI(layWeb);
        mViewPager.setAdapter(new MineVoucherAct$VocherPageAdapter(this, getSupportFragmentManager()));
        mTabPage.setViewPager(mViewPager);
        // This reads whatever currentIndex holds at this point, so the URI index only takes effect
        // if handlerIntent has already run.
        mViewPager.setCurrentItem(currentIndex);
    }

    @Override
    public void handlerIntent(Intent intent, Uri rawUri) {
        if(rawUri!=null){
            if(!TextUtils.isEmpty(rawUri.getQueryParameter("index"))){
                // A non-numeric value such as "?index=a" makes Integer.valueOf throw
                // NumberFormatException.
                currentIndex = Integer.valueOf(rawUri.getQueryParameter("index"));
            }
        }
    }
}
