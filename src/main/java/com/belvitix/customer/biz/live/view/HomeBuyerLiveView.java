/*
 * Shows a titled section of buyer live items in a horizontally paged banner, followed by a
 * show-all button. The constructors inflate the layout and build the banner once. setData then
 * either hides the whole section for a null or empty list or hands a fresh adapter to the banner.
 * Tapping the title row opens the live home screen and logs a tracking event.
 */
package com.belvitix.customer.biz.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.biz.business.buyer.api.model.LiveItem;
import com.belvitix.customer.biz.live.adapter.AdapterHomeBuyerLive;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;
import com.ixronex.view.AutoScrollViewBanner;
import com.ixronex.view.BannerViewPager;

import java.util.ArrayList;

public class HomeBuyerLiveView extends LinearLayout implements View.OnClickListener {
    private TextView tv_titleBuyerLive;
    private AutoScrollViewBanner mBuyerVp;
    private LinearLayout llRoot;

    private ArrayList<LiveItem> buyerLives;

    public HomeBuyerLiveView(Context context) {
        super(context);
        initView();
    }

    public HomeBuyerLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        inflate(getContext(), R.layout.live_item_home_buyer_live, this);
        tv_titleBuyerLive = (TextView) findViewById(R.id.tv_titleBuyerLive);
        llRoot = (LinearLayout) findViewById(R.id.ll_root);
        FrameLayout flBody = (FrameLayout) findViewById(R.id.flBody);
        RelativeLayout rlTitle = (RelativeLayout) findViewById(R.id.rlTitle);
        rlTitle.setOnClickListener(this);
        // Banner height scales with screen width plus a fixed 75dp strip: on a 1080px-wide screen
        // the width part is 1080 × 0.5333 ≈ 576px, and dipToPx(75f) is added to that.
        int vbh = (int) (Utils.getScreenWidth(TSAppUtil.app) * 0.533333333333f + Utils.dipToPx(75f));
        mBuyerVp = new AutoScrollViewBanner(getContext(), Utils.getScreenWidth(TSAppUtil.app), vbh);
        // 禁止自动播放
        mBuyerVp.setAuto(false);
        flBody.addView(mBuyerVp);
        // Inflated with attachToRoot false so that addView does the attaching; because it is added
        // after the inflated content, it sits below that content in this vertical layout.
        final View btnShowAllLive = LayoutInflater.from(getContext()).inflate(R.layout.layout_btn_show_all_live, this, false);
        addView(btnShowAllLive);
    }

    public BannerViewPager getmBuyerVp() {
        return mBuyerVp.getViewFlipper();
    }

    public void setData(ArrayList<LiveItem> lives) {
        if (ArrayUtils.isNullOrEmpty(lives)) {
            llRoot.setVisibility(View.GONE);
            return;
        }
        llRoot.setVisibility(View.VISIBLE);
        this.buyerLives = lives;
        AdapterHomeBuyerLive mAdapterVp = new AdapterHomeBuyerLive(getContext(), lives);
        // A new adapter is built on each call, and the list size is passed to initData together
        // with it.
        mBuyerVp.initData(null, mAdapterVp, lives.size());
    }

    public void setTitle(String title) {
        tv_titleBuyerLive.setText(title);
    }

    @Override
    public void onClick(View v) {
        // Only rlTitle registers this listener inside this class, so the single case covers every
        // click this class wires up.
        switch (v.getId()) {
            case R.id.rlTitle:
                TS2Act.toLiveHome(getContext());
                CollectUserData.trackWithUser(getContext(), "510002", "直播页入口点击", null);
                break;
        }

    }
}
