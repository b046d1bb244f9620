package com.brivazo.transformer.gallery;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belvitix.customer.R;
import com.brivazo.remote.photo.PhotoData;
import com.brivazo.transformer.picker.view.MGFileImageView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The photo grid of ImagePickerBase. Cell 0 is the camera (its live picture, GalleryCameraPreview);
 * the others are the album's photos, square, columnCount to a row with spacing px between them.
 * A tap on a photo is reported with the photo's state before the tap; the cell then turns
 * unselected, or selected unless the picker said while handling the report that its limit is
 * reached (reachLimit).
 */
public class GalleryGridAdapter extends BaseAdapter {

    public interface OnGridClickListener {
        void onGridClick(String path, boolean selected);
    }

    public interface OnTakeCameraListener {
        void onTakeCamera();
    }

    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_IMAGE = 1;

    private final Context mContext;
    private final int mCellSize;
    private final int mSpacing;
    private final int mRotation;
    private final List<PhotoData> mPhotos = new ArrayList<PhotoData>();
    private final Set<String> mSelected = new LinkedHashSet<String>();
    private boolean mReachLimit;
    private OnGridClickListener mOnGridClickListener;
    private OnTakeCameraListener mOnTakeCameraListener;

    /**
     * @param rotation the display's rotation (Surface.ROTATION_*), which the camera cell turns its
     *                 picture by
     */
    public GalleryGridAdapter(Context context, int columnCount, int spacing, int rotation) {
        mContext = context;
        mCellSize = context.getResources().getDisplayMetrics().widthPixels / Math.max(1, columnCount);
        mSpacing = spacing;
        mRotation = rotation;
    }

    /** Shows photos, with the paths in selected marked. */
    public void setImageList(List<PhotoData> photos, List<String> selected) {
        mPhotos.clear();
        if (photos != null) {
            mPhotos.addAll(photos);
        }
        mSelected.clear();
        if (selected != null) {
            mSelected.addAll(selected);
        }
        notifyDataSetChanged();
    }

    public void setOnGridClickListener(OnGridClickListener listener) {
        mOnGridClickListener = listener;
    }

    public void setOnTakeCameraListener(OnTakeCameraListener listener) {
        mOnTakeCameraListener = listener;
    }

    /** The picker holds as many photos as it takes: a tapped photo is not marked. */
    public void reachLimit() {
        mReachLimit = true;
    }

    public void unReachLimit() {
        mReachLimit = false;
    }

    /** A tap on the cell at position: the camera, or a photo to mark or unmark. */
    public void onItemClick(int position) {
        if (position == 0) {
            if (mOnTakeCameraListener != null) {
                mOnTakeCameraListener.onTakeCamera();
            }
            return;
        }
        String path = mPhotos.get(position - 1).path;
        boolean selected = mSelected.contains(path);
        if (mOnGridClickListener != null) {
            mOnGridClickListener.onGridClick(path, selected);
        }
        if (selected) {
            mSelected.remove(path);
        } else if (!mReachLimit) {
            mSelected.add(path);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mPhotos.size() + 1;
    }

    @Override
    public PhotoData getItem(int position) {
        return position == 0 ? null : mPhotos.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_CAMERA : TYPE_IMAGE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView;
        if (position == 0) {
            if (cell == null) {
                FrameLayout camera = new FrameLayout(mContext);
                camera.addView(new GalleryCameraPreview(mContext, mRotation), new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                ImageView icon = new ImageView(mContext);
                icon.setImageResource(R.drawable.transformer_ic_camera);
                camera.addView(icon, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                cell = camera;
                fitCell(cell);
            }
            return cell;
        }
        if (cell == null) {
            cell = LayoutInflater.from(mContext).inflate(R.layout.picker_grid_item_image, parent, false);
            fitCell(cell);
            View image = cell.findViewById(R.id.grid_image);
            image.getLayoutParams().width = mCellSize - mSpacing;
            image.getLayoutParams().height = mCellSize - mSpacing;
        }
        String path = mPhotos.get(position - 1).path;
        ((MGFileImageView) cell.findViewById(R.id.grid_image))
                .setImageUriNeedResize(path, mCellSize - mSpacing, mCellSize - mSpacing);
        ((ImageView) cell.findViewById(R.id.grid_checkbox)).setImageResource(
                mSelected.contains(path) ? R.drawable.icon_stock_s : R.drawable.icon_stock_u);
        return cell;
    }

    /** A square cell with half the spacing on each side, so neighbours are spacing apart. */
    private void fitCell(View cell) {
        cell.setLayoutParams(new AbsListView.LayoutParams(mCellSize, mCellSize));
        int half = mSpacing / 2;
        cell.setPadding(half, half, mSpacing - half, mSpacing - half);
    }
}
