/*
 * Shows a horizontally paged banner of images sized from the screen width, with a line page
 * indicator for the pages. Construction inflates the layout, fixes the pager's height from a
 * width:height ratio, binds one TopImagePagerAdapter to both the pager and the indicator, and
 * styles the indicator. Callers push banner lists through setIBanners, which fills the adapter and
 * rebuilds the pages. Click, scale and image-type settings are handed straight to that same
 * adapter. Scroll stop and fling events this view receives as an ImageLabelListener are passed on
 * to the page views the adapter has cached.
 */
package com.jalvatro.bizcommon.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixronex.utils.TypeEnum;
import com.ixronex.utils.Utils;
import com.ixronex.view.BannerViewPager;
import com.ixronex.view.IBanner;
import com.brivazo.transformersdk.label.itf.ImageLabelListener$OnItemScrollListener;
import com.brivazo.transformersdk.label.view.ImageViewWithLabel;
import com.jalvatro.bizcommon.R;
import com.jalvatro.bizcommon.adapter.TopImagePagerAdapter;
import com.jalvatro.bizcommon.adapter.TopImagePagerAdapter$ClickCallBackListener;
import com.taltedex.amutil.ArrayUtils;
import com.viewpagerindicator.LinePageIndicator;

import java.lang.reflect.Field;
import java.util.List;

public class TopImagesView extends RelativeLayout implements ImageLabelListener$OnItemScrollListener {

    private BannerViewPager mTopViewPager;
    private TopImagePagerAdapter mTopImageAdapter;
    private LinePageIndicator mCirclePageIndicator;

    public BannerViewPager getTopViewPager() {
        return mTopViewPager;
    }

    public TopImagesView(Context context) {
        // Without a ratio the pager gets 1:1, so its height equals the width Utils.getScreenWith
        // reports.
        this(context, 1, 1);
    }

    public TopImagesView(Context context, int width, int height) {
        super(context);
        initView(context, width, height);
    }

    public TopImagesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TopImagesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        initView(context, 1, 1);
    }

    private void initView(Context context, int width, int height) {
        inflate(context, R.layout.cell_top_images, this);
        mTopViewPager = (BannerViewPager) findViewById(R.id.viewpage);
        // The ratio is applied right after inflation and replaces the pager's layout params with
        // new RelativeLayout params, so any size set for it in the inflated layout is discarded.
        setAspectRatio(width, height);
        mCirclePageIndicator = (LinePageIndicator) findViewById(R.id.circle_pageindicator);
        mTopImageAdapter = new TopImagePagerAdapter(context);
        mTopViewPager.setAdapter(mTopImageAdapter);
        // Attaching the indicator after setAdapter gives it an adapter to read the page count
        // from.
        mCirclePageIndicator.setViewPager(mTopViewPager);
        mCirclePageIndicator.setLineWidth(Utils.dip2px(6));
        mCirclePageIndicator.setStrokeWidth(Utils.dip2px(2));
        mCirclePageIndicator.setGapWidth(Utils.dip2px(8));
        mCirclePageIndicator.setSelectedColor(Color.rgb(250, 86, 90));
        mCirclePageIndicator.setUnselectedColor(Color.rgb(185, 185, 185));
        setPaintCircle();
    }

    // Rounds the line ends of the indicator's two paints, reached by reflection
    public void setPaintCircle() {
        // Any exception, such as a field not existing under that name, is caught and ignored, so
        // the indicator keeps its default line ends and construction still finishes.
        try {
            Field field_H = LinePageIndicator.class.getDeclaredField("h");
            Field field_I = LinePageIndicator.class.getDeclaredField("i");
            field_H.setAccessible(true);
            field_I.setAccessible(true);
            Paint h = (Paint) field_H.get(mCirclePageIndicator);
            Paint i = (Paint) field_I.get(mCirclePageIndicator);
            h.setStrokeJoin(Paint.Join.ROUND);
            h.setStrokeCap(Paint.Cap.ROUND);
            i.setStrokeJoin(Paint.Join.ROUND);
            i.setStrokeCap(Paint.Cap.ROUND);
        } catch (Exception e) {
        }
    }

    /**
     * 设置宽高比
     *
     * @param width  宽
     * @param height 高
     */
    public void setAspectRatio(int width, int height) {
        // Height is the reported screen width scaled by height/width, e.g. a 1080 px screen with
        // width 2 and height 1 gives 1080 * 1 / 2 = 540 px; width must be non-zero.
        int targetHeight = (int) (Utils.getScreenWith(getContext()) * height * 1.0f / width * 1.0f);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, targetHeight);
        mTopViewPager.setLayoutParams(params);
    }


    public void clear() {
        // Setting the same adapter again makes the pager rebuild its pages from the adapter's
        // current images, and the indicator is then moved back to the first page.
        mTopViewPager.setAdapter(mTopImageAdapter);
        mCirclePageIndicator.setCurrentItem(0);
    }

    public void setIBanners(List<IBanner> banners) {
        // A list that ArrayUtils reports as empty changes nothing, so the images already shown
        // stay.
        if (!ArrayUtils.isListEmpty(banners)) {
            mTopImageAdapter.setImages(banners);
            // A single banner needs no page indicator, so it is hidden; with two or more it is
            // shown again.
            if (banners.size() <= 1) {
                mCirclePageIndicator.setVisibility(View.GONE);
            } else {
                mCirclePageIndicator.setVisibility(View.VISIBLE);
            }
            // Pages are rebuilt only after the adapter holds the new list.
            clear();
        }
    }

    public void setIBanners(List<IBanner> banners, int targetSize, TypeEnum.ClickType type) {
        // The image type is set on the adapter before the list, so the pages rebuilt by
        // setIBanners already use it.
        mTopImageAdapter.setImgType(targetSize, type);
        setIBanners(banners);
    }


    public void notifyDataSetChanged() {
        mTopImageAdapter.notifyDataSetChanged();
    }

    public void setCallBackListener(TopImagePagerAdapter$ClickCallBackListener listener) {
        if (mTopImageAdapter != null) {
            mTopImageAdapter.setCallBackListener(listener);
        }
    }

    public void setClickAble(boolean click) {
        if (mTopImageAdapter != null) {
            mTopImageAdapter.setClickAble(click);
        }
    }

    /**
     * 以下两个方法是实现给图片打标的功能时设置的
     */
    @Override
    public void onItemScrollStop() {
        if (null != mTopImageAdapter) {
            // Each cached page view is cast to ImageViewWithLabel and receives the stop event
            // through its own scroll listener.
            SparseArray<View> array = mTopImageAdapter.getViewCachedArray();
            if (null != array && array.size() > 0) {
                for (int i = 0; i < array.size(); i++) {
                    ImageViewWithLabel imageViewWithLabel = ((ImageViewWithLabel) array.get(i));
                    imageViewWithLabel.getOnItemScrollListener().onItemScrollStop();
                }
            }
        }
    }

    @Override
    public void onItemScrollFling() {
        if (null != mTopImageAdapter) {
            // Same pass-through as onItemScrollStop, but for the fling event.
            SparseArray<View> array = mTopImageAdapter.getViewCachedArray();
            if (null != array && array.size() > 0) {
                for (int i = 0; i < array.size(); i++) {
                    ImageViewWithLabel imageViewWithLabel = ((ImageViewWithLabel) array.get(i));
                    imageViewWithLabel.getOnItemScrollListener().onItemScrollFling();
                }
            }
        }
    }

    public void setScaleType(ImageView.ScaleType bankCenterCrop) {
        if (mTopImageAdapter != null) {
            mTopImageAdapter.setScaleType(bankCenterCrop);
        }
    }
}
