/*
 * An image carousel: a swipeable pager whose pages are zoomable photo views that Picasso loads
 * from URL strings, over a row of dot indicators. initData replaces the image list, builds a fresh
 * adapter and one dot per image, jumps to the start page and marks its dot. After that, the
 * page-change listener keeps the selected dot in step with the current page. A tap on any photo
 * goes to the single OnItemClickListener. Nothing is shown until initData is given a non-null
 * list.
 */
package com.ixronex.view;

import com.belvitix.customer.view.HackyViewPager;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixronex.utils.Utils;
import com.brivazo.astonmartin.R;
import com.squareup.picasso.Picasso;
import com.taltedex.amutil.ArrayUtils;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图片轮播
 */
public class PhotoViewFlipper extends RelativeLayout {

    private Context mCtx;
    private HackyViewPager mViewFlipper;
    /**
     * The dot at index i stands for page i; it is rebuilt whenever initData runs.
     */
    private List<ImageView> mIndicatorList;
    private LinearLayout mIndicatorLayout;
    private int mIndicatorBg;
    private List<String> loopListImg;
    /**
     * Holds the number of images from the last non-null initData call, or 0 before that.
     */
    private int mTotal = 0;
    TGPageAdapter pageAdapter;
    boolean mIsFirst;
    OnItemClickListener mOnItemClickListener;

    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            updateIndicator(position);
        }
    };


    public PhotoViewFlipper(Context context) {
        super(context);
        mCtx = context;
        mIsFirst = true;
        LayoutInflater.from(getContext()).inflate(R.layout.view_photoview_flipper, this, true);
        mViewFlipper = (HackyViewPager) findViewById(R.id.auto_scroll_banner);
        mIndicatorLayout = (LinearLayout) findViewById(R.id.auto_scroll_view_indicator);
        mIndicatorList = new ArrayList<>();
        mIndicatorBg = R.drawable.selector_indicator_white_red;
        // Because LayoutParams here resolves to RelativeLayout's own class, the pager is stretched
        // to fill this layout.
        ViewGroup.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mViewFlipper.setLayoutParams(params);
    }

    /**
     * Keeps the caller's list reference and serves one PhotoView page per URL. The count is 0 when
     * ArrayUtils.isListEmpty reports the list empty.
     */
    class TGPageAdapter extends PagerAdapter {
        private List<String> listImage;

        public TGPageAdapter(List<String> listImage) {
            this.listImage = listImage;
        }

        /**
         * One listener is shared by every page and reads mOnItemClickListener when the tap
         * happens, so a listener set after initData still receives taps.
         */
        PhotoViewAttacher.OnPhotoTapListener tapListener = new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick();
                }
            }
        };

        @Override
        public int getCount() {
            return ArrayUtils.isListEmpty(listImage) ? 0 : listImage.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets a new PhotoView, which is added to the container and returned as its
            // key; destroyItem later removes that same view.
            PhotoView imageView = new PhotoView(getContext());
            Picasso.with(getContext()).load(listImage.get(position)).into(imageView);
            container.addView(imageView);
            imageView.setOnPhotoTapListener(tapListener);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object != null) {
                container.removeView((View) object);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick();
    }

    /**
     * Starts on the first page.
     */
    public void initData(ArrayList<String> listImg) {
        initData(listImg, 0);
    }

    /**
     * A null list is ignored and the previous content stays. For example, three URLs with pos 1
     * give three visible dots, with page 1 shown and dot 1 selected. A single URL hides the dot
     * row.
     */
    public void initData(ArrayList<String> listImg, int pos) {
        if (listImg != null) {
            loopListImg = listImg;
            // Old pages and dots are cleared first, so views from an earlier list do not linger
            // next to the new ones.
            mViewFlipper.removeAllViews();
            mIndicatorLayout.removeAllViews();
            mIndicatorList.clear();
            mTotal = 0;
            pageAdapter = new TGPageAdapter(loopListImg);
            mViewFlipper.setAdapter(pageAdapter);
            mViewFlipper.setOnPageChangeListener(onPageChangeListener);
            mTotal = loopListImg.size();
            for (int i = 0; i < mTotal; i++) {
                ImageView indicatorView = new ImageView(getContext());

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // 4dp on each side puts 8dp between neighbouring dots.
                params.rightMargin = Utils.dip2px(getContext(), 4);
                params.leftMargin = Utils.dip2px(getContext(), 4);
                indicatorView.setImageResource(mIndicatorBg);
                mIndicatorLayout.addView(indicatorView, params);
                mIndicatorList.add(indicatorView);
            }

            //如果就一张，也不用显示指示器
            if (mTotal <= 1) {
                mIndicatorLayout.setVisibility(View.GONE);
            } else {
                mIndicatorLayout.setVisibility(View.VISIBLE);
            }

            // The jump is made without animation. The dot is then selected directly, which covers
            // the case where the pager stays on its current item and raises no page-selected
            // callback.
            mViewFlipper.setCurrentItem(pos, false);
            updateIndicator(pos);
        }
    }

    /**
     * Exactly one dot is selected when pos is in range; a pos outside the list leaves every dot
     * unselected.
     */
    final void updateIndicator(int pos) {
        if(ArrayUtils.isListEmpty(loopListImg)){
            return;
        }
        List<ImageView> tmpIndicator = mIndicatorList;
        int count = tmpIndicator.size();
        for (int i = 0; i < count; ++i) {
            ImageView ivIndicator = tmpIndicator.get(i);
            if (pos == i) {
                ivIndicator.setSelected(true);
            } else {
                ivIndicator.setSelected(false);
            }
        }
    }


    public int getTotal() {
        return mTotal;
    }
}
