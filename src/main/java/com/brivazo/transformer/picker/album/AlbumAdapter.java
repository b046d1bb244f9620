/*
 * Lists photo albums from a map of album key to photo list, one row per map entry. Each row shows
 * the album's first photo as a rounded cover, its name, a count, and a status marker when the key
 * is in the selected-key list. Row positions become keys by walking the map's entry set, so
 * getView, getItem and onItemClick all share that one order. A tapped row's key goes to the
 * registered OnAlumSelectListener.
 */
package com.brivazo.transformer.picker.album;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixronex.utils.ScreenTools;
import com.brivazo.remote.photo.PhotoData;
import com.brivazo.transformer.picker.R;
import com.brivazo.transformer.gallery.ImageScanHelper;
import com.brivazo.transformer.picker.view.RoundRectImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlbumAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    private final Context mContext;

    /**
     * 相册
     */
    private Map<String, List<PhotoData>> mAlbumCollection = new HashMap<>();

    /**
     * 相册Cover大小
     */
    private int mAlbumCoverSize;

    private OnAlumSelectListener mAlbumSelectListener;

    private LayoutInflater mInflater;

    /**
     * Keys of albums currently marked as selected. It is held by reference as passed in, and when
     * null no row shows its status view.
     */
    private List<String> mListSelectedAlbum;

    /**
     * The cover size is read once as pixels from a dimension resource and used as both width and
     * height when loading every cover.
     */
    public AlbumAdapter(Context context, List<String> selectAlbums) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mAlbumCoverSize = context.getResources().getDimensionPixelSize(R.dimen.picker_album_cover_size);
        mListSelectedAlbum = selectAlbums;
    }

    /**
     * Turns the tapped position into an album key through getAlbumKey. Nothing happens when no
     * listener is registered.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mAlbumSelectListener != null) {
            mAlbumSelectListener.onAlumSelect(getAlbumKey(position));
        }
    }

    /**
     * Replaces the selected-key list and refreshes so each visible row re-checks its status
     * marker.
     */
    public void setSelectAlbums(List<String> selectAlbums) {
        mListSelectedAlbum = selectAlbums;
        notifyDataSetChanged();
    }


    /**
     * Null or empty input is ignored and the previous albums stay shown. Otherwise the entries are
     * copied into the adapter's own map, so later changes to the caller's map don't alter the
     * rows, though the photo lists themselves are shared.
     */
    public void setData(Map<String, List<PhotoData>> collection) {
        if (collection != null && collection.size() > 0) {
            mAlbumCollection.clear();
            mAlbumCollection.putAll(collection);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mAlbumCollection == null ? 0 : mAlbumCollection.size();
    }

    @Override
    public List<PhotoData> getItem(int position) {
        return getAlbum(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Reuses the recycled row and its holder when given one; only a fresh row is inflated and has
     * its child views looked up.
     */
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        AlumViewHolder holder = null;
        if (view == null) {
            view = mInflater.inflate(R.layout.picker_item_album_choice, viewGroup, false);
            holder = new AlumViewHolder();
            holder.mAlbumItem = (ViewGroup) view.findViewById(R.id.gallery_album_item);
            holder.mAlbumCoverImage = (RoundRectImageView) view
                    .findViewById(R.id.gallery_album_cover);
            holder.mAlbumName = (TextView) view.findViewById(R.id.gallery_album_name);
            holder.mStatus = (TextView) view.findViewById(R.id.tv_status);
            holder.mAlbumCount = (TextView) view.findViewById(R.id.gallery_album_num);
            // Caps the name width at the screen width minus 170 dp in pixels, for example 1080 −
            // 170×3 = 570 px on a 1080 px wide, 3x density screen. It is set only on inflation
            // because recycled rows keep it.
            holder.mAlbumName.setMaxWidth(ScreenTools.instance(mContext).getScreenWidth() - ScreenTools.instance(mContext).dip2px(170));

            view.setTag(holder);
        } else {
            holder = (AlumViewHolder) view.getTag();
        }

        if (holder != null) {
            // The album's first photo serves as its cover, loaded at the square cover size.
            PhotoData item = getAlbum(i).get(0);
            if (item != null) {
                holder.mAlbumCoverImage.setRoundWidth(7, 7);
                holder.mAlbumCoverImage.setImagePath(item.path, mAlbumCoverSize,
                        mAlbumCoverSize);
            }

            // 相册名
            String name = ImageScanHelper.getAlbumName(getAlbumKey(i));
            holder.mAlbumName.setText(name);

            // The status view is visible only when this row's key appears in the selected-key
            // list.
            if (mListSelectedAlbum != null && mListSelectedAlbum.contains(getAlbumKey(i))) {
                holder.mStatus.setVisibility(View.VISIBLE);
            } else {
                holder.mStatus.setVisibility(View.GONE);
            }

            // 相册数量
            String count = ImageScanHelper.getAlbumName("" + getAlbum(i).size());
            holder.mAlbumCount.setText(count);
        }
        // The listener returns false, so it never consumes a touch and the list's normal
        // item-click handling still runs.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        return view;
    }

    public void setAlbumSelectListener(OnAlumSelectListener listener) {
        mAlbumSelectListener = listener;
    }

    public static interface OnAlumSelectListener {
        public void onAlumSelect(String key);
    }

    static class AlumViewHolder {
        ViewGroup mAlbumItem;
        RoundRectImageView mAlbumCoverImage;
        TextView mAlbumName;
        TextView mStatus;
        TextView mAlbumCount;
    }

    /**
     * 获取相册的name
     *
     * @param position 位置
     * @return 相册name
     */
    private String getAlbumKey(int position) {
        // Walks the entry set counting entries until the count reaches the position. With keys
        // iterated as A, B, C, position 2 passes A (0) and B (1) and returns C. A position past
        // the end returns an empty key. HashMap order is unspecified but stays fixed while the map
        // is unchanged, which keeps positions consistent between calls.
        int index = 0;
        for (Map.Entry<String, List<PhotoData>> entry : mAlbumCollection.entrySet()) {
            if (index == position) {
                return entry.getKey();
            }
            index++;
        }
        return "";
    }

    /**
     * 获取相册
     *
     * @param position 相册位置
     * @return 相册中的图片列表
     */
    private List<PhotoData> getAlbum(int position) {
        // Looks the key up again in the map, so each call walks the entries once and then does a
        // hash lookup.
        String key = getAlbumKey(position);
        return mAlbumCollection.get(key);
    }
}
