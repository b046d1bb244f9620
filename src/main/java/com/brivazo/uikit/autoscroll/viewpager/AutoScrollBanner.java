/*
 * Shows a list of image records as the pages of an auto-scrolling ViewPager banner. setBannerData
 * stores the list and installs a new BannerAdapter. That adapter folds each pager position back to
 * a list index and builds the page in one of two ways: through a caller's CustomViewFactory, or as
 * a WebImageView that loads a URL or a drawable resource. The first record's height-to-width ratio
 * is kept as a reference, and built-in images with a different ratio are cropped instead of
 * stretched.
 */
package com.brivazo.uikit.autoscroll.viewpager;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixronex.image.WebImageView;
import com.brivazo.uikit.autoscroll.model.ImageData;

import java.util.List;

public class AutoScrollBanner extends AutoScrollViewPager {

    /**
     * Optional. While it is set, it builds every new page in place of the built-in image view.
     */
    CustomViewFactory mFactory;

    public AutoScrollBanner(Context context) {
        this(context, null);
    }

    public AutoScrollBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoScrollBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    List<ImageData> mBannerDataList;

    /**
     * Height/width ratio of the record at index 0. It is written each time that page is
     * instantiated and read by createOwn.
     */
    float mStandardRatio;

    /**
     * Each call installs a fresh adapter instead of updating the old one.
     */
    public void setBannerData(List<ImageData> dataList) {
        mBannerDataList = dataList;
        getContainer().setAdapter(new BannerAdapter(this));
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

    class BannerAdapter extends PagerAdapter {

        final AutoScrollBanner banner;

        BannerAdapter(AutoScrollBanner banner) {
            this.banner = banner;
        }

        @Override
        public int getCount() {
            // When looping with two or more records, the adapter reports Integer.MAX_VALUE pages
            // so swiping never reaches an end. instantiateItem folds positions back into range.
            if (banner.mEnableLoop && banner.getCellCount() > 1) {
                return Integer.MAX_VALUE;
            }
            return banner.getCellCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int position) {
            // Folds the pager position into the list. With 3 records, position 151 maps to index
            // 1.
            int p = position % banner.getCellCount();
            ImageData data = banner.mBannerDataList.get(p);
            // The ratio is recorded before the view is built, so createOwn compares page 0 against
            // its own ratio. Pages built before any index-0 page compare against the previous
            // value.
            if (p == 0) {
                banner.mStandardRatio = (float) data.getH() / data.getW();
            }
            View v = null;
            if (banner.mFactory != null) {
                v = banner.mFactory.onCreateView(viewGroup, p, data);
            } else {
                v = createOwn(p, data);
            }
            viewGroup.addView(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup viewGroup, int position, Object o) {
            if (o != null) {
                viewGroup.removeView((View) o);
            }
        }

        private View createOwn(final int index, ImageData data) {
            WebImageView imageView = new WebImageView(banner.getContext());
            imageView.setBackgroundColor(Color.parseColor("#f5f5f5"));
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    banner.notifyOnItemClickListener(index);
                }
            });

            // A URL takes precedence over a resource id. With neither, the view shows only its
            // background colour.
            if (!TextUtils.isEmpty(data.getImg())) {
                imageView.setImageUrl(data.getImg());
                float ratio = (float) data.getH() / data.getW();
                // This is an exact float comparison. If the standard is 0.5, a record with h 300
                // and w 600 is stretched with FIT_XY, and any other ratio is center-cropped.
                if (ratio != banner.mStandardRatio) {
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                } else {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                }
            } else if (data.getImgRes() > 0) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageResource(data.getImgRes());
            }
            return imageView;
        }
    }


    public void setFactory(CustomViewFactory viewFactory) {
        mFactory = viewFactory;
    }

    /**
     * Builds a banner page for the caller. The position passed in is the list index, already
     * folded by modulo.
     */
    public interface CustomViewFactory {

        public View onCreateView(ViewGroup parent, int position, ImageData data);
    }

}
