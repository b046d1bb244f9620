/*
 * One-key beauty panel built on the filter slide-show base. It offers five fixed beauty cells
 * whose positions map to filter IDs by an offset of 13. The constructor and show both mark it
 * modified, so the base save path always treats it as changed. It adds an overlay of a white mask
 * and four halo images on top of the stage; show plays them, and the end of halo 4's animation
 * hides the overlay again. Save also logs the image path and the stage's filter ID.
 */
package com.brivazo.transformer.edit.extra;

import com.brivazo.transformersdk.util.GPUImageFilterUtil$FilterType;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixronex.utils.ScreenTools;
import com.brivazo.transformer.R;
import com.brivazo.transformer.util.TransformerStatisticsManager;
import com.brivazo.transformersdk.util.GPUImageFilterUtil;

import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public class MeiFuShowPopup extends FilterSlideShowPopupBase {
    /**
     * Overlay container that is added to the stage rather than to the popup. It stays GONE except
     * while the show animation plays.
     */
    RelativeLayout animationLayout;
    private ImageView mWhiteMask;
    private ImageView mHalo1;
    private ImageView mHalo2;
    private ImageView mHalo3;
    private ImageView mHalo4;
    private TextView mEditMannerName;

    public MeiFuShowPopup(Context context, IStageDelegator stageDelegator, Bitmap thumbnailImage, Handler handler) {
        super(context, stageDelegator, thumbnailImage, handler, R.layout.view_filter_popup);

        // Set before any user choice, so a save without touching the strip still counts as an
        // edit.
        mHasModified = true;// 直接设置为已经进行了修改

        mEditMannerName = (TextView)mPopup.findViewById(R.id.edit_manner_name);
        mEditMannerName.setText(R.string.life_one_key_beauty);

        // Needs mStageDelegator, which the superclass constructor must already have set, because
        // the overlay is attached to its stage.
        initAnimationView(context);
    }

    private void initAnimationView(Context context) {
        animationLayout = new RelativeLayout(context);
        ViewGroup.LayoutParams aniLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        animationLayout.setLayoutParams(aniLayoutParams);
        animationLayout.setVisibility(View.GONE);


        //add mask
        mWhiteMask = new ImageView(context);
        ViewGroup.LayoutParams maskLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mWhiteMask.setBackgroundResource(R.drawable.white_mask);
        mWhiteMask.setLayoutParams(maskLayoutParams);

        animationLayout.addView(mWhiteMask, maskLayoutParams);


        //add halo1
        mHalo1 = new ImageView(context);
        // All four halos are 80 dp squares; they differ only in placement rules and margins.
        int haloSize = ScreenTools.instance(context).dip2px(80);
        RelativeLayout.LayoutParams halo1Param = new RelativeLayout.LayoutParams(haloSize, haloSize);
        halo1Param.setMargins(ScreenTools.instance(context).dip2px(10), ScreenTools.instance(context).dip2px(100), 0, 0);
        mHalo1.setImageResource(R.drawable.halo_1);
        mHalo1.setLayoutParams(halo1Param);
        animationLayout.addView(mHalo1, halo1Param);

        //add halo2
        mHalo2 = new ImageView(context);
        RelativeLayout.LayoutParams halo2Param = new RelativeLayout.LayoutParams(haloSize, haloSize);
        halo2Param.setMargins(ScreenTools.instance(context).dip2px(10), ScreenTools.instance(context).dip2px(100), 0, 0);
        halo2Param.addRule(RelativeLayout.CENTER_IN_PARENT);
        mHalo2.setImageResource(R.drawable.halo_2);
        mHalo2.setLayoutParams(halo2Param);
        animationLayout.addView(mHalo2, halo2Param);

        //add halo3
        mHalo3 = new ImageView(context);
        RelativeLayout.LayoutParams halo3Param = new RelativeLayout.LayoutParams(haloSize, haloSize);
        halo3Param.setMargins(ScreenTools.instance(context).dip2px(100), 0, 0, ScreenTools.instance(context).dip2px(100));
        halo3Param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mHalo3.setImageResource(R.drawable.halo_3);
        mHalo3.setLayoutParams(halo3Param);
        animationLayout.addView(mHalo3, halo3Param);

        //add halo4
        mHalo4 = new ImageView(context);
        RelativeLayout.LayoutParams halo4Param = new RelativeLayout.LayoutParams(haloSize, haloSize);
        halo4Param.setMargins(0, ScreenTools.instance(context).dip2px(100), ScreenTools.instance(context).dip2px(100), 0);
        halo4Param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mHalo4.setImageResource(R.drawable.halo_4);
        mHalo4.setLayoutParams(halo4Param);
        animationLayout.addView(mHalo4, halo4Param);


        // The overlay sits on the stage itself, so the halos cover the image and not the edit
        // panel.
        mStageDelegator.getStage().addView(animationLayout, aniLayoutParams);
    }

    /**
     * Private overload with no arguments; it differs from the base showAnimation(ViewGroup,
     * listener), which slides the panel.
     */
    private void showAnimation() {
        animationLayout.setVisibility(View.VISIBLE);

        final Context context = animationLayout.getContext();
        mWhiteMask.startAnimation(AnimationUtils.loadAnimation(context, R.anim.white_mask_alphain_alphaout));
        mHalo1.startAnimation(AnimationUtils.loadAnimation(context, R.anim.halo_1_anim));
        mHalo2.startAnimation(AnimationUtils.loadAnimation(context, R.anim.halo_2_anim));
        mHalo3.startAnimation(AnimationUtils.loadAnimation(context, R.anim.halo_3_anim));
        // Only halo 4 has a listener, and its end hides the whole overlay, which also cuts any of
        // the other animations still running.
        Animation haloAni4 = AnimationUtils.loadAnimation(context, R.anim.halo_4_anim);
        haloAni4.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animationLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mHalo4.startAnimation(haloAni4);
    }


    @Override
    public void show(ViewGroup parent, FilterSeekbar seekBar, View filterButton) {
        // Marked modified before super.show runs, so everything the base show does already sees
        // the flag set.
        setHasModified(true);// 直接设置为已经进行了修改
        super.show(parent, seekBar, filterButton);

        // The halo overlay plays after the base show call returns.
        showAnimation();
    }

    @Override
    protected void initSlideShowArray(int iThumbnailImage) {
        // Reuses the existing array or creates one sized for the five cells; the thumbnail ID
        // argument is not read, and every cell shows mThumbnailImage.
        if (mSlideShowArray != null) {
            mSlideShowArray.clear();
        } else {
            mSlideShowArray = new SparseArray<FilterSlideShowData>(5);
        }

        // Keys 0 to 4 are strip positions. Only position 1 starts selected, which matches
        // getInitSelectedFilterPosition.
        mSlideShowArray.put(0, new FilterSlideShowData("原图", mThumbnailImage, false));
        mSlideShowArray.put(1, new FilterSlideShowData("美白", mThumbnailImage, true));
        mSlideShowArray.put(2, new FilterSlideShowData("粉嫩", mThumbnailImage, false));
        mSlideShowArray.put(3, new FilterSlideShowData("柔光", mThumbnailImage, false));
        mSlideShowArray.put(4, new FilterSlideShowData("红润", mThumbnailImage, false));
    }

    @Override
    protected int getInitSelectedFilterPosition() {
        return 1;
    }

    @Override
    protected int getInitSelectedFilterID() {
        // The initial ID is the ordinal of BLEND_MEIYAN_WHITE in the filter type enum.
        return GPUImageFilterUtil$FilterType.BLEND_MEIYAN_WHITE.ordinal();
    }

    /**
     * 本方法返回高度为0
     * @return view高度
     */
    @Override
    public int getMeasuredHeight() {
        return 0;
    }

    @Override
    protected List<GPUImageFilter> getCurrentGPUImageFilterList(Context context) {
        return GPUImageFilterUtil.getMeifuGPUImageFilterList(context);
    }

    /**
     * The beauty filter picked in the strip (the selected cell's ID), or the initial one when no
     * cell is selected.
     */
    public int getFilterId() {
        // The first selected cell wins; keyAt turns its slot into a strip position before mapping
        // that position to an ID.
        for (int i = 0; i < mSlideShowArray.size(); i++) {
            if (mSlideShowArray.valueAt(i).select) {
                return getFilterIdFromPosition(mSlideShowArray.keyAt(i));
            }
        }
        // Reached only when no cell has its select flag set.
        return getInitSelectedFilterID();
    }

    @Override
    protected int getFilterIdFromPosition(int position) {
        // Maps a position to an ID; for example, position 3 gives ID 16.
        return position + 13;
    }

    @Override
    protected int getFilterIndex(int filterID) {
        // Inverse of getFilterIdFromPosition: ID 16 gives position 3, and any ID below 13 falls
        // back to position 0.
        if (filterID < 13) {
            return 0;
        } else {
            return filterID - 13;
        }
    }

    @Override
    protected void saveView() {
        // Base save runs first, then the statistics call records the filter ID the stage holds at
        // that point.
        super.saveView();
        if (mStageDelegator != null && mStageDelegator.getStage() != null) {
            TransformerStatisticsManager.getInstance().filter(mStageDelegator.getImagePathToFilter(), mStageDelegator.getStage().getFilterID());            //数据统计埋点
        }
    }
}
