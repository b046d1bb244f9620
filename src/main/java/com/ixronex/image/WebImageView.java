/*
 * Every load first cancels the view's pending Picasso request and then builds a new one, so only
 * the latest call can set the picture. The placeholder and error image come from either a default
 * drawable or a default resource id, whichever was set last. An empty url shows that default
 * directly and reports an error. Finished network loads report their url and duration to a
 * listener shared by every instance, and the per-view LoadListener hears success or failure.
 * onMeasure can force height from width by a fixed ratio.
 */
package com.ixronex.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.io.File;

/**
 * ImageView that loads its picture from a url (or a local path) through Picasso, shows a default
 * picture while loading and on failure, and can keep a fixed width:height ratio.
 */
public class WebImageView extends ImageView {

    /** Told of each finished network load: the url and how long it took, in milliseconds. */
    public interface OnLoadFromListener {
        void loadFrom(String url, long duration);
    }

    /** Told whether the current load succeeded. */
    public interface LoadListener {
        void onSuccess();

        void onError();
    }

    /**
     * Static, so one listener receives the loads of all views.
     */
    private static OnLoadFromListener sLoadFromListener;

    private int mDefaultResId;
    private Drawable mDefaultDrawable;
    private int mRatioWidth;
    private int mRatioHeight;
    private LoadListener mLoadListener;

    public WebImageView(Context context) {
        super(context);
    }

    public WebImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static void setLoadFromListener(OnLoadFromListener listener) {
        sLoadFromListener = listener;
    }

    public void setLoadListener(LoadListener listener) {
        mLoadListener = listener;
    }

    /**
     * Clears the drawable, because the drawable would otherwise take precedence over the id.
     */
    public void setDefaultResId(int resId) {
        mDefaultResId = resId;
        mDefaultDrawable = null;
    }

    /**
     * Clears the id, so only this drawable is used from now on.
     */
    public void setDefaultDrawable(Drawable drawable) {
        mDefaultDrawable = drawable;
        mDefaultResId = 0;
    }

    /** Keeps height = width * h / w when measured; w or h of 0 or less turns the ratio off. */
    public void setAspectRatio(int w, int h) {
        mRatioWidth = w;
        mRatioHeight = h;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For example, a measured width of 300 with a 4:3 ratio gives a height of 300 * 3 / 4 =
        // 225; the division truncates.
        if (mRatioWidth > 0 && mRatioHeight > 0) {
            int width = getMeasuredWidth();
            setMeasuredDimension(width, width * mRatioHeight / mRatioWidth);
        }
    }

    public void setImageUrl(String url) {
        load(url, null, true, 0, 0, false);
    }

    public void setImageUrl(String url, Transformation transformation, Boolean cacheInMemory) {
        // A null cacheInMemory means memory caching is on.
        load(url, transformation, cacheInMemory == null || cacheInMemory, 0, 0, false);
    }

    public void setImageUrlSkipMemoryCache(String url) {
        load(url, null, false, 0, 0, false);
    }

    /** Both callers pass a colour (Resources.getColor) to show until the picture comes. */
    public void setImageUrlWithScale(String url, ScaleType scaleType, int defaultColor) {
        setScaleType(scaleType);
        setDefaultDrawable(new ColorDrawable(defaultColor));
        setImageUrl(url);
    }

    /** Loads the picture scaled down to width x height pixels, cropped to fill them. */
    public void setResizeImageUrl(String url, int width, int height) {
        load(url, null, true, width, height, false);
    }

    public void setCircleImageUrl(String url) {
        load(url, new CircleTransformation(), true, 0, 0, false);
    }

    public void setCycleImageUrl(String url) {
        // The same as setCircleImageUrl.
        setCircleImageUrl(url);
    }

    public void setRoundCornerImageUrl(String url, int radius) {
        // A radius of 0 or less loads the picture unrounded.
        load(url, radius > 0 ? new RoundCornerTransformation(radius) : null, true, 0, 0, false);
    }

    /** Loads a local file; width and height above 0 scale it down to that size. */
    public void setImagePath(String path, Transformation transformation, boolean cacheInMemory, int width, int height) {
        load(path, transformation, cacheInMemory, width, height, true);
    }

    public void setImageResId(int resId) {
        // Cancels first, so a pending url load cannot replace this resource when it finishes.
        Picasso.with(getContext()).cancelRequest(this);
        setImageResource(resId);
    }

    public void setImageResId(int resId, Transformation transformation, Boolean noDefaultDrawable) {
        RequestCreator creator = Picasso.with(getContext()).load(resId);
        if (transformation != null) creator.transform(transformation);
        if (noDefaultDrawable != null && noDefaultDrawable) {
            creator.noPlaceholder();
        } else {
            applyDefault(creator);
        }
        // Passing a null url means the load is not reported to the load-from listener.
        creator.into(this, callback(null, 0));
    }

    /**
     * Picasso shows the same image while loading and on failure; with neither default set, it gets
     * no placeholder.
     */
    private void applyDefault(RequestCreator creator) {
        if (mDefaultDrawable != null) {
            creator.placeholder(mDefaultDrawable).error(mDefaultDrawable);
        } else if (mDefaultResId != 0) {
            creator.placeholder(mDefaultResId).error(mDefaultResId);
        }
    }

    /**
     * Falls back to clearing the image, so a picture from an earlier url does not stay visible.
     */
    private void showDefault() {
        if (mDefaultDrawable != null) {
            setImageDrawable(mDefaultDrawable);
        } else if (mDefaultResId != 0) {
            setImageResource(mDefaultResId);
        } else {
            setImageDrawable(null);
        }
    }

    private void load(String url, Transformation transformation, boolean cacheInMemory, int width, int height, boolean localFile) {
        Picasso picasso = Picasso.with(getContext());
        // Cancels first, so a slower earlier request cannot overwrite this one, even when the url
        // is empty.
        picasso.cancelRequest(this);
        if (TextUtils.isEmpty(url)) {
            showDefault();
            // An empty url counts as a failed load for the listener.
            if (mLoadListener != null) mLoadListener.onError();
            return;
        }
        RequestCreator creator = localFile ? picasso.load(new File(url)) : picasso.load(url);
        applyDefault(creator);
        if (transformation != null) creator.transform(transformation);
        // Applied only when both sizes are positive; centerCrop fills the box and cuts off the
        // overflow.
        if (width > 0 && height > 0) creator.resize(width, height).centerCrop();
        // NO_CACHE skips reading the memory cache and NO_STORE skips writing it, so the picture is
        // decoded again each time.
        if (!cacheInMemory) creator.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
        // Local paths pass a null url, so only network loads are timed and reported.
        creator.into(this, callback(localFile ? null : url, SystemClock.elapsedRealtime()));
    }

    private Callback callback(final String url, final long start) {
        return new Callback() {
            @Override
            public void onSuccess() {
                OnLoadFromListener l = sLoadFromListener;
                // The duration is the elapsed-realtime difference in milliseconds. The listener is
                // read into a local once, so it does not change between the check and the call.
                if (url != null && l != null) l.loadFrom(url, SystemClock.elapsedRealtime() - start);
                if (mLoadListener != null) mLoadListener.onSuccess();
            }

            @Override
            public void onError() {
                if (mLoadListener != null) mLoadListener.onError();
            }
        };
    }

    /** Crops the middle square of the picture to a circle. */
    static class CircleTransformation implements Transformation {
        @Override
        public Bitmap transform(Bitmap source) {
            // For a 200x300 picture, size is 200, x is 0 and y is 50, so rows 50 to 249 are kept.
            int size = Math.min(source.getWidth(), source.getHeight());
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
            Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            // createBitmap can return the source itself when nothing is cut, so the bitmap is
            // recycled only when it is a separate copy.
            if (squared != source) squared.recycle();
            source.recycle();
            return result;
        }

        @Override
        public String key() {
            // Picasso uses the key to tell transformed results apart in its cache.
            return "circle";
        }
    }

    /** Rounds the four corners by the given radius in pixels. */
    static class RoundCornerTransformation implements Transformation {
        private final int radius;

        RoundCornerTransformation(int radius) {
            this.radius = radius;
        }

        @Override
        public Bitmap transform(Bitmap source) {
            Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
            source.recycle();
            return result;
        }

        @Override
        public String key() {
            // The key includes the radius, so the same picture with different radii is cached
            // separately.
            return "round" + radius;
        }
    }
}
