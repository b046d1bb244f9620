/*
 * Shows the user's collections as two swipeable tabs, each backed by a CollectionFragment built
 * with index 0 or 1. handlerIntent can read an "index" query parameter into pageIndex, and
 * onCreate wires the top bar, the ViewPager adapter and the TabPageIndicator before jumping to
 * that page. The adapter is set before setViewPager because the indicator reads its tab titles
 * from the pager's adapter.
 */
package com.belvitix.customer.biz.social.mine.ui.act;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.social.mine.ui.fragment.CollectionFragment;
import com.ixronex.baseui.BaseAct;
import com.ixronex.view.TopBar;
import com.brivazo.utils.MGVegetaGlass;
import com.viewpagerindicator.TabPageIndicator;

import java.util.HashMap;
import java.util.Map;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * 收藏页
 */
@ContentView(R.layout.act_my_collection)
public class MycollectionAct extends BaseAct {

    @InjectView(R.id.iv_top_right)
    TopBar mTopBar;

    @InjectView(R.id.mViewPager)
    ViewPager mViewPager;

    @InjectView(R.id.mTabPage)
    TabPageIndicator mTabPage;

    @InjectView(R.id.view_splite)
    View viewSplite;

    @InjectView(R.id.rl_tip)
    RelativeLayout rlTip;

    /**
     * Page to open on start; it stays 0 (the items tab) unless handlerIntent parsed an index
     * before onCreate reaches setCurrentItem.
     */
    int pageIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rlTip.setVisibility(View.GONE);
        mTopBar.setTitle("收藏");
        mTopBar.setBtnLeft(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mViewPager.setAdapter(new ShowOrderPageAdapter(getSupportFragmentManager()));
        mTabPage.setViewPager(mViewPager);
        mTabPage.setOnTabReselectedListener(new TabPageIndicator.OnTabReselectedListener() {
            @Override
            public void onTabReselected(int tab) {
                Map<String, String> tabID = new HashMap<String, String>();
                tabID.put("tabID", tab + "");
                // Reselecting the tab that is already shown logs one fixed analytics event id.
                MGVegetaGlass.instance().event("20000068");
            }
        });

        viewSplite.setVisibility(View.VISIBLE);
        // Runs after setAdapter so the page exists; with pageIndex 1 the shops tab opens first.
        mViewPager.setCurrentItem(pageIndex);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }
        });
    }

    @Override
    public void handlerIntent(Intent intent, Uri data) {
        // Only a URI query such as ?index=1 changes the start page, and an absent or empty value
        // keeps the default. A non-numeric value makes Integer.valueOf throw
        // NumberFormatException.
        if (data != null) {
            if (!TextUtils.isEmpty(data.getQueryParameter("index")))
                pageIndex = Integer.valueOf(data.getQueryParameter("index"));
        }
    }

    /**
     * viewpager适配器
     */
    public class ShowOrderPageAdapter extends FragmentPagerAdapter {

        public ShowOrderPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles line up with getItem: 0 is collected items, 1 is collected shops, and any
            // other position gets an empty title.
            return position == 0 ? "收藏的宝贝" : position == 1 ? "收藏的店铺" : "";
        }

        @Override
        public Fragment getItem(int position) {

            // Stays null for positions other than 0 and 1, which getCount never yields.
            // FragmentPagerAdapter calls getItem only when its FragmentManager holds no fragment
            // for that position, so each page is built once and then reused.
            Fragment fragment = null;

            switch (position) {
                case 0:
                    fragment = new CollectionFragment(0);
                    break;
                case 1:
                    fragment = new CollectionFragment(1);
                    break;
            }
            return fragment;

        }

        @Override
        public int getCount() {
            // Fixed at two tabs; it must match the cases in getItem and getPageTitle.
            return 2;
        }
    }

}
