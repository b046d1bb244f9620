/*
 * An ImageView that loads a local image file through Picasso, starting a load only while attached
 * to a window. A path set while detached is kept in mPath and loaded by onAttachedToWindow;
 * detaching cancels the request and clears the image. The fit or resize choice and the default
 * drawable live in fields that beginProcess reads at each load, so they must be set before the
 * path. XML attributes can tie one side's size to the other by a proportion, and the static
 * fetchBitmap and fetchBitmapSync load bitmaps without a view.
 */
package com.brivazo.transformersdk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.brivazo.hotpatch.BreakPreverified;
import com.belvitix.customer.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Picasso.LoadedFrom;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class MGFileImageView extends ImageView {

    /**
     * Picks how a resize fits the target box; read only when a resize was requested.
     */
    public enum RESIZE_TYPE {
        CENTER_CROP, CENTER_INSIDE;

        RESIZE_TYPE() {
            // loads the hotpatch marker class
            try {
                Class<BreakPreverified> markerClass = BreakPreverified.class;
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Serves as both placeholder and error image; null means neither is set.
     */
    private Drawable mDefaultDrawable;
    private boolean needResize;
    private int targetWidth;
    private int targetHeight;
    private RESIZE_TYPE mResizeType = RESIZE_TYPE.CENTER_CROP;
    private boolean needFit;
    /**
     * Last non-empty path; loaded again on each attach.
     */
    protected String mPath;
    protected boolean isAttachedOnWindow;
    /**
     * Zero turns the size lock off; otherwise the dependent side is this multiple of the other.
     */
    private float proportion = 0;
    private boolean heightBased = false;

    public MGFileImageView(Context context) {
        // With null attrs the styled attributes fall back to their defaults, so proportion stays 0
        // and heightBased false.
        this(context, null);
        // loads the hotpatch marker class
        try {
            Class<BreakPreverified> markerClass = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    public MGFileImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public MGFileImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads only from attrs; defStyleAttr goes to the superclass alone.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MGFileImageView);
        proportion = a.getFloat(R.styleable.MGFileImageView_fileImageView_proportion, 0);
        heightBased = a.getBoolean(R.styleable.MGFileImageView_fileImageView_heightBased, false);
        a.recycle();
    }

    protected void beginProcess(RequestCreator requestCreator) {
        // The public setters always clear one of these flags when they set the other.
        if (needFit && needResize) {
            throw new IllegalArgumentException("fit and resize can not be use in same time!");
        }

        // A zero target size is rejected at load time, so the exception comes from setImagePath or
        // later from onAttachedToWindow, not from the setter while detached.
        if (needResize && (targetWidth == 0 || targetHeight == 0)) {
            throw new IllegalArgumentException(
                    "You need resize the bitmap but set target width(target height) zero. Do you really want do this?");
        }

        if (needFit) {
            requestCreator.fit();
        } else if (needResize) {
            if (mResizeType == RESIZE_TYPE.CENTER_CROP)
                requestCreator.resize(targetWidth, targetHeight).centerCrop();
            else
                requestCreator.resize(targetWidth, targetHeight).centerInside();
        }

        if (mDefaultDrawable != null) {
            requestCreator.placeholder(mDefaultDrawable);
            requestCreator.error(mDefaultDrawable);
        }

        // Fading is turned off below API 11.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            requestCreator.noFade();
        }

        requestCreator.into(this);
    }

    /**
     * 设置图片本地文件路径，已附着到窗口时立即开始加载
     *
     * @param path 图片本地文件路径
     */
    public void setImagePath(String path) {
        // An empty path only logs and leaves mPath at its earlier value; while detached a
        // non-empty path is just stored for onAttachedToWindow.
        if (TextUtils.isEmpty(path)) {
            Log.w("MGFileImageView.java", "Empty path input!");
        } else {
            this.mPath = path;
            if (isAttachedOnWindow) {
                beginProcess(Picasso.with(this.getContext())
                        .load(new File(path)));
            }
        }
    }

    /**
     * 加载完成图片后是否需要进行{@link com.squareup.picasso.RequestCreator#fit()}， 默认false
     *
     * @param path 图片本地文件路径
     */
    public void setImageUriNeedFit(String path) {
        // Both flags stay set for later loads, including reloads on reattach, until another setter
        // changes them.
        this.needFit = true;
        this.needResize = false;
        setImagePath(path);
    }

    /**
     * 加载完成图片后是否需要进行{@link com.squareup.picasso.RequestCreator#resize(int, int)}， 默认false<br>
     * 尺寸缩放为{@code RESIZE_TYPE.CENTER_CROP}
     *
     * @param path         uri
     * @param targetWidth  调整大小的宽度
     * @param targetHeight 调整大小的高度
     */
    public void setImageUriNeedResize(String path, int targetWidth, int targetHeight) {
        setImageUriNeedResize(path, targetWidth, targetHeight, RESIZE_TYPE.CENTER_CROP);
    }

    /**
     * 加载完成图片后是否需要进行{@link com.squareup.picasso.RequestCreator#resize(int, int)}， 默认false
     *
     * @param path         uri
     * @param targetWidth  调整大小的宽度
     * @param targetHeight 调整大小的高度
     */
    public void setImageUriNeedResize(String path, int targetWidth, int targetHeight,
                                      RESIZE_TYPE type) {
        // Fields are set before setImagePath because beginProcess reads them during the load it
        // may start.
        this.needResize = true;
        this.needFit = false;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.mResizeType = type;
        setImagePath(path);
    }

    /**
     * 设置默认图片
     *
     * @param resourceId 默认图片id
     */
    public void setDefaultImageResId(int resourceId) {
        // Ids of 0 or less are ignored; the drawable applies from the next load, not to the image
        // already shown.
        if (resourceId > 0)
            mDefaultDrawable = getResources().getDrawable(resourceId);
    }

    /**
     * 设置默认图片
     *
     * @param drawable 默认图片，非空
     */
    public void setDefaultImageDrawable(final Drawable drawable) {
        if (drawable != null) {
            this.mDefaultDrawable = drawable;
        }
    }


    /**
     * 设置默认图片
     *
     * @param bitmap 默认图片，不能为空、未被回收对象
     */
    public void setDefaultImageBitmap(final Bitmap bitmap) {
        // Null or recycled bitmaps are ignored, leaving the previous default in place.
        if (bitmap != null)
            if (!bitmap.isRecycled()) {
                mDefaultDrawable = new BitmapDrawable(getResources(), bitmap);
            }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // E.g. width 400 with proportion 0.75 gives an exact height of 300; the product is
        // truncated, and a result of 0 is passed on as UNSPECIFIED.
        if (proportion != 0) {
            if (!heightBased) {
                int width = MeasureSpec.getSize(widthMeasureSpec);
                int size = (int) (width * proportion);
                int measuredSpec = size != 0 ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED;
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(size, measuredSpec);
            } else {
                int height = MeasureSpec.getSize(heightMeasureSpec);
                int size = (int) (height * proportion);
                int measuredSpec = size != 0 ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED;
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(size, measuredSpec);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        // The flag is set before setImagePath so the stored path loads now; if no path was ever
        // set, this only logs the empty-path warning.
        isAttachedOnWindow = true;
        setImagePath(mPath);
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling first keeps a pending load from setting an image after detach; with the flag
        // cleared, later setImagePath calls only store the path.
        Picasso.with(this.getContext()).cancelRequest(this);
        isAttachedOnWindow = false;
        setImageBitmap(null);
        super.onDetachedFromWindow();
    }


    /**
     * Mirrors Picasso's Target so callers of fetchBitmap need not implement it; CancelableTarget
     * forwards each call.
     */
    public interface TargetCallback {

        /**
         * Callback when an {@link android.graphics.Bitmap} has been successfully loaded.
         *
         * @param bitmap The bitmap.
         * @param from   The source from where the {@link android.graphics.Bitmap} was loaded.
         */
        void onBitmapLoaded(Bitmap bitmap, LoadedFrom from);

        /**
         * Callback indicating the requested image could not be successfully loaded.
         *
         * @param errorDrawable The drawable that would be set as the view's image.
         */
        void onBitmapFailed(Drawable errorDrawable);

        /**
         * Callback invoked right before your request is submitted.
         *
         * @param placeHolderDrawable The placeholder drawable that will be set as the view's image.
         */
        void onPrepareLoad(Drawable placeHolderDrawable);
    }

    /**
     * Picasso keeps only a weak reference to a Target, so this map holds each pending one strongly
     * until it loads or fails. Keys come from toString(), which CancelableTarget does not
     * override; the map is created on the first fetch.
     */
    static HashMap<String, Target> mTargetMap;

    public static void fetchBitmap(Context context, String path, TargetCallback targetCallback) {
        // A null callback or empty path returns without any callback.
        if (targetCallback == null || TextUtils.isEmpty(path)) {
            return;
        }
        if (mTargetMap == null) {
            mTargetMap = new HashMap<>();
        }
        CancelableTarget target = new CancelableTarget(context, targetCallback);
        mTargetMap.put(target.toString(), target);
        Picasso.with(context).load(new File(path)).into(target);
    }

    static class CancelableTarget implements Target {
        private TargetCallback mCallback;
        private Context mContext;

        public CancelableTarget(Context context, TargetCallback callback) {
            // loads the hotpatch marker class
            try {
                Class<BreakPreverified> markerClass = BreakPreverified.class;
            } catch (Throwable ignored) {
            }
            this.mContext = context;
            this.mCallback = callback;
        }

        @Override
        public void onBitmapLoaded(final Bitmap bitmap, final LoadedFrom from) {
            // Dropping the entry lets the target be collected, and cancelRequest clears Picasso's
            // record of it, both before the caller is told.
            mTargetMap.remove(this.toString());
            Picasso.with(mContext).cancelRequest(this);
            mCallback.onBitmapLoaded(bitmap, from);
        }

        @Override
        public void onBitmapFailed(final Drawable drawable) {
            mTargetMap.remove(this.toString());
            Picasso.with(mContext).cancelRequest(this);
            mCallback.onBitmapFailed(drawable);
        }

        @Override
        public void onPrepareLoad(final Drawable drawable) {
            // Not removed here; the entry stays until a loaded or failed call.
            mCallback.onPrepareLoad(drawable);
        }
    }

    public static Bitmap fetchBitmapSync(Context context, String path)
            throws IOException {
        // Blocks until decoded and throws IOException on failure; Picasso rejects get() on the
        // main thread, and a null path throws from the File constructor.
        return Picasso.with(context).load(new File(path)).get();
    }

}
