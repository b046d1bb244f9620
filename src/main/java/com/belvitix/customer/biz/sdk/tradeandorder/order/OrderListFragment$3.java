/*
 * Click listener for the order list banner. It records an analytics event and opens the banner's
 * jump URI from the fragment's activity, using the banner captured when showBanner built the
 * listener.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.view.View;

import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.commonapi.modle.BannerItem;
import com.jalvatro.bizcommon.jump.TS2Act;

class OrderListFragment$3 implements View.OnClickListener {

    final OrderListFragment fragment;
    final BannerItem banner;

    OrderListFragment$3(OrderListFragment orderListFragment, BannerItem bannerItem) {
        this.fragment = orderListFragment;
        this.banner = bannerItem;
    }

    @Override
    public void onClick(View v) {
        MGVegetaGlass.instance().event("20000065");
        TS2Act.toUri(this.fragment.getActivity(), this.banner.getJumpUri());
    }
}
