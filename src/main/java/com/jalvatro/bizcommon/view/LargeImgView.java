/*
 * Displays a very tall bitmap by cutting it into horizontal strips and drawing them stacked,
 * scaled to the view width. setImageUrl requests the bitmap. If it arrives while the view is
 * attached and nothing has been loaded yet, setLargeBitmap re-encodes it on a worker thread and
 * decodes screen-height strips with BitmapRegionDecoder. The strips go to MyHandler, which stores
 * them in tiles and requests layout. onMeasure derives scale from the measured width and the
 * bitmap width, and onDraw applies it to each strip. Attaching reloads the stored URL; detaching
 * recycles the strips and clears added so a later attach slices again.
 */
package com.jalvatro.bizcommon.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.belvitix.lib.image.ImageRequestUtils;
import com.ixronex.utils.Utils;
import com.squareup.picasso.Picasso;
import com.taltedex.amutil.debug.TDebug;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;

/**
 * @desc 特别大的图
 */
public class LargeImgView extends ImageView {

    /**
     * Strips in top-to-bottom order, assigned on the handler's thread. A null entry ends drawing.
     */
    Bitmap[] tiles;
    int totalPic;
    int bitmapW;

    int bitmapH;

    int screenW;
    int cachedScreenWidth;

    Context cxt;
    String url;
    final Rect mRect = new Rect();
    Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    BitmapRegionDecoder mDecoder;
    float scale;
    /**
     * Bitmap height times scale, recomputed on each measure. It is used as the height unless the
     * parent gives an exact height.
     */
    int viewShouldHeight;
    /**
     * Each strip is one screen height tall in pixels, read once at construction.
     */
    int sliceHeight;
    Handler handler;
    boolean mIsAttachedToWindow;
    /**
     * Set as soon as a bitmap is handed to setLargeBitmap and cleared on detach. While the view
     * stays attached, it keeps a second download from being sliced again.
     */
    boolean added;

    public LargeImgView(Context context) {
        this(context, null);
    }

    public LargeImgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public LargeImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    private void init(Context cxt) {
        this.cxt = cxt;
        screenW = getScreenWidth();
        cachedScreenWidth = screenW;
        sliceHeight = getScreenHeight();

        handler = new MyHandler(this);
    }

    public void setLargeBitmap(final Bitmap bitmap) {
        TDebug.debug("wyl", "setLargeBitmap");

        // Set on the calling thread before the worker starts, so a download finishing meanwhile is
        // dropped rather than sliced twice.
        added = true;
        // The size is recorded immediately so measuring can compute scale and height before any
        // strip exists.
        bitmapH = bitmap.getHeight();
        bitmapW = bitmap.getWidth();

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    int w = bitmap.getWidth();
                    int h = bitmap.getHeight();
                    // Ceiling division. For example, sliceHeight 1920 and a 5000-pixel bitmap give
                    // (5000+1919)/1920 = 3, and the last strip's rectangle runs to 5760, past the
                    // bitmap's bottom.
                    int count = (h + sliceHeight - 1) / sliceHeight;
                    totalPic = count;
                    // BitmapRegionDecoder reads encoded image data rather than a Bitmap, so the
                    // bitmap is first compressed to JPEG at quality 100.
                    InputStream is = getInputStreamFromBitmap(bitmap);

                    if (is != null) {
                        mDecoder = BitmapRegionDecoder.newInstance(is, true);
                        Bitmap[] slices = new Bitmap[count];

                        for (int i = 0; i < count; ++i) {
                            // mRect is a field reused for every region; it is only touched here on
                            // the worker thread.
                            mRect.set(0, sliceHeight * i, w, sliceHeight * (i + 1));
                            slices[i] = mDecoder.decodeRegion(mRect, null);
                        }
                        mDecoder.recycle();

                        if (bitmap != null) {
                            // The source bitmap is recycled once all strips are decoded, so the
                            // caller must not draw or reuse it after passing it in.
                            bitmap.recycle();
                        }
                        TDebug.debug("wyl", "切割图片的数量：" + count + " bitmapH:" + bitmapH + " bitmapW" + bitmapW);
                        // Tells the UI thread to re-measure now that strips exist. The message
                        // carries the strips, which the handler publishes before requestLayout.
                        handler.obtainMessage(0, slices).sendToTarget();
                    }

                } catch (Exception e) {
                    // A failure is only printed. No message is sent, so tiles keeps its previous
                    // value and added stays true.
                    e.printStackTrace();
                }
            }
        }).start();


    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        TDebug.debug("wyl", "scale :" + scale + "  控件的宽度：" + getWidth() + "  bitmap的宽度：" + bitmapW + "  计算得view的高度：" + viewShouldHeight);
        int canvasTop = 0;
        try {
            if (tiles != null) {
                for (int i = 0; i < tiles.length; i++) {
                    canvas.save();
                    // scale stays 0 until a measure runs with a known bitmap width; until then
                    // strips are drawn unscaled.
                    if (scale != 0) {
                        canvas.scale(scale, scale);
                    }

                    Bitmap bit = tiles[i];
                    if (bit == null) {
                        break;
                    }
                    // canvasTop adds up unscaled strip heights because it applies inside the
                    // scaled canvas. For example, with scale 0.5 and 1920-pixel strips, the second
                    // strip starts at 1920 in bitmap space, which is 960 on screen.
                    canvas.drawBitmap(bit, 0, canvasTop, mPaint);
                    canvas.restore();
                    canvasTop += bit.getHeight();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * bitmap压缩为JPEG的Byte数组，再转换成输入流
     */
    final InputStream getInputStreamFromBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return new ByteArrayInputStream(baos.toByteArray());
    }

    public int getScreenWidth() {
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return getContext().getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureWidth(widthMeasureSpec);
        if (bitmapW > 0) {
            // For example, width 1080 over bitmapW 2160 gives 0.5. This must come before
            // measureHeight, which multiplies by scale.
            scale = (float) width / bitmapW;
        }

        int height = measureHeight(heightMeasureSpec);


        setMeasuredDimension(width, height);
        TDebug.debug("wyl", "计算宽高：宽：" + width + " height:" + height);
    }


    /**
     * EXACTLY returns the given size. AT_MOST caps the bitmap width (or the screen width while
     * that is unknown) at the given size. UNSPECIFIED returns 0, which makes scale and the height
     * 0 as well.
     */
    private int measureWidth(int measureSpec) {
        int result = 0;
        int widthMode = View.MeasureSpec.getMode(measureSpec);
        int widthSize = View.MeasureSpec.getSize(measureSpec);

        if (widthMode == View.MeasureSpec.EXACTLY) {
            //当控件的宽度被限制时，设置控件宽度的大小
            return widthSize;
        } else if (widthMode == View.MeasureSpec.AT_MOST) {
            //使用图片宽度，图片宽度未知时使用屏幕宽度
            return Math.min(widthSize, bitmapW == 0 ? Utils.getScreenWith(getContext()) : bitmapW);
        }

        return result;
    }

    private int measureHeight(int measureSpec) {

        int heightMode = View.MeasureSpec.getMode(measureSpec);
        int heightSize = View.MeasureSpec.getSize(measureSpec);

        // For example, bitmapH 6000 and scale 0.5 give 3000. While bitmapH is still 0, the height
        // is 0 until a size arrives.
        viewShouldHeight = (int) (bitmapH * scale);

        if (heightMode == MeasureSpec.EXACTLY) {
            return heightSize;
        } else {
            return viewShouldHeight;
        }

    }

    /**
     * Holds the view weakly so a pending message does not keep a detached view alive. The
     * no-argument Handler binds to the looper of the thread that constructs the view.
     */
    static class MyHandler extends android.os.Handler {
        WeakReference<View> viewRef;

        public MyHandler(View view) {
            viewRef = new WeakReference<View>(view);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            TDebug.debug("wyl", " handleMessage");
            View view = viewRef.get();
            if (view == null) {
                return;
            }
            if (msg.obj instanceof Bitmap[] && view instanceof LargeImgView) {
                ((LargeImgView) view).tiles = (Bitmap[]) msg.obj;
            }
            view.requestLayout();
        }
    }

    public void setImageUrl(String url) {
        TDebug.debug("wyl", "setImageUrl");

        if (TextUtils.isEmpty(url))
            return;
        this.url = url;

        final LargeImgView view = this;
        ImageRequestUtils.requestBitmap(getContext(), url, new ImageRequestUtils.OnRequestListener() {

            @Override
            public void onSuccess(Bitmap resource) {
                TDebug.debug("wyl", "下载bitmap成功 " + " mIsAttachedToWindow:" + mIsAttachedToWindow + " added:" + added);
                // Only the first successful download while attached is sliced. Results arriving
                // after detach, or after a bitmap was already set, are dropped.
                if (mIsAttachedToWindow && !added) {
                    view.setLargeBitmap(resource);
                }

            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * Supplying the image size lets the view measure its final height before the download
     * finishes.
     */
    public void setImageUrl(String url, int imageW, int imageH) {
        bitmapH = imageH;
        bitmapW = imageW;
        setImageUrl(url);
    }

    @Override
    public void onAttachedToWindow() {
        mIsAttachedToWindow = true;
        // Reloads on every attach; setImageUrl returns at once when no URL has been set yet.
        setImageUrl(url);
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {


        // Cancels any Picasso request that targets this view.
        Picasso.with(this.getContext()).cancelRequest(this); // 取消加载网络图片
        mIsAttachedToWindow = false;

        // Strips are recycled here. Resetting added below lets the next attach's download be
        // sliced again.
        if (tiles != null && tiles.length > 0) {
            for (int i = 0; i < tiles.length; i++) {
                Bitmap mBitmap = tiles[i];
                if (mBitmap != null) {
                    mBitmap.recycle();
                }
            }
        }

        added = false;
        super.onDetachedFromWindow();
    }

}
