/*
 * Shows a four-column grid of markets together with a single banner image. setData builds a new
 * AdapterHomeMarket for a non-empty market list and binds the first banner of a non-empty banner
 * list to the image with a HomeMarketView$1 click handler. Each part hides itself when its list is
 * empty. init must run before setData, which both constructors ensure.
 */
package com.belvitix.customer.biz.business.shopping.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.belvitix.customer.biz.business.shopping.api.resp.RespHome;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;
import com.ixronex.view.TSGridLayout;
import com.jalvatro.bizcommon.commonapi.modle.BannerItem;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.application.TSAppUtil;

import java.util.ArrayList;

public class HomeMarketView extends LinearLayout {
    public static final String TAG = "HomeMarketView";

    public HomeMarketView(Context context) {
        this(context, null);
    }

    public HomeMarketView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private TSGridLayout grid;
    private LinearLayout container;

    WebImageView image;

    public void setData(ArrayList<RespHome.SixMarket> items,
                        final ArrayList<BannerItem> banners) {
        // When either list is empty the container is made visible; this method never hides it.
        if (ArrayUtils.isListEmpty(items) || ArrayUtils.isListEmpty(banners)) {
            container.setVisibility(LinearLayout.VISIBLE);
        }
        if (!ArrayUtils.isListEmpty(items)) {
            HomeMarketView$AdapterHomeMarket adapterHomeMarket = new HomeMarketView$AdapterHomeMarket(items);
            grid.setAdapter(adapterHomeMarket);
            grid.setVisibility(VISIBLE);
        } else {
            grid.setVisibility(GONE);
        }
        if (!ArrayUtils.isListEmpty(banners)) {
            // Only the first banner is shown; any others are ignored.
            BannerItem bannerItem = banners.get(0);
            image.setImageUrl(bannerItem.getImageUrl());
            image.setVisibility(VISIBLE);
            image.setOnClickListener(new HomeMarketView$1(this, bannerItem));
        } else {
            image.setVisibility(GONE);
        }
    }

    private void init() {
        inflate(getContext(), 2130968800, this);
        grid = (TSGridLayout) findViewById(2131624808);
        container = (LinearLayout) findViewById(2131624810);
        image = (WebImageView) findViewById(2131624809);
        // The image height is one third of the screen width, rounded, so a width of 1080 px gives
        // 360 px; it is set on the existing params and takes effect at the next layout.
        image.getLayoutParams().height = Math.round(Utils.getScreenWith(TSAppUtil
                .application) * 1 / 3f);
        grid.setColumnNum(4);
        // Both spacings are 5 dp converted to pixels.
        grid.setSpacing(Utils.dip2px(5), Utils.dip2px(5));

    }
}
