/*
 * Backs a list of photo album buckets. Each row shows the bucket name, its image count and a
 * thumbnail of the bucket's first image. Rows are inflated once and reused through a holder stored
 * as the view tag. Thumbnails come from the shared AlbumBitmapCache, either at once from its cache
 * or later through a callback. The image view's tag holds the path the row currently expects, so a
 * late bitmap for a recycled row is dropped.
 */
package com.jalvatro.module.im.ui.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvatro.module.im.R;
import com.jalvatro.module.im.biz.entity.AlbumImageBucket;
import com.jalvatro.module.im.biz.entity.AlbumImageItem;
import com.jalvatro.module.im.ui.tools.AlbumBitmapCache;
import com.taltedex.amutil.debug.TDebug;

import java.util.List;

/**
 * 专辑显示
 */
public class ImageBucketAdapter extends BaseAdapter {

    static final String TAG = ImageBucketAdapter.class.getName();

    /**
     * Shared singleton, fetched once in the constructor; every row reads thumbnails through it.
     */
    private AlbumBitmapCache mBitmapCache;

    private Context mContext;
    /**
     * The constructor stores the caller's reference as is; when it is null, getCount reports 0 and
     * getItem returns null.
     */
    private List<AlbumImageBucket> mImageBucketList = null;


    public ImageBucketAdapter(Context context, List<AlbumImageBucket> list) {
        this.mContext = context;
        this.mImageBucketList = list;
        mBitmapCache = AlbumBitmapCache.getInstance();
    }

    public int getCount() {
        if (mImageBucketList == null) {
            return 0;
        }

        return mImageBucketList.size();
    }

    public Object getItem(int position) {

        if (mImageBucketList == null) {
            return null;
        }
        return mImageBucketList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        AlbumItemHolder holder = null;
        if (convertView == null) {
            holder = new AlbumItemHolder();
            convertView = View.inflate(mContext, R.layout.im_item_image_pick, null);
            holder.mAlbumImage = (ImageView) convertView.findViewById(R.id.image);
            holder.mAlbumText = (TextView) convertView.findViewById(R.id.name);
            holder.mAlbumCountText = (TextView) convertView.findViewById(R.id.count);
            convertView.setTag(holder);
        } else {
            holder = (AlbumItemHolder) convertView.getTag();
            // A recycled view without a holder tag is replaced by a freshly inflated row instead
            // of being reused.
            if (holder == null) {
                holder = new AlbumItemHolder();
                convertView = View.inflate(mContext, R.layout.im_item_image_pick, null);
                holder.mAlbumImage = (ImageView) convertView.findViewById(R.id.image);
                holder.mAlbumText = (TextView) convertView.findViewById(R.id.name);
                holder.mAlbumCountText = (TextView) convertView.findViewById(R.id.count);
                convertView.setTag(holder);
            }
        }

        AlbumImageBucket bucket = mImageBucketList.get(position);
        if (null != bucket) {
            final String name = bucket.bucketName;
            String showName;
            // Long names are cut: a 20-character name shows its first 14 characters plus "...", 17
            // characters in all.
            if (name.length() > 14) {
                showName = name.substring(0, 14) + "...";
            } else {
                showName = name;
            }
            holder.mAlbumText.setText(showName);
            holder.mAlbumCountText.setText("(" + bucket.count + ")");

            List<AlbumImageItem> dataList = bucket.imageList;
            if (dataList == null || dataList.size() == 0) {
                TDebug.error(TAG, "no images in bucket " + bucket.bucketName);
                // Clearing the tag stops a pending callback from an earlier bucket drawing into
                // this row, because a null tag never equals a path.
                holder.mAlbumImage.setImageBitmap(null);
                holder.mAlbumImage.setTag(null);
            } else {
                final String thumbnailPath = bucket.imageList.get(0)
                        .getThumbnailPath();
                final String path = bucket.imageList.get(0).getImagePath();

                // The tag is set before loading so the callback below can tell whether this view
                // still shows the same image.
                holder.mAlbumImage.setTag(path);

                // A cache hit is drawn synchronously; a miss hands the view to displayBmp, which
                // reports back through the callback.
                Bitmap cacheBmp = mBitmapCache.getCacheBitmap(thumbnailPath, path);
                if (null != cacheBmp) {
                    holder.mAlbumImage.setImageBitmap(cacheBmp);
                } else {
                    mBitmapCache.displayBmp(holder.mAlbumImage, thumbnailPath, path,
                            new AlbumBitmapCache.ImageCallback() {
                                public void imageLoad(ImageView imageView,
                                        Bitmap bitmap, Object... params) {

                                    if (imageView == null || bitmap == null) {
                                        TDebug.error(TAG, "callback, bmp null");
                                        return;
                                    }

                                    final String path = (String) params[0];
                                    // The bitmap is applied only if the first callback argument
                                    // matches the view's current tag; otherwise the row was
                                    // rebound meanwhile and the bitmap is logged and ignored.
                                    if (path != null && path.equals((String) imageView.getTag())) {
                                        imageView.setImageBitmap(bitmap);
                                    } else {
                                        TDebug.error(TAG,"callback, bmp not match");
                                    }
                                }

                            });
                }
            }

        }

        return convertView;
    }

    // 专辑条目的视图持有者
    class AlbumItemHolder {
        ImageView mAlbumImage;
        TextView mAlbumText;
        TextView mAlbumCountText;
    }

}
