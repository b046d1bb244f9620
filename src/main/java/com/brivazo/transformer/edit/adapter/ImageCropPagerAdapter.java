/*
 * Backs a pager with one SeniorCropImageView per page, where page p shows element
 * mCropIndexList.get(p) of the picked array. instantiateItem builds a view only the first time a
 * position is seen and stores it in mViewCache under that position, then on every call reapplies
 * the crop ratio and image before adding it to the container. destroyItem detaches the view but
 * keeps it cached, and getCropView hands that cached view to callers, returning null for a
 * position never instantiated.
 */
package com.brivazo.transformer.edit.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.brivazo.transformer.picker.gallery.SeniorCropImageView;

import java.util.List;

/**
 * 这里是多图裁剪模块的裁剪内容适配器,采用了PagerAdapter的适配方式
 * 本类主要实现了多图裁剪的UI绘制,View缓存,懒加载等功能
 * 此类的列表数据源允许String类型和Bitmap类型混合
 */
public class ImageCropPagerAdapter<T> extends PagerAdapter {
    private List<Integer> mCropIndexList;
    private SparseArray<SeniorCropImageView> mViewCache;
    private Context mContext;
    private T[] mPickedImageArray;
    protected float mInitialCropRatio = 1.0f;
    private static final float DEFAULT_CROP_RATIO = 1.0f;

    public ImageCropPagerAdapter(final Context cx, final List<Integer> cropIndexList, final T[] pickedImageArray) {
        this.mContext = cx;
        this.mCropIndexList = cropIndexList;
        this.mPickedImageArray = pickedImageArray;
        mViewCache = new SparseArray<SeniorCropImageView>(cropIndexList.size());
    }

    @Override
    public int getCount() {
        return mCropIndexList.size();
    }

    @Override
    public boolean isViewFromObject(final View v, final Object o) {
        // Identity works because instantiateItem returns the page view itself as the key object.
        return v == o;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        View view = mViewCache.get(position);
        if (view != null) {
            container.removeView(view);
        }
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        SeniorCropImageView imageView = mViewCache.get(position);
        if (null == imageView) {
            imageView = new SeniorCropImageView(mContext);
            imageView.setAspectRatio(1, 1);
            // The alpha byte is 00, so the background is fully transparent.
            imageView.setBackgroundColor(Color.parseColor("#00333333"));
            mViewCache.put(position, imageView);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        imageView.setCropRatio(mInitialCropRatio);
        // Positions go through the index list, e.g. with indices [2, 5] page 1 shows element 5; an
        // element that is neither String nor Bitmap leaves the view's image unchanged.
        if (mPickedImageArray[mCropIndexList.get(position)] instanceof String) {
            imageView.setImagePath((String) mPickedImageArray[mCropIndexList.get(position)]);
        } else if (mPickedImageArray[mCropIndexList.get(position)] instanceof Bitmap) {
            imageView.setImageBitmap((Bitmap) mPickedImageArray[mCropIndexList.get(position)]);
        }
        container.addView(imageView);
        return imageView;
    }

    public SeniorCropImageView getCropView(final int index) {
        return mViewCache.get(index);
    }
}
