/*
 * Supplies a pager with one SeniorCropImageView per selected image path. Each view's aspect ratio
 * is set with both arguments taken from Utils.getScreenWith. selectImage and unselectImage keep
 * the image list and a parallel album list in step. Because getItemPosition returns POSITION_NONE,
 * each change rebuilds the pages through instantiateItem, which reuses views cached by path.
 * getmImageList returns the adapter's own list object.
 */
package com.brivazo.transformer.picker.gallery;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.ixronex.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GalleryPageAdapter2 extends PagerAdapter {
    private Context mContext;
    private List<String> mImageList;
    private List<String> mAlbumList;
    private OnPageAdapterListener mPageListener;
    /**
     * Crop views keyed by image path; this class only adds entries, in instantiateItem, and
     * getViewArray exposes the map.
     */
    private HashMap<String, SeniorCropImageView> mViewArray;

    public GalleryPageAdapter2(Context context) {
        mImageList = new ArrayList<String>();
        mAlbumList = new ArrayList<String>();
        mContext = context;
        mViewArray = new HashMap<String, SeniorCropImageView>();
    }

    public void selectImage(String image, String album) {
        // Empty or duplicate paths are ignored, keeping each path at most once so indexOf in
        // unselectImage hits its only entry.
        if (!TextUtils.isEmpty(image) && !mImageList.contains(image)) {
            mImageList.add(image);
            mAlbumList.add(album);
            notifyDataSetChanged();
        }
    }

    public void unselectImage(String image, String album) {
        if (!TextUtils.isEmpty(image) && mImageList.contains(image)) {
            // Both lists are kept in parallel, so remove the entry at the same position
            int index = mImageList.indexOf(image);
            mImageList.remove(index);
            mAlbumList.remove(index);
            notifyDataSetChanged();
        }
    }

    public HashMap<String, SeniorCropImageView> getViewArray() {
        return mViewArray;
    }

    @Override
    public int getCount() {
        return mImageList == null ? 0 : mImageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object != null) {
            container.removeView((View) object);
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, final int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        String image = mImageList.get(position);
        // A cached view is reused, so the same object comes back in the rebuild that follows each
        // notifyDataSetChanged.
        SeniorCropImageView view = mViewArray.get(image);
        if (view == null) {
            view = new SeniorCropImageView(mContext);
            view.setImagePath(image);
            // Both arguments are the same value, giving a one-to-one ratio.
            view.setAspectRatio(Utils.getScreenWith(mContext),
                    Utils.getScreenWith(mContext));
            mViewArray.put(image, view);
        }
        container.addView(view);

        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        // Marks every page invalid, so any data change destroys and re-creates all pages.
        return POSITION_NONE;
    }
    
    @Override
    public CharSequence getPageTitle(int position) {
        // Returns the path at position, or an empty string when position is past the end.
        return mImageList != null && position < mImageList.size() && mImageList.size() != 0 ? mImageList.get(position) : "";
    }

    public void setPageAdapterListener(OnPageAdapterListener listener) {
        mPageListener = listener;
    }

    public List<String> getmImageList() {
        return mImageList;
    }

    public interface OnPageAdapterListener {
        public void onDragRemove(String image, String album);

        public void onPreview(String image);
    }
}
