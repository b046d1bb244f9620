/*
 * Applies a CommonBanner's settings to the pager and page indicator held by a PFBannerLayout: the
 * slide list, the pager height, the autoplay period, and the indicator's visibility, colors and
 * position. The pager height is set at once when the pager already has a width. Otherwise it is
 * set when the pager first lays out with a real width. Slides are set before the indicator is
 * attached, because the indicator reads its page count from the pager at that moment.
 */
package com.brivazo.mgjpfbasesdk.banner;

import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brivazo.mgjpfbasesdk.R;
import com.brivazo.mgjpfbasesdk.banner.data.CommonBanner;
import com.brivazo.mgjpfbasesdk.banner.indicator.CommonBannerIndicator;
import com.brivazo.mgjpfbasesdk.utils.ColorUtils;
import com.brivazo.mgjpfcommon.utils.ViewUtils;

/**
 * 管理子View
 * <p>
 * Pager:
 * <p>
 * Indicator
 */
class MGJPFBannerViewModel {

    private final PFBannerLayout mBannerLayout;

    public MGJPFBannerViewModel(PFBannerLayout bannerLayout) {
        mBannerLayout = bannerLayout;
    }

    public void bindData(@NonNull CommonBanner banner) {

        PFBannerPager bannerPager = mBannerLayout.getBannerPager();

        // A null list keeps whatever slides the pager already has.
        if (banner.getList() != null) {
            // banner 条目
            bannerPager.setBannerData(banner.getList());
        }

        // banner 比例
        if (banner.getW() != 0 && banner.getH() != 0) {
            ViewGroup.LayoutParams layoutParams = bannerPager.getLayoutParams();
            // A ratio of 1 takes the banner's height directly as the pixel height.
            if (banner.getRatio() == 1) {
                layoutParams.height = banner.getH();
            } else if (bannerPager.getWidth() > 0) {
                // Keeps the banner's aspect ratio. A pager 1080 px wide showing a 750 x 200 banner
                // gets 1080 * 200 / 750 = 288 px. The math is done in double and then truncated.
                layoutParams.height = (int) ((double) bannerPager.getWidth() * banner.getH() / banner.getW());
            } else {
                final int bannerW = banner.getW();
                final int bannerH = banner.getH();
                // Before the first layout the width is still 0. Sizing waits for a layout with a
                // positive width, then removes the listener so it applies only once.
                bannerPager.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        int width = right - left;
                        if (width > 0) {
                            v.removeOnLayoutChangeListener(this);
                            ViewGroup.LayoutParams lp = v.getLayoutParams();
                            lp.height = (int) ((double) width * bannerH / bannerW);
                            v.setLayoutParams(lp);
                        }
                    }
                });
            }
            bannerPager.setLayoutParams(layoutParams);
        }

        //slide duration
        if (banner.getSlideshowDuration() > 0) {
            // The duration is given in seconds, so 3 becomes 3000 ms. A value of zero or less
            // keeps the pager's own period.
            bannerPager.setTimePeriod(banner.getSlideshowDuration() * 1000);
        }

        // When the indicator is turned off, it is neither shown nor attached here.
        if (banner.isShowPageIndicator()) {

            final CommonBannerIndicator bannerIndicator = mBannerLayout.getBannerIndicator();
            ViewUtils.showView(bannerIndicator);

            // indicator
            bannerPager.setIndicator(bannerIndicator);
            // Each color string is parsed with a resource color passed in as the default.
            bannerIndicator.setIndicatorColor(
                    parseColorSafely(banner.getCurrentPageIndicatorColor(), R.color.mgjpf_banner_indicator_selected),
                    parseColorSafely(banner.getPageIndicatorColor(), R.color.mgjpf_banner_indicator_unselected)
            );


            // indicator alignment
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) bannerIndicator.getLayoutParams();
            // 0 places the indicator bottom-left, 2 bottom-right, and any other value, 1 included,
            // bottom-center.
            switch (banner.getPageIndicatorAlignment()) {
                case 0: // left

                    layoutParams.gravity = Gravity.LEFT | Gravity.BOTTOM;

                    break;

                case 2: // right
                    layoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;

                    break;
                default:

                    layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                    break;
            }
            bannerIndicator.setLayoutParams(layoutParams);
        }
    }

    private int parseColorSafely(String color, int defResId) {
        return ColorUtils.parseColorSafely(color, getClr(defResId));
    }

    private int getClr(int resId) {
        return mBannerLayout.getContext().getResources().getColor(resId);
    }
}
