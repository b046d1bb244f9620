/*
 * Shows a photo decoded from a file path, lets the user pan and pinch it inside the view, and cuts
 * the visible part out as a new bitmap. setImagePath reads the EXIF rotation and picks a
 * downsampling factor. It then decodes on a new thread and posts setImageBitmap to the UI thread,
 * which rebuilds the matrices and animates the image into place. Every matrix handed to
 * setImageMatrix comes from getDrawMatrix, which chains the rotation, mBaseMatrix (the fit scale)
 * and mSupportMatrix. The touch handlers and the posted 200 ms animations change only
 * mSupportMatrix. saveCrop inverts the current image matrix to find the bitmap pixels under the
 * view.
 */
package com.brivazo.transformer.picker.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.FloatMath;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import com.ixronex.utils.ScreenTools;
import com.taltedex.amutil.debug.TDebug;

import java.io.IOException;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Serves as the pinch listener for its own mScaleGestureDetector, and registers itself as a
 * layout-change listener while it is attached to a window.
 */
public class SeniorCropImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener,
        View.OnLayoutChangeListener {

    private static final int LINE_WIDTH_IN_DP = 1;

    private static final int OUTER_MASK_COLOR = Color.argb(191, 0, 0, 0);
    private static final int LINE_COLOR = Color.WHITE;


    /**
     * Aspect ratio set through setAspectRatio and read by onMeasure; both stay 0 until a positive
     * pair is given.
     */
    private int mWidth, mHeight;

    protected ScaleGestureDetector mScaleGestureDetector;
    /**
     * Holds the fit scale from calculateProperties; it is rebuilt from scratch on every new
     * bitmap, rotation or ratio.
     */
    private Matrix mBaseMatrix;
    /**
     * Scratch matrix that getDrawMatrix resets and refills on each call, so callers must not hold
     * it across calls.
     */
    private Matrix mDrawMatrix;
    /**
     * Holds every user pan and zoom and every animation step, in view coordinates;
     * calculateProperties resets it, discarding them.
     */
    protected Matrix mSupportMatrix;

    /**
     * Starts at 1 in the constructor; changing it through setCropRatio also resets the rotation
     * and recomputes the matrices.
     */
    protected float mRatio;

    /**
     * Unrotated pixel size of the last bitmap passed to calculateProperties; getDrawMatrix rotates
     * about its centre.
     */
    private int mImageWidth, mImageHeight;

    private int mLineWidth;
    protected Paint mPaint;
    private Path mPath;

    /**
     * Shared rectangle that getDrawBoundary overwrites and returns, so a rect read from one call
     * changes on the next.
     */
    private RectF mBoundaryRect;

    /**
     * DRAG after ACTION_DOWN, SCALE while more than one pointer is down, null after up or cancel;
     * single-finger moves pan only in DRAG.
     */
    protected OPERATION mOperation;
    /**
     * Last single-pointer position; each ACTION_MOVE pans by the difference from it and then
     * stores the new one.
     */
    protected int mLastX, mLastY;
    private boolean mEnableDrawCropWidget = true;

    OnImageRenderComplete onImageRenderComplete;

    /**
     * Stored for callers through setIndex and getIndex; nothing else in this class reads it.
     */
    private int index;

    /**
     * Receives the decoded bitmap from setImagePath; it is called on the decoding thread, before
     * the bitmap is set on the view.
     */
    public interface OnImageRenderComplete {
        void onRenderComplete(SeniorCropImageView imageView, Bitmap bitmap);
    }

    public void setOnImageRenderComplete(OnImageRenderComplete onImageRenderComplete) {
        this.onImageRenderComplete = onImageRenderComplete;
    }

    public SeniorCropImageView(Context context) {
        this(context, null);
    }

    public SeniorCropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeniorCropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // mRatio is set before init so the crop ratio already holds when the first bitmap arrives.
        mRatio = 1;
        init();
    }

    private void init() {
        mScaleGestureDetector = new ScaleGestureDetector(getContext(), this);

        mBaseMatrix = new Matrix();
        mDrawMatrix = new Matrix();
        mSupportMatrix = new Matrix();

        mLineWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, LINE_WIDTH_IN_DP,
                getResources().getDisplayMetrics());
        mPaint = new Paint();

        mPath = new Path();
        mBoundaryRect = new RectF();

        // MATRIX scale type is what makes ImageView draw with the matrices passed to
        // setImageMatrix.
        setScaleType(ScaleType.MATRIX);
        // A clickable view returns true from View.onTouchEvent, so onTouchEvent keeps receiving
        // the move and up events after a down.
        setClickable(true);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the removal in onDetachedFromWindow, so each attachment holds exactly one
        // registration.
        addOnLayoutChangeListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeOnLayoutChangeListener(this);
    }

    /**
     * Needs a BitmapDrawable when a drawable is set, or the cast throws. Rotation is forced to 0
     * first. Both recalculations reset mSupportMatrix, so any pan or zoom is lost.
     */
    public void setCropRatio(float ratio) {
        if (mRatio != ratio) {
            mRatio = ratio;
            setImageRotation(0);
            if (getDrawable() != null) {
                calculateProperties(((BitmapDrawable) getDrawable()).getBitmap());
                setImageMatrix(getDrawMatrix());
                postInvalidate();
            }
        }
    }

    /**
     * The values are compared exactly, so 0 and 360 count as a change. The recalculation reuses
     * the display size stored by the last setImageBitmap and clears the user's pan and zoom.
     */
    public void setImageRotation(int rotation) {
        if (mRotation != rotation) {
            mRotation = rotation;
            if (getDrawable() != null) {
                calculateProperties(((BitmapDrawable) getDrawable()).getBitmap());
                setImageMatrix(getDrawMatrix());
                postInvalidate();
            }
        }
    }

    /**
     * Degrees clockwise. Only values that are 90 or 270 modulo 360 swap width and height; in Java
     * -90 % 360 is -90, so negative angles never swap.
     */
    private int mRotation = 0;

    public void setImagePath(final String path) {
        // A null or empty path is ignored and the current image stays.
        if (!TextUtils.isEmpty(path)) {
            try {
                // An EXIF orientation other than 90/180/270 resets mRotation to 0.
                // Nothing is recalculated here; the posted setImageBitmap does that. An
                // IOException is only logged, and decoding continues.
                ExifInterface exifInterface = new ExifInterface(path);
                switch (exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        mRotation = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        mRotation = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        mRotation = 270;
                        break;
                    default:
                        mRotation = 0;
                        break;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // A return of 0 leaves both loops below inactive, so the file is decoded at full size.
            int max = getMaxTextureSize();

            // Downsample until both sides fit below the largest supported texture size
            int simpleSize = 1;
            // Sample sizes grow by powers of two. For a 5000x3000 file with a limit of 4096, the
            // width loop stops at 2 (2500 < 4096); the height check 3000/2 = 1500 passes, so
            // inSampleSize is 2.
            while (max > 0 && options.outWidth / simpleSize >= max) {
                simpleSize = simpleSize * 2;
            }
            while (max > 0 && options.outHeight / simpleSize >= max) {
                simpleSize = simpleSize * 2;
            }
            options.inSampleSize = simpleSize;
            options.inJustDecodeBounds = false;
            // The full decode runs off the UI thread; if it returns null, neither the callback nor
            // setImageBitmap runs.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                    TDebug.debug("mmm", "decodeFile bitmap:" + bitmap);
                    if (bitmap != null) {
                        if (onImageRenderComplete != null) {
                            onImageRenderComplete.onRenderComplete(SeniorCropImageView.this, bitmap);
                        }
                        TDebug.debug("mmm", "onRenderComplete");
                        // setImageBitmap touches view state, so it is posted to the UI thread
                        // rather than called from the decoding thread.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                setImageBitmap(bitmap);
                            }
                        });
                    }
                }
            }).start();
        }

    }

    @Override
    public void setImageBitmap(final Bitmap bm) {
        // Uses the screen size, not the view size: the full height minus 100 dp and the status bar
        // height. The values go only to generateCropRect.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        mDisplayW = dm.widthPixels;
        mDisplayH = dm.heightPixels - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50 * 2, dm)- ScreenTools
                .instance(getContext()).getStatusBarHeight();
        // Needs a non-null bitmap, since calculateProperties reads its size. The matrices are
        // computed before the drawable is replaced, and showWholePic then animates the new
        // drawable into place.
        calculateProperties(bm);
        super.setImageBitmap(bm);
        showWholePic();
    }

    /**
     * Sets the bitmap without recomputing any matrix or starting the fit animation, so the current
     * image matrix is kept as it is.
     */
    public void setSuperImageBitmap(final Bitmap bm) {
        super.setImageBitmap(bm);
    }

    private int mDisplayW;

    private int mDisplayH;

    /**
     * Resets both matrices, so every earlier pan, zoom and animation offset is dropped before the
     * new fit is built.
     */
    protected void calculateProperties(Bitmap bm) {

        mSupportMatrix.reset();
        mBaseMatrix.reset();

        generateCropRect(mDisplayW, mDisplayH);

        mImageWidth = bm.getWidth();
        mImageHeight = bm.getHeight();

        final boolean rotated = isImageRotated();
        // For a 90 or 270 degree rotation the on-screen box swaps sides, so a 400x300 bitmap is
        // fitted as 300x400.
        final int imageWidth = rotated ? mImageHeight : mImageWidth;
        final int imageHeight = rotated ? mImageWidth : mImageHeight;
        mBoundaryRect.set(0, 0, imageWidth, imageHeight);

        float scaleX = getRealImageViewWidth() / imageWidth;
        float scaleY = getRealImageViewHeidht() / imageHeight;
        // The larger factor makes the image cover the padded area. A 2000x1000 image in a 1000x800
        // view gives 0.5 and 0.8, so 0.8 is used and the result is 1600x800. Before layout the
        // size is 0, and so is the scale.
        float scale = Math.max(scaleX, scaleY);

        float dx = imageWidth * scale / 2f - getWidth() / 2;
        float dy = imageHeight * scale / 2f - getHeight() / 2;

        mBaseMatrix.setScale(scale, scale);
        RectF rectF = getDrawBoundary(mBaseMatrix);
        TDebug.debug("www", "边界 left：" + rectF.left + "边界Y:" + rectF.top);
        // Moves the scaled bounds so their top-left corner lands on the view origin.
        mBaseMatrix.postTranslate(-rectF.left, -rectF.top);

        mBaseMatrix.mapRect(mBoundaryRect);
    }

    private boolean isImageRotated() {
        // Only quarter turns swap sides; 0 and 180 keep the bitmap's own width and height.
        return mRotation % 360 == 90 || mRotation % 360 == 270;
    }

    // Largest pbuffer width over all EGL configs, used as the texture size limit
    private int getMaxTextureSize() {
        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        // Opens the default display only for this query; it is closed again before returning.
        egl.eglInitialize(display, new int[2]);

        int[] configsNum = new int[1];
        // The first call, with a null array, only reports how many configs exist, so the second
        // call can fill an array of exactly that size.
        egl.eglGetConfigs(display, null, 0, configsNum);
        EGLConfig[] configs = new EGLConfig[configsNum[0]];
        egl.eglGetConfigs(display, configs, configsNum[0], configsNum);
        int[] value = new int[1];

        int MaxSize = 0;
        // With no configs the loop does not run and 0 is returned, which turns off downsampling in
        // setImagePath.
        for (int i = 0; i < configsNum[0]; i++) {
            egl.eglGetConfigAttrib(display, configs[i], EGL10.EGL_MAX_PBUFFER_WIDTH, value);
            if (MaxSize < value[0])
                MaxSize = value[0];
        }

        egl.eglTerminate(display);

        return MaxSize;
    }

    private void generateCropRect(int width, int height) {
        int cropWidth, cropHeight;
        int l, t, r, b;
        boolean landscape = width / (float) height > mRatio;
        cropWidth = (int) (width / mRatio);
        cropHeight = (int) (height * mRatio);
        if (landscape) {
            l = (width - cropHeight) / 2;
            r = (width + cropHeight) / 2;
        } else {
            t = (height - cropWidth) / 2;
            b = (height + cropWidth) / 2;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * When false, touches are consumed and ignored, pinches are refused, and saveCrop snapshots
     * the whole view; showWholePic and showPartPic set it back to true.
     */
    boolean editable = true;

    private int maxDragDistance;
    /**
     * Pans move the image by 0.6 of the finger's travel, so a 10 px drag moves it 6 px.
     */
    private float acceleration = 0.6f;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true still consumes the event, so nothing behind the view reacts while editing
        // is off.
        if (!editable) return true;
        boolean result = true;
        // Multi-pointer events skip the pan code and the superclass. Because only ACTION_DOWN sets
        // DRAG, lifting to one finger after a pinch does not pan until a new touch starts.
        if (event.getPointerCount() > 1) {
            mOperation = OPERATION.SCALE;
            result = mScaleGestureDetector.onTouchEvent(event);
        } else {
            if (getWidth() > 0) {
            }
            maxDragDistance = 0;
            int action = event.getActionMasked();
            int x = (int) event.getX();
            int y = (int) event.getY();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    mOperation = OPERATION.DRAG;
                    mLastX = x;
                    mLastY = y;
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    RectF rectF = getDrawBoundary(getDrawMatrix());
                    TDebug.debug("www", "ACTION_UP---rectF.width():" + rectF.width() + "---getWidth():" + getWidth()
                            + "---ectF.height():" + rectF.height() + "--getHeight()" + getHeight());
                    // When the image is narrower or shorter than the view, within 0.1 px of width
                    // or 0.01 px of height, no edge snap runs. Otherwise checkBoundary animates
                    // any gap closed.
                    if (rectF.width() - getWidth() < -0.1f || rectF.height() - getHeight() < -0.01f) {
                    } else {
                        checkBoundary();
                    }

                    mLastX = 0;
                    mLastY = 0;
                    mOperation = null;
                    break;
                case MotionEvent.ACTION_MOVE:
                    TDebug.debug("www", "ACTION_MOVE");
                    if (mOperation == OPERATION.DRAG) {
                        int disX = x - mLastX;
                        int disY = y - mLastY;
                        RectF boundary = getDrawBoundary(getDrawMatrix());
                        // A rightward drag stops where the left edge reaches 0. With left = -30
                        // and a drag of 50, disX becomes 30, which the 0.6 factor turns into 18
                        // px. If the left edge is already at or past 0, the rightward part is
                        // dropped.
                        if (boundary.left < 0 && disX > 0) {
                            if (boundary.left + disX >= 0) {
                                disX = (int) Math.abs(boundary.left);
                            }
                        } else if (boundary.left >= 0 && disX > 0) {
                            disX = 0;
                        }

                        // The mirror case for leftward drags and the right edge. The check sees
                        // disX as already clamped above. When the image is narrower than the view,
                        // both rules together block any horizontal move.
                        if (boundary.right >= getWidth() && disX < 0) {
                            if (boundary.right + disX <= getWidth() && boundary.right + disX >= 0) {
                                disX = -(int) Math.abs(boundary.right - getWidth());
                            }
                        } else if (boundary.right <= getWidth() && disX < 0) {
                            disX = 0;
                        }

                        // The same two rules for the vertical axis, with top for downward drags
                        // and bottom for upward drags.
                        if (boundary.top < 0 && disY > 0) {
                            if (boundary.top + disY >= 0) {
                                disY = (int) Math.abs(boundary.top);
                            }
                        } else if (boundary.top >= 0 && disY > 0) {
                            disY = 0;
                        }
                        if (boundary.bottom >= getHeight() && disY < 0) {
                            if (boundary.bottom + disY <= getHeight() && boundary.bottom + disY >= 0) {
                                disY = -(int) Math.abs(boundary.bottom - getHeight());
                            }
                        } else if (boundary.bottom <= getHeight() && disY < 0) {
                            disY = 0;
                        }
                        TDebug.debug("ttt", "deltaY:" + disY + " deltaX:" + disX + " boundary.left:" + boundary.left +
                                " boundary.right:" + boundary.right);
                        mSupportMatrix.postTranslate(disX * acceleration, disY * acceleration);

                        setImageMatrix(getDrawMatrix());
                        mLastX = x;
                        mLastY = y;
                    }
                    break;
                default:
                    break;
            }
            // Lets ImageView run its press and click handling; the result is true because the view
            // is clickable.
            result = super.onTouchEvent(event);
        }
        return result;
    }

    public Bitmap saveCrop() {


        Bitmap bm = null;
        // Without a drawable there is nothing to crop, and null is returned.
        if (getDrawable() == null) {
            return null;
        }

        // A copy of the matrix the view draws by, not getDrawMatrix/getDrawBoundary: those rebuild
        // shared objects that a running fit animation hands to setImageMatrix on the UI thread.
        Matrix imageCurrentMatrix = new Matrix(getImageMatrix());
        RectF rectF = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        imageCurrentMatrix.mapRect(rectF);
        // When editing is off or the image does not cover the view, a snapshot of the view is
        // returned instead. Bitmap.createBitmap rejects a region outside the source, so the pixel
        // branch depends on the image covering the view.
        if (!editable || rectF.width() < getWidth() || rectF.height() < getHeight()) {
            bm = cropWholePic();
        } else {
            Bitmap orgBm = ((BitmapDrawable) getDrawable()).getBitmap();

            Matrix invert = new Matrix();
            // The inverse takes view coordinates back to unrotated bitmap pixels. With a scale of
            // 0.5, a shift of (-100, -50) and a 1080x1080 view, the region is (200,100) to
            // (2360,2260), 2160 px square; createBitmap truncates it to whole pixels.
            imageCurrentMatrix.invert(invert);
            RectF r = new RectF();
            invert.mapRect(r, new RectF(0, 0, getWidth(), getHeight()));

            Matrix matrix = new Matrix();
            // The image matrix includes the rotation but the region was cut from the unrotated
            // bitmap, so the piece is rotated by mRotation to match what is shown.
            if (mRotation % 360 != 0) {
                matrix.postRotate(mRotation, orgBm.getWidth() / 2, orgBm
                        .getHeight() / 2);
            }

            bm = Bitmap.createBitmap(orgBm, (int) r.left, (int) r.top, (int) (r.width()),
                    (int) (r.height()), matrix, true);
            TDebug.debug("test--test--test");
        }
        return bm;
    }

    /**
     * Clamps the rect in place to the view's own bounds, from 0 to getWidth() and from 0 to
     * getHeight().
     */
    private void clampCropRect(RectF drawboundary, int width, int height) {
        if (drawboundary.left < 0) {
            drawboundary.left = 0;
        }
        if (drawboundary.top < 0) {
            drawboundary.top = 0;
        }
        if (drawboundary.right > getWidth()) {
            drawboundary.right = getWidth();
        }
        if (drawboundary.bottom > getHeight()) {
            drawboundary.bottom = getHeight();
        }
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        TDebug.debug("www", "onScale");
        final float scaleFactor = detector.getScaleFactor();
        float curScale = getScale(mSupportMatrix);
        float centerX = detector.getFocusX();
        float centerY = detector.getFocusY();
        RectF boundary = getDrawBoundary(getDrawMatrix());
        boolean flag = false;
        // Zooming out stops once the image's longer side is a quarter of the matching view side or
        // less; with a 1600 px view height, that is at an image height of 400. Zooming in is still
        // allowed.
        if (isMoreHeight(boundary.width(), boundary.height())) {
            if (getHeight() / boundary.height() >= 4 && scaleFactor < 1) {
                flag = true;
            }
        } else {
            if (getWidth() / boundary.width() >= 4 && scaleFactor < 1) {
                flag = true;
            }
        }
        if (!flag) {
            TDebug.debug("fck",
                    "缩放因子：" + scaleFactor + " 当前的缩放比例：" + curScale + " centerX:" + centerX + " centerY:"
                            + centerY + " left:" + boundary.left + " width:" +
                            getWidth());
            // An image at least as wide as the view is scaled about the view edge its own edge
            // touches, which holds that edge in place. A narrower image is scaled about its own
            // centre, so it stays centred.
            if (boundary.width() >= getWidth()) {
                if (boundary.left >= 0) {
                    centerX = 0;
                }
                if (boundary.right <= getWidth()) {
                    centerX = getWidth();
                    TDebug.debug("test", "当宽图时缩：boundary.right：" + boundary.right + "  width:" + getWidth());
                }
            } else {
                centerX = boundary.centerX();
            }
            if (boundary.height() >= getHeight()) {
                if (boundary.top >= 0) {
                    centerY = 0;
                }
                if (boundary.bottom <= getHeight()) {
                    centerY = getHeight();
                }
            } else {
                centerY = boundary.centerY();
            }
            mSupportMatrix.postScale(scaleFactor, scaleFactor, centerX, centerY);
            setImageMatrix(getDrawMatrix());
        }
        // Returning true, even when the zoom was refused, makes the detector treat the event as
        // handled instead of accumulating the refused factor into later events.
        return true;
    }

    /**
     * The rotation is about the bitmap's centre. A 400x300 bitmap turned 90 degrees then spans x
     * 50..350 and y -50..250, and the shift of (-50, +50) moves it to 0..300 by 0..400. The base
     * and support matrices then apply in that order.
     */
    protected Matrix getDrawMatrix() {
        mDrawMatrix.reset();
        if (mRotation % 360 != 0) {
            final boolean rotated = isImageRotated();
            final int imageWidth = rotated ? mImageHeight : mImageWidth;
            final int imageHeight = rotated ? mImageWidth : mImageHeight;
            mDrawMatrix.postRotate(mRotation, mImageWidth / 2, mImageHeight / 2);
            if (rotated) {
                int dx = (imageWidth - mImageWidth) / 2;
                int dy = (imageHeight - mImageHeight) / 2;
                mDrawMatrix.postTranslate(dx, dy);
            }
        }
        mDrawMatrix.postConcat(mBaseMatrix);
        mDrawMatrix.postConcat(mSupportMatrix);
        return mDrawMatrix;
    }

    /**
     * Limits used by limitScale and isReachMaxOrMin.
     */
    private float mScaleMax = 3f;
    private float mScaleMin = 0.6f;
    private boolean isScaleing = false;
    AccelerateDecelerateInterpolator sInterpolator = new AccelerateDecelerateInterpolator();

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning false makes the detector ignore the whole pinch while editing is off.
        if (!editable) return false;
        isScaleing = true;
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        float curScale = getScale(mSupportMatrix);
        // After a pinch that leaves the image fully inside the view on both axes, the image is
        // animated back to fit its limiting side.
        if (isShouldShowWhole()) {
            showWhole();
        }
        isScaleing = false;

    }

    private float[] caculateScalePos() {
        RectF rectF = getDrawBoundary(getDrawMatrix());
        float fillScale = getFillScale();
        // A fill scale of exactly 1 makes these float divisions produce infinity or NaN instead of
        // throwing.
        float xS = rectF.left / (fillScale - 1);
        float yS = rectF.top / (fillScale - 1);
        return new float[]{xS, yS};
    }

    /**
     * Maps the drawable's intrinsic bounds through the given matrix. Without a drawable, the
     * shared rect is returned as it was last left.
     */
    protected RectF getDrawBoundary(Matrix drawMatrix) {
        Drawable d = getDrawable();
        if (d == null) return mBoundaryRect;
        int width = d.getIntrinsicWidth();
        int height = d.getIntrinsicHeight();
        mBoundaryRect.set(0, 0, width, height);
        drawMatrix.mapRect(mBoundaryRect);
        return mBoundaryRect;
    }

    /**
     * Length of the matrix's first column, which equals the uniform scale even under rotation:
     * scale 2 gives sqrt(4 + 0) = 2, and scale 2 turned 90 degrees gives sqrt(0 + 4) = 2.
     */
    public float getScale(Matrix matrix) {
        return FloatMath.sqrt((float) Math.pow(getValue(matrix, Matrix.MSCALE_X), 2) + (float) Math.pow(
                getValue(matrix, Matrix.MSKEW_Y), 2));
    }

    /**
     * Scratch array reused by each getValue call.
     */
    private final float[] mMatrixValues = new float[9];

    private float getValue(Matrix matrix, int whichValue) {
        matrix.getValues(mMatrixValues);
        return mMatrixValues[whichValue];
    }

    /**
     * Re-posts itself every frame until 200 ms have passed, pushing the current draw matrix each
     * time without changing it.
     */
    class AnimatedOperation implements Runnable {

        private final long mStartTime;

        public AnimatedOperation() {
            mStartTime = System.currentTimeMillis();
        }

        @Override
        public void run() {
            float f = interpolate();
            setImageMatrix(getDrawMatrix());
            if (f < 1f) {
                postOnAnimation(this);
            }
        }

        private float interpolate() {
            float t = Math.min(1f, (System.currentTimeMillis() - mStartTime) * 1.0f / 200);
            return sInterpolator.getInterpolation(t);
        }

    }

    public void enableDrawCropWidget(boolean enable) {
        mEnableDrawCropWidget = enable;
    }

    /**
     * Which gesture the touch handler is running.
     */
    public enum OPERATION {
        DRAG, SCALE
    }

    public enum Type {
        CENTER_CROP, CENTER_INSIDE
    }

    private float getMinScale() {
        return 0.4f;
    }

    /**
     * Strictly taller only; a square counts as wide.
     */
    private boolean isMoreHeight(float width, float height) {
        return height > width;
    }

    /**
     * Ratio of the view side to the image side along the image's longer side. It is 1 before any
     * bitmap size is known.
     */
    private float getFillScale() {
        if (mImageWidth == 0 || mImageHeight == 0) {
            return 1;
        }
        RectF rectF = getDrawBoundary(getDrawMatrix());
        return isMoreHeight(rectF.width(), rectF.height()) ? getHeight() / rectF.height() : getWidth() / rectF
                .width();
    }

    /**
     * Limits the step so curScale times dstScale stays within 0.6 to 3. With curScale 2.5 and
     * dstScale 1.5 the product would be 3.75, so the step becomes 3 / 2.5 = 1.2. A curScale of 0
     * passes the step through to avoid dividing by zero.
     */
    private float limitScale(float dstScale, float curScale) {
        if (curScale == 0) {
            return dstScale;
        }
        if (curScale * dstScale < mScaleMin) {
            dstScale = mScaleMin / curScale;
        } else if (curScale * dstScale > mScaleMax) {
            dstScale = mScaleMax / curScale;
        }
        return dstScale;
    }

    /**
     * True when already at or below the minimum and still shrinking, or at or above the maximum
     * and still growing.
     */
    private boolean isReachMaxOrMin(float dstScale, float curScale) {
        return curScale <= mScaleMin && dstScale < 1 || curScale >= mScaleMax && dstScale > 1;
    }

    private boolean isFillStatu() {
        RectF rectF = getDrawBoundary(getDrawMatrix());

        // True when the image's shorter side equals either view dimension to within 0.1 px.
        return Math.abs(Math.min(rectF.width(), rectF.height()) - getHeight()) < 0.1f ||
                Math.abs(Math.min(rectF.width(), rectF.height()) - getWidth()) < 0.1f;
    }

    private boolean isShouldFill() {
        RectF rectF = getDrawBoundary(getDrawMatrix());
        // For a tall image, true when it is more than 0.1 px narrower than the view; for a wide or
        // square image, true when it is more than 0.1 px shorter.
        return isMoreHeight(rectF.width(), rectF.height()) ? getWidth() - rectF.width() > 0.1f : getHeight() -
                rectF.height() > 0.1f;
    }

    private boolean isShouldShowWhole() {
        RectF rectF = getDrawBoundary(getDrawMatrix());
        return rectF.height() <= getHeight() && rectF.width() <= getWidth();
    }

    /**
     * Matches the image's limiting side to the view, scaling about the image's current centre.
     */
    private void showWhole() {
        RectF rectF = getDrawBoundary(getDrawMatrix());
        AnimatedZoomRunnable2 runnable = new AnimatedZoomRunnable2(rectF.width(), rectF.height(),
                getWidth(), getHeight(), rectF.centerX(), rectF
                .centerY());
        // Compares aspect ratios by cross-multiplying, so a zero size cannot divide by zero. A
        // 500x1000 image in a 1000x1000 view is relatively taller, so it is fitted by height to
        // 500x1000.
        if (isMoreHeight(rectF.width() * getHeight(), rectF.height() * getWidth())) {
            runnable.setType(runnable.BY_HEIGHT);
        } else {
            runnable.setType(runnable.BY_WIDTH);
        }
        post(runnable);
    }

    private void changeToFit() {
        RectF rectF = getDrawBoundary(getDrawMatrix());
        // The reverse of showWhole: a tall image is matched by width and a wide one by height, so
        // the image covers the view and overflows on its long side, scaled about the view centre.
        if (isMoreHeight(rectF.width(), rectF.height())) {
            AnimatedZoomRunnable2 runnable = new AnimatedZoomRunnable2(rectF.width(), rectF.height(),
                    getWidth(), getHeight(), getWidth() / 2, getHeight() / 2);
            runnable.setType(runnable.BY_WIDTH);
            post(runnable);
        } else {
            AnimatedZoomRunnable2 runnable = new AnimatedZoomRunnable2(rectF.width(), rectF.height(),
                    getWidth(), getHeight(), getWidth() / 2, getHeight() / 2);
            runnable.setType(runnable.BY_HEIGHT);
            post(runnable);
        }

    }

    private void translateToBegin() {

        RectF rectF = getDrawBoundary(getDrawMatrix());
        float y = 0;
        float x = 0;
        // Moves the image down and right just far enough that a top or left edge above or left of
        // the view lands on 0; positive edges are left alone.
        if (rectF.top < 0) {
            y = Math.abs(rectF.top);
        }
        if (rectF.left < 0) {
            x = Math.abs(rectF.left);
        }
        mSupportMatrix.postTranslate(x, y);
        setImageMatrix(getDrawMatrix());
    }

    final void checkBoundary() {
        RectF boundary = getDrawBoundary(getDrawMatrix());
        float deltaX = 0;
        float deltaY = 0;
        // The later checks win on each axis, bottom over top and left over right. So an image with
        // gaps above and below is pulled to align its bottom edge.
        if (boundary.top > 0) {
            deltaY = -boundary.top;
        }
        if (boundary.right < getWidth()) {
            deltaX = getWidth() - boundary.right;
        }
        if (boundary.bottom < getHeight()) {
            deltaY = getHeight() - boundary.bottom;
        }
        if (boundary.left > 0) {
            deltaX = -boundary.left;
        }
        // The correction is animated over 200 ms instead of applied at once.
        post(new AnimatedTranslateRunnable(deltaX, deltaY));
    }

    class AnimatedTranslateRunnable implements Runnable {
        private final long mStartTime;
        private float deltaX;
        private float deltaY;

        public AnimatedTranslateRunnable(float deltaX, float deltaY) {
            mStartTime = System.currentTimeMillis();
            this.deltaX = deltaX;
            this.deltaY = deltaY;
        }

        @Override
        public void run() {
            float f = interpolate();
            float realDeltaX = 0;
            float realDeltaY = 0;
            // Each frame moves the eased fraction of what is still left. For 100 px, steps at f =
            // 0.2, 0.5 and 1 move 20, 40 and 40; the last frame always moves the rest, so the
            // total is exact.
            if (deltaX != 0) {
                realDeltaX = f * deltaX;
                deltaX = deltaX - realDeltaX;
            }
            if (deltaY != 0) {
                realDeltaY = f * deltaY;
                deltaY = deltaY - realDeltaY;
            }
            TDebug.debug("www", "平移的距离" + "  realDeltaX：" + realDeltaX + " ---- realDeltaY:" +
                    realDeltaY + "  deltaX" + ":" + deltaX);
            mSupportMatrix.postTranslate(realDeltaX, realDeltaY);
            setImageMatrix(getDrawMatrix());
            // After 200 ms the progress clamps to 1 and the interpolator returns 1, which ends the
            // loop.
            if (f < 1f) {
                postOnAnimation(this);
            }
        }

        private float interpolate() {
            float t = Math.min(1f, (System.currentTimeMillis() - mStartTime) * 1.0f / 200);
            return sInterpolator.getInterpolation(t);
        }

    }

    class AnimatedZoomRunnable implements Runnable {
        private final long mStartTime;
        private final float mZoomStart, mZoomEnd;
        final float mFocalX;
        final float mFocalY;
        private float deltaX;
        private float deltaY;

        public AnimatedZoomRunnable(final float currentZoom, final float targetZoom, final float focalX, final
        float focalY, float deltaX, float deltaY) {
            mFocalX = focalX;
            mFocalY = focalY;
            mStartTime = System.currentTimeMillis();
            mZoomStart = currentZoom;
            mZoomEnd = targetZoom;
            this.deltaX = deltaX;
            this.deltaY = deltaY;
        }

        @Override
        public void run() {
            float t = interpolate();
            // The target scale eases from start to end. Post-scaling by target over current sets
            // the support matrix's scale to that target, about the focal point.
            float scale = mZoomStart + t * (mZoomEnd - mZoomStart);
            float zoom = scale / getScale(mSupportMatrix);
            float realDeltaX = 0;
            float realDeltaY = 0;
            if (deltaX != 0) {
                realDeltaX = deltaX * t;
                deltaX = deltaX - realDeltaX;
            }
            if (deltaY != 0) {
                realDeltaY = deltaY * t;
                deltaY = deltaY - realDeltaY;
            }
            TDebug.debug("www", "加速度t：" + t + "---deltaScale:" + zoom + "---scale" + scale + "--- currentScale:" +
                    getScale(mSupportMatrix) + "---移动的距离：" + realDeltaX);
            mSupportMatrix.postScale(zoom, zoom, mFocalX, mFocalY);
            mSupportMatrix.postTranslate(realDeltaX, realDeltaY);
            setImageMatrix(getDrawMatrix());
            if (t < 1f) {
                postOnAnimation(this);
            } else if (t == 1){
                if (!editable) {
                    checkoutInCenter();
                } else {
                    checkBoundary();
                }
            }
        }

        private float interpolate() {
            float t = Math.min(1f, (System.currentTimeMillis() - mStartTime) * 1.0f / 200);
            return sInterpolator.getInterpolation(t);
        }
    }

    class AnimatedZoomRunnable2 implements Runnable {

        /**
         * Instance constants; a runnable that is never given a type uses 0, which is BY_WIDTH.
         */
        public final int BY_WIDTH = 0;
        public final int BY_HEIGHT = 1;
        private final long mStartTime;
        private float endWidth, endHeight;
        final float mFocalX;
        final float mFocalY;
        private float startWidth, startHeight;
        private float curWidth, curHeight;
        private int type;
        private float deltaX;
        private float deltaY;

        public AnimatedZoomRunnable2(final float startWidth, final float startHeight, final float endWidth,
                                     final float endHeight, final float focalX, final
                                     float focalY) {
            mFocalX = focalX;
            mFocalY = focalY;
            this.startHeight = startHeight;
            this.startWidth = startWidth;
            mStartTime = System.currentTimeMillis();
            this.endHeight = endHeight;
            this.endWidth = endWidth;
            this.curWidth = startWidth;
            this.curHeight = startHeight;
        }

        @Override
        public void run() {
            // Reads the live on-screen size each frame, so the animation stays correct even if
            // other runnables changed the matrix meanwhile.
            RectF rectF = getDrawBoundary(getDrawMatrix());
            float t = interpolate();
            float scale = 0;
            if (type == BY_WIDTH) {
                curWidth = rectF.width();
                // Moves the chosen side a fraction t of the way from its current size to the
                // target. A width of 500 heading to 1000 at t = 0.3 becomes 650, a step of 1.3. At
                // t = 1 it lands exactly on the target.
                scale = curWidth + t * (endWidth - curWidth);
                scale = scale / curWidth;
            } else {
                curHeight = rectF.height();
                scale = curHeight + t * (endHeight - curHeight);
                scale = scale / curHeight;

            }

            mSupportMatrix.postScale(scale, scale, mFocalX, mFocalY);
            setImageMatrix(getDrawMatrix());
            if (t < 1f) {
                postOnAnimation(this);
            } else if (t == 1) {
                // After the zoom, the image is slid so its centre matches the view centre.
                checkoutInCenter();
                TDebug.debug("mmm","checkoutInCenter");
            }
        }

        private float interpolate() {
            float t = Math.min(1f, (System.currentTimeMillis() - mStartTime) * 1.0f / 200);
            return sInterpolator.getInterpolation(t);
        }

        public void setType(int type) {
            this.type = type;
        }
    }


    /**
     * Padded width as a float, so the divisions in calculateProperties are not integer divisions;
     * it is 0 or less before layout.
     */
    private float getRealImageViewWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private float getRealImageViewHeidht() {

        return getHeight() - getPaddingTop() - getPaddingBottom();

    }

    /**
     * Matches the image's limiting side to the padded view size, so the whole image fits inside,
     * then centres it. Sizes are read now, not when the posted animation runs.
     */
    public void showWholePic() {
        // Sets editable before measuring, so the touch handling works once the fit starts.
        editable = true;
        RectF rectF = getDrawBoundary(getDrawMatrix());
        float viewWidth = getRealImageViewWidth();
        float viewHeight = getRealImageViewHeidht();
        AnimatedZoomRunnable2 runnable = new AnimatedZoomRunnable2(rectF.width(), rectF.height(), viewWidth,
                viewHeight, getWidth() / 2,
                getHeight() / 2);
        // The same cross-multiplied ratio test as in showWhole, against the padded size, while the
        // focal point is the centre of the full view.
        if (isMoreHeight(rectF.width() * viewHeight, rectF.height() * viewWidth)) {
            runnable.setType(runnable.BY_HEIGHT);
        } else {
            runnable.setType(runnable.BY_WIDTH);
        }
        post(runnable);
    }

    /**
     * Turns editing on and animates the image to cover the view.
     */
    public void showPartPic() {
        editable = true;
        changeToFit();
    }

    final void checkoutInCenter() {
        RectF boundary = getDrawBoundary(getDrawMatrix());
        float deltaX = 0;
        float deltaY = 0;
        // The offset that brings the image's centre onto the view's centre, animated by the posted
        // runnable.
        deltaX = getWidth() / 2f - boundary.centerX();
        deltaY = getHeight() / 2f - boundary.centerY();
        post(new AnimatedTranslateRunnable(deltaX, deltaY));
    }

    private Bitmap cropWholePic() {
        // The snapshot has the view's size, so a zero width or height before layout makes
        // createBitmap throw.
        Bitmap result = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        // Draws the whole view, including its background, over the white fill.
        draw(canvas);
        return result;
    }

    public boolean isEditable() {
        return editable;
    }

    /**
     * Takes the width it is given and keeps height = width * h / w of setAspectRatio; 0 high until
     * a ratio is set.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height mode and size are ignored. The division is in integers: width 1080 with a 4:3
        // ratio gives 810, and width 1000 with 3:1 gives 333.
        setMeasuredDimension(width, mWidth > 0 ? width * mHeight / mWidth : 0);
    }

    /**
     * Non-positive values are ignored, and the previous ratio is kept.
     */
    public void setAspectRatio(int w, int h) {
        if (w > 0 && h > 0) {
            mWidth = w;
            mHeight = h;
            // Triggers a new measure pass so onMeasure applies the new ratio.
            requestLayout();
        }
    }

    /**
     * On each axis, a gap on one edge of a smaller image moves it by half of that gap; a larger
     * image is pushed back to the edge. The right and bottom checks run last and override the left
     * and top results.
     */
    private void limitScaleBoundary() {
        RectF rectF = getDrawBoundary(getDrawMatrix());
        float x = 0;
        float y = 0;
        if (rectF.left > 0) {
            if (rectF.width() < getWidth()) {
                x = -(getWidth() - rectF.width()) / 2;
            } else {
                x = -rectF.left;
            }
        }
        if (rectF.right < getWidth()) {
            if (rectF.width() < getWidth()) {
                x = (getWidth() - rectF.width()) / 2;
            } else {
                x = getWidth() - rectF.width();
            }
        }
        if (rectF.top > 0) {
            if (rectF.height() < getHeight()) {
                y = -(getHeight() - rectF.height()) / 2;
            } else {
                y = -rectF.top;
            }
        }
        if (rectF.bottom < getHeight()) {
            if (rectF.height() < getHeight()) {
                y = (getHeight() - rectF.height()) / 2;
            } else {
                y = getHeight() - rectF.bottom;
            }
        }
        mSupportMatrix.postTranslate(x, y);
        setImageMatrix(getDrawMatrix());
    }


    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int
            oldRight, int oldBottom) {
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
