/*
 * Hosts a banner: inflates a pager and a page indicator into itself and exposes them to
 * MGJPFBannerViewModel. That view model does all the data binding when setData is called.
 */
package com.brivazo.mgjpfbasesdk.banner;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.brivazo.mgjpfbasesdk.R;
import com.brivazo.mgjpfbasesdk.banner.data.CommonBanner;
import com.brivazo.mgjpfbasesdk.banner.indicator.CommonBannerIndicator;

public class PFBannerLayout extends FrameLayout {

    private PFBannerPager mBannerPager;
    private CommonBannerIndicator mBannerIndicator;

    /**
     * The only constructor takes attributes, which fits inflation from XML. The two child views
     * are found by id right after inflating.
     */
    public PFBannerLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        LayoutInflater.from(getContext()).inflate(R.layout.mgjpf_banner_layout_content, this);
        mBannerPager = (PFBannerPager) findViewById(R.id.banner_layout_banner_view);
        mBannerIndicator = (CommonBannerIndicator) findViewById(R.id.banner_layout_banner_indicator);
    }

    public void setData(@NonNull CommonBanner banner) {
        // Makes a new view model on each call. It keeps no state beyond this layout.
        MGJPFBannerViewModel bannerViewModel = new MGJPFBannerViewModel(this);
        bannerViewModel.bindData(banner);
    }

    public PFBannerPager getBannerPager() {
        return mBannerPager;
    }

    public CommonBannerIndicator getBannerIndicator() {
        return mBannerIndicator;
    }

}
