/*
 * Shows one picked image as a large page whose image can be dragged upward to remove it or
 * released to spring back, while a tap asks the host for a preview. A ViewDragHelper, fed by
 * onInterceptTouchEvent and onTouchEvent, moves the inner ImageView through
 * PagerItemViewDragCallback, which reads and writes this view's package-private fields mState,
 * mChangeTop, mItemHeight and mDragHelper. setData reads the file's bounds, requests a scaled
 * bitmap, and PagerItemViewImageListener passes it to drawShadow, which falls back to drawShadow1
 * and then to the plain bitmap. The image height is first estimated from screen metrics and
 * recomputed from this view's own height after the first layout.
 */
package com.brivazo.transformer.picker.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.belvitix.lib.image.ImageRequestUtils;
import com.ixronex.utils.ScreenTools;
import com.brivazo.transformer.picker.R;

/**
 * 在上方的大图滑动时，有拖拽删除/放回的交互效果
 *
 */
@SuppressWarnings("unused")
public class PagerItemView extends FrameLayout {
    /**
     * Values of mState: NORMAL while the image is in place, REMOVED once a release has sent it off
     * the top.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_REMOVED = 1;

    int mState;
    /**
     * Last top of the image reported during a drag; onViewReleased compares it with a third of
     * this view's negative height.
     */
    int mChangeTop;
    ImageView mImageView;
    ProgressBar pb;
    OnPagerItemListener mPagerItemListener;
    ViewDragHelper mDragHelper;
    /**
     * Height in pixels given to the image; it is also the drag range and sets the resting top, and
     * setData does nothing while it is zero.
     */
    int mItemHeight;
    private int mItemWidth;
    private int mPaddingTop;
    private ScreenTools mScreenTools;
    /**
     * Built in the field initializer, so the callback exists before init passes it to
     * ViewDragHelper.create.
     */
    private ViewDragHelper.Callback mCallback = new PagerItemViewDragCallback(this);
    /**
     * True until the first onLayout, which is the only pass that recomputes mItemHeight from this
     * view's height.
     */
    private boolean mIsFirst = true;

    public PagerItemView(Context context) {
        super(context);
        init();
    }

    public PagerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PagerItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mState = STATE_NORMAL;
        mScreenTools = ScreenTools.instance(getContext());

        // With attachToRoot true the layout's children are added directly to this FrameLayout, so
        // the findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.picker_pager_item_view, this, true);

        mDragHelper = ViewDragHelper.create(this, mCallback);

        mImageView = (ImageView) findViewById(R.id.image);

        pb = (ProgressBar) findViewById(R.id.pb);

        if (null != mImageView) {
            mImageView.setOnClickListener(new PagerItemViewClickListener(this));

            setImageParams();
        }
    }

    private void setImageParams() {
        int paddingLR = mScreenTools.dip2px(40);
        mPaddingTop = mScreenTools.dip2px(30);

        mItemWidth = mScreenTools.getScreenWidth() - 2 * paddingLR;

        int toolbarHeight = mScreenTools.dip2px(60);

        int gvPadding = mScreenTools.dip2px(10);
        int gvColumn = 5;
        // Estimated grid height: five columns with 10dp gaps give a cell size, integer-divided
        // before the 3.5 factor. If dip2px(10) returns 30 on a 1080-wide screen, the cell is (1080
        // - 180) / 5 = 180 and this is 90 + 630 + dip2px(33).
        int gvHeight = 3 * gvPadding + (int) (3.5 * ((mScreenTools.getScreenWidth() - gvPadding * (gvColumn + 1)) / gvColumn))
                + mScreenTools.dip2px(33);

        // The image gets whatever the screen height leaves after the toolbar, the grid and another
        // 33dp.
        mItemHeight = mScreenTools.getScreenHeight() - toolbarHeight
                - gvHeight - mScreenTools.dip2px(33);

        LayoutParams params = (LayoutParams) mImageView.getLayoutParams();
        params.height = mItemHeight;

        mImageView.setLayoutParams(params);
    }

    /**
     * Puts a removed image straight back at top 0 without animation; in the normal state it does
     * nothing.
     */
    public void smoothToDefaultState() {
        if (mImageView != null && mState == STATE_REMOVED) {
            mImageView.layout(mImageView.getLeft(), 0, mImageView.getRight(), mItemHeight);
            mState = STATE_NORMAL;
        }
    }

    @Override
    public void computeScroll() {
        // Drives the settle animation started in onViewReleased: while the helper still moves the
        // view, another frame is requested so this runs again.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Lets the drag helper take the gesture away from the children once it sees a drag on the
        // image.
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here, so the helper can track the
        // moves and the release.
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        //imageview的高度依赖本控件的高度
        //所以只能在layout之后再设置imageview的高度
        setImageLayParams();
    }

    private void setImageLayParams() {
        if (mIsFirst) {
            int gvPadding = mScreenTools.dip2px(10);
            int gvColumn = 5;

            int gvItemHeight = (mScreenTools.getScreenWidth() - gvPadding * (gvColumn + 1)) / gvColumn;
            // Leaves room below for two and a half grid cells and two gaps: a height of 1500 with
            // cell 180 and gap 30 gives 1500 - 450 - 60 = 990.
            mItemHeight = (int) (getHeight() - 2.5 * gvItemHeight - gvPadding * 2);
            LayoutParams params = (LayoutParams) mImageView.getLayoutParams();
            params.height = mItemHeight;

            mImageView.setLayoutParams(params);
        }
        // Cleared even when the branch was skipped, so later layouts keep the first computed
        // height.
        mIsFirst = false;
    }

    public void setData(String url) {
        // A call before both sizes are known is dropped without showing progress.
        if (mImageView == null || TextUtils.isEmpty(url)
                || mItemHeight == 0 || mItemWidth == 0) {
            return;
        }

        pb.setVisibility(View.VISIBLE);
        int[] scaleSize = new int[2];
        if (!getFitInSize(url, mItemWidth, mItemHeight, scaleSize)) {
            pb.setVisibility(View.GONE);
            return;
        }
        // The request is asynchronous; the listener hides the progress bar and passes a usable
        // bitmap to drawShadow.
        ImageRequestUtils.requestBitmapFromFile(getContext(), url, scaleSize[0], scaleSize[1], new PagerItemViewImageListener(this));
    }

    /**
     * Builds a bitmap of the source's size with the image inset by a 6dp border over a dark
     * blurred silhouette, so the blur shows in the border.
     */
    final void drawShadow(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            Bitmap targetBitmap = null;
            Bitmap refBitmap = null;
            try {
                int border = mScreenTools.dip2px(6);
                int refWidht = bitmap.getWidth();
                int refHeight = bitmap.getHeight();

                Paint shadwPaint = new Paint();
                shadwPaint.setAntiAlias(true);
                shadwPaint.setColor(Color.DKGRAY);
                shadwPaint.setMaskFilter(new BlurMaskFilter(40, BlurMaskFilter.Blur.NORMAL));

                // With a null offset array the extracted alpha may be larger than the source
                // because of the blur, so it is scaled back to the source size next.
                Bitmap shadwBitmap = bitmap.extractAlpha(shadwPaint, null);
                Bitmap shadwScaleBitmap = Bitmap.createScaledBitmap(shadwBitmap, refWidht, refHeight, false);
                // copy yields a mutable ARGB_8888 bitmap; if it returns null, nothing is drawn and
                // the finally block takes the fallback.
                shadwScaleBitmap = shadwScaleBitmap.copy(Bitmap.Config.ARGB_8888, true);

                if (shadwScaleBitmap != null) {
                    targetBitmap = Bitmap.createBitmap(refWidht, refHeight, Bitmap.Config.ARGB_8888);
                    // The image shrinks by the border on each side: 600x400 with an 18px border
                    // becomes 564x364, drawn at (18, 18).
                    refWidht -= 2 * border;
                    refHeight -= 2 * border;
                    refBitmap = Bitmap.createScaledBitmap(bitmap, refWidht, refHeight, false);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !targetBitmap.isPremultiplied()) {
                        targetBitmap.setPremultiplied(true);
                    }
                    Canvas canvas = new Canvas(targetBitmap);
                    canvas.drawBitmap(shadwScaleBitmap, 0, 0, shadwPaint);
                    canvas.drawBitmap(refBitmap, border, border, null);
                    shadwScaleBitmap.recycle();
                    refBitmap.recycle();

                }
            } catch (Exception e) {
                // fall back to the simple shadow
                targetBitmap = null;
            } finally {
                // Runs on success and failure alike: a built target is shown, otherwise
                // drawShadow1 tries a simpler shadow on the untouched source.
                if (targetBitmap != null && !targetBitmap.isRecycled()) {
                    mImageView.setImageBitmap(targetBitmap);
                } else {
                    if (bitmap != null && !bitmap.isRecycled()) {
                        drawShadow1(bitmap);
                    }
                }
            }
        }
    }

    /**
     * Fallback shadow: a canvas 30px larger in each dimension holds the source at (15, 15) over
     * its alpha mask drawn with an outer blur, so the shadow spreads only outside the image edge.
     */
    private void drawShadow1(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            Bitmap targetBitmap = null;
            try {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();

                int shadowRgbColor = Color.parseColor("#28000000");
                // Evaluates to 15.0, half of the 30px added to the canvas, so the outer blur fits
                // inside the margin.
                float outerRadius = (float) 1 * 30 / 2;

                Paint shadwPaint = new Paint();
                shadwPaint.setColor(shadowRgbColor);
                shadwPaint.setMaskFilter(new BlurMaskFilter(outerRadius, BlurMaskFilter.Blur.OUTER));

                targetBitmap = Bitmap.createBitmap(width + 30, height + 30, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(targetBitmap);
                Bitmap shadowBitmap = bitmap.extractAlpha();
                canvas.drawBitmap(shadowBitmap, 15, 15, shadwPaint);
                canvas.drawBitmap(bitmap, 15, 15, null);
                shadowBitmap.recycle();

            } catch (Exception e) {
                // fall back to the original bitmap
                targetBitmap = null;
            } finally {
                if (targetBitmap != null && !targetBitmap.isRecycled()) {
                    mImageView.setImageBitmap(targetBitmap);
                } else {
                    // If this also fails, the unshadowed source is shown.
                    if (bitmap != null && !bitmap.isRecycled()) {
                        mImageView.setImageBitmap(bitmap);
                    }
                }
            }
        }
    }

    /**
     * Fills scaleSize with a size that keeps the file's aspect ratio. Landscape is bounded by
     * width: 4000x3000 with width 1000 gives 1000x750. Portrait or square is bounded by height:
     * 1080x1920 with height 800 gives 450x800. Returns false for an empty url, non-positive bounds
     * or an unreadable file.
     */
    private boolean getFitInSize(String url, int width, int height, int[] scaleSize) {
        boolean supportGoOn = true;
        if (TextUtils.isEmpty(url) || width <= 0 || height <= 0) {
            return false;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // inJustDecodeBounds fills outWidth and outHeight without allocating pixels; they stay
        // non-positive when the file cannot be decoded.
        BitmapFactory.decodeFile(url, opts);
        if (opts.outWidth > 0 && opts.outHeight > 0) {
            int w = opts.outWidth;
            int h = opts.outHeight;
            if (w > h) {
                scaleSize[0] = Math.min(width, w);
                scaleSize[1] = scaleSize[0] * h / w;
            } else {
                scaleSize[1] = Math.min(height, h);
                scaleSize[0] = scaleSize[1] * w / h;
            }
        } else {
            supportGoOn = false;
        }

        return supportGoOn;
    }

    public void setPagerItemListener(OnPagerItemListener listener) {
        this.mPagerItemListener = listener;
    }

    /**
     * Host callbacks: onPreview on a tap on the image, onDragRemove 500ms after a release that
     * sends the image off the top.
     */
    public interface OnPagerItemListener {
        void onPreview();

        void onDragRemove();
    }

}
