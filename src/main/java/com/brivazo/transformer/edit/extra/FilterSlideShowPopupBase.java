/*
 * Shows a horizontal strip of filter previews in a pop-up over the stage image, with subclasses
 * supplying the cells, the filter list and the mapping from strip position to filter id. The
 * constructor asks ThumbnailImageManager for a small square thumbnail; ThumbnailListener then
 * rebuilds the cell array on the strip's thread and renders every filter over that thumbnail on a
 * worker thread, posting each result back into its cell. Tapping a cell sets the stage filter and
 * shows or hides the strength seek bar and the original-image button, both of which are wired up
 * in show. closeView drops the stage filter before the closing animation, while saveView keeps it
 * so applyFilter can read the filtered render. mSlideShowArray is the state shared by the click
 * handler, the binder, reset and the posted thumbnail updates.
 */
package com.brivazo.transformer.edit.extra;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixronex.utils.ScreenTools;
import com.brivazo.transformer.R;
import com.brivazo.transformer.util.ThumbnailImageManager;
import com.brivazo.transformer.view.HorizentalLayoutManager;
import com.brivazo.transformersdk.Stage;
import com.brivazo.utils.MGVegetaGlass;
import com.taltedex.amutil.debug.ErrorLogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public abstract class FilterSlideShowPopupBase extends ImageEditMannerViewBase {
    
    /**
     * Both thumbnail sides are set to 40dp in pixels by the constructor, and the same size is used
     * again by changeThumbnailImage.
     */
    private int mThumbnailWidth = 0;
    private int mThumbnailHeight = 0;
    protected final RecyclerView mSlideShow;
    /**
     * Keyed by strip position: resetFilteredThumbnail, reset and the click handler use get(key),
     * while onBindViewHolder uses valueAt(index), so the two agree when the keys run from 0 to
     * size-1.
     */
    protected SparseArray<FilterSlideShowData> mSlideShowArray;
    FilterSlideShowAdapter mAdapter;
    protected BitmapDrawable mThumbnailImage = null;
    /**
     * Clamped to 0..100 by the seek bar listener and set to 50 on each cell tap; the
     * original-image button restores this value when released.
     */
    protected int                  mPercentage;                   // 美化百分比数据
    private ThumbnailListener mListener = new ThumbnailListener(); // 获取缩略图线程回调监听
    protected View              mDisplayOriginImageButton;                                   // 显示原图

    public FilterSlideShowPopupBase(Context context, IStageDelegator stageDelegator,
            Bitmap bitmap, Handler handler, int initWidth) {
        super(context, initWidth, stageDelegator, handler);
        // This runs before mSlideShow and mAdapter are assigned, so a subclass's
        // initSlideShowArray must not touch either of them here.
        initSlideShowArray(getInitSelectedFilterPosition());
        mSlideShow = (RecyclerView) mPopup.findViewById(R.id.filter_popup_slide_show);
        mSlideShow.setLayoutManager(new HorizentalLayoutManager(context));
        mAdapter = new FilterSlideShowAdapter(context);
        mSlideShow.setAdapter(mAdapter);
        mSlideShow.scrollToPosition(0);
        // Full width and wrapped height, pinned to the bottom of its FrameLayout parent.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        mPopup.setLayoutParams(params);
        
        mThumbnailWidth = ScreenTools.instance(context).dip2px(40);
        mThumbnailHeight = mThumbnailWidth;
        
        // The thumbnail comes back through mListener.onSuccess, which then fills the strip's
        // previews.
        ThumbnailImageManager.getInstance().getThumbnailBitmap(context, bitmap, mThumbnailWidth,
                mThumbnailHeight, mListener);
    }
    
    /**
     * Position is used as the array key. Null or recycled bitmaps are ignored, as is any position
     * not below the array's size. The callers notify the adapter themselves.
     */
    protected void resetFilteredThumbnail(Bitmap filteredBitmap, int position) {
        if(filteredBitmap != null && !filteredBitmap.isRecycled() && mSlideShowArray.size() > position){
            BitmapDrawable bd = new BitmapDrawable(filteredBitmap);
            FilterSlideShowData item = mSlideShowArray.get(position);
            item.draw = bd;
        }
    }
    
    /**
     * Needs show to have run first, because that is the only place mDisplayOriginImageButton is
     * assigned. Setting filter -1 takes the stage back to the unfiltered image.
     */
    @Override
    protected void closeView(){
        // reset
        if (mSeekBar != null) {
            mSeekBar.setVisibility(View.INVISIBLE);
        }
        mStageDelegator.getStage().setFilter(-1);
        mDisplayOriginImageButton.setVisibility(View.GONE);
        closeAnimation(0x2719);
    }
    
    /**
     * Unlike closeView, this leaves the stage filter set, so the filtered render is still there
     * for applyFilter to read.
     */
    @Override
    protected void saveView(){
        if (mSeekBar != null) {
            mSeekBar.setVisibility(View.INVISIBLE);
        }
        mDisplayOriginImageButton.setVisibility(View.GONE);
        closeAnimation(0x271A);
    }
    
    /**
     * Called once the popup has slid away after a close: the stage is back to its unscaled,
     * unfiltered image (closeView already dropped the filter), with the stickers, tags and labels
     * the filter manner hid shown again.
     */
    public void close() {
        hide();
        resetStageTranslationAndScale();
        Stage stage = mStageDelegator.getStage();
        stage.showAllStickers();
        stage.showAllTags();
        stage.showAllLabels();
    }

    /**
     * Called once the popup has slid away after a save: the rendered, filtered image becomes the
     * stage's image and the filter is dropped, so the next tool starts from it; the stickers, tags
     * and labels the filter manner hid are shown again (a save draws them into the picture).
     */
    public void applyFilter() {
        hide();
        resetStageTranslationAndScale();
        Stage stage = mStageDelegator.getStage();
        // The render is read before setFilter(-1), so the captured bitmap still carries the
        // filter; in the reverse order the stage would take in the unfiltered image.
        Bitmap filtered = stage.getGLSurfaceView().getBitmap();
        stage.setFilter(-1);
        stage.setImage(filtered);
        stage.showAllStickers();
        stage.showAllTags();
        stage.showAllLabels();
    }

    /**
     * Every cell and the thumbnail get an empty BitmapDrawable, which has no bitmap, so the
     * refreshed cells drop the previews of the old image. Then a new thumbnail is requested, and
     * ThumbnailListener rebuilds and re-renders the strip from it.
     */
    public void changeThumbnailImage(Context context, Bitmap bitmap) {
        mThumbnailImage = new BitmapDrawable();
        for (int i = 0; i < mSlideShowArray.size(); i++) {
            mSlideShowArray.get(i).draw = new BitmapDrawable();
        }
        mSlideShow.post(new Runnable() {
            public void run() {
                mAdapter.notifyDataSetChanged();
            }
        });
        ThumbnailImageManager.getInstance().getThumbnailBitmap(context, bitmap, mThumbnailWidth,
                mThumbnailHeight, mListener);
    }
    
    /**
     * Fills mSlideShowArray with one entry per strip position, marking pos as selected. It is
     * called with getInitSelectedFilterPosition and with the stage filter id plus one.
     */
    protected abstract void initSlideShowArray(int pos);

    /**
     * The list order must follow strip positions, because each rendered result is stored at the
     * next position in turn, starting from 0.
     */
    protected abstract List<GPUImageFilter> getCurrentGPUImageFilterList(Context context);

    protected abstract int getFilterIndex(int filterId);

    /**
     * Used by both the click handler and the binder, so a cell's colour band and the filter it
     * applies come from the same id.
     */
    protected abstract int getFilterIdFromPosition(int position);

    /**
     * reset marks this position as selected, and the constructor builds the initial array around
     * it.
     */
    protected abstract int getInitSelectedFilterPosition();

    /**
     * show applies this filter id to the stage once the opening animation ends.
     */
    protected abstract int getInitSelectedFilterID();

    public abstract int getMeasuredHeight();
    

    /**
     * 获取缩略图的监听类
     */
    class ThumbnailListener implements ThumbnailImageManager.GenerateThumnailListener {
        @Override
        public void onSuccess(Drawable drawable) {
            mThumbnailImage = (BitmapDrawable)drawable;
            // The stage filter id plus one is passed as the selected position, so id -1 (the
            // original) selects position 0. This runs on the thumbnail's thread, so the array the
            // strip lays out from is rebuilt on the view's thread, with its refresh.
            mSlideShow.post(new Runnable() {
                public void run() {
                    initSlideShowArray(mStageDelegator.getStage()
                            .getFilterID()+1);
                    mAdapter.notifyDataSetChanged();
                }
            });
            final BitmapDrawable bd = (BitmapDrawable) drawable;
            // All filter previews are rendered on a separate thread, so that work stays off the
            // thread that delivered onSuccess.
            new Thread(
                    new Runnable() {
                        @Override
                        public void run() {
                            Stage.getBitmapForMultipleFilters(bd.getBitmap(),
                                    getCurrentGPUImageFilterList(mSlideShow.getContext()),
                                    new GPUImage.ResponseListener<Bitmap>() {
                                        // Results come one per filter, in list order.
                                        private int mNextPosition;

                                        @Override
                                        public void response(final Bitmap item) {
                                            final int position = mNextPosition++;
                                            // The response arrives on the worker thread, so the
                                            // cell is set and refreshed on the view's thread,
                                            // after the array's rebuild posted before.
                                            mSlideShow.post(new Runnable() {
                                                public void run() {
                                                    FilterSlideShowPopupBase.this
                                                            .resetFilteredThumbnail(item, position);
                                                    mAdapter.notifyDataSetChanged();
                                                }
                                            });
                                        }
                                    });

                        };
                    }).start();
        }
    }

    /**
     * Clears every select flag and then selects only the initial position, skipping any missing
     * keys. The strip refreshes only if an adapter is attached.
     */
    public void reset(){
        if(mSlideShowArray!=null){
            for(int i=0;i<mSlideShowArray.size();++i){
                FilterSlideShowData fsd=mSlideShowArray.get(i);
                if (fsd != null) {
                    fsd.select = false;
                }
            }
            if(mSlideShowArray.get(getInitSelectedFilterPosition()) != null){
                mSlideShowArray.get(getInitSelectedFilterPosition()).select = true;
            }
        }
        if(mSlideShow.getAdapter()!=null){
            mSlideShow.getAdapter().notifyDataSetChanged();
        }
    }
    
    /**
     * One strip cell: its label, its preview drawable (null until one is set) and whether it is
     * highlighted.
     */
    public static class FilterSlideShowData {
        public FilterSlideShowData(String name, BitmapDrawable draw, boolean select){
            this.name = name;
            this.draw = draw;
            this.select = select;
        }
        /**
         * These field initializers run before the constructor body, so the constructor's arguments
         * always replace them.
         */
        public String name         = "";
        public BitmapDrawable draw = null;
        public boolean        select = false;
    }
    
    /**
     * Cells come from mSlideShowArray. Each new cell gets its own click handler, which resolves
     * the tapped position at click time.
     */
    public class FilterSlideShowAdapter extends RecyclerView.Adapter<Holder> {
        LayoutInflater mInflater;
        int            mPadding;

        public FilterSlideShowAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
            // This right padding is given only to the last cell, so the end of the strip does not
            // sit flush against the edge.
            mPadding = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                    context.getResources().getDisplayMetrics());
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup viewGroup, int type) {
            View layout = mInflater.inflate(R.layout.view_filter_popup_cell, viewGroup, false);
            layout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // 取得某个item
                        int itemPosition = mSlideShow.getChildAdapterPosition(v);
                        // Position 0 leaves the image unmodified. Any other valid position marks it
                        // modified.
                        if (itemPosition == 0) {
                            setHasModified(false);
                        } else if (itemPosition != -1) {
                            setHasModified(true);
                        }
                        Log.i("wraith", "filter clicked! itemPosition is " + itemPosition);
                        // getChildAdapterPosition gives -1 when the view no longer maps to an
                        // adapter position; that case is only logged and reported, and nothing is
                        // selected.
                        if (itemPosition == -1) {
                            Log.i("wraith", "itemPosition is invalid");
                            MGVegetaGlass.instance().event("90000012", "e", "滤镜  FilterSlideShowPopupBase.class  itemPosition is invalid");
                        } else {
                            // 系统会自动调整View，因此我们直接执行setSelect就可以限定选中状态下的区域
                            for (int i = 0; i < mSlideShowArray.size(); i++) {
                                if (i == itemPosition) {
                                    mSlideShowArray.get(i).select = true;
                                } else {
                                    mSlideShowArray.get(i).select = false;
                                }
                            }
                            Holder itemHolder = (Holder) mSlideShow.getChildViewHolder(v);
                            // The tapped cell is highlighted at once, and notifyDataSetChanged
                            // then rebinds every cell from the updated select flags.
                            itemHolder.mask.setSelected(true);
                            notifyDataSetChanged();
                            int filterId = getFilterIdFromPosition(itemPosition);
                            mStageDelegator.getStage().setFilter(filterId);
                            // recover seekbar if necessary
                            if (!mStageDelegator.getStage().canAdjust()) {
                                mSeekBar.setVisibility(View.GONE);
                                mDisplayOriginImageButton.setVisibility(View.GONE);
                            } else {
                                mSeekBar.setVisibility(View.VISIBLE);
                                mSeekBar
                                        .setPercentage(50);
                                mPercentage = 50;
                                mDisplayOriginImageButton.setVisibility(View.VISIBLE);
                            }
                            
                            Map<String, Object> map = new HashMap<String, Object>();
                            map.put("position", itemPosition);
                            MGVegetaGlass.instance().event("00000169", map);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        MGVegetaGlass.instance().event("90000012", "e", ErrorLogUtil.getStackTrace(e));
                    }
                }
            });
            return new Holder(layout);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            holder.position = position;
            // Cells are recycled, so cells other than the last must have their padding set back to
            // zero.
            if (position == getItemCount() - 1) {
                holder.itemView.setPadding(0, 0, mPadding, 0);
            } else {
                holder.itemView.setPadding(0, 0, 0, 0);
            }
            final int filterId = getFilterIdFromPosition(position);
            FilterType filterType = getFilterType(filterId);
            // Read by index, not by key, unlike the other accesses to the array.
            FilterSlideShowData data = mSlideShowArray.valueAt(position);
            // When there is no drawable the ImageView is left as it is. An empty BitmapDrawable
            // from changeThumbnailImage has a null bitmap, which clears the image.
            if (data.draw != null) {
                holder.image.setImageBitmap(data.draw.getBitmap());
            }
            holder.image.setBackgroundResource(R.drawable.filter_cell);
            holder.mask.setSelected(data.select);
            holder.name.setText(data.name);
            // The colour band behind the name follows the filter's group. For example, position p
            // maps to an id, say 7, which getFilterType puts in Travel, so the cell gets
            // fb_travel.
            switch (filterType) {
                case Origin:
                    holder.filterBack.setBackgroundResource(R.drawable.fb_origin);
                    break;
                case Recommend:
                    holder.filterBack.setBackgroundResource(R.drawable.fb_recommend);
                    break;
                case Food:
                    holder.filterBack.setBackgroundResource(R.drawable.fb_food);
                    break;
                case Travel:
                    holder.filterBack.setBackgroundResource(R.drawable.fb_travel);
                    break;
                case SiDa:
                    holder.filterBack.setBackgroundResource(R.drawable.fb_sida);
                    break;
                case MeiFu:
                    holder.filterBack.setBackgroundResource(R.drawable.fb_meiyan);
                    break;
                case Default:
                    holder.filterBack.setBackgroundResource(R.drawable.fb_origin);

            }
        }

        @Override
        public int getItemCount() {
            return mSlideShowArray.size();
        }

    }
    
    /**
     * Groups filter ids into bands: -1 and 13 are Origin, 0-2 Recommend, 3-5 Food, 6-9 Travel,
     * 10-12 SiDa and 14-17 MeiFu. Any other id, such as 18 or -2, also falls back to Origin.
     */
    final FilterType getFilterType(int filterId) {
        if (filterId == -1 || filterId == 13) {
            return FilterType.Origin;
        } else if (filterId >= 0
                && filterId <= 2) {
            return FilterType.Recommend;
        } else if (filterId >= 3
                && filterId <= 5) {
            return FilterType.Food;
        } else if (filterId >= 6
                && filterId <= 9) {
            return FilterType.Travel;
        } else if (filterId >= 10
                && filterId <= 12) {
            return FilterType.SiDa;
        } else if (filterId >= 14
                && filterId <= 17) {
            return FilterType.MeiFu;
        } else {
            return FilterType.Origin;
        }
    }
    
    public enum FilterType {
        Origin, Recommend, Food, Travel, SiDa, MeiFu, Default
    }
    
    /**
     * Caches a cell's views so rebinding does not search for them again; position holds the last
     * bound position.
     */
    public class Holder extends RecyclerView.ViewHolder {

        public int       position;
        public ImageView image;
        public TextView  name;
        public View    mask;
        public ImageView filterBack;

        public Holder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.filter_popup_cell_image);
            name = (TextView) itemView.findViewById(R.id.filter_popup_cell_text);
            mask = itemView.findViewById(R.id.border_mask);
            filterBack = (ImageView) itemView.findViewById(R.id.filter_name_background);
        }
    }
    
    /**
     * Pressing shows the image at filter strength 0, and lifting or cancelling restores
     * mPercentage, with a render requested each time so the change appears at once.
     */
    protected View.OnTouchListener onDisplayOriginImageTouchListener(){//长按按钮预览原图触发
        return new View.OnTouchListener(){
            public boolean onTouch(View v, MotionEvent event) {
                switch(event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    mStageDelegator.getStage().adjustFilter(0);
                    mStageDelegator.getStage().requestRender();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mStageDelegator.getStage().adjustFilter(mPercentage);
                    mStageDelegator.getStage().requestRender();
                    break;
                default:
                    break;
                }
                // Returning true from ACTION_DOWN is what makes the view receive the later
                // ACTION_UP or ACTION_CANCEL, so without it the strength would never be restored.
                return true;//消耗点击事件
            }
        };
    }
    
    /**
     * The seek bar's moves update mPercentage and the stage's filter strength.
     */
    protected FilterSeekbar.OnCursorMoveListener onCursorMoveListener(){//拖动进度条时触发
        return new FilterSeekbar.OnCursorMoveListener() {
            @Override        
            public void onCursorMove(int percentage) {
                long current = System.nanoTime();
                // 20 * 10000000 ns is 200 ms, so any move within 200 ms of the last accepted one
                // is dropped. For example, moves at 0, 150 and 210 ms apply only the first and the
                // third.
                if (current - mPreSeekBarMoveTime < (long) 20 * 10000000) {
                    return;
                }
                mPreSeekBarMoveTime = current;
                // Clamped so that, for example, -5 becomes 0 and 130 becomes 100 before the value
                // is stored or applied.
                if (percentage < 0) {
                    percentage = 0;
                } else if (percentage > 100) {
                    percentage = 100;
                }
                mPercentage = percentage;
                mStageDelegator.getStage().adjustFilter(percentage);
            }
        };
    }

    /**
     * Must run before any tap, closeView or saveView, because it assigns the seek bar and the
     * original-image button that those use.
     */
    public void show(ViewGroup group, FilterSeekbar seekBar, View displayOriginImageButton) {
        mSeekBar = seekBar;
        mSeekBar.setOnCursorMoveListener(onCursorMoveListener());
        mDisplayOriginImageButton = displayOriginImageButton;
        mDisplayOriginImageButton.setOnTouchListener(onDisplayOriginImageTouchListener());
        showAnimation(group, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {}
            @Override
            public void onAnimationRepeat(Animator animation) {}
            @Override
            public void onAnimationEnd(Animator animation) {
                // The initial filter is applied only once the pop-up is fully shown. For an
                // adjustable filter, the seek bar and mPercentage take the stage's current
                // strength, so they match what is already rendered.
                mStageDelegator.getStage().setFilter(getInitSelectedFilterID());
                if (!mStageDelegator.getStage().canAdjust()) {
                    mSeekBar.setVisibility(View.GONE);
                    mDisplayOriginImageButton.setVisibility(View.GONE);
                } else {
                    mSeekBar.setVisibility(View.VISIBLE);
                    mDisplayOriginImageButton.setVisibility(View.VISIBLE);
                    int percentage = mStageDelegator.getStage().getFilterAdjustValue();
                    mSeekBar.setPercentage(percentage);
                    mPercentage = percentage;
                }
            }
            @Override
            public void onAnimationCancel(Animator animation) {}
        });
    }
}
