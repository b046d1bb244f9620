/*
 * Places a bitmap-backed sticker on a Stage and lets the user drag, scale, rotate, horizontally
 * flip or remove it by touch. attach sizes an inner ImageView from the bitmap and the stage
 * boundary, wraps it in this view with room for corner buttons, then replays the saved StickerData
 * through dragBy, scaleTo, rotateTo and flip. Each of those transforms updates the shared layout
 * params, hit rectangles and fields that dispatchDraw, onTouchEvent and saveData read back.
 * onTouchEvent picks one Operation per gesture and reports when a drag or transform begins and
 * ends to the global operation listener.
 */
package com.brivazo.transformersdk;

import com.belvitix.customer.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brivazo.transformersdk.data.StickerData;
import com.brivazo.transformersdk.util.StickerUtil;

public class Sticker extends Spirit {

    /**
     * Side of each corner button in dp; init converts it to pixels, e.g. 84 px at density 3.
     */
    private static final int DEFAULT_BUTTON_WIDTH = 28;

    /**
     * The default sticker width is the container width divided by this.
     */
    private static final int STICKER_SCALE = 3;

    /**
     * Static but reassigned by every instance's init from that instance's ViewConfiguration.
     */
    private static int TOUCH_SLOP;

    private static int DEFAULT_EDIT_BORDER_WIDTH = 2;

    /**
     * White with alpha 0xcc, used for the edit border stroke.
     */
    private static int DEFAULT_EDIT_BORDER_COLOR = Color.parseColor("#ccffffff");

    /**
     * When true, dragBy keeps the sticker centre inside the container boundary and scaleTo caps at
     * mScaleRatioMax.
     */
    private boolean mLimitInBoundary = true;

    /**
     * Set only when the begin callback actually fired, so that end is reported only in that case.
     */
    private boolean mStickerOperationBegun;

    private Operation mOperation;

    /**
     * Operation seen by the previous checkIfStickerOperationBegin call; null at the start of each
     * gesture, so begin fires once per gesture.
     */
    private Operation mOperationPrev;

    private int mButtonWidth;

    /**
     * Unscaled image size from calcStickerBoundary; scaleTo multiplies these by the requested
     * scale.
     */
    private int mImageInitialWidth;

    private int mImageInitialHeight;

    /**
     * Half the container size, set in attach; added to the view translation in dragBy to get the
     * sticker centre in container coordinates.
     */
    private int mInitialTranslateX;

    private int mInitialTranslateY;

    private int mBorderWidth;

    /**
     * Distance from the sticker centre to the transform button centre at scale 1, passed to
     * StickerUtil.getScale as the reference length.
     */
    private float mInitialScaleLength;

    private float mScaleRatioMax;

    private float mScaleRatioMin;

    private float mRotateDegree;

    /**
     * Angle between the bottom-right corner and the right-edge midpoint, passed to getRotateDegree
     * so that the transform handle's own starting angle is taken into account.
     */
    private float mRotateDirectionOffset;

    private Paint mEditBorderPaint;

    private View mStickerInternal;

    /**
     * Unscaled, unrotated image rectangle at the origin; rotateTo and flip map it through
     * mTransformHelper to get the rotated bounding box.
     */
    private RectF mSelfBoundaryRect;

    /**
     * Hit rectangles are in this view's unrotated coordinates and are recomputed by rotateTo and
     * flip; the draw rects below are in the rotated canvas relative to the inner view.
     */
    private RectF mCloseButtonHitRect;

    private Rect mCloseDrawRect;

    private Drawable mCloseBackground;

    private RectF mHFlipButtonHitRect;

    private Rect mHFlipDrawRect;

    private Drawable mHFlipBackground;

    private RectF mTransformButtonHitRect;

    private Rect mTransformDrawRect;

    /**
     * Tracks the bottom-left image corner the same way as the button rects even though no button
     * is drawn there; checkIfInImageBoundary uses its centre as the fourth corner.
     */
    private RectF mImageBottomLeftRect;

    private Drawable mTransformBackground;

    private boolean mHorizFlipped;

    private float mScale = 1;

    private StickerData mStickerData;

    private Matrix mTransformHelper;

    /**
     * Whether the sticker was already in edit mode before the current touch-down; decides if a
     * plain tap performs a click.
     */
    private boolean mInEditOld = false;

    public Sticker(Context context) {
        this(context, null);
    }

    public Sticker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Sticker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context, attrs);
    }

    /**
     * Converts the button size and border width from dp to pixels and sets up the border paint.
     * Each button drawable comes from the styled attributes when present and falls back to its
     * default resource when an attribute is missing or attrs is null.
     */
    private void init(Context context, AttributeSet attrs) {
        mTransformHelper = new Matrix();

        mButtonWidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                DEFAULT_BUTTON_WIDTH, getResources().getDisplayMetrics());

        mBorderWidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                DEFAULT_EDIT_BORDER_WIDTH, getResources().getDisplayMetrics());

        mEditBorderPaint = new Paint();
        mEditBorderPaint.setAntiAlias(true);
        mEditBorderPaint.setStyle(Paint.Style.STROKE);
        mEditBorderPaint.setStrokeWidth(mBorderWidth);
        mEditBorderPaint.setColor(DEFAULT_EDIT_BORDER_COLOR);

        // Overwrites the shared static slop on every construction.
        TOUCH_SLOP = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        if (attrs == null) {
            setTransformBackground(R.drawable.transform_btn_bg);
            setCloseBackground(R.drawable.close_btn_bg);
            setFlipBackground(R.drawable.sticker_btn_hflip);
        } else {
            TypedArray array = context.obtainStyledAttributes(attrs,
                    R.styleable.Sticker);
            mTransformBackground = array
                    .getDrawable(R.styleable.Sticker_sticker_transform_background);
            if (mTransformBackground == null) {
                setTransformBackground(R.drawable.transform_btn_bg);
            }

            mCloseBackground = array
                    .getDrawable(R.styleable.Sticker_sticker_close_background);
            if (mCloseBackground == null) {
                setCloseBackground(R.drawable.close_btn_bg);
            }

            mHFlipBackground = array
                    .getDrawable(R.styleable.Sticker_sticker_hflip_background);
            if (mHFlipBackground == null) {
                setFlipBackground(R.drawable.sticker_btn_hflip);
            }

            array.recycle();
        }
    }

    /**
     * Rotates the whole canvas about the layout centre, then mirrors only the children when
     * flipped and undoes the mirror before the edit decorations. The border and buttons therefore
     * rotate with the sticker but are never drawn mirrored.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Uses layout params rather than measured size, so the pivot follows the width and height
        // last written by scaleTo, rotateTo or flip.
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        // 处理旋转
        canvas.rotate(mRotateDegree, layoutParams.width >> 1, layoutParams.height >> 1);
        // 处理翻转
        if (mHorizFlipped) {
            canvas.scale(-1, 1, layoutParams.width >> 1, layoutParams.height >> 1);
        }
        // 先绘制view
        super.dispatchDraw(canvas);
        if (mHorizFlipped) {
            // 让画布归位
            canvas.scale(-1, 1, layoutParams.width >> 1, layoutParams.height >> 1);
        }
        
        /*
         * draw rectangle border around sticker.
         */
        if (mInEdit) {
            // The inner view's bounds are the image rectangle within this view, before the canvas
            // rotation is applied.
            int left = mStickerInternal.getLeft();
            int top = mStickerInternal.getTop();
            int right = mStickerInternal.getRight();
            int bottom = mStickerInternal.getBottom();
            canvas.drawRect(left, top, right, bottom, mEditBorderPaint);

            /*
             * draw top-left close button
             */
            if (mCloseDrawRect == null) {
                mCloseDrawRect = new Rect();
            }
            // Each button drawable is a square of side mButtonWidth centred on an image corner.
            // The extra mButtonWidth added to this view's size gives half a button of margin on
            // each side, so the buttons stay inside the view.
            mCloseDrawRect.left = left - mButtonWidth / 2;
            mCloseDrawRect.top = top - mButtonWidth / 2;
            mCloseDrawRect.right = mButtonWidth / 2 + left;
            mCloseDrawRect.bottom = mButtonWidth / 2 + top;
            mCloseBackground.setBounds(mCloseDrawRect);
            mCloseBackground.draw(canvas);

            /*
             * draw bottom-right transform button
             */
            if (mTransformDrawRect == null) {
                mTransformDrawRect = new Rect();
            }
            mTransformDrawRect.left = right - mButtonWidth / 2;
            mTransformDrawRect.top = bottom - mButtonWidth / 2;
            mTransformDrawRect.right = mButtonWidth / 2 + right;
            mTransformDrawRect.bottom = mButtonWidth / 2 + bottom;
            mTransformBackground.setBounds(mTransformDrawRect);
            mTransformBackground.draw(canvas);

            /*
             * draw top-right flip button
             */
            if (mHFlipDrawRect == null) {
                mHFlipDrawRect = new Rect();
            }
            mHFlipDrawRect.left = right - mButtonWidth / 2;
            mHFlipDrawRect.top = top - mButtonWidth / 2;
            mHFlipDrawRect.right = mButtonWidth / 2 + right;
            mHFlipDrawRect.bottom = mButtonWidth / 2 + top;
            mHFlipBackground.setBounds(mHFlipDrawRect);
            mHFlipBackground.draw(canvas);
        }
    }

    /**
     * Builds and places the sticker on the stage, then restores its saved transform. Order
     * matters: mContainerBoundary must be set before calcStickerBoundary, layout params must exist
     * before scaleTo edits them, and the initial translate and mSelfBoundaryRect must be set
     * before initTransform calls dragBy and rotateTo. A null bitmap or stage logs a warning and
     * leaves the sticker unattached.
     */
    void attach(Stage stageView, Bitmap bitmap, StickerData stickerData,
            boolean inEdit) {
        if (bitmap == null) {
            Log.w("Sticker.java",
                    "Empty sticker bitmap, quick return!");
            return;
        }
        if (stageView == null) {
            Log.w("Sticker.java",
                    "Empty stage view, quick return!");
            return;
        }

        mInEdit = inEdit;
        mStickerData = stickerData;
        mContainerBoundary = stageView.getBoundary();
        mStage = stageView;

        int[] bounds = calcStickerBoundary(bitmap);
        mStickerInternal = buildContentView(bitmap, bounds);
        updateImageInitalDimension(bounds);
        addView(mStickerInternal);
        // This view is one button width larger than the image in each dimension, giving half a
        // button of margin on each side.
        int stickerWidth = bounds[0] + mButtonWidth;
        int stickerHeight = bounds[1] + mButtonWidth;
        updateStickerLayoutParams(stickerWidth, stickerHeight);
        stageView.addView(this);

        updateControllerRects(stickerWidth, stickerHeight);
        updateScaleParams(stickerWidth, stickerHeight);
        // With centre gravity and zero translation, the sticker centre sits at half the container
        // size.
        mInitialTranslateX = mContainerBoundary.width() >> 1;
        mInitialTranslateY = mContainerBoundary.height() >> 1;
        updateSelftBoundaryRect(bounds);
        updateRotateParams(stickerWidth, stickerHeight);
       
        // The saved translation is a fraction of the container size, the inverse of saveData; e.g.
        // 0.25 × 1080 = 270 px.
        int x = (int)(stickerData.translateX * mContainerBoundary.width());
        int y = (int)(stickerData.translateY * mContainerBoundary.height());
        initTransform(x, y, stickerData.scale, stickerData.degree, stickerData.isHFlipped);
    }

    /**
     * Applies the translation, scale, rotation and flip in that order. If even the full image
     * cannot fit (max ratio below 1), the saved scale is ignored and the maximum is used;
     * otherwise scaleTo still clamps the saved value. rotateTo must follow scaleTo because it
     * reads mScale and the inner view size.
     */
    private void initTransform(int translateX, int translateY, float scale, float degree, boolean horizFlipped) {
        dragBy(translateX, translateY);
        if (mScaleRatioMax < 1) {
            scaleTo(mScaleRatioMax);
        } else {
            scaleTo(scale);
        }
        rotateTo(degree);
        if (horizFlipped) {
            flip();
        }
    }

    /**
     * Start point is the bottom-right corner (the transform button centre) and end point is the
     * right-edge midpoint, with the angle taken about the sticker centre.
     */
    private void updateRotateParams(int stickerWidth, int stickerHeight) {
        float[] angleStartPoint = new float[] {
                stickerWidth, stickerHeight
        };
        float[] angleEndPoint = new float[] {
                stickerWidth, stickerHeight / 2
        };
        int cx = stickerWidth / 2;
        int cy = stickerHeight / 2;
        mRotateDirectionOffset = StickerUtil.getDegree(angleStartPoint,
                angleEndPoint, cx, cy);
    }

    private void updateSelftBoundaryRect(int[] bounds) {
        mSelfBoundaryRect = new RectF(0,
                0,
                bounds[0],
                bounds[1]);
    }

    /**
     * The minimum scale depends on the button size and the maximum on the container size; both are
     * computed from the sticker's size including its button margin.
     */
    private void updateScaleParams(int stickerWidth, int stickerHeight) {
        mScaleRatioMin = StickerUtil.getMinScale(
                mButtonWidth,
                mButtonWidth,
                mButtonWidth,
                mButtonWidth,
                stickerWidth,
                stickerHeight);
        mScaleRatioMax = StickerUtil.getMaxScale(stickerWidth, stickerHeight, mContainerBoundary.width(),
                mContainerBoundary.height());
        mInitialScaleLength = StickerUtil.getDistanceBetweenTwoPoints(
                stickerWidth >> 1,
                stickerHeight >> 1,
                stickerWidth - mButtonWidth / 2,
                stickerHeight - mButtonWidth / 2);
    }

    /**
     * Four button-sized squares in the corners of this view at rotation 0; the flip and
     * bottom-left rects reuse edges of the close and transform rects.
     */
    private void updateControllerRects(int stickerWidth, int stickerHeight) {
        mCloseButtonHitRect = new RectF(0,
                0,
                mButtonWidth,
                mButtonWidth);
        mTransformButtonHitRect = new RectF(stickerWidth - mButtonWidth,
                stickerHeight - mButtonWidth,
                stickerWidth,
                stickerHeight);
        mHFlipButtonHitRect = new RectF(mTransformButtonHitRect.left,
                mCloseButtonHitRect.top,
                mTransformButtonHitRect.right,
                mCloseButtonHitRect.bottom);
        mImageBottomLeftRect = new RectF(mCloseButtonHitRect.left,
                mTransformButtonHitRect.top,
                mCloseButtonHitRect.right,
                mTransformButtonHitRect.bottom);
    }

    /**
     * Centre gravity makes the translation in dragBy relative to the container centre.
     */
    private void updateStickerLayoutParams(int width, int height) {
        FrameLayout.LayoutParams stickerParams = new FrameLayout.LayoutParams(width, height);
        stickerParams.gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
        this.setLayoutParams(stickerParams);
    }

    private void updateImageInitalDimension(int[] bounds) {
        mImageInitialWidth = bounds[0];
        mImageInitialHeight = bounds[1];
    }

    /**
     * Treats half of each bitmap pixel dimension as dp and converts it to pixels. If the container
     * is at least STICKER_SCALE pixels in each dimension, the width becomes a third of the
     * container and the height keeps the aspect ratio. Example: at density 2, a 400×200 bitmap
     * gives 400×200 px; a 1080 px wide container then yields 360×180.
     */
    protected int[] calcStickerBoundary(Bitmap bitmap) {
        int bitmapWidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                bitmap.getWidth() >> 1, getResources().getDisplayMetrics());
        int stickerHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                bitmap.getHeight() >> 1, getResources().getDisplayMetrics());
        int stickerWidth = bitmapWidth;
        
        if (mContainerBoundary.width() >= STICKER_SCALE && mContainerBoundary.height() >= STICKER_SCALE) {
            stickerWidth = mContainerBoundary.width() / STICKER_SCALE;
            stickerHeight = stickerHeight * stickerWidth / bitmapWidth;
        }

        return new int[] { stickerWidth, stickerHeight };
    }

    /**
     * FIT_XY stretches the bitmap to the computed bounds, and CENTER_IN_PARENT keeps the image
     * centred so the rotateTo offsets hold.
     */
    protected View buildContentView(Bitmap bitmap, int[] bounds) {
        int stickerWidth = bounds[0];
        int stickeyHeight = bounds[1];
        ImageView sticker = new ImageView(getContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(stickerWidth,
                stickeyHeight);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        sticker.setLayoutParams(params);
        sticker.setScaleType(ImageView.ScaleType.FIT_XY);
        sticker.setImageBitmap(bitmap);
        return sticker;
    }

    /**
     * Re-sizes an attached sticker to new image bounds and recomputes every derived rect and
     * ratio; does nothing before attach. The stored mScale may be clamped by the new min and max
     * ratios, and rotateTo overwrites the outer size written by scaleTo.
     */
    protected void updateContentView(int[] bounds) {
        if (mStickerInternal != null) {
            updateImageInitalDimension(bounds);
            int stickerWidth = bounds[0] + mButtonWidth;
            int stickerHeight = bounds[1] + mButtonWidth;
            updateStickerLayoutParams(stickerWidth, stickerHeight);
	        updateControllerRects(stickerWidth, stickerHeight);
	        updateScaleParams(stickerWidth, stickerHeight);
	        updateSelftBoundaryRect(bounds);
	        updateRotateParams(stickerWidth, stickerHeight);
	        // This reapplies the current scale and rotation to the new bounds with no extra
	        // movement, and the flip state is kept. mInitialTranslateX and mInitialTranslateY are left as they are.
	        initTransform(0, 0, mScale, mRotateDegree, false);

        	requestLayout();
        	invalidate();
        }
    }

    /**
     * Moves by the requested offset, but when limited, shortens it so the sticker centre stays
     * within the container boundary on each axis. Example: with a boundary from 0 to 1080, an
     * initial X of 540 and a translation of 500, the centre is at 1040; a request of +100 is cut
     * to +40, leaving the centre at 1080.
     */
    @Override
    public void dragBy(int tx, int ty) {
    	super.dragBy(tx, ty);

        int curTx = (int) (mInitialTranslateX + getTranslationX());
        int curTy = (int) (mInitialTranslateY + getTranslationY());

        if (mLimitInBoundary) {
            if (tx < 0) {
                if (curTx + tx < mContainerBoundary.left) {
                    tx = mContainerBoundary.left - curTx;
                }
            } else {
                if (curTx + tx > mContainerBoundary.right) {
                    tx = mContainerBoundary.right - curTx;
                }
            }
            if (ty < 0) {
                if (curTy + ty < mContainerBoundary.top) {
                    ty = mContainerBoundary.top - curTy;
                }
            } else {
                if (curTy + ty > mContainerBoundary.bottom) {
                    ty = mContainerBoundary.bottom - curTy;
                }
            }
        }

        setTranslationX(getTranslationX() + tx);
        setTranslationY(getTranslationY() + ty);
    }

    /**
     * Clamps the ratio and resizes the inner view to the initial size times the ratio. The outer
     * view grows by the same delta, so the button margin is preserved. Example: an image of 360
     * scaled by 1.5 becomes 540, and the outer width grows by 180. When not limited, a ratio at or
     * above the maximum passes through unclamped. Hit rects are not updated here; callers follow
     * with rotateTo.
     */
    @Override
    public void scaleTo(float scale) {
    	super.scaleTo(scale);

        if (scale >= mScaleRatioMax) {
            if (mLimitInBoundary) {
                scale = mScaleRatioMax;
            }
        } else if (scale <= mScaleRatioMin) {
            scale = mScaleRatioMin;
        }

        mScale = scale;
        int w = (int) (mImageInitialWidth * scale);
        int h = (int) (mImageInitialHeight * scale);
        ViewGroup.LayoutParams oldInternalParams = mStickerInternal.getLayoutParams();
        ViewGroup.LayoutParams newParams = this.getLayoutParams();
        // The delta is taken against the inner view's current size, so this must run before the
        // inner params are overwritten below.
        newParams.width += w - oldInternalParams.width;
        newParams.height += h - oldInternalParams.height;
        oldInternalParams.width = w;
        oldInternalParams.height = h;
        requestLayout();
    }

    /**
     * Stores the angle modulo 360 (Java keeps the sign, so -30 stays -30 and 370 becomes 10). It
     * then sizes this view to the axis-aligned bounding box of the scaled, rotated image plus one
     * button width. Each hit rect is re-centred on its rotated image corner. Example: 360×180 at
     * 90° gives a 180×360 box, so the view becomes 180+B by 360+B.
     */
    @Override
    public void rotateTo(float degree) {
    	super.rotateTo(degree);

        mRotateDegree = degree % 360;
        ViewGroup.LayoutParams oldParams = mStickerInternal.getLayoutParams();
        int stickerWidth = oldParams.width;
        int stickerHeight = oldParams.height;

        int cx = stickerWidth / 2;
        int cy = stickerHeight / 2;

        mTransformHelper.reset();
        mTransformHelper.postScale(mScale, mScale, cx, cy);
        mTransformHelper.postRotate(mRotateDegree, cx, cy);
        RectF rectF = new RectF();
        // Only the width and height of the mapped rect are used, so the pivot does not affect the
        // result.
        mTransformHelper.mapRect(rectF, mSelfBoundaryRect);
        int w = (int) rectF.width() + mButtonWidth;
        int h = (int) rectF.height() + mButtonWidth;
        // Converts inner-view coordinates to this view's coordinates, because the inner view is
        // laid out centred in the new size.
        int wOffset = (w - stickerWidth) / 2;
        int hOffset = (h - stickerHeight) / 2;

        resetHitRect(
                cx,
                cy,
                0,
                0,
                wOffset,
                hOffset,
                mButtonWidth,
                mButtonWidth,
                mCloseButtonHitRect);
        resetHitRect(
                cx,
                cy,
                stickerWidth,
                stickerHeight,
                wOffset,
                hOffset,
                mButtonWidth,
                mButtonWidth,
                mTransformButtonHitRect);
        resetHitRect(
                cx,
                cy,
                stickerWidth,
                0,
                wOffset,
                hOffset,
                mButtonWidth,
                mButtonWidth,
                mHFlipButtonHitRect);
        resetHitRect(
                cx,
                cy,
                0,
                stickerHeight,
                wOffset,
                hOffset,
                mButtonWidth,
                mButtonWidth,
                mImageBottomLeftRect);

        ViewGroup.LayoutParams newParams = this.getLayoutParams();
        newParams.width = w;
        newParams.height = h;

        requestLayout();
        postInvalidate();
    }

    /**
     * Rotates point (x, y) about (cx, cy) by mRotateDegree, shifts it by the centring offsets and
     * writes a w×h square centred there into rect. rect is modified in place.
     */
    private void resetHitRect(int cx, int cy, int x, int y, int wOffset, int hOffset, int w, int h,
            RectF rect) {
        float[] point = StickerUtil.getCoordinateByRotate(cx, cy, x, y, mRotateDegree);
        point[0] += wOffset;
        point[1] += hOffset;
        rect.left = point[0] - w / 2;
        rect.top = point[1] - h / 2;
        rect.right = point[0] + w / 2;
        rect.bottom = point[1] + h / 2;
    }

    /**
     * Toggles the flag and recomputes size and hit rects exactly as rotateTo does. The mirroring
     * itself happens only in dispatchDraw, and the hit rects are not mirrored because the buttons
     * are drawn unmirrored.
     */
    @Override
    public void flip() {
    	super.flip();

        mHorizFlipped = !mHorizFlipped;
        ViewGroup.LayoutParams oldParams = mStickerInternal.getLayoutParams();
        int stickerWidth = oldParams.width;
        int stickerHeight = oldParams.height;

        int cx = stickerWidth / 2;
        int cy = stickerHeight / 2;

        mTransformHelper.reset();
        mTransformHelper.postScale(mScale, mScale, cx, cy);
        mTransformHelper.postRotate(mRotateDegree, cx, cy);
        RectF rectF = new RectF();
        mTransformHelper.mapRect(rectF, mSelfBoundaryRect);
        int w = (int) rectF.width() + mButtonWidth;
        int h = (int) rectF.height() + mButtonWidth;
        int wOffset = (w - stickerWidth) / 2;
        int hOffset = (h - stickerHeight) / 2;

        resetHitRect(
                cx,
                cy,
                0,
                0,
                wOffset,
                hOffset,
                mButtonWidth,
                mButtonWidth,
                mCloseButtonHitRect);
        resetHitRect(
                cx,
                cy,
                stickerWidth,
                stickerHeight,
                wOffset,
                hOffset,
                mButtonWidth,
                mButtonWidth,
                mTransformButtonHitRect);
        resetHitRect(
                cx,
                cy,
                stickerWidth,
                0,
                wOffset,
                hOffset,
                mButtonWidth,
                mButtonWidth,
                mHFlipButtonHitRect);
        resetHitRect(
                cx,
                cy,
                0,
                stickerHeight,
                wOffset,
                hOffset,
                mButtonWidth,
                mButtonWidth,
                mImageBottomLeftRect);

        ViewGroup.LayoutParams newParams = this.getLayoutParams();
        newParams.width = w;
        newParams.height = h;

        requestLayout();
        postInvalidate();
    }

    /**
     * Redraws so that the border and buttons appear or disappear with the edit state.
     */
    @Override
    protected void onEditStateChange(boolean inEdit) {
        super.onEditStateChange(inEdit);
        postInvalidate();
    }

    /**
     * Writes the current state back into the live mStickerData before returning its clone.
     * Translation is stored as a fraction of the container size, e.g. 270 / 1080 = 0.25, which
     * attach multiplies back.
     */
    @Override
    public Object saveData() {
        mStickerData.degree = mRotateDegree;
        mStickerData.scale = mScale;
        mStickerData.translateX = getTranslationX() / mContainerBoundary.width();
        mStickerData.translateY = getTranslationY() / mContainerBoundary.height();
        mStickerData.isHFlipped = mHorizFlipped;
        return mStickerData.clone();
    }

    /**
     * Consumes every event while editable, so later MOVE and UP events reach this view. DOWN
     * selects a button operation by hit rect and enters edit mode. MOVE may start a drag and then
     * drags or transforms. UP clicks, closes or flips. UP and CANCEL both reset the gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!this.editable()) {
            return super.onTouchEvent(event);
        }

        int action = event.getAction();
        int x = (int)event.getX();
        int y = (int)event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                // check flags
                if (mTransformButtonHitRect.contains(mDownX, mDownY)) {
                    mOperation = Operation.TRANSFORM;
                } else if (mCloseButtonHitRect.contains(mDownX, mDownY)) {
                    mOperation = Operation.CLOSE;
                } else if (mHFlipButtonHitRect.contains(mDownX, mDownY)) {
                    mOperation = Operation.HFLIP;
                }
                checkIfStickerOperationBegin();

                mInEditOld = mInEdit;
                changeEditState(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // getX is relative to this view, which moves as it is dragged, so the offset from
                // the unchanged down point is the incremental movement since the last move.
                int deltaX = x - mDownX;
                int deltaY = y - mDownY;
                // if only begin to drag
                if (mOperation == null
                		&& (Math.abs(deltaX) >= TOUCH_SLOP 
                		|| Math.abs(deltaY) >= TOUCH_SLOP)
                        && checkIfInImageBoundary()) {
                    mOperation = Operation.DRAG;
                }
                checkIfStickerOperationBegin();
                if (mOperation == Operation.DRAG) {
                    // do drag
                    dragBy((x - mDownX), (y - mDownY));
                } else if (mOperation == Operation.TRANSFORM) {
                    // do transform
                    int cx = this.getMeasuredWidth() / 2;
                    int cy = this.getMeasuredHeight() / 2;
                    scaleTo(StickerUtil.getScale(cx, cy, x, y, mInitialScaleLength));
                    rotateTo(StickerUtil.getRotateDegree(cx,
                            cy,
                            x,
                            y,
                            mRotateDirectionOffset));
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap with no operation clicks only if the sticker was already in edit mode, so
                // the first tap just selects it.
                if (mOperation == null && mInEditOld) {
                	performClick();
                } else {
                    // do close
                    if (mCloseButtonHitRect.contains(x, y)) {
                        if (this.getParent() != null) {
                            mStage.detachSpiritFromStage(this);
                        }
                    } else if (mHFlipButtonHitRect.contains(x, y)) {
                        // do flip
                        this.flip();
                    }
                }
                /*
                 * reset
                 */
                mDownX = mDownY = 0;
                checkIfStickerOperationEnd();
                mOperation = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                /*
                 * reset
                 */
                mDownX = mDownY = 0;
                checkIfStickerOperationEnd();
                mOperation = null;
                break;
        }
        return true;
    }

    /**
     * Sends the end callback only if begin was sent during this gesture, then clears the previous
     * operation so the next gesture can begin again.
     */
    private void checkIfStickerOperationEnd() {
        if (mStickerOperationBegun) {
            if (mOnGlobalOperationListener != null) {
                mOnGlobalOperationListener.onStickerOperationEnd();
            }
            mStickerOperationBegun = false;
        }
        
        mOperationPrev = null;
    }

    /**
     * Fires begin when the operation becomes DRAG or TRANSFORM and the previous call saw none. A
     * transform therefore begins on DOWN, and a drag on the first MOVE that passes the slop. Begin
     * is not recorded when there is no listener.
     */
    private void checkIfStickerOperationBegin() {
        if ((mOperation == Operation.DRAG || mOperation == Operation.TRANSFORM)
                && mOperationPrev == null && mOnGlobalOperationListener != null) {
            mOnGlobalOperationListener.onStickerOperationBegin();
            mStickerOperationBegun = true;
        }
        mOperationPrev = mOperation;
    }

    /**
     * Tests the press point against the rotated image quadrilateral, whose corners are the centres
     * of the four corner rects. Each getDegree call is taken as the angle at the press point
     * between two adjacent corners. Inside a convex quadrilateral these angles sum to 360, and
     * outside they sum to less. The ±1° window absorbs float rounding.
     */
    private boolean checkIfInImageBoundary() {
        float[] ltCorner = new float[] {
                mCloseButtonHitRect.left + mButtonWidth / 2,
                mCloseButtonHitRect.top + mButtonWidth / 2
        };
        float[] rtCorner = new float[] {
                mHFlipButtonHitRect.left + mButtonWidth / 2,
                mHFlipButtonHitRect.top + mButtonWidth / 2
        };
        float[] rbCorner = new float[] {
                mTransformButtonHitRect.left + mButtonWidth / 2,
                mTransformButtonHitRect.top + mButtonWidth / 2
        };
        float[] lbCorner = new float[] {
                mImageBottomLeftRect.left + mButtonWidth / 2,
                mImageBottomLeftRect.top + mButtonWidth / 2
        };
        float degreeABC = StickerUtil
                .getDegree(ltCorner, rtCorner, mDownX, mDownY);
        float degreeBCD = StickerUtil.getDegree(rtCorner, rbCorner, mDownX,
                mDownY);
        float degreeCDA = StickerUtil.getDegree(rbCorner, lbCorner, mDownX,
                mDownY);
        float degreeDAB = StickerUtil
                .getDegree(lbCorner, ltCorner, mDownX, mDownY);
        float degreeTotal = degreeABC + degreeBCD + degreeCDA + degreeDAB;
        return degreeTotal >= 359 && degreeTotal <= 361;
    }

    protected StickerData getStickerData() {
        return mStickerData;
    }

    /**
     * Null is ignored so that the existing drawable is kept; the same holds for the other button
     * setters.
     */
    public void setTransformBackground(Drawable transformBackground) {
        if (transformBackground != null) {
            mTransformBackground = transformBackground;
            postInvalidate();
        }
    }

    /**
     * A zero resource id is ignored.
     */
    public void setTransformBackground(int resource) {
        if (resource != 0) {
            mTransformBackground = getResources().getDrawable(resource);
            postInvalidate();
        }
    }

    public void setCloseBackground(Drawable closeBackground) {
        if (closeBackground != null) {
            mCloseBackground = closeBackground;
            postInvalidate();
        }
    }

    public void setCloseBackground(int resource) {
        if (resource != 0) {
            mCloseBackground = getResources().getDrawable(resource);
            postInvalidate();
        }
    }

    public void setFlipBackground(Drawable hFlipBackground) {
        if (hFlipBackground != null) {
            this.mHFlipBackground = hFlipBackground;
            postInvalidate();
        }
    }

    public void setFlipBackground(int resource) {
        if (resource != 0) {
            mHFlipBackground = getResources().getDrawable(resource);
            postInvalidate();
        }
    }

    /**
     * Only creates the subclass matching stickerData.type (1 and 2, any other value gives a plain
     * Sticker). The caller must still attach it to a stage.
     */
    public static Sticker identifySticker(StickerData stickerData, Context context) {
        Sticker sticker = null;
        if (stickerData.type == 1) {
            sticker = new SignalSticker(context);
        } else if (stickerData.type == 2) {
            sticker = new TextSticker(context);
        } else {
            sticker = new Sticker(context);
        }
        
        return sticker;
    }

    protected View getStickerInternal() {
        return mStickerInternal;
    }

    /**
     * Turning this off lets dragBy move the centre outside the container and lets scaleTo exceed
     * mScaleRatioMax.
     */
    protected void setLimitInBoundary(boolean limitInBoundary) {
        this.mLimitInBoundary = limitInBoundary;
    }
}
