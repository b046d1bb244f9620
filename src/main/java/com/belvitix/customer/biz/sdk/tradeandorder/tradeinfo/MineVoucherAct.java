/*
 * Shows the user's vouchers in three swipeable tabs (unused, used, expired), each backed by a
 * VoucherListFragment built for one RequestType. handlerIntent turns the "index" query parameter
 * of the launch URI into selectedIndex, and onCreate uses that as the starting page. On every page
 * change the activity rewrites its own intent data to the matching URI and logs an analytics event
 * with the tab number. The top bar's right button opens the add-voucher screen, and its info image
 * opens an H5 introduction page.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.tradeinfo;

import com.belvitix.customer.R;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.baseui.BaseAct;
import com.ixronex.config.TSConst;
import com.ixronex.utils.Utils;
import com.ixronex.view.TopBar;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.DeviceUtil;
import com.taltedex.amutil.PackageUtil;
import com.viewpagerindicator.TabPageIndicator;

import java.util.HashMap;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.act_minevoucher)
public class MineVoucherAct extends BaseAct {

    @InjectView(R.id.topbar)
    TopBar mTopBar;
    @InjectView(R.id.indicator)
    TabPageIndicator mTabPage;
    @InjectView(R.id.vPager)
    ViewPager mViewPager;
    public static Boolean enabled=true;
    /**
     * Stays 0, the unused tab, when the launch URI carries no index.
     */
    int selectedIndex = 0;

    /**
     * Builds a string of the form "Android;<sdk version>;<version name>;AMCustomer;<channel>" from
     * device and package info.
     */
    private String buildUserAgent() {
        String ua = "";
        ua += DeviceUtil.getSdkVersion();
        return ("Android;" + ua + ";" +
                PackageUtil.getVersionName(this) + ";AMCustomer;" + PackageUtil.getChannel(getApplicationContext()));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTopBar.setTitle("我的优惠券");
        mTopBar.setBackBtnFinish(this);
        // Ignored on a fast double click. Otherwise it opens the add screen and records event
        // "10114" with an empty parameter map.
        mTopBar.setRightBtn("添加", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isFastDoubleClick()) {
                    TS2Act.MineVoucherAdd(MineVoucherAct.this);
                    HashMap<String, String> map = new HashMap<String, String>();
                    CollectUserData.onEvent(MineVoucherAct.this, "10114", "添加优惠券按钮", map);
                }
            }
        });
        mTopBar.getmImgVoucherI().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TS2Act.toWebView(MineVoucherAct.this, TSConst.H5_URL + "/coupous-introduce.html");

            }
        });
        mViewPager.setAdapter(new VocherPageAdapter(getSupportFragmentManager()));
        // The adapter is set on the pager before it is bound here, because TabPageIndicator takes
        // its tab titles from the pager's adapter.
        mTabPage.setViewPager(mViewPager);
        // ViewPager clamps the index into 0..2, so a numeric index such as 5 opens the expired
        // tab.
        mViewPager.setCurrentItem(selectedIndex);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                HashMap<String, Object> map = new HashMap<>();
                if(position == 0){
                    map.put("index","0");
                    // Keeps the intent URI in step with the visible tab using the words
                    // handlerIntent maps back. For example, swiping to page 1 stores "index=used",
                    // which handlerIntent reads as 1.
                    getIntent().setData(Uri.parse("amcustomerurl://minevoucherlists?index=nouse"));
                }else if(position == 1){
                    map.put("index","1");
                    getIntent().setData(Uri.parse("amcustomerurl://minevoucherlists?index=used"));
                }else if(position == 2){
                    map.put("index","2");
                    // This word must match the one handlerIntent compares against for tab 2.
                    getIntent().setData(Uri.parse("amcustomerurl://minevoucherlists?index=expried"));

                }
                // Fired for every page selection, with the tab number sent as the string "0", "1"
                // or "2".
                MGVegetaGlass.instance().event("20000040", map);
            }
        });
    }

    @Override
    public void handlerIntent(Intent intent, Uri data) {
        if (data != null && !TextUtils.isEmpty(data.getQueryParameter("index"))) {
            String s = data.getQueryParameter("index");
            // The parameter is either a tab word written by onPageSelected or decimal digits;
            // anything else makes Integer.valueOf throw NumberFormatException.
            if ("nouse".equals(s)) {
                selectedIndex = 0;
            } else if ("used".equals(s)) {
                selectedIndex = 1;
            } else if ("expried".equals(s)) {
                selectedIndex = 2;
            } else {
                // Decimal digits give the tab directly, e.g. "2" gives 2.
                selectedIndex = Integer.valueOf(s);
            }
        }
    }



    /**
     * Each constant keeps its constructor string in mType. These strings are separate from the URI
     * tab words; for the expired tab they read "expire" and "expried".
     */
    public static enum RequestType {
        Nouse("nouse"), Used("used"), Expire("expire");
        public final String mType;

        private RequestType(String type)
        {
            mType = type;
        }
    }

    public class VocherPageAdapter extends FragmentPagerAdapter {

        public VocherPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Any position other than 0 or 1 gets the expired title.
            return position == 0 ? "未使用" : (position == 1 ? "已使用" : "已过期");
        }

        @Override
        public Fragment getItem(int position) {
            // A position outside 0..2 would return null; getCount keeps the pager inside that
            // range.
            VoucherListFragment frag = null;
            switch (position) {
                case 0:
                    frag = new VoucherListFragment(RequestType.Nouse);
                    break;
                case 1:
                    frag = new VoucherListFragment(RequestType.Used);
                    break;
                case 2:
                    frag = new VoucherListFragment(RequestType.Expire);
                    break;
            }
            return frag;
        }

        @Override
        public int getCount() {
            // Must stay equal to the three cases in getItem and the three titles in getPageTitle.
            return 3;
        }
    }

}
