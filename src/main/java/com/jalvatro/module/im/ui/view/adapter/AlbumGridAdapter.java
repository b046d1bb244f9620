/*
 * Binds album pictures to grid cells. The selection is a position-keyed TreeMap that drives both
 * the tick icon drawn in getView and the count passed to the TextCallback. getView re-reads the
 * map each time it binds a cell, so the notifyDataSetChanged after a toggle redraws the ticks.
 * Thumbnails come from the shared AlbumBitmapCache. The image view's tag holds the picture path,
 * so a late asynchronous load is dropped once a recycled cell shows another picture. lock and
 * unlock bracket scrolling, and unlock rebinds every cell so those left on the placeholder start
 * loading.
 */
package com.jalvatro.module.im.ui.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jalvatro.module.im.R;
import com.jalvatro.module.im.biz.config.SysConstant;
import com.jalvatro.module.im.biz.entity.AlbumImageItem;
import com.jalvatro.module.im.ui.tools.AlbumBitmapCache;
import com.taltedex.amutil.ToastUtils;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The pictures of one album in a grid. Tapping a picture selects or unselects it (at most
 * SysConstant.Other.MAX_SELECT_IMAGE_COUNT); the selection is a map from grid position to item,
 * and the TextCallback is told its size after each change. While locked (the grid is being
 * scrolled) pictures not yet in the cache are not loaded.
 */
public class AlbumGridAdapter extends BaseAdapter {

    /** Told the number of selected pictures. */
    public interface TextCallback {
        void onListen(int count);
    }

    private final Context mContext;
    private final List<AlbumImageItem> mDataList;
    private final AlbumBitmapCache mBitmapCache = AlbumBitmapCache.getInstance();
    /**
     * Keys are grid positions, so the selection is only meaningful while mDataList keeps its
     * order. The TreeMap keeps the keys in ascending position order.
     */
    private Map<Integer, AlbumImageItem> mSelectMap = new TreeMap<Integer, AlbumImageItem>();
    private TextCallback mTextCallback;
    private boolean mLocked = false;

    public AlbumGridAdapter(Context context, List<AlbumImageItem> list) {
        mContext = context;
        mDataList = list;
    }

    public void setTextCallback(TextCallback callback) {
        mTextCallback = callback;
    }

    public Map<Integer, AlbumImageItem> getSelectMap() {
        // Returns the live map rather than a copy, so the caller's changes appear the next time
        // cells are bound.
        return mSelectMap;
    }

    /** Replaces the selection; null clears it (and unmarks the items). */
    public void setSelectMap(Map<Integer, AlbumImageItem> selectMap) {
        if (selectMap == null) {
            // The old items are unmarked here because getView only rewrites the flag of items it
            // is currently binding.
            for (AlbumImageItem item : mSelectMap.values()) {
                item.setSelected(false);
            }
            mSelectMap = new TreeMap<Integer, AlbumImageItem>();
        } else {
            // The given map is kept as it is, so it is shared with the caller.
            mSelectMap = selectMap;
        }
    }

    public void lock() {
        mLocked = true;
    }

    public void unlock() {
        mLocked = false;
        // Rebinding lets cells that were bound while locked, and so kept the placeholder, start
        // their loads.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList == null ? null : mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A recycled view whose tag is not a Holder cannot be reused, so a fresh cell is inflated
        // instead of casting the tag.
        if (convertView == null || !(convertView.getTag() instanceof Holder)) {
            convertView = View.inflate(mContext, R.layout.im_item_image_grid, null);
            holder = new Holder();
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            holder.selected = (ImageView) convertView.findViewById(R.id.isselected);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final AlbumImageItem item = mDataList.get(position);
        final boolean isSelected = mSelectMap.containsKey(position);
        // The item's flag is rewritten from the map on every bind, which keeps the map as the
        // single source of truth.
        item.setSelected(isSelected);
        holder.selected.setImageResource(isSelected ? R.drawable.im_album_img_selected : R.drawable.im_album_img_select_nor);

        // The tag records which picture this view should show; the load callback below compares
        // the loaded path against it.
        holder.image.setTag(item.getImagePath());
        Bitmap cached = mBitmapCache.getCacheBitmap(item.getThumbnailPath(), item.getImagePath());
        if (cached != null) {
            holder.image.setImageBitmap(cached);
        } else {
            holder.image.setImageResource(R.drawable.im_default_album_grid_image);
            if (!mLocked) {
                mBitmapCache.displayBmp(holder.image, item.getThumbnailPath(), item.getImagePath(),
                        new AlbumBitmapCache.ImageCallback() {
                            @Override
                            public void imageLoad(ImageView imageView, Bitmap bitmap, Object... params) {
                                String path = (String) params[0];
                                // A recycled view may show a different picture by the time the
                                // load finishes, so a bitmap for any other path is dropped.
                                if (bitmap != null && path != null && path.equals(imageView.getTag())) {
                                    imageView.setImageBitmap(bitmap);
                                }
                            }
                        });
            }
        }

        // A new listener is set on every bind, because the recycled view's old listener would
        // toggle a stale position and item.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(position, item);
            }
        });
        return convertView;
    }

    private void toggle(int position, AlbumImageItem item) {
        if (mSelectMap.containsKey(position)) {
            mSelectMap.remove(position);
            item.setSelected(false);
        } else {
            int max = SysConstant.Other.MAX_SELECT_IMAGE_COUNT;
            // When the map already holds the maximum, the tap only shows a toast naming the limit.
            // Nothing is added, and the callback is not told.
            if (mSelectMap.size() >= max) {
                ToastUtils.showToast(mContext, mContext.getString(R.string.im_select_max_pic_str, max));
                return;
            }
            mSelectMap.put(position, item);
            item.setSelected(true);
        }
        notifyDataSetChanged();
        if (mTextCallback != null) {
            mTextCallback.onListen(mSelectMap.size());
        }
    }

    static class Holder {
        ImageView image;
        ImageView selected;
    }
}
