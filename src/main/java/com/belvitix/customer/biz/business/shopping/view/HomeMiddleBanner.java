/*
 * Wraps an AutoScrollViewBanner in its own container and sizes it once in init to full width, with
 * a height taken from the screen width. setData shows the container only when given data with a
 * non-empty groupBuying list, which it converts through asIBanner.
 */
package com.belvitix.customer.biz.business.shopping.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.belvitix.customer.biz.business.shopping.api.resp.RespHome;
import com.ixronex.utils.Utils;
import com.ixronex.view.AutoScrollViewBanner;

public class HomeMiddleBanner extends LinearLayout{

    public HomeMiddleBanner(Context context) {
        this(context, null);
    }

    public HomeMiddleBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private AutoScrollViewBanner banner;
    private LinearLayout container;
    private void init()
    {
        inflate(getContext(),2130968801,this);

        container = (LinearLayout)findViewById(2131624811);
        banner = (AutoScrollViewBanner)findViewById(2131624812);

        // banner keeps a 750:250 aspect ratio across the screen width
        int width = Utils.getScreenWith(getContext());
        // For example, a width of 1080 px gives 250 * 1080 / 750 = 360 px, with any fraction
        // dropped by the int cast.
        int height = (int) (250f * width / 750f);
        // The new params replace whatever the inflated layout gave the banner, keeping it full
        // width.
        LayoutParams layoutParams = new LayoutParams
                (LayoutParams.MATCH_PARENT, height);
        banner.setLayoutParams(layoutParams);
    }

    public void setData(RespHome.RespHomeData data)
    {
        if (data == null || data.groupBuying == null || data.groupBuying.size() == 0)
        {
            container.setVisibility(GONE);
        } else {
            container.setVisibility(VISIBLE);
            banner.initData(data.asIBanner(data.groupBuying));
        }
    }

    /**
     * Exposes the banner so that callers can act on it directly.
     */
    public AutoScrollViewBanner getAutoScrollViewBanner()
    {
        return banner;
    }
}
