/*
 * Pages through a list of IBanner images. A view is built for each position on first use and kept
 * in a SparseArray, so later visits reuse it. The type set through setImgType picks between label
 * images, whose label taps go to TopImagePagerAdapter$1, and plain web images, whose taps come
 * back to this adapter's onClick to open the banner's jump URI. setImages and setScaleType only
 * store values, so the host must refresh the pager itself and set the scale type before pages are
 * first built.
 */
package com.jalvatro.bizcommon.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixronex.image.WebImageView;
import com.ixronex.utils.TypeEnum.ClickType;
import com.ixronex.utils.Utils;
import com.ixronex.view.IBanner;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.transformersdk.label.view.ImageViewWithLabel;
import com.jalvatro.bizcommon.R;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.jalvatro.bizcommon.view.shareitem.model.ShareBanner;

import java.util.ArrayList;
import java.util.List;

public class TopImagePagerAdapter extends PagerAdapter implements View.OnClickListener {

    public static final String TAG = "TopImagePagerAdapter";

    Context mContext;

    private List<IBanner> mImageList;
    /**
     * Created lazily by instantiateItem, so getViewCachedArray returns null until the first page
     * is built.
     */
    private SparseArray<View> mViewCachedArray = null;

    private TopImagePagerAdapter$ClickCallBackListener callBackListener;

    private boolean clickAble = true;
    /**
     * Defaults to 0, so pages are plain web images unless setImgType passes IMG_LABEL.
     */
    private int mImgType = 0;
    public static int IMG_LABEL = 1;
    ClickType mClickType;//需要记录，实现点击时按不同Tab打点
    /**
     * Applied only when a page view is first created; cached views keep the scale type they were
     * built with.
     */
    ImageView.ScaleType currentScaleType ;

    public TopImagePagerAdapter(Context context) {
        // reference for the hot-patch framework
        try {
            Class<BreakPreverified> clazz = BreakPreverified.class;
        } catch (Throwable e) {
        }
        mContext = context;
    }

    public void setImages(List<IBanner> images){
        mImageList = images;
    }

    public void setImgType(int type,ClickType clickType){
        mImgType = type;
        mClickType = clickType;
    }


    @Override
    public int getCount() {
        if (mImageList == null) {
            return 0;
        }
        return mImageList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        if ( mViewCachedArray == null ) {
            mViewCachedArray = new SparseArray<View>();
        }

        // In label mode each banner must be a ShareBanner, since its labels are read through that
        // cast.
        if( mImgType == IMG_LABEL) {
            ImageViewWithLabel imageView = (ImageViewWithLabel) mViewCachedArray.get(position);

            if (imageView == null) {
                imageView = new ImageViewWithLabel(mContext);
                imageView.setScaleType(currentScaleType);
                android.view.ViewGroup.LayoutParams lp = new android.view.ViewGroup.LayoutParams(
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(lp);
                imageView.setDefaultResId(R.drawable.default_img_bg);
                mViewCachedArray.put(position, imageView);
            }
            // A position past the end of the list still gets an added view, just without an image,
            // tag or listener.
            if (mImageList != null  && position < mImageList.size()){
                imageView.attach((ArrayList) ((ShareBanner)(mImageList.get(position))).getLabels());
                imageView.setImageUrl(mImageList.get(position).getImageUrl());
                imageView.setTag(mImageList.get(position).getJumpUri());
                // Only the label listener is set here, so clickAble, the double-click check and
                // the callback in onClick do not apply to label pages.
                imageView.setOnItemClickListener(new TopImagePagerAdapter$1(this));

            }
            container.addView(imageView);
            return imageView;
        } else {
            WebImageView imageView = (WebImageView) mViewCachedArray.get(position);

            if (imageView == null) {
                imageView = new WebImageView(mContext);
                // With no scale type set, plain pages fall back to CENTER_CROP.
                if (currentScaleType != null){
                    imageView.setScaleType(currentScaleType);
                }else{
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                android.view.ViewGroup.LayoutParams lp = new android.view.ViewGroup.LayoutParams(
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(lp);
                mViewCachedArray.put(position, imageView);
            }
            if (mImageList != null && position < mImageList.size()){
                imageView.setImageUrl(mImageList.get(position).getImageUrl());
                // The jump URI is kept in the view's tag for onClick to read back.
                imageView.setTag(mImageList.get(position).getJumpUri());
                imageView.setOnClickListener(this);
            }
            container.addView(imageView);
            return imageView;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself, so an identity check is enough.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is removed from the container but left in the cache, so returning to this
        // position re-adds the same instance.
        View view = mViewCachedArray.get(position);
        if (view != null) {
            container.removeView(view);
        }
    }

    @Override
    public void onClick(View v) {

        // Taps are dropped while clicking is disabled or when Utils.isFastDoubleClick reports a
        // repeat, and the callback only runs after the jump has been requested.
        if(!clickAble){
            return;
        }

        if (Utils.isFastDoubleClick()){
            return;
        }

        String tag = (String) v.getTag();
        TS2Act.toUri(mContext, tag);
        if (callBackListener != null) {
            callBackListener.onClickCallBack(v);
        }
    }

    public void setCallBackListener(TopImagePagerAdapter$ClickCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    public void setClickAble(boolean clickAble) {
        this.clickAble = clickAble;
    }


    public SparseArray<View> getViewCachedArray() {
        return mViewCachedArray;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.currentScaleType = scaleType;
    }


}
