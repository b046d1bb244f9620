/*
 * Shows an image from a local file or a drawable resource through Picasso, with optional
 * fit-to-view, resize with center crop or center inside, or rounded corners applied by a
 * Transformation. The setters store the source and transformation and start a load only while the
 * view is attached. onAttachedToWindow replays the stored source, and onDetachedFromWindow cancels
 * the request and clears the bitmap. onMeasure can derive one side from the other using the
 * proportion attribute, and onDraw scales the content about its centre. Static helpers fetch a
 * bitmap for callers either asynchronously or blocking.
 */
package com.brivazo.transformer.picker.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.belvitix.customer.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.squareup.picasso.Transformation;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class MGFileImageView extends ImageView {
    /**
     * Last file path requested; set to null when a resource is loaded instead, and replayed on
     * attach when not empty.
     */
    protected String mPath;
    /**
     * True only between onAttachedToWindow and onDetachedFromWindow; the setters start a Picasso
     * load only while it is true.
     */
    protected boolean isAttachedOnWindow;
    /**
     * Last resource id requested; 0 means none, so a 0 id is never replayed on attach.
     */
    protected int mRes;
    /**
     * Used as both the placeholder and the error image when set; null means neither is applied.
     */
    private Drawable mDefaultDrawable;
    //是否需要适应view的大小
    private boolean needFit;
    //是否按照给定的target大小进行resize
    private boolean needResize;

    /**
     * Read only when needResize is true; both must be non-zero or beginProcess throws.
     */
    private int targetWidth;
    private int targetHeight;
    private RESIZE_TYPE mResizeType = RESIZE_TYPE.CENTER_CROP;

    /**
     * Transformation of the last request, kept so the attach replay rebuilds the same request.
     */
    Transformation mTransformation = null;

    public enum RESIZE_TYPE {
        CENTER_CROP, CENTER_INSIDE
    }

    public MGFileImageView(Context context) {
        this(context, null);
    }

    public MGFileImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * A proportion of 0, the attribute default, turns off the aspect-ratio logic in onMeasure.
     */
    public MGFileImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MGFileImageView);
        proportion = a.getFloat(R.styleable.MGFileImageView_fileImageView_proportion, 0f);
        heightBased = a.getBoolean(R.styleable.MGFileImageView_fileImageView_heightBased, false);
        a.recycle();
    }


    /**
     * Builds the Picasso request in a fixed order: check the flags, add the transformation, add
     * sizing, add placeholder and error, and finally load into this view.
     */
    protected void beginProcess(RequestCreator src, Transformation transformation) {
        if (needFit && needResize) {
            throw new IllegalArgumentException("fit and resize can not be use in same time!");
        }

        // For example, setImageUriNeedResize(uri, 200, 0) ends up throwing here on the next load.
        if (needResize && (targetWidth == 0 || targetHeight == 0)) {
            throw new IllegalArgumentException("You need resize the bitmap but set target width(target height) zero. Do you really want do this?");
        }

        if (transformation != null) {
            src = src.transform(transformation);
        }

        // fit() waits for the view's measured size and scales the image down to it.
        if (needFit) {
            src.fit();
        } else if (needResize) {
            if (mResizeType == RESIZE_TYPE.CENTER_CROP) {
                src.resize(targetWidth, targetHeight).centerCrop();
            } else {
                src.resize(targetWidth, targetHeight).centerInside();
            }
        }

        if (mDefaultDrawable != null) {
            src.placeholder(mDefaultDrawable).error(mDefaultDrawable);
        }
        // Turns off Picasso's fade-in below API 11.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            src.noFade();
        }
        src.into(this);
    }

    public void setImagePath(String path) {
        setImagePath(path, null);
    }

    /**
     * An empty or null path only logs and returns, so the stored path, resource and transformation
     * stay as they were.
     */
    public void setImagePath(String path, Transformation transformation) {
        if (TextUtils.isEmpty(path)) {
            Log.w("MGFileImageView.java", "Empty path input!");
            return;
        }
        // Stored even while detached so that onAttachedToWindow can start the load later.
        mPath = path;
        mRes = 0;
        mTransformation = transformation;
        if (isAttachedOnWindow) {
            beginProcess(Picasso.with(getContext()).load(new File(path)), transformation);
        }
    }

    /**
     * needFit and needResize stay set after this call, so later plain setImagePath calls use the
     * same sizing.
     */
    public void setImageUriNeedFit(String path) {
        needFit = true;
        needResize = false;
        setImagePath(path);
    }

    public void setImageUriNeedResize(String uri, int targetWidth, int targetHeight) {
        setImageUriNeedResize(uri, targetWidth, targetHeight, RESIZE_TYPE.CENTER_CROP);
    }

    public void setImageUriNeedResize(String uri, int targetWidth, int targetHeight, RESIZE_TYPE type) {
        needResize = true;
        needFit = false;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        mResizeType = type;
        setImagePath(uri);
    }


    /**
     * Forces center crop; the rounded-corner transformation is set up by setImagePathCorner.
     */
    public void setImagePathResizeCorner(String path, int targetWidth, int targetHeight, int corner) {
        needResize = true;
        needFit = false;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.mResizeType = RESIZE_TYPE.CENTER_CROP;
        setImagePathCorner(path, corner);
    }

    public void setImageResourceResizeCorner(int res, int targetWidth, int targetHeight, int corner) {
        needResize = true;
        needFit = false;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.mResizeType = RESIZE_TYPE.CENTER_CROP;
        setImagePathCorner(res, corner);
    }

    /**
     * The mask is drawn with a paint that has no transfer mode, then the same paint gets DST_IN,
     * so drawing the mask over the source keeps source pixels only where the mask is opaque. Only
     * the mask's alpha matters, not its colour. The radius, in pixels, is used for both axes.
     */
    public void setImagePathCorner(int res, final int corner) {
        mTransformation = new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                Bitmap output = null;
                if (source != null) {
                    int width = source.getWidth();
                    int height = source.getHeight();
                    if (width > 0 && height > 0) {
                        Bitmap tmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        Canvas canvas1 = new Canvas(tmp);

                        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        paint.setColor(Color.RED);
                        //画出一个圆角的Bitmap
                        canvas1.drawRoundRect(new RectF(0, 0, width, height), corner, corner, paint);

                        //选择模式，然后取交集，然后再画
                        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

                        output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        Canvas canvas2 = new Canvas(output);
                        canvas2.drawBitmap(source, 0, 0, null);
                        canvas2.drawBitmap(tmp, 0, 0, paint);
                        // Picasso requires a transformation that returns a new bitmap to recycle
                        // the input.
                        source.recycle();
                        tmp.recycle();
                    }
                }
                return output;
            }

            @Override
            public String key() {
                // Picasso uses this key to tell cached results apart, so a corner of 8 gives
                // "Round8" and each radius is cached separately.
                return "Round" + corner;
            }
        };
        setImagePath(res, mTransformation);
    }


    /**
     * Unlike the path overload, mRes is stored after the attach check, and mPath is cleared.
     */
    public void setImagePath(int drawable, Transformation transformation) {
        // Unlike the String version, there is no empty-value check here.
        if (isAttachedOnWindow) {
            beginProcess(Picasso.with(getContext()).load(drawable), transformation);
        }
        mRes = drawable;
        mPath = null;
    }

    /**
     * Same rounding as the resource version, but the file path goes through setImagePath(String,
     * ...), which skips empty paths.
     */
    public void setImagePathCorner(String path, final int corner) {
        mTransformation = new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                Bitmap output = null;
                if (source != null) {
                    int width = source.getWidth();
                    int height = source.getHeight();
                    if (width > 0 && height > 0) {
                        Bitmap tmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        Canvas canvas1 = new Canvas(tmp);

                        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        paint.setColor(Color.RED);
                        //画出一个圆角的Bitmap
                        canvas1.drawRoundRect(new RectF(0, 0, width, height), corner, corner, paint);

                        //选择模式，然后取交集，然后再画
                        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

                        output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        Canvas canvas2 = new Canvas(output);
                        canvas2.drawBitmap(source, 0, 0, null);
                        canvas2.drawBitmap(tmp, 0, 0, paint);
                        source.recycle();
                        tmp.recycle();
                    }
                }
                return output;
            }

            @Override
            public String key() {
                return "Round" + corner;
            }
        };
        setImagePath(path, mTransformation);
    }

    /**
     * 设置默认的图片
     *
     * @param defImgResId Res图片
     */
    public void setDefaultImageResId(int defImgResId) {
        // Ids of 0 or below are ignored and keep the previous default.
        if (defImgResId > 0) {
            mDefaultDrawable = getResources().getDrawable(defImgResId);
        }
    }

    /**
     * 设置默认的图片
     *
     * @param defImg Drawable对象
     */
    public void setDefaultImageDrawable(Drawable defImg) {
        if (defImg != null) {
            mDefaultDrawable = defImg;
        }
    }

    /**
     * 设置默认的图片
     *
     * @param bitmap 图片
     */
    public void setDefaultImageBitmap(Bitmap bitmap) {
        // A null or recycled bitmap is ignored and keeps the previous default.
        if (bitmap != null && !bitmap.isRecycled()) {
            mDefaultDrawable = new BitmapDrawable(getResources(), bitmap);
        }
    }


    /**
     * When false, the height is computed from the width; when true, the width is computed from the
     * height.
     */
    private boolean heightBased;
    private float proportion;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, a width of 300 with proportion 0.5 gives an EXACTLY height of 150. A result
        // of 0 passes mode 0, which is UNSPECIFIED.
        if (proportion != 0) {
            //测量出的是高度
            if (!heightBased) {
                int w = MeasureSpec.getSize(widthMeasureSpec);
                int h = (int) (w * proportion);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, h != 0 ? MeasureSpec.EXACTLY : 0);
            } else {
                int h = MeasureSpec.getSize(heightMeasureSpec);
                int w = (int) (h * proportion);
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(w, w != 0 ? MeasureSpec.EXACTLY : 0);
            }

        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        // Set before the replay below because both setters start a load only when this is true.
        isAttachedOnWindow = true;
        //有可能在setImageURI之后view还没有attach在window上，这里判断一下
        if (!TextUtils.isEmpty(mPath)) {
            setImagePath(mPath, mTransformation);
        }
        // Each setter clears the other source, so only the one set last is loaded again.
        if (mRes != 0) {
            setImagePath(mRes, mTransformation);
        }
        super.onAttachedToWindow();
    }


    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending request so it cannot deliver into a detached view, then drops the
        // current bitmap.
        Picasso.with(getContext()).cancelRequest(this);
        isAttachedOnWindow = false;

        setImageBitmap(null);
        super.onDetachedFromWindow();
    }


    /**
     * Picasso holds Target objects weakly, so this map keeps a strong reference to each pending
     * target until its callback runs. Entries are keyed by the target's toString().
     */
    static HashMap<String, Target> mTargetMap;

    public interface TargetCallback {
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from);

        public void onBitmapFailed(Drawable errorDrawable);

        public void onPrepareLoad(Drawable placeHolderDrawable);
    }

    public static void fetchBitmap(Context context, String path, TargetCallback target) {
        // A null callback or an empty path starts no request.
        if (target != null && !TextUtils.isEmpty(path)) {
            if (mTargetMap == null) {
                mTargetMap = new HashMap<String, Target>();
            }
            CancelableTarget targetCallback = new CancelableTarget(context, target);
            mTargetMap.put(targetCallback.toString(), targetCallback);
            Picasso.with(context).load(new File(path)).into(targetCallback);
        }
    }

    /**
     * Picasso's get() blocks the calling thread until decoding ends and throws IOException on
     * failure.
     */
    public static Bitmap fetchBitmapSync(Context context, String path) throws IOException {
        return Picasso.with(context).load(new File(path)).get();
    }

    /**
     * 保存Target对象，所以采用map保存Target对象并且在Target被回调结束之后remove去Target，防止内存泄露
     */
    static class CancelableTarget implements Target {
        private Context mContext;
        private TargetCallback mCallback;

        public CancelableTarget(Context context, TargetCallback target) {
            mContext = context;
            mCallback = target;
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
            // The entry is removed on success or failure so the target can be collected;
            // onPrepareLoad leaves it in place because the load is still pending.
            mTargetMap.remove(this.toString());
            Picasso.with(mContext).cancelRequest(this);
            mCallback.onBitmapLoaded(bitmap, loadedFrom);
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            mTargetMap.remove(this.toString());
            Picasso.with(mContext).cancelRequest(this);
            mCallback.onBitmapFailed(errorDrawable);
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
            mCallback.onPrepareLoad(placeHolderDrawable);
        }
    }


    /**
     * Draw-time scale for both axes; 1 draws the content unchanged.
     */
    private float mScale = 1;

    public void setScaleBoth(float scale) {
        mScale = scale;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // The pivot uses integer halves, so a 200x100 view with a scale of 0.5 shrinks about (100,
        // 50).
        canvas.scale(mScale, mScale, w / 2, h / 2);
        super.onDraw(canvas);
    }
}
