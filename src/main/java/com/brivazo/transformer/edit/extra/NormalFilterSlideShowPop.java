/*
 * Drives a horizontal filter strip popup with four category buttons that move the strip to fixed
 * slide positions, and maps slide positions to filter IDs and indices for the base class. The
 * constructor runs the base setup with the popup layout, then wires the buttons. Clicking a button
 * clears all four selections, selects that button, and then either jumps or scrolls the strip,
 * based on the adapter positions of its visible children. Fourteen labelled slides share one
 * thumbnail; slide 0 has filter ID -1 and each other slide has its position minus one. Saving also
 * reports the applied filter to statistics.
 */
package com.brivazo.transformer.edit.extra;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Handler;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.ixronex.utils.ScreenTools;
import com.brivazo.transformer.R;
import com.brivazo.transformer.util.TransformerStatisticsManager;
import com.brivazo.transformersdk.util.GPUImageFilterUtil;

import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public class NormalFilterSlideShowPop extends FilterSlideShowPopupBase {
    private TextView mEditMannerName;
    View mRecommend, mLoveEat, mTravel, mPrivateCollocation;

    public NormalFilterSlideShowPop(Context context, IStageDelegator stageDelegator, Bitmap thumbnailBitmap, Handler workerHandler) {
        super(context, stageDelegator, thumbnailBitmap, workerHandler, R.layout.normal_filter_popup);
        mHasModified = false;
        initView();
    }

    /**
     * Returns the adapter positions of the first (x) and last (y) visible children whose left edge
     * is no further left than minus their own width, or (-1, -1) when none qualifies; child view
     * holders must be Holder instances or the cast throws.
     */
    final Point getVisiableChildRange() {
        Point point = new Point();
        point.set(-1, -1);
        for (int i = 0; i < mSlideShow.getChildCount(); i++) {
            View v = mSlideShow.getChildAt(i);
            if (v.getVisibility() == View.VISIBLE && v.getLeft() >= -v.getMeasuredWidth()) {
                // Only the first qualifying child sets x, while y is overwritten by each one, so y
                // ends on the last qualifying child in child order.
                if (point.x == -1) {
                    point.x = ((Holder) mSlideShow.getChildViewHolder(v)).position;
                }
                point.y = ((Holder) mSlideShow.getChildViewHolder(v)).position;
            }
        }
        return point;
    }

    /**
     * Clears all four category buttons so that only the clicked one ends up selected.
     */
    final void resetViewState() {
        mRecommend.setSelected(false);
        mTravel.setSelected(false);
        mLoveEat.setSelected(false);
        mPrivateCollocation.setSelected(false);
    }

    /**
     * Looks the buttons up in mPopup, so it must run after the base constructor has set that
     * field.
     */
    private void initView() {
        mRecommend = mPopup.findViewById(R.id.recommend);
        mTravel = mPopup.findViewById(R.id.travel);
        mLoveEat = mPopup.findViewById(R.id.love_eat);
        mPrivateCollocation = mPopup.findViewById(R.id.private_collocation);

        mRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetViewState();
                mRecommend.setSelected(true);
                // Jumps straight to slide 1 without checking what is visible.
                mSlideShow.scrollToPosition(1);
            }
        });


        // If the target item is already visible, scroll it into place; otherwise jump to it
        mLoveEat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetViewState();
                mLoveEat.setSelected(true);
                // Target is slide 4 (1 + 3); the strip jumps unless 4 lies within the visible
                // range x..y.
                Point point = getVisiableChildRange();
                if (point.x > 4 || point.y < 4) {
                    mSlideShow.scrollToPosition(1 + 3);
                } else {
                    // Moves by the number of slots from the first visible slide, each slot being
                    // the clicked button's width plus 15dp, then subtracts one button width; e.g.
                    // x = 2, width 100px and 15dp = 30px give dx = 2 * 130 = 260 and a scroll of
                    // 160px.
                    int dx = (1 + (3 - point.x)) * (v.getMeasuredWidth() + ScreenTools.instance(v.getContext()).dip2px(15));
                    mSlideShow.scrollBy(dx - v.getMeasuredWidth(), 0);
                }
            }
        });

        mTravel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetViewState();
                mTravel.setSelected(true);
                // Same choice, aimed at slide 7 (1 + 6).
                Point point = getVisiableChildRange();
                if (point.x > 7 || point.y < 7) {
                    mSlideShow.scrollToPosition(1 + 6);
                } else {
                    // With x = 5, width 100px and 15dp = 30px: dx = (1 + 1) * 130 = 260, so the
                    // strip scrolls by 160px.
                    int dx = (1 + (6 - point.x)) * (v.getMeasuredWidth() + ScreenTools.instance(v.getContext()).dip2px(15));
                    mSlideShow.scrollBy(dx - v.getMeasuredWidth(), 0);
                }
            }
        });

        mPrivateCollocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetViewState();
                mPrivateCollocation.setSelected(true);
                Point point = getVisiableChildRange();
                // Same jump-or-scroll choice as above, aimed at slide position 11.
                if (point.x > 11 || point.y < 11) {
                    mSlideShow.scrollToPosition(1 + 10);
                } else {
                    // Slot count here is 11 - x; x = 9, width 100px and 15dp = 30px give 2 * 130 -
                    // 100 = 160px of scroll.
                    int dx = (11 - point.x) * (v.getMeasuredWidth() + ScreenTools.instance(v.getContext()).dip2px(15));
                    mSlideShow.scrollBy(dx - v.getMeasuredWidth(), 0);
                }
            }
        });
    }

    @Override
    protected void initSlideShowArray(int originPosition) {
        // Reuses the existing array by clearing it, so repeated calls leave no stale entries; 13
        // is only an initial capacity, and SparseArray grows to hold the fourteen keys 0 to 13.
        if (mSlideShowArray != null) {
            mSlideShowArray.clear();
        } else {
            mSlideShowArray = new SparseArray<FilterSlideShowData>(13);
        }
        // Every slide shows the same thumbnail; only slide 0 passes true as its flag, alongside
        // the initial position 0 and filter ID -1 returned below.
        mSlideShowArray.put(0, new FilterSlideShowData("原图", mThumbnailImage, true));
        mSlideShowArray.put(1, new FilterSlideShowData("星空", mThumbnailImage, false));
        mSlideShowArray.put(2, new FilterSlideShowData("微光", mThumbnailImage, false));
        mSlideShowArray.put(3, new FilterSlideShowData("薄荷", mThumbnailImage, false));
        mSlideShowArray.put(4, new FilterSlideShowData("拿铁", mThumbnailImage, false));
        mSlideShowArray.put(5, new FilterSlideShowData("戚风", mThumbnailImage, false));
        mSlideShowArray.put(6, new FilterSlideShowData("焦糖", mThumbnailImage, false));
        mSlideShowArray.put(7, new FilterSlideShowData("布拉格", mThumbnailImage, false));
        mSlideShowArray.put(8, new FilterSlideShowData("柏林", mThumbnailImage, false));
        mSlideShowArray.put(9, new FilterSlideShowData("东京", mThumbnailImage, false));
        mSlideShowArray.put(10, new FilterSlideShowData("派对", mThumbnailImage, false));
        mSlideShowArray.put(11, new FilterSlideShowData("和风", mThumbnailImage, false));
        mSlideShowArray.put(12, new FilterSlideShowData("复古", mThumbnailImage, false));
        mSlideShowArray.put(13, new FilterSlideShowData("清新", mThumbnailImage, false));
    }

    @Override
    protected int getInitSelectedFilterID() {
        return -1;
    }

    @Override
    protected int getInitSelectedFilterPosition() {
        return 0;
    }

    @Override
    public int getMeasuredHeight() {
        // Reports a height of 0 instead of a measured value.
        return 0;
    }

    @Override
    protected List<GPUImageFilter> getCurrentGPUImageFilterList(Context context) {
        return GPUImageFilterUtil.getNormalGPUImageFilterList(context);
    }

    @Override
    protected int getFilterIdFromPosition(int position) {
        // Slide positions sit one above filter IDs: position 0 gives -1, position 1 gives 0,
        // position 13 gives 12.
        return position - 1;
    }

    @Override
    protected int getFilterIndex(int position) {
        // Positions above 13, past the last slide, fall back to index 0; e.g. 14 gives 0 while 5
        // gives 5.
        return position > 13 ? 0 : position;
    }

    @Override
    protected void saveView() {
        super.saveView();
        // Statistics are sent only after the base save, and only when both the delegator and its
        // stage exist, using the stage's current filter ID.
        if (mStageDelegator != null && mStageDelegator.getStage() != null) {
            TransformerStatisticsManager.getInstance().filter(mStageDelegator.getImagePathToFilter(), mStageDelegator.getStage().getFilterID());
        }
    }
}
