/*
 * Shows the images of an ImageDataPool as a row of thumbnail tiles in a RecyclerView, optionally
 * followed by one extra tile that opens ImagePickerImplActivity to add more images. The pool holds
 * the image list, the selected index and each image's isSelected and isDeletable flags; the
 * adapter changes them through click handlers and reads them back when binding. A tap selects a
 * thumbnail, or deletes it when its delete badge is visible, and a long press shows that badge.
 * Before a tap on a thumbnail and before the picker opens, the optional save listener runs, and
 * selection changes are reported through ThumbnailListener.
 */
package com.brivazo.transformer.edit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixronex.utils.ScreenTools;
import com.brivazo.transformer.R;
import com.brivazo.transformer.edit.data.ImageData;
import com.brivazo.transformer.edit.data.ImageDataPool;
import com.brivazo.transformer.picker.ImagePickerImplActivity;
import com.brivazo.transformer.util.TransformerStateUtil.OriginActType;
import com.brivazo.transformer.view.RoundRectWebImageView;
import com.brivazo.transformer.view.ThumbnailImageView;
import com.taltedex.amutil.ToastUtils;

import android.content.Intent;

public class ThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Called by selectThumbnail and deleteThumnail, after the pool's selected index has been
     * updated.
     */
    public interface ThumbnailListener {
        /**
         * selected item changed
         *
         * @param oldPos  old selected item position, -1 if the previously selected item was removed
         * @param newPos  new selected item position
         */
        void onSelected(int oldPos, int newPos);
    }
    
    /**
     * Invoked on every thumbnail tap and before the picker is launched, so the current edit can be
     * stored before the selection or the image list changes.
     */
    public interface SaveEdittingImageListener {
        void save();
    }

    Context mContext;
    ImageDataPool mImageDataPool;
    private ThumbnailListener mThumbnailListener;
    SaveEdittingImageListener mSaveEdittingImageListener;
    private LayoutInflater mInflater;
    /**
     * When false, no add tile is shown and the item count equals the pool count.
     */
    private final boolean mEnablePickImage;
    /**
     * Images already counted toward the limit outside this pool; subtracted from mImageCountLimit
     * in getImageCountLimit.
     */
    final int mImageCountInPublishing;
    final int mImageCountLimit;
    /**
     * Chooses whether onBindViewHolder shows getEditedImageWithAllPath or getEditedImagePath.
     */
    private final boolean mUseEditedImageWithAll;
    
    /**
     * Pixel margins, converted once from dp in the constructor and applied per position in
     * onBindViewHolder.
     */
    private int mSpacingStart;
    private int mSpacingEnd;
    private int mSpacingMiddle;

    /**
     * Same as the full constructor with useEditedImageWithAll set to false.
     */
    public ThumbnailAdapter(Context context, ImageDataPool imageDataPool, 
            boolean enablePickImage, int imageCountInPublishing, int imageCountLimit) {
        this(context, imageDataPool, 
                enablePickImage, imageCountInPublishing, imageCountLimit, false);
    }
    
    public ThumbnailAdapter(Context context, ImageDataPool imageDataPool, 
            boolean enablePickImage, int imageCountInPublishing, int imageCountLimit, boolean useEditedImageWithAll) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mImageDataPool = imageDataPool;
        mEnablePickImage = enablePickImage;
        mImageCountInPublishing = imageCountInPublishing;
        mImageCountLimit = imageCountLimit;

        // 10dp before the first item and after the last one, and 3dp between neighbours.
        mSpacingStart = ScreenTools.instance(mContext).dip2px(10);
        mSpacingEnd = ScreenTools.instance(mContext).dip2px(10);
        mSpacingMiddle = ScreenTools.instance(mContext).dip2px(3);
        mUseEditedImageWithAll = useEditedImageWithAll;
    }

    public void setThumbnailListener(ThumbnailListener listener) {
        mThumbnailListener = listener;
    }
    
    public void setSaveEdittingImageListener(SaveEdittingImageListener saveEdittingImageListener) {
    	mSaveEdittingImageListener = saveEdittingImageListener;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than the two in VIEW_TYPES.
        RecyclerView.ViewHolder holder = null;              
     
        if (viewType == VIEW_TYPES.VIEW_TYPE_THUMBNAUL) {
            View view = mInflater.inflate(R.layout.view_thumbnail_item, parent, false);
            if (view != null) {
                holder = new ThumbnailHolder(view);
                // The listener is created once per inflated view, so it reads the holder from the
                // view tag set in onBindViewHolder; a view that has not been bound yet has no tag
                // and the tap only triggers save.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    	if (mSaveEdittingImageListener != null) {
                    		mSaveEdittingImageListener.save();
                    	}
                    	
                        ThumbnailHolder holder = (ThumbnailHolder) v.getTag();
                        if (holder != null) {
                            // A visible delete badge means a long press armed this item, so the
                            // tap removes it instead of selecting it.
                            if (holder.mThumbnailDelete.getVisibility() == View.VISIBLE) {
                                deleteThumnail(holder);
                            } else {
                                reselectThumbnail(holder);
                            }
                        }
                    }
                });
                view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // At least one image must stay in the pool, so with fewer than two images
                        // only a toast is shown.
                        if (mImageDataPool.getCount() < 2) {
                            ToastUtils.showToast(mContext, mContext.getString(R.string.life_thumbnail_only_one_left));
                        } else {
                            ThumbnailHolder holder = (ThumbnailHolder) v.getTag();
                            int pos = holder.getAdapterPosition();
                            ImageData imageData = mImageDataPool.getImageData(pos);
                            if (imageData != null) {
                                // The flag lives on the ImageData, so the badge stays visible
                                // across later rebinds until the item is removed.
                                imageData.isDeletable = true;
                                notifyItemChanged(pos);
                            }
                        }
                        // Returning true consumes the long press, so the regular click listener
                        // does not also fire.
                        return true;
                    }
                });
            }
        } else if (viewType == VIEW_TYPES.VIEW_TYPE_ADD) {
            View view = mInflater.inflate(R.layout.view_thumbnail_item_add, parent, false);
            if (view != null) {
                holder = new ThumbnailAddHolder(view);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {  
                    	// Remaining slots. For example, with a limit of 9 and 3 images in
                    	// publishing, 6 slots remain; if the pool already holds 6, the toast
                    	// reports 6 and the picker is not opened.
                    	int imageCountLimit = getImageCountLimit();
                        if ((mImageDataPool != null) 
                                && (mImageDataPool.getCount() >= imageCountLimit)) {
                            ToastUtils.showToast(mContext, String.format(
                                    mContext.getString(R.string.life_image_picker_image_count_reach_limit_notice), imageCountLimit));
                        } else {
                        	if (mSaveEdittingImageListener != null) {
                        		mSaveEdittingImageListener.save();
                        	}
                            Intent intent = new Intent(mContext,
                                    ImagePickerImplActivity.class);
                            // Sends the total already in use, for example 3 in publishing plus 4
                            // in the pool gives 7.
                            intent.putExtra("image_count_in_publish", mImageCountInPublishing + ((mImageDataPool == null) ? 0 : mImageDataPool.getCount()));
                            intent.putExtra("image_count_limit_flag", mImageCountLimit);
                            // The ordinal tells the picker which screen opened it.
                            intent.putExtra("origin_act", OriginActType.ImageEditAdd.ordinal());
                            mContext.startActivity(intent);
                        }
                    }
                });
            }
        }
        
        return holder;
    }

    /**
     * Clamped at zero: a limit of 5 with 7 in publishing gives -2, which becomes 0, so any pool
     * count reaches the limit and the add tile only shows the toast.
     */
    final int getImageCountLimit() {
        int imageCountLimit = mImageCountLimit - mImageCountInPublishing;
        if (imageCountLimit < 0) {
            imageCountLimit = 0;
        }
        return imageCountLimit;
    }

    final void reselectThumbnail(ThumbnailHolder holder) {
    	int pos = holder.getAdapterPosition();
    	selectThumbnail(pos);
    }

    /**
     * Does nothing when pos is already selected or lies outside 0 to count-1, which also rejects
     * the -1 that getAdapterPosition returns for a detached holder. The listener gets the old
     * index first, then the new one.
     */
    public void selectThumbnail(int pos) {
        int imageDataPoolSelected = mImageDataPool.getSelected();
        // The upper bound is the pool size, not getItemCount, so the add tile's position is never
        // selectable.
        if ((pos != imageDataPoolSelected) && (pos >= 0) && (pos <= mImageDataPool.getCount() - 1)) {
        	mImageDataPool.setSelected(pos);
            if (mThumbnailListener != null) {
                mThumbnailListener.onSelected(imageDataPoolSelected, pos);
            }       
        }
    }

    final void deleteThumnail(ThumbnailHolder holder) {
        if (mImageDataPool.getCount() < 2) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.life_thumbnail_only_one_left));
        } else {
            int pos = holder.getAdapterPosition();
            // When the selected item is removed, the listener gets -1 as the old position, and the
            // new position is read from the pool after the removal.
            if (pos == mImageDataPool.getSelected()) {
            	mImageDataPool.remove(pos);
                if (mThumbnailListener != null) {
                    mThumbnailListener.onSelected(-1, mImageDataPool.getSelected());
                }  
            } else {
            	mImageDataPool.remove(pos);
            }
            // A full refresh is used because every later position shifts, and the first and last
            // items' margins depend on position.
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Set spacings
        RecyclerView.LayoutParams rLp = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
        // With a single item, this branch wins, so that item gets the start margin but no end
        // margin. With the add tile enabled, the add tile is the last item and gets the end
        // margin.
        if (position == 0) { // check spacing to left side
            rLp.leftMargin = mSpacingStart;
            rLp.rightMargin = 0;
        } else if (position == getItemCount() - 1) { // check spacing to right side
            rLp.leftMargin = mSpacingMiddle;
            rLp.rightMargin = mSpacingEnd;
        } else {
            rLp.leftMargin = mSpacingMiddle;
            rLp.rightMargin = 0;
        }
        if (viewHolder instanceof ThumbnailHolder) {
            // Lets the click listeners, which are shared across rebinds, find this holder and its
            // current adapter position.
            viewHolder.itemView.setTag(viewHolder);
            ThumbnailHolder holder = (ThumbnailHolder) viewHolder;
            ImageData imageData = mImageDataPool.getImageData(position);
            if (imageData != null) {
                String editedImagePath;
                if (mUseEditedImageWithAll) {
                    editedImagePath = imageData.getEditedImageWithAllPath();
                } else {
                    editedImagePath = imageData.getEditedImagePath();
                }
                // With an empty path the image is not set, so a recycled view keeps whatever it
                // showed before.
                if (!TextUtils.isEmpty(editedImagePath)) {
                    int imageSize = ScreenTools.instance(mContext).dip2px(40);
                    holder.mThumbnail.setImagePath(editedImagePath, imageSize, imageSize, 10);
                }
                // Both visibilities are set on every bind so a recycled view never keeps another
                // item's border or delete badge.
                holder.mThumbnailBorder.setVisibility(imageData.isSelected ? View.VISIBLE : View.GONE);
                holder.mThumbnailDelete.setVisibility(imageData.isDeletable ? View.VISIBLE : View.GONE);
            }
        } else if (viewHolder instanceof ThumbnailAddHolder) {
            ThumbnailAddHolder holder = (ThumbnailAddHolder) viewHolder;
            holder.mThumbnailAdd.setImageResource(R.drawable.thumbnail_add);
        }
    }

    @Override
    public int getItemCount() {
        int count = mImageDataPool.getCount();

        if (mEnablePickImage) {
            // One extra slot for the add tile at the end.
            count++;
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Without picking, every position is a thumbnail; with picking, only positions from 0 to
        // count-1 are thumbnails and anything else is the add tile.
        if (!mEnablePickImage || ((position >= 0) && (position < mImageDataPool.getCount()))) {
            return VIEW_TYPES.VIEW_TYPE_THUMBNAUL;
        } else {
            return VIEW_TYPES.VIEW_TYPE_ADD;
        }
    }

    /**
     * Pool size only, without the add tile that getItemCount may include.
     */
    public int getThumbnailCount() {
        return mImageDataPool.getCount();
    }

    public static class ThumbnailHolder extends RecyclerView.ViewHolder {
        ThumbnailImageView mThumbnail;
        View mThumbnailBorder;
        View mThumbnailDelete;

        public ThumbnailHolder(View itemView) {
            super(itemView);
            mThumbnail = (ThumbnailImageView) itemView.findViewById(R.id.thumbnail_image);
            mThumbnailBorder = itemView.findViewById(R.id.thumbnail_border);
            mThumbnailDelete = itemView.findViewById(R.id.thumbnail_delete);
        }
    }

    public static class ThumbnailAddHolder extends RecyclerView.ViewHolder {
        RoundRectWebImageView mThumbnailAdd;

        public ThumbnailAddHolder(View itemView) {
            super(itemView);
            mThumbnailAdd = (RoundRectWebImageView) itemView.findViewById(R.id.thumbnail_add);
            // Rounds the add icon's corners by 2dp in both directions.
            mThumbnailAdd.setRoundWidth(ScreenTools.instance(itemView.getContext()).dip2px(2), ScreenTools.instance(itemView.getContext()).dip2px(2));
        }
    }

    /**
     * View type ids returned by getItemViewType and dispatched on in onCreateViewHolder.
     */
    static class VIEW_TYPES {
        public static final int VIEW_TYPE_THUMBNAUL = 1;
        public static final int VIEW_TYPE_ADD = 2;

        private VIEW_TYPES() {
        }
    }
}
