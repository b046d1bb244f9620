/*
 * Supplies a pager with one PagerItemView per selected image path. selectImage and unselectImage
 * keep the image list and a parallel album list in step. Because getItemPosition returns
 * POSITION_NONE, each change rebuilds the pages through instantiateItem, which reuses views cached
 * by path. Each page's drag-remove and preview events go to the OnPageAdapterListener along with
 * that page's path.
 */
package com.brivazo.transformer.picker.gallery;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GalleryPageAdapter extends PagerAdapter {
    private Context mContext;
    private List<String> mImageList;
    List<String> mAlbumList;
    OnPageAdapterListener mPageListener;
    /**
     * Page views keyed by image path; this class only adds entries, in instantiateItem, and
     * getViewArray exposes the map.
     */
    private HashMap<String, PagerItemView> mViewArray;

    public GalleryPageAdapter(Context context) {
        mImageList = new ArrayList<String>();
        mAlbumList = new ArrayList<String>();
        mContext = context;
        mViewArray = new HashMap<String, PagerItemView>();
    }

    public void selectImage(String image, String album) {
        // Empty or duplicate paths are ignored, so each path appears at most once and indexOf in
        // unselectImage finds its only entry.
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

    public HashMap<String, PagerItemView> getViewArray() {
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
        PagerItemView view = mViewArray.get(image);
        if (view == null) {
            view = new PagerItemView(mContext);
            view.setData(image);
            mViewArray.put(image, view);
        }

        // The listener is replaced on every call because it captures position, and after a removal
        // the same cached view may sit at a new position.
        view.setPagerItemListener(new PagerItemView.OnPagerItemListener() {
            @Override
            public void onDragRemove() {
                if (mPageListener != null) {
                    // position can be stale once an image has been unselected, so the album lookup
                    // is bounds-checked.
                    if(position < mAlbumList.size()){
                        mPageListener.onDragRemove((String) getPageTitle(position), mAlbumList
                                .get(position));
                    }
                }
            }

            @Override
            public void onPreview() {
                if (mPageListener != null) {
                    mPageListener.onPreview((String) getPageTitle(position));
                }
            }
        });

        container.addView(view);

        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every existing page invalid, so any data change destroys and
        // re-instantiates all pages.
        return POSITION_NONE;
    }
    
    @Override
    public CharSequence getPageTitle(int position) {
        // Returns the image path at position, or an empty string when position is past the end.
        return mImageList != null && position < mImageList.size() && mImageList.size() != 0 ? mImageList.get(position) : "";
    }

    public void setPageAdapterListener(OnPageAdapterListener listener) {
        mPageListener = listener;
    }

    public interface OnPageAdapterListener {
        public void onDragRemove(String image, String album);

        public void onPreview(String image);
    }
}
