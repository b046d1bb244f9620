/*
 * Auto-scrolling pager that shows a list of BannerItem slides, each built as a BannerItemView by
 * an inner adapter. setBannerData stores the list and installs a new adapter. The item count it
 * reports drives both that adapter and the indicator. With looping on and more than one slide, the
 * adapter reports a near-endless page count and maps each page back onto the list.
 */
package com.brivazo.mgjpfbasesdk.banner;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.brivazo.mgjpfbasesdk.banner.data.BannerItem;
import com.brivazo.mgjpfbasesdk.banner.indicator.ViewPagerIndicator;
import com.brivazo.uikit.autoscroll.viewpager.AutoScrollViewPager;

import java.util.List;

public class PFBannerPager extends AutoScrollViewPager {

    List<BannerItem> mBannerDataList;

    public PFBannerPager(Context context) {
        this(context, null, 0);
    }

    public PFBannerPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PFBannerPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public void setBannerData(@NonNull List<BannerItem> bannerDataList) {
        mBannerDataList = bannerDataList;
        // Installs a new adapter on each call, then tells the base class that the data changed.
        getContainer().setAdapter(new BannerAdapter());
        super.notifyDataSetChanged();
    }

    @Override
    protected PagerAdapter getAdapter() {
        return getContainer().getAdapter();
    }

    @Override
    protected int getCellCount() {
        return mBannerDataList == null ? 0 : mBannerDataList.size();
    }

    public void setIndicator(ViewPagerIndicator pagerIndicator) {
        final ViewPagerIndicator indicator = pagerIndicator;
        // The count is read only once, here, so slides must be set before the indicator is
        // attached.
        indicator.setItemCount(getCellCount());
        setOnPageChangeListener(new OnPageSelectedListener() {
            @Override
            public void onPageSelected(int curPos) {
                indicator.setCurrentItem(curPos);
            }
        });
    }

    class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Looping with two or more slides reports Integer.MAX_VALUE pages. With one slide, or
            // with looping off, the count is exactly the list size.
            return mEnableLoop && getCellCount() > 1 ? Integer.MAX_VALUE : getCellCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its view itself, so an identity check is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Maps a virtual page to a slide: with 3 slides, page 7 shows 7 % 3 = 1, the second
            // slide. An empty list gives a count of 0, so no page is built.
            position = position % getCellCount();
            BannerItem bannerItem = mBannerDataList.get(position);
            BannerItemView itemView = new BannerItemView(container.getContext(), bannerItem, PFBannerPager.this);
            container.addView(itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object != null)
                container.removeView((View) object);
        }
    }
}
