/*
 * Drives a RecyclerView grid where adapter position 0 is a camera/album action tile and positions
 * 1..n show the photos in mImageList, so every position-to-list lookup subtracts one. A list of
 * checked paths decides which tick icon each image tile shows. Callers change that list through
 * selectImage, unselectImage and setImageList. A single onClick identifies the clicked view by id,
 * reads the adapter position from its tag and reports to the OnGridClickListener. A per-album map
 * of selection counts, plus a list of albums with a positive count, is updated on each image click
 * and on dragRemove.
 */
package com.brivazo.transformer.picker.gallery;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivazo.remote.photo.PhotoData;
import com.brivazo.transformer.picker.R;
import com.brivazo.transformer.picker.view.MGFileImageView;
import com.taltedex.amutil.debug.TDebug;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GalleryRecycleViewAdapter extends RecyclerView.Adapter<GalleryRecycleViewAdapter.GridViewHolder> implements View.OnClickListener {
    private final LayoutInflater mInflater;
    private List<PhotoData> mImageList = new ArrayList<>();
    /**
     * Side length in pixels of every square tile, computed once in the constructor and applied to
     * both holder types and to the image load size.
     */
    final int mGridSize;
    private final Context mContext;
    private boolean mIsImageIndexEnabled;
    /**
     * Zero keeps the layout's own checkbox background; it is read only when an image holder is
     * created, so it must be set before those holders exist.
     */
    int mCheckBoxRes = 0;
    /**
     * Like mCameraBgRes, this is read only in the GridCameraViewHolder constructor, so setting it
     * later does not change a tile already created.
     */
    int mCameraIconRes;
    int mCameraBgRes;
    private boolean mReachLimit;
    private OnGridClickListener mOnGridClickListener;
    private static final int ACTION_CAMERA = 0;
    private static final int ACTION_ALBUM  = 1;
    /**
     * Starts in album mode, so the first tap on the action tile asks for the camera.
     */
    private int mCurrentAction = ACTION_ALBUM;

    private String mAlbum;
    /**
     * Album name to number of selections in that album; entries are removed when the count reaches
     * zero, so only positive counts are kept.
     */
    private HashMap<String, Integer> mSelectAlbumMap = new HashMap<>();
    /**
     * Holds the albums that currently have a positive count in mSelectAlbumMap, in the order they
     * first got one.
     */
    private List<String> mSelectedAlbums = new ArrayList<>();

    private static final int VIEW_TYPE_CAMERA = 0;
    private static final int VIEW_TYPE_IMAGE  = 1;
    private static final int VIEW_TYPE_CNT    = 2;

    /**
     * Selection count for the current album only: loaded from the map by setImageList and written
     * back after each counted click.
     */
    private int mSelectedCount = 0;
    /**
     * Checked paths in the order they were added; every add is guarded by contains, so a path
     * appears at most once.
     */
    private ArrayList<String> mGridCheckStateRecord;

    public GalleryRecycleViewAdapter(Context context, int width, int OFFSET_SEDE) {
        super();
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        // The width+1 gaps are one on each side plus one between each pair of columns, e.g. a 1080
        // px screen, 4 columns and 8 px spacing gives (1080 - 5*8) / 4 = 260 px; integer division
        // drops any remainder.
        mGridSize = (mContext.getResources().getDisplayMetrics().widthPixels
                - (width + 1) * OFFSET_SEDE) / width;
        mGridCheckStateRecord = new ArrayList<>();
    }

    public void setImageList(String album, List<PhotoData> list,ArrayList<String> checkedPaths) {
        mImageList.clear();
        // The count is reset here and then restored for the new album by getAlbumSelectCount
        // below, or stays 0 if the album has no saved count.
        mSelectedCount = 0;
        if (list != null && list.size() > 0) {
            mImageList.addAll(list);
        }
        notifyDataSetChanged();
        this.mAlbum = album;
        getAlbumSelectCount();

        if(mOnGridClickListener!=null&&list!=null&&list.size()>0){
            // Only a non-empty list reports its first path; an empty or null list adds nothing and
            // fires no callback.
            mOnGridClickListener.onScanComplete(list.get(0).path);
        }

        //初始化checkPaths到GridRecycleAdapter
        if(checkedPaths!=null&&checkedPaths.size()>0)
            for (String p : checkedPaths) {
                // Merges rather than replaces, so paths checked earlier, including ones from other
                // albums, stay checked.
                if (!mGridCheckStateRecord.contains(p)) {
                    mGridCheckStateRecord.add(p);
                }
            }
    }

    public void addData(int index, PhotoData data) {
        // index is an adapter position, so addData(1, d) inserts at the front of the list, right
        // after the action tile.
        mImageList.add(index - 1, data);
        notifyDataSetChanged();
    }

    public void removeData(int index) {
        // removeData(3) removes list element 2 and animates adapter position 3 away.
        mImageList.remove(index - 1);
        notifyItemRemoved(index);
    }


    public int getViewTypeCount() {
        return VIEW_TYPE_CNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the action tile; every other position is an image.
        switch (position) {
            case 0:
                return VIEW_TYPE_CAMERA;
            default:
                return VIEW_TYPE_IMAGE;
        }
    }

    public PhotoData getItem(int position) {
        int index = position - 1;
        // Position 0 and any out-of-range position fall through to a new placeholder PhotoData, so
        // callers always get a non-null item.
        if (index >= 0 && index <= mImageList.size() - 1) {
            return mImageList.get(index);
        } else {
            return new PhotoData("", 0, 0);
        }
    }


    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so an item's id changes when items are inserted or
        // removed before it.
        return position;
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // Stays null only for an unknown type, which getItemViewType never returns.
        GridViewHolder holder = null;
        switch (type) {
            case VIEW_TYPE_CAMERA:
                holder = getCameraView(viewGroup);
                break;
            case VIEW_TYPE_IMAGE:
                holder = getImageView(viewGroup);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(GridViewHolder viewHolder, int position) {

        // Uses the same type rule as onCreateViewHolder, so each cast below matches the holder
        // created for that position.
        switch (getItemViewType(position)) {

            case VIEW_TYPE_CAMERA:
                setCameraData((GridCameraViewHolder) viewHolder);
                break;
            case VIEW_TYPE_IMAGE:
                setImageData((GridImageViewHolder) viewHolder, position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The extra item is the action tile, so even an empty album shows one tile.
        return mImageList.size() + 1;
    }


    //Camera
    GridCameraViewHolder viewHolder;
    /**
     * Keeps the most recently created action tile holder in the viewHolder field, which
     * setCamemerMode and setAlBumMode update.
     */
    private GridCameraViewHolder getCameraView(ViewGroup parent) {

        View parentView = LayoutInflater.from(mContext).inflate(
                R.layout.picker_grid_item_camera, parent, false);
        viewHolder = new GridCameraViewHolder(parentView);

        return viewHolder;
    }

    private void setCameraData(GridCameraViewHolder viewHolder) {
        viewHolder.mCameraContainer.setOnClickListener(this);
    }

    //image
    private GridImageViewHolder getImageView(ViewGroup viewGroup) {
        View parentView = LayoutInflater.from(mContext).inflate(R.layout.picker_grid_item_image,viewGroup,false);
        GridImageViewHolder holder = new GridImageViewHolder(parentView);
        return holder;
    }

    private void setImageData(GridImageViewHolder viewHolder, int position) {

        // The image is loaded at tile size, so the decoded bitmap matches the cell.
        viewHolder.mGridImage.setImagePathResizeCorner(getItem(position).path, mGridSize, mGridSize, 7);
        viewHolder.mGridImage.setOnClickListener(this);
        // The tag holds the adapter position, which onClick reads back and subtracts one from to
        // find the photo.
        viewHolder.mGridImage.setTag(position);
        TDebug.debug("mmm","setImageData 位置："+position+" path:"+getItem(position).path);

        viewHolder.mGridCheckbox.setBackgroundColor(Color.TRANSPARENT);

        //初始化已经选中的项
        if(mGridCheckStateRecord!=null&&mGridCheckStateRecord.contains(getItem(position).path))
        viewHolder.ivSelect.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_stock_s));
        else viewHolder.ivSelect.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_stock_u));
        viewHolder.mGridCheckboxClicker.setOnClickListener(this);
        // The clicker and the tick icon get the same position tag, so onClick can treat either as
        // the same item.
        viewHolder.mGridCheckboxClicker.setTag(position);
        viewHolder.ivSelect.setOnClickListener(this);
        viewHolder.ivSelect.setTag(position);
    }


    public void setOnGridClickListener(OnGridClickListener onGridClickListener) {
        mOnGridClickListener = onGridClickListener;
    }

    public void reachLimit() {
        mReachLimit = true;
    }

    public void unReachLimit() {
        mReachLimit = false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.grid_checkbox_clicker) {
            // clicks on the checkbox area itself do nothing
        } else if (v.getId() == R.id.grid_camera) {
            if (mOnGridClickListener != null) {
                // In album mode a tap switches the tile to camera mode and asks for the camera; in
                // camera mode it asks for the album picker and leaves the mode unchanged here, so
                // returning to album mode goes through setAlBumMode.
                if (mCurrentAction == ACTION_ALBUM) {
                    updateActionButtonType(ACTION_CAMERA);
                    mOnGridClickListener.onTakeCamera();
                } else if (mCurrentAction == ACTION_CAMERA) {
                    mOnGridClickListener.onPickerAblum();
                }
            }
        } else if(v.getId()==R.id.grid_image){
            // Tag is the adapter position; the photo is at list index index-1.
            int index = (int) v.getTag();
            if (mOnGridClickListener != null) {
                TDebug.debug("mmm", "点击的位置:" + index);
                // isImageSelected with update true adjusts and saves the album count, and the flag
                // passed is the state before this click; the checked-path list itself is changed
                // only by selectImage, unselectImage and setImageList.
                mOnGridClickListener.onItemClick(
                        mImageList.get(index-1).path,
                        isImageSelected(index, true));
            }
        }
        else if(v.getId()==R.id.iv_select){
            int index = (int) v.getTag();
            if (mOnGridClickListener!=null){
                // Same counting and reporting as an image tap, but sent through onGridClick.
                boolean isImageSelected = isImageSelected(index, true);
                mOnGridClickListener.onGridClick(mImageList.get(index-1).path,isImageSelected);
            }
        }
    }

    /**
     * Callbacks through which the adapter reports taps, the action tile's two actions and the
     * first path of each newly loaded list.
     */
    public interface OnGridClickListener {

        public void onItemClick(String path, boolean select);

        public void onTakeCamera();

        public void onPickerAblum();

        public void onScanComplete(String pathOfFirstItem);

        public void onGridClick(String path,boolean select);

    }


    public String getAlbum() {
        return mAlbum;
    }

    public List<String> getSelectedAlbums(){
        return mSelectedAlbums;
    }


    /**
     * Scans the checked paths for this position's photo; with update, a checked photo counts as
     * being unchecked, so the count drops by one, otherwise it rises by one, e.g. count 2 with the
     * photo checked becomes 1 and is saved for the album.
     */
    private boolean isImageSelected(int position, boolean update) {
        boolean specialFlag = false;
        String path = mImageList.get(position - 1).path;
        for (String s : mGridCheckStateRecord) {
            if (s.equals(path)) {
                specialFlag = true;
                break;
            }
        }
        if (update) {
            if (mSelectedCount < 0) {
                mSelectedCount = 0;
            }
            if (specialFlag) {
                mSelectedCount--;
            } else {
                mSelectedCount++;
            }
            saveAlbumSelectCount();
        }
        return specialFlag;
    }

    // 1-based position of the image among the checked paths, or -1 if it is not checked
    private int getImageIndex(int position) {

        // Counts from 1 up to the match, e.g. checked [a, b, c] and path b gives 1, then 2 after
        // skipping a, then stops at b and returns 2.
        int specialCount = -1;
        String path = mImageList.get(position - 1).path;

        if (mGridCheckStateRecord.contains(path)) {
            specialCount = 1;
            for (String pth : mGridCheckStateRecord) {
                if (pth.equals(path)) {
                    break;
                }
                specialCount++;
            }
        }
        return specialCount;
    }


    private void unSelectImage(int position) {
        unselectImage(mImageList.get(position - 1).path);
    }

    /**
     * Null or empty paths are ignored, and an unchecked path leaves the list as it is.
     */
    public void unselectImage(String path) {
        if(!TextUtils.isEmpty(path)){
            if(mGridCheckStateRecord!=null&&mGridCheckStateRecord.contains(path)){
                mGridCheckStateRecord.remove(path);
            }
        }
    }

    private void selectImage(int position) {
        selectImage(mImageList.get(position - 1).path);
    }


    /**
     * Adds the path at the end, so it becomes the last checked item; null, empty and already
     * checked paths are ignored.
     */
    public void selectImage(String path) {
        if(!TextUtils.isEmpty(path)){
            if(mGridCheckStateRecord!=null&&!mGridCheckStateRecord.contains(path)){
                mGridCheckStateRecord.add(path);
            }
        }
    }
    /**
     * Clamps a stored negative count to 0; with no entry for the album, the count keeps its
     * current value.
     */
    private void getAlbumSelectCount() {
        if (!TextUtils.isEmpty(mAlbum) && mSelectAlbumMap != null) {
            if (mSelectAlbumMap.containsKey(mAlbum)) {
                mSelectedCount = mSelectAlbumMap.get(mAlbum);
                if (mSelectedCount < 0) {
                    mSelectedCount = 0;
                }
            }
        }
    }

    /**
     * Lowers the album's count by one; once it is zero or less, the album leaves both the map and
     * mSelectedAlbums, e.g. {A:1} becomes {} and, if A is the current album, mSelectedCount
     * becomes 0, as it also does when A had no entry.
     */
    public void dragRemove(String album) {
        if (!TextUtils.isEmpty(album)) {
            int newNum = 0;
            if (mSelectAlbumMap != null && mSelectAlbumMap.containsKey(album)) {
                int num = mSelectAlbumMap.get(album);
                if (num > 0) {
                    num--;
                }
                if (num > 0) {
                    mSelectAlbumMap.put(album, num);
                    if (!mSelectedAlbums.contains(album)) {
                        mSelectedAlbums.add(album);
                    }
                    newNum = num;
                } else {
                    if (mSelectAlbumMap.containsKey(album)) {
                        mSelectAlbumMap.remove(album);
                    }
                    if (mSelectedAlbums.contains(album)) {
                        mSelectedAlbums.remove(album);
                    }
                }
            }
            if (!TextUtils.isEmpty(mAlbum)) {
                if (album.equals(mAlbum)) {
                    mSelectedCount = newNum;
                }
            }
        }
    }



    /**
     * Writes the current album's count while it is positive, otherwise drops the album from the
     * map and from mSelectedAlbums, keeping the two in step.
     */
    private void saveAlbumSelectCount() {
        if (mSelectAlbumMap != null) {
            if (mSelectedCount > 0) {
                mSelectAlbumMap.put(mAlbum, mSelectedCount);
                if (!mSelectedAlbums.contains(mAlbum)) {
                    mSelectedAlbums.add(getAlbum());
                }
            } else {
                if (mSelectAlbumMap.containsKey(mAlbum)) {
                    mSelectAlbumMap.remove(mAlbum);
                }
                if (mSelectedAlbums.contains(mAlbum)) {
                    mSelectedAlbums.remove(mAlbum);
                }
            }
        }
    }

    /**
     * Shared base so the adapter's single holder type covers both the action tile and image tiles.
     */
    class GridViewHolder extends RecyclerView.ViewHolder {
        public GridViewHolder(View itemView) {
            super(itemView);
        }
    }

    class GridImageViewHolder extends GridViewHolder {

       public GridImageViewHolder(View itemView) {
           super(itemView);
           mGridImage = (MGFileImageView) itemView.findViewById(R.id.grid_image);
           mGridCheckboxClicker = itemView
                   .findViewById(R.id.grid_checkbox_clicker);
           mGridCheckbox = (ImageView) itemView.findViewById(R.id.grid_checkbox);
           mGridImageIndexTv = (TextView) itemView.findViewById(R.id.grid_imageindex);
           ivSelect = (ImageView) itemView.findViewById(R.id.iv_select);
           //set custom checkbox background
           if (mCheckBoxRes != 0)
               mGridCheckbox.setBackgroundResource(mCheckBoxRes);
           // Forces the image view to the computed square tile size.
           mGridImage.getLayoutParams().height = mGridSize;
           mGridImage.getLayoutParams().width = mGridSize;
        }

        MGFileImageView mGridImage;
        TextView mGridImageIndexTv;
        ImageView ivSelect;
        View mGridCheckboxClicker;
        ImageView mGridCheckbox;

    }

    class GridCameraViewHolder extends GridViewHolder {

        public GridCameraViewHolder(View convertView) {
            super(convertView);

            mCameraContainer = (LinearLayout) convertView.findViewById(R.id.grid_camera);
            // A resource of 0 clears the background instead of setting one.
            mCameraContainer.setBackgroundResource(mCameraBgRes);
            mCameraIconIv = (ImageView) convertView.findViewById(R.id.camera_img);
            mCameraIconIv.setImageResource(mCameraIconRes);

            tvActionName=(TextView)convertView.findViewById(R.id.tv_action_name);

            // The cast relies on the grid using GridLayoutManager, whose layout params the
            // inflater attached because the parent was passed with attachToRoot false.
            GridLayoutManager.LayoutParams attr = (GridLayoutManager.LayoutParams) convertView.getLayoutParams();
            attr.width = mGridSize;
            attr.height = mGridSize;

            // The container gets the same params object, so both the root and the container are
            // sized to one square tile.
            mCameraContainer.setLayoutParams(attr);
        }

        LinearLayout mCameraContainer;
        ImageView mCameraIconIv;
        TextView tvActionName;
    }


    public void enableImageIndex(boolean reachlimit) {
        // Stores the flag in mIsImageIndexEnabled.
        mIsImageIndexEnabled = reachlimit;
    }


    public void setCheckBoxRes(int checkBoxRes) {
        this.mCheckBoxRes = checkBoxRes;
    }

    public void setCameraIcon(int res) {
        this.mCameraIconRes = res;
    }

    public void setCameraBackground(int res) {
        this.mCameraBgRes = res;
    }


    public void setCamemerMode() {

        // Without a created action tile holder, neither the mode nor the tile changes.
        if (viewHolder != null && viewHolder.mCameraIconIv != null && viewHolder.tvActionName != null) {
            mCurrentAction = ACTION_CAMERA;
            // The icon and label now show the album, which is what the next tap opens.
            viewHolder.mCameraIconIv.setImageResource(R.drawable.picker_album);
            viewHolder.tvActionName.setText(R.string.picker_album);
        }
    }

    public void setAlBumMode() {
        if (viewHolder != null && viewHolder.mCameraIconIv != null && viewHolder.tvActionName != null) {
            mCurrentAction = ACTION_ALBUM;
            // The icon and label now show the camera, matching what the next tap asks for.
            viewHolder.mCameraIconIv.setImageResource(R.drawable.picker_camera);
            viewHolder.tvActionName.setText(R.string.picker_camera);
        }
    }

    private void updateActionButtonType(int actionType) {

        // Does nothing until an action tile holder has been created.
        if (viewHolder != null) {
            if (actionType == ACTION_CAMERA) {
                setCamemerMode();
            } else if (actionType == ACTION_ALBUM) {
                setAlBumMode();
            }
        }
    }

    public boolean isCameraMode() {
        return mCurrentAction == ACTION_CAMERA;
    }

}
