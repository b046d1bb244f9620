/*
 * Listens for page selections on the banner's pager. It moves the selected dot, records the new
 * raw position and restarts the auto-scroll countdown. When the adapter is a TGPageAdapter and a
 * change listener is set, it also reports the selected item's jump URI.
 */
package com.ixronex.view;

import android.support.v4.view.ViewPager.SimpleOnPageChangeListener;

import java.util.List;

class AutoScrollViewBannerPageListener extends SimpleOnPageChangeListener {


    final AutoScrollViewBanner banner;

    AutoScrollViewBannerPageListener(AutoScrollViewBanner banner) {
        this.banner = banner;
    }

    @Override
    public void onPageSelected(int position) {
        // mCurIndex still holds the old position here, so the previous dot is cleared before it is
        // overwritten.
        banner.updateIndicator(banner.mCurIndex, position);
        banner.mCurIndex = position;
        banner.resetTimer();
        if (banner.mOnChangeListener != null) {
            if ((banner.pageAdapter instanceof TGPageAdapter)) {
                List<IBanner> bannerList = ((TGPageAdapter) (banner.pageAdapter)).listImage;
                if ((bannerList != null) && (bannerList.size() > 0)) {
                    // The raw position is compared with the list size without reducing it, so with
                    // 3 items position 2 reports onChange(2, 2, uri), while position 1501 reports
                    // nothing.
                    if ((banner.mCurIndex >= 0) && (banner.mCurIndex < bannerList.size())) {
                        String uri = bannerList.get(banner.mCurIndex).getJumpUri();
                        banner.mOnChangeListener.onChange(position, banner.mCurIndex, uri);
                    }
                }
            }
        }
    }

}
