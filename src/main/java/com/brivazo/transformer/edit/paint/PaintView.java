/*
 * An ImageView that lets the user paint over a bitmap in four modes: solid colour strokes, rotated
 * and tinted brush stamps, mosaic cells, and cycling pattern stamps, with pinch zoom and
 * two-finger pan on top. On the first draw after an image is set, onDraw builds an offscreen
 * bitmap with the view's aspect ratio, centres the image in it, and computes a base matrix that
 * fits it to the view; all painting lands in that bitmap. Each touch is mapped back into bitmap
 * coordinates through the inverse of the base and zoom matrices, and paint() draws the current
 * mode's mark there. A finished stroke is pushed to PaintUndoRedoManager as a snapshot, which undo
 * and redo later draw back; drawByPaintSteps instead replays recorded PaintStep objects over the
 * original image.
 */
package com.brivazo.transformer.edit.paint;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import com.brivazo.transformer.util.PaintUndoRedoManager;
import com.brivazo.utils.MGVegetaGlass;
import com.taltedex.amutil.debug.ErrorLogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 图片绘制组件
 */
public class PaintView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener {

    /* 屏幕参数 */
    private DisplayMetrics dm;
    /* 画笔参数 */
    private Paint mDrawPaint;
    /**
     * Stroke colour for colour mode; set by switchToColorMode and applied to mDrawPaint again at
     * every ACTION_DOWN.
     */
    private int mPaintColor;
    /**
     * Used to blit bitmaps onto the offscreen canvas and the view; onDraw briefly gives it a CLEAR
     * transfer mode to erase the margins.
     */
    private Paint mCanvasPaint;
    // 笔刷参数
    private float mBrushAngle;
    /**
     * Base stroke width for colour mode; the real width is multiplied by mSizeRatio and by the
     * inverse zoom, so it looks the same on screen at any zoom.
     */
    private int mBrushSize = 40;
    /**
     * Last rotated brush stamp; recycled before the next stamp is created.
     */
    private Bitmap mRotatedBrushBitmap;
    /**
     * Points of the current brush or mosaic stroke, cleared at ACTION_DOWN and filled by paint().
     */
    private ArrayList<PaintStep.BrushPoint> mBrushPoints;
    // 马赛克参数
    private static final int MOSAIC_SIZE_IN_DP = 24;
    // 马赛克大小
    private int mMosaicSize;
    // 贴图参数
    List<Bitmap> mPatternsList;
    /**
     * Pre-incremented before each pattern stamp and always read modulo the pattern count.
     */
    private int mPatternIndex;
    /**
     * Extra factor on pattern size, applied together with mSizeRatio when the pattern bitmaps are
     * decoded.
     */
    float mExtraPatternSizeRatio = 0.5f;
    private ArrayList<PaintStep.PatternPoint> mPatternPoints;

    /* 绘制图像的结果 */
    private Bitmap mOriginBitmap;
    /**
     * Offscreen bitmap that receives all painting; it has the view's aspect ratio, so it holds the
     * image plus empty margins on two opposite sides.
     */
    private Bitmap mCanvasBitmap;
    /**
     * Draws into mCanvasBitmap once onDraw has bound it.
     */
    Canvas mDrawCanvas;

    /**
     * Decoded brush resource; mCopiedBrushBitmap below is the copy that changeBrushColor recolours
     * in place.
     */
    Bitmap mBrushBitmap;
    Bitmap mCopiedBrushBitmap;
    /**
     * Path of the current colour stroke, kept in canvas-bitmap coordinates.
     */
    private Path mDrawPath;
    /**
     * While false, the next onDraw rebuilds mCanvasBitmap from mOriginBitmap.
     */
    private boolean mBitmapCreated = false;
    /**
     * True when the image is relatively narrower than the view, so the margins sit left and right
     * and the image height fills the view.
     */
    private boolean mIsPortrait = false;
    /**
     * Width divided by height of mOriginBitmap.
     */
    private float mImageSizeRatio;

    /**
     * Kept so that setSizeRatio can decode the same patterns again at the new size.
     */
    private int[] mPatternResIds; //贴图id



    /* 手势相关测量值设置 */
    private static final float SCALE_MAX =  3.0f;
    /**
     * Limits apply to getScale(mScaleMatrix), the zoom on top of the base fit.
     */
    private static final float SCALE_MIN =  1.0f; //不能小于1

    /**
     * Brush stamp scale factor; the spacing below is the fraction of the scaled brush size the
     * finger must move before the next stamp.
     */
    private static float adjustPainter_size = 0.5f;
    private static float adjustPainter_spacing = 0.15f;

    private ScaleGestureDetector mScaleGestureDetector; //手势检测器
    private final float[] mMatrixValues = new float[9];//为了分解缩放matrix中的值,需要一个9个float元素的数组

    /**
     * Fits the canvas bitmap to the view; mScaleMatrix adds the user's zoom and pan in view space.
     */
    private Matrix mBaseMatrix; //初始的图片缩放matrix值
    private Matrix mScaleMatrix; //实时的手势缩放matrix值
    private Matrix mDrawMatrix; //合成后的matrix值
    /**
     * Inverse of the base fit; onTouchEvent combines it with the inverse zoom in mInvertMatrix on
     * every event.
     */
    private Matrix mInvertBaseMatrix;
    private Matrix mInvertMatrix;
    private Matrix mBrushMatrix;

    /**
     * Integer.MAX_VALUE marks "no pinch focus yet"; onScaleEnd resets both to it.
     */
    private float mOldScaleX = Integer.MAX_VALUE, mOldScaleY = Integer.MAX_VALUE;
    private float mOldX, mOldY;
    private boolean isAnimating;

    /**
     * Fit and zoom that a fast pinch-in snaps back to.
     */
    private Matrix mInitScaleMatrix = new Matrix(), mInitBaseMatrix = new Matrix();
    /**
     * Set by onScale and consumed by the next onDraw.
     */
    private boolean mBackToInitMatrix = false;
    /**
     * Set by setImageBitmap so the next draw stores the current matrices as the reset state.
     */
    private boolean mReplaceInitMatrix;

    boolean mIsScaling;

    /**
     * Every constructor ends with init(), so paints, matrices and lists exist before any draw or
     * touch.
     */
    public PaintView(Context context) {
        super(context);
        init();
    }

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PaintView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        dm = getResources().getDisplayMetrics();

        mDrawPaint = new Paint();
        mDrawPaint.setAntiAlias(true);
        mDrawPaint.setStyle(Paint.Style.STROKE);
        // Replaced at each colour-mode ACTION_DOWN by a zoom-corrected width.
        mDrawPaint.setStrokeWidth(mBrushSize);
        mDrawPaint.setStrokeCap(Paint.Cap.ROUND);
        mDrawPaint.setStrokeJoin(Paint.Join.ROUND);

        mCanvasPaint = new Paint(Paint.DITHER_FLAG);

        mCanvasPaint.setColor(Color.parseColor("#000000"));

        mDrawPath = new Path();

        mDrawCanvas = new Canvas();

        mScaleGestureDetector = new ScaleGestureDetector(getContext(), this);
        mBrushMatrix = new Matrix();
        mBaseMatrix = new Matrix();
        mScaleMatrix = new Matrix();
        mDrawMatrix = new Matrix();
        mInvertMatrix = new Matrix();
        mInvertBaseMatrix = new Matrix();


        // Mosaic cell size in canvas pixels: 24dp in pixels times mSizeRatio. At density 3 that is
        // 72 × 0.64705884 ≈ 46.6, truncated to 46.
        mMosaicSize = (int) (TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        MOSAIC_SIZE_IN_DP, dm) * mSizeRatio);

        mBrushPoints = new ArrayList<>();
        mPatternsList = new ArrayList<>();
        mPatternPoints = new ArrayList<>();

        // Each new view starts with an emptied undo/redo folder in the shared manager.
        PaintUndoRedoManager.getInstance().clearUndoRedoFolder();
        // Mosaic is the mode until a switchTo method is called.
        mPaintMode = PAINTMODE.MODE_MOSAIC;


        // 图片配置为 FIT_CENTER
        setScaleType(ScaleType.FIT_CENTER);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // While animating, only the ImageView drawable chosen by setIsAnimating is shown.
        if (isAnimating){
            return;
        }

        // The canvas bitmap is rebuilt on the first draw after an image is set or resizeImage()
        // runs. It needs the measured view size, so it cannot be built earlier; the orientation is
        // taken again here for the same reason.
        if (!mBitmapCreated) {
            if (mOriginBitmap == null) {
                return;
            }
            mIsPortrait = isPortraint();

            float viewWidth = getMeasuredWidth();
            float viewHeight = getMeasuredHeight();

            // 根据另一个方向缩放因子设置 base scale matrix

            if (mIsPortrait) {
                // Portrait: the canvas keeps the image height and widens to the view aspect. Image
                // 1000×2000 in a 1080×1920 view gives a 1125×2000 canvas and a base scale of
                // 1920/2000 = 0.96.
                mCanvasBitmap = Bitmap.createBitmap((int) (mOriginBitmap.getHeight() / viewHeight * viewWidth)
                        , mOriginBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                mBaseMatrix.setScale(viewHeight / mOriginBitmap.getHeight(),
                        viewHeight / mOriginBitmap.getHeight());
            } else {
                // Landscape: the canvas keeps the image width and grows in height. Image 2000×1000
                // in a 1080×1920 view gives 2000×3555 and a base scale of 1080/2000 = 0.54.
                mCanvasBitmap = Bitmap.createBitmap(mOriginBitmap.getWidth(), (int) (mOriginBitmap.getWidth() / viewWidth * viewHeight)
                        , Bitmap.Config.ARGB_8888);
                mBaseMatrix.setScale(viewWidth / mOriginBitmap.getWidth(),
                        viewWidth / mOriginBitmap.getWidth());
            }

            // onTouchEvent uses this inverse to turn view coordinates into canvas coordinates.
            mBaseMatrix.invert(mInvertBaseMatrix);
            // A pinch reset restores this fit, so a canvas rebuilt by resizeImage resets to its own.
            mInitBaseMatrix.set(mBaseMatrix);

            mDrawCanvas.setBitmap(mCanvasBitmap);

            if (mIsPortrait) {
                // Centres the image horizontally; with the portrait example the offset is (1125 −
                // 1000) / 2 = 62.5.
                mDrawCanvas.drawBitmap(mOriginBitmap, (viewWidth * (mOriginBitmap.getHeight() / viewHeight) - mOriginBitmap.getWidth()) / 2, 0, mCanvasPaint);
            } else {
                mDrawCanvas.drawBitmap(mOriginBitmap, 0, (mOriginBitmap.getWidth() / viewWidth * viewHeight - mOriginBitmap.getHeight()) / 2, mCanvasPaint);
            }
            // The freshly built, unpainted canvas is recorded as the first snapshot.
            PaintUndoRedoManager.getInstance().addToUndoList(mCanvasBitmap);

            mBitmapCreated = true;
        }


        // Margins are cleared on every frame, so stamps or mosaic cells that spill past the image
        // edge disappear. For a 1125×2000 canvas with ratio 0.5, the strips are x 0 to 62.5 and x
        // 1062.5 to 1125.
        if (mCanvasBitmap!=null){
            mCanvasPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));//清除绘图Canvas中，非图片范围内的部分（因为初始的时候图片占用view的范围不一定相同，为了保持一致，所以清空范围外的）

            if (mIsPortrait) {
                mDrawCanvas.drawRect(0, 0, (mCanvasBitmap.getWidth() - mCanvasBitmap.getHeight() * mImageSizeRatio) / 2, mCanvasBitmap.getHeight(), mCanvasPaint);
                mDrawCanvas.drawRect((mCanvasBitmap.getWidth() + mCanvasBitmap.getHeight() * mImageSizeRatio) / 2, 0, mCanvasBitmap.getWidth(), mCanvasBitmap.getHeight(), mCanvasPaint);
            } else {
                mDrawCanvas.drawRect(0, 0, mCanvasBitmap.getWidth(), (mCanvasBitmap.getHeight() - mCanvasBitmap.getWidth() / mImageSizeRatio) / 2, mCanvasPaint);
                mDrawCanvas.drawRect(0, (mCanvasBitmap.getHeight() + mCanvasBitmap.getWidth() / mImageSizeRatio) / 2, mCanvasBitmap.getWidth(), mCanvasBitmap.getHeight(), mCanvasPaint);

            }
            mCanvasPaint.setXfermode(null);//恢复paint的正常绘图类型

            // Runs only once the canvas exists, so the stored reset state includes the base fit
            // for the new image.
            if (mReplaceInitMatrix) {
                mInitBaseMatrix.set(mBaseMatrix);
                mInitScaleMatrix.set(mScaleMatrix);
                mReplaceInitMatrix = false;
            }

            // A fast pinch-in in onScale lands here and restores the fit and zoom stored above.
            if (mBackToInitMatrix) {
                mBaseMatrix.set(mInitBaseMatrix);
                mScaleMatrix.set(mInitScaleMatrix);
                mBackToInitMatrix = false;
            }

            // Base fit first, then zoom and pan in view space.
            Matrix drawMatrix = getDrawMatrix();
            canvas.drawBitmap(mCanvasBitmap, drawMatrix, mCanvasPaint);
        }
    }


    private boolean mIsPan = false;
    private Point mPreviousPoint = null;

    //双指移动平移
    private void twoFingerTranslate(MotionEvent event) {

        // Only exactly two pointers pan; the midpoint of the two fingers is tracked.
        if (event.getPointerCount() == 2){
            mIsPan = true;
            int pointerIndex_0 = 0;
            int pointerIndex_1 = 1;
            int x0 = (int) event.getX(pointerIndex_0);
            int x1 = (int) event.getX(pointerIndex_1);
            int y0 = (int) event.getY(pointerIndex_0);
            int y1 = (int) event.getY(pointerIndex_1);

            // The first two-finger event only records the midpoint; later events move by the
            // change in midpoint.
            if (mPreviousPoint == null){
                mPreviousPoint = new Point((x0 + x1)/2,(y0 + y1)/2);
            }

            else{
                Point point = new Point((x0 + x1)/2, (y0 + y1)/2);
                // Movement is divided by the current zoom, so at zoom 2 a 30px finger move shifts
                // the image 15px.
                mScaleMatrix.postTranslate((point.x-mPreviousPoint.x)/getScale(mScaleMatrix), (point.y-mPreviousPoint.y)/getScale(mScaleMatrix));
                mPreviousPoint.x = point.x;
                mPreviousPoint.y = point.y;

                invalidate();
            }

        }

    }


    //绘制逻辑
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are consumed but ignored until onDraw has built the canvas.
        if (mCanvasBitmap == null) {
            return true;
        }

        float[] src = new float[2];
        src[0] = event.getX();
        src[1] = event.getY();

        // Undoes the zoom and then the base fit, turning view coordinates into canvas-bitmap
        // coordinates.
        mScaleMatrix.invert(mInvertMatrix);
        mInvertMatrix.postConcat(mInvertBaseMatrix);

        mInvertMatrix.mapPoints(src);
        // 此处范围设置为图片展示区域
        float x = src[0], y = src[1];


        // Clamping keeps the point inside the bitmap, because getPixel throws for coordinates
        // outside it.
        x = x < 0 ? 0 : x;
        if (x > mCanvasBitmap.getWidth() - 1) {
            x = mCanvasBitmap.getWidth() - 1;
        }

        y = y < 0 ? 0 : y;
        if (y > mCanvasBitmap.getHeight() - 1) {
            y = mCanvasBitmap.getHeight() - 1;
        }


        // Colour under the finger, used as the mosaic colour and the brush tint and sent to the
        // listener on every event.
        int pixel = mCanvasBitmap.getPixel((int) x, (int) y);

        if (mListener != null){
            mListener.onGetTouchColor(pixel);
        }

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mOldX = x;
                mOldY = y;
                // mMode counts fingers: 1 at the first down, plus 1 for each extra pointer, and 0
                // again at ACTION_UP.
                mMode = 1;
                mDrawPath.reset();
                mDrawPath.moveTo(x, y);
                switch (mPaintMode) {
                    case MODE_COLOR:
                        mDrawPaint.setColor(mPaintColor);
                        // Stroke width is corrected by the inverse zoom. With base 0.96 and zoom
                        // 2, 40 × 0.647 / 1.92 ≈ 13.5 canvas px, which shows as about 25.9 screen
                        // px at any zoom.
                        mDrawPaint.setStrokeWidth(mBrushSize * mSizeRatio * getScale(mInvertMatrix));// 预览效果 尺寸 X
                        mDrawPaint.setStyle(Paint.Style.STROKE);
                        break;
                    case MODE_PAINTER:
                        mBrushPoints.clear();
                        // Tints the brush with the colour under the first touch.
                        changeBrushColor(pixel, mCopiedBrushBitmap);
                        break;
                    case MODE_MOSAIC:
                        mDrawPaint.setColor(pixel);
                        mDrawPaint.setStrokeWidth(1);
                        mDrawPaint.setStyle(Paint.Style.FILL);
                        // Recomputed in case mSizeRatio changed since the last stroke or a replay.
                        mMosaicSize = (int) (TypedValue
                                .applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                        MOSAIC_SIZE_IN_DP, dm) * mSizeRatio); // 预览效果 尺寸 X

                        mBrushPoints.clear();
                        break;
                    case MODE_PATTERN:
                        // Patterns load on a background thread; until some exist, the down returns
                        // before invalidate and draws nothing.
                        if (mPatternsList == null || mPatternsList.size() == 0) {
                            return true;
                        }
                        mPatternPoints.clear();
                        break;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mMode += 1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mMode >= 2) {
                    // Two fingers pan or pinch at any zoom, and a pinch's begin resets the path,
                    // so lifting them must not draw a stroke.
                    mIsPan = true;
                    //实现双指平移
                    if (getScale(mScaleMatrix) > SCALE_MIN) {
                        twoFingerTranslate(event);
                    }

                    mScaleGestureDetector.onTouchEvent(event);//放大和缩小监听

                    break;
                }

                // One finger draws; paint() returning true skips the point without moving
                // mOldX/mOldY, so spacing is measured from the last mark actually drawn.
                if (mMode == 1) {
                    mDrawPath.lineTo(x, y);

                    if (paint(x, y, pixel, event)) return true;

                    mOldX = x;
                    mOldY = y;

                }
                break;
            case MotionEvent.ACTION_UP:
                // ACTION_UP resets the finger count and the pan midpoint whatever happened during
                // the gesture.
                mMode = 0;
                mPreviousPoint = null;//双指平移抬手后重置
                mDrawPath.lineTo(x, y);
                // A stroke is only committed and saved as an undo step if no two-finger pan or
                // pinch happened during this gesture.
                if (!mIsPan){//非移动绘制图片
                    if(paint(x, y, pixel, event)) return true;
                    savePaintStep();
                }
                mIsPan = false;
                break;
        }

        invalidate();
        return true;
    }


    private int mMode;

    /**
     * Draws one mark for the current mode at canvas coordinates (x, y); returns true when the
     * point is skipped or cannot be drawn, and false after drawing.
     */
    private boolean paint(float x, float y, int pixel, MotionEvent event) {
        switch (mPaintMode) {
            case MODE_COLOR:

                if (true) {
                    // The whole accumulated path is drawn again on every move.
                    mDrawCanvas.drawPath(mDrawPath, mDrawPaint);
                    break;
                }

            case MODE_PAINTER:
                // Brush decoding runs on a background thread, so no stamps are drawn until it
                // finishes.
                if (mCopiedBrushBitmap == null) {
                    return true;
                }

                float scale = getScale(mInvertMatrix);
                // A stamp is skipped unless the finger moved more than 15% of the scaled brush
                // size on some axis; a 100px brush at scale 0.5 needs 7.5px. ACTION_UP always
                // stamps.
                if (event.getAction() != MotionEvent.ACTION_UP && Math.abs(x - mOldX) <= mCopiedBrushBitmap.getWidth()
                        * scale * adjustPainter_spacing && Math.abs(y - mOldY) <= mCopiedBrushBitmap.getHeight() * scale * adjustPainter_spacing) {
                    return true;
                }

                changeBrushColor(pixel, mCopiedBrushBitmap);

                // Angle from the last stamped point to this one, so each stamp turns along the
                // stroke direction.
                mBrushAngle = calcRotateAngle(x, y, mOldX, mOldY);

                mBrushMatrix.setRotate(mBrushAngle, x, y);

                // The scale combines size ratio, inverse zoom and adjustPainter_size, keeping
                // stamps the same size on screen at any zoom.
                mBrushMatrix.postScale(mSizeRatio * scale * adjustPainter_size, scale * mSizeRatio * adjustPainter_size);// 预览效果 尺寸 X
                if (mRotatedBrushBitmap != null && !mRotatedBrushBitmap.isRecycled()) {// 释放上次的笔刷bitmap
                    mRotatedBrushBitmap.recycle();
                    mRotatedBrushBitmap = null;
                }
                mRotatedBrushBitmap = Bitmap
                        .createBitmap(mCopiedBrushBitmap, 0, 0, mCopiedBrushBitmap.getWidth(),
                                mCopiedBrushBitmap.getHeight(), mBrushMatrix, false);

                // The new bitmap is centred on the touch point by subtracting half its size.
                mDrawCanvas.drawBitmap(mRotatedBrushBitmap,
                        x - mRotatedBrushBitmap.getWidth() / 2,
                        y - mRotatedBrushBitmap.getHeight() / 2,
                        mCanvasPaint);

                // Angle, point and colour are recorded so drawBySingleStep can replay the stamp.
                mBrushPoints
                        .add(new PaintStep.BrushPoint(mBrushAngle, new Point((int) x, (int) y),
                                pixel));
                break;
            case MODE_MOSAIC:
                // A new cell is drawn only after the finger moves more than one cell on some axis;
                // ACTION_UP always draws.
                if (event.getAction() != MotionEvent.ACTION_UP
                        && Math.abs(x - mOldX) <= mMosaicSize
                        && Math.abs(y - mOldY) <= mMosaicSize) {
                    return true;
                }

                mDrawPaint.setColor(pixel);
                // Snaps to the grid cell that holds the point; with 46px cells, x = 100 fills 92
                // to 138.
                mDrawCanvas.drawRect(((int) x / mMosaicSize) * mMosaicSize,
                        ((int) y / mMosaicSize) * mMosaicSize,
                        ((int) x / mMosaicSize + 1) * mMosaicSize,
                        ((int) y / mMosaicSize + 1) * mMosaicSize, mDrawPaint);
                mBrushPoints.add(new PaintStep.BrushPoint(new Point((int) x, (int) y), pixel));

                break;
            case MODE_PATTERN:
                if (mPatternsList == null || mPatternsList.size() == 0) {
                    return true;
                }

                // Needs movement of at least half the width of the current pattern plus half the
                // width of the next one; the y test also uses widths.
                if (event.getAction() != MotionEvent.ACTION_UP
                        && Math.abs(x - mOldX) < (mPatternsList
                        .get((mPatternIndex + 1) % mPatternsList.size()).getWidth() / 2 + mPatternsList
                        .get(mPatternIndex % mPatternsList.size()).getWidth() / 2)
                        && Math.abs(y - mOldY) < (mPatternsList
                        .get((mPatternIndex + 1) % mPatternsList.size()).getWidth() / 2 + mPatternsList
                        .get(mPatternIndex % mPatternsList.size()).getWidth() / 2)
                        ) {
                    return true;
                }
                // Pre-increment: the first stamp after switchToPatternMode uses pattern 1. With 3
                // patterns, index 3 picks 3 % 3 = 0.
                Bitmap bitmap = mPatternsList.get(++mPatternIndex % mPatternsList.size());
                mDrawCanvas.drawBitmap(bitmap, x - bitmap.getWidth() / 2, y
                        - bitmap.getHeight() / 2, mCanvasPaint);

                // The stored index is the one after incrementing, which replay also reads modulo
                // the count.
                mPatternPoints.add(new PaintStep.PatternPoint(new Point((int) x, (int) y),
                        mPatternIndex));

                if (mPatternIndex == mPatternsList.size()) {
                    mPatternIndex = 0;
                }
                break;
        }
        return false;
    }

    /**
     * Crops the image area out of the canvas, dropping the margins. For a 1125×2000 portrait
     * canvas with ratio 0.5, it cuts x from 62 with width 1000. Any failure, including no canvas
     * yet, returns null.
     */
    public Bitmap getImageBitmap() {
        Bitmap bitmap = null;
        try{
            try {
            if (mIsPortrait) {
                bitmap = Bitmap.createBitmap(mCanvasBitmap, (int) Math.abs(mCanvasBitmap.getWidth() - mCanvasBitmap.getHeight()*mImageSizeRatio) / 2, 0, (int) (mCanvasBitmap.getHeight() * mImageSizeRatio), mCanvasBitmap.getHeight());

            } else {
                bitmap = Bitmap.createBitmap(mCanvasBitmap, 0, (int) Math.abs(mCanvasBitmap.getHeight() - mCanvasBitmap.getWidth() / mImageSizeRatio) / 2, mCanvasBitmap.getWidth(), (int) (mCanvasBitmap.getWidth() / mImageSizeRatio));

            }
            } catch (IllegalArgumentException e){
                MGVegetaGlass.instance().event("90000012", "e", ErrorLogUtil.getStackTrace(e));
                e.printStackTrace();
            }
        }catch(Throwable e){
        }

        return bitmap;
    }


    /**
     * Canvas和save Bitmap同步撤销操作
     */
    public void undo() {
        // The manager hands back a snapshot that is drawn over the whole canvas at the origin;
        // invalidate is posted so the redraw runs on the view's thread whichever thread calls
        // finish.
        PaintUndoRedoManager.getInstance().unDo(new PaintUndoRedoManager.UndoCallBack() {
            @Override
            public void finish(Bitmap undoBitmap) {
                if (undoBitmap != null) {
                    mDrawCanvas.drawBitmap(undoBitmap, 0, 0, null);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            invalidate();
                        }
                    });
                }
            }
        });
    }


    /**
     * Canvas和save Bitmap同步重做操作
     */
    public void redo() {
        // Same flow as undo, using the manager's redo snapshot.
        PaintUndoRedoManager.getInstance().reDo(new PaintUndoRedoManager.RedoCallBack() {
            @Override
            public void finish(Bitmap redoBitmap) {
                if (redoBitmap != null) {
                    mDrawCanvas.drawBitmap(redoBitmap, 0, 0, null);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            invalidate();
                        }
                    });
                }
            }
        });
    }


    /**
     * 保存一次涂抹步骤
     */
    private void savePaintStep() {
        // Called after each committed stroke and at the start of each pinch; resetting the path
        // keeps the next colour stroke from redrawing the old one.
        PaintUndoRedoManager.getInstance().addToUndoList(mCanvasBitmap);
        mDrawPath.reset();
    }

    /**
     * 回复一连串绘画步骤
     */
    public void drawByPaintSteps(ArrayList<PaintStep> paintSteps) {
        // Needs a canvas already built by onDraw, because it reuses the offsets, mIsPortrait and
        // the inverse base fit from that build.
        mDrawCanvas.drawColor(Color.BLACK);

        float viewWidth = getMeasuredWidth();
        float viewHeight = getMeasuredHeight();

        if (mIsPortrait) {
            // Same centring offsets as onDraw, so replayed points land where they were first
            // drawn.
            mDrawCanvas.drawBitmap(mOriginBitmap, (viewWidth * (mOriginBitmap.getHeight() / viewHeight)
                            - mOriginBitmap.getWidth()) / 2, 0,
                    mCanvasPaint);
        } else {
            mDrawCanvas.drawBitmap(mOriginBitmap, 0, (mOriginBitmap.getWidth() / viewWidth * viewHeight -
                    mOriginBitmap.getHeight()) / 2, mCanvasPaint);
        }

        for (PaintStep paintStep : paintSteps) {
            drawBySingleStep(paintStep);
        }
        invalidate();
    }

    /**
     * 回复单次绘制
     *
     * @param paintStep
     */
    private void drawBySingleStep(PaintStep paintStep) {
        // The step's ratio overwrites the view's mSizeRatio and stays in effect after the replay.
        mSizeRatio = paintStep.mSizeRatio;

        switch (paintStep.mPaintMode) {

            case MODE_COLOR:
                // Rebuilds the inverse matrix from the zoom recorded in the step, so the stroke
                // gets the width it was drawn with.
                paintStep.mScaleMatrix.invert(mInvertMatrix);
                mInvertMatrix.postConcat(mInvertBaseMatrix);
                mDrawPaint.setStrokeWidth(mBrushSize * mSizeRatio * getScale(mInvertMatrix));// 预览效果 尺寸 X
                mDrawPaint.setStyle(Paint.Style.STROKE);
                mDrawPaint.setColor(paintStep.mPaintColor);
                mDrawCanvas.drawPath(paintStep.mDrawPath, mDrawPaint);

                break;
            case MODE_PAINTER:
                BitmapFactory.Options opt = new BitmapFactory.Options();
                opt.inMutable = true;
                // Each brush step decodes its own brush resource and recolours that copy per
                // point.
                Bitmap brushBitmap = BitmapFactory.decodeResource(getResources(), paintStep.mBrushResId, opt);
                Bitmap copiedBrushBitmap = Bitmap.createScaledBitmap(brushBitmap, brushBitmap.getWidth(), brushBitmap.getHeight(), false);
                Iterator<PaintStep.BrushPoint> iterator = paintStep.mBrushPoints.iterator();
                while (iterator.hasNext()) {
                    PaintStep.BrushPoint brushPoint = iterator.next();
                    int x = brushPoint.mPoint.x;
                    int y = brushPoint.mPoint.y;
                    float scale = getScale(mInvertMatrix);

                    changeBrushColor(brushPoint.mBrushColor, copiedBrushBitmap);

                    mBrushMatrix.setRotate(brushPoint.mBrushAngle, x, y);

                    mBrushMatrix.postScale(mSizeRatio * scale * adjustPainter_size, scale * mSizeRatio * adjustPainter_size);// 预览效果 尺寸 X
                    if (mRotatedBrushBitmap != null && !mRotatedBrushBitmap.isRecycled()) {// 释放上次的笔刷bitmap
                        mRotatedBrushBitmap.recycle();
                        mRotatedBrushBitmap = null;
                    }
                    mRotatedBrushBitmap = Bitmap
                            .createBitmap(copiedBrushBitmap, 0, 0, copiedBrushBitmap.getWidth(),
                                    copiedBrushBitmap.getHeight(), mBrushMatrix, false);

                    mDrawCanvas.drawBitmap(mRotatedBrushBitmap,
                            x - mRotatedBrushBitmap.getWidth() / 2,
                            y - mRotatedBrushBitmap.getHeight() / 2,
                            mCanvasPaint);
                }
                break;
            case MODE_MOSAIC:
                mDrawPaint.setStrokeWidth(1);
                mDrawPaint.setStyle(Paint.Style.FILL);

                // Cell size is recomputed from the step's ratio, so the cells match the recorded
                // grid.
                mMosaicSize = (int) (TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                MOSAIC_SIZE_IN_DP, dm) * mSizeRatio); // 预览效果 尺寸 X

                Iterator<PaintStep.BrushPoint> ite = paintStep.mBrushPoints.iterator();
                while (ite.hasNext()) {
                    PaintStep.BrushPoint brush = ite.next();
                    int x = brush.mPoint.x;
                    int y = brush.mPoint.y;
                    mDrawPaint.setColor(brush.mBrushColor);
                    mDrawCanvas.drawRect((x / mMosaicSize) * mMosaicSize,
                            (y / mMosaicSize) * mMosaicSize,
                            (x / mMosaicSize + 1) * mMosaicSize,
                            (y / mMosaicSize + 1) * mMosaicSize, mDrawPaint);
                }

                break;
            case MODE_PATTERN:
                // A pattern step decodes its own list at the step's ratio, and its stored index
                // picks the same bitmap as at drawing time (stored 3 with 3 patterns gives 0).
                int[] patternResIds = paintStep.mPatternResIds;
                List<Bitmap> patternsBitmap = new ArrayList<Bitmap>();

                if (patternResIds == null) {
                    break;
                }

                for (int patternResId : patternResIds) {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                            patternResId);
                    Bitmap copiedBitmap = Bitmap.createScaledBitmap(bitmap,
                            (int) (bitmap.getWidth() * mSizeRatio * mExtraPatternSizeRatio),
                            (int) (bitmap.getHeight() * mSizeRatio * mExtraPatternSizeRatio), false);
                    patternsBitmap.add(copiedBitmap);
                }

                Iterator<PaintStep.PatternPoint> it = paintStep.mPatternPoints.iterator();
                while (it.hasNext()) {
                    PaintStep.PatternPoint patternPoint = it.next();
                    int x = patternPoint.mPoint.x;
                    int y = patternPoint.mPoint.y;
                    Bitmap bitmap = patternsBitmap.get(patternPoint.mPatternIndex % patternsBitmap.size());
                    mDrawCanvas.drawBitmap(bitmap, x - bitmap.getWidth() / 2, y
                            - bitmap.getHeight() / 2, mCanvasPaint);
                }

                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Closes the step manager and empties the shared undo/redo lists and folder when the view
        // leaves the window.
        PaintStepManager.getInstance(this).close();
        PaintUndoRedoManager.getInstance().clearUndoRedoList();
        PaintUndoRedoManager.getInstance().clearUndoRedoFolder();
        super.onDetachedFromWindow();
    }

    /**
     * 重载setImageBitmap方法
     *
     * @param bitmap
     */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // The flag is set before the image changes, so the next canvas build also stores the reset
        // matrices.
        mReplaceInitMatrix = true;
        super.setImageBitmap(bitmap);
        setPaintImageBitmap(bitmap);
    }

    /**
     * 设置需要绘制的Bitmap
     *
     * @param bitmap
     */
    public void setPaintImageBitmap(Bitmap bitmap) {
        // A null bitmap is ignored and the previous image stays.
        if (bitmap != null) {
            mOriginBitmap = bitmap;
            // Makes the next onDraw rebuild the canvas from the new image.
            mBitmapCreated = false;
            // An image of 1000×2000 gives 0.5.
            mImageSizeRatio = (float) mOriginBitmap.getWidth() / (float) mOriginBitmap.getHeight();

            mIsPortrait = isPortraint();

            invalidate();
        }
    }

    /**
     * True when the image aspect is at most the view aspect; 0.5 against 1080/1920 = 0.5625 is
     * portrait. Equal aspects count as portrait.
     */
    private boolean isPortraint() {
        float viewWidth = getMeasuredWidth();
        float viewHeight = getMeasuredHeight();
        if (mImageSizeRatio > viewWidth / viewHeight) {
            return false;
        }
        return true;
    }

    /**
     * 开始动画，画布内容为空
     * 画布结束动画时，内容复原
     *
     * @param isAnimating
     */
    public void setIsAnimating(boolean isAnimating) {
        // While animating, the ImageView shows a still bitmap: the original if no canvas exists,
        // otherwise the cropped painted image. Ending the animation clears it so only the canvas
        // shows.
        this.isAnimating = isAnimating;
        if (!isAnimating) {
            super.setImageBitmap(null);
        }else{
            if (mCanvasBitmap == null){
                super.setImageBitmap(mOriginBitmap);
            }else{
                super.setImageBitmap(getImageBitmap());
            }
        }
    }

    /**
     * The rebuild on the next draw makes a new canvas from mOriginBitmap, so painting done on the
     * old canvas is not carried over.
     */
    public void resizeImage() {
        mBitmapCreated = false;
        mIsPortrait = isPortraint();

        invalidate();
    }

    public void switchToColorMode(int color) {
        setPaintMode(PAINTMODE.MODE_COLOR);
        mDrawPaint.setColor(color);
        mPaintColor = color;
    }

    /**
     * 初始化笔刷bitmap,提高反应速度
     *
     * @param resId
     */
    public void switchToPainterMode(final int resId) {
        // A resId of 0 keeps the previous brush; a new one is decoded on a background thread, and
        // mCopiedBrushBitmap is replaced only when it finishes.
        setPaintMode(PAINTMODE.MODE_PAINTER);
        if (resId != 0) {
            mBrushResId = resId;
            new Thread(new Runnable() {
                public void run() {
                    BitmapFactory.Options opt = new BitmapFactory.Options();
                    opt.inMutable = true;
                    mBrushBitmap = BitmapFactory.decodeResource(getResources(), resId, opt);
                    mCopiedBrushBitmap = Bitmap.createScaledBitmap(mBrushBitmap, mBrushBitmap.getWidth(), mBrushBitmap.getHeight(), false);
                }

            }).start();
        }
    }


    public void switchToMosaicMode() {
        setPaintMode(PAINTMODE.MODE_MOSAIC);
    }

    /**
     * The index is reset before the patterns reload, so a new pattern set starts its cycle again.
     */
    public void switchToPatternMode(int... patternResIds) {
        mPatternIndex = 0;
        setPaintMode(PAINTMODE.MODE_PATTERN);
        setPatterns(patternResIds);
    }

    private int mBrushResId;

    private PAINTMODE mPaintMode;

    public void setPaintMode(PAINTMODE mode) {
        this.mPaintMode = mode;
    }

    /**
     * 在第一次调用之后Res将被存储
     *
     * @param patternResIds
     */
    public void setPatterns(final int... patternResIds) {
        // Null or empty ids keep the current patterns. Otherwise the list is emptied at once and
        // refilled on a background thread; a 200px pattern at ratio 0.647 becomes 200 × 0.647 ×
        // 0.5 ≈ 64px.
        if (mPatternsList == null || patternResIds == null || patternResIds.length == 0) {
            return;
        }
        mPatternResIds = patternResIds;
        mPatternsList.clear();
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int patternResId : patternResIds) {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                            patternResId);
                    Bitmap copiedBitmap = Bitmap.createScaledBitmap(bitmap,
                            (int) (bitmap.getWidth() * mSizeRatio * mExtraPatternSizeRatio),
                            (int) (bitmap.getHeight() * mSizeRatio * mExtraPatternSizeRatio), false);
                    mPatternsList.add(copiedBitmap);
                }
            }

        }).start();
    }

    float mSizeRatio = 0.64705884f;

    /**
     * Patterns are decoded again at the new ratio; colour, brush and mosaic sizes pick it up at
     * the next stroke.
     */
    public void setSizeRatio(float ratio) {
        mSizeRatio = ratio;
        setPatterns(mPatternResIds);
    }

    /**
     * Paint颜色变换
     *
     * @param brushColor
     */
    public void changeBrushColor(int brushColor, Bitmap brushBitmap) {
        // Keeps each pixel's alpha and replaces its RGB with brushColor's; pixels equal to fully
        // transparent black stay unchanged. The bitmap must be mutable for setPixels.
        if (brushBitmap != null) {
            int bitmapWidth = brushBitmap.getWidth();
            int bitmapHeight = brushBitmap.getHeight();
            int[] pixels = new int[bitmapWidth * bitmapHeight];
            brushBitmap.getPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);

            for (int i = 0; i <= (bitmapWidth * bitmapHeight - 1); i++) {
                if (pixels[i] != Color.argb(0, 0, 0, 0)) {
                    pixels[i] = Color.argb(Color.alpha(pixels[i]),
                        Color.red(brushColor), Color.green(brushColor), Color.blue(brushColor));
                }
            }
            brushBitmap.setPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
        }
    }

    /**
     * 计算坐标差值的角度
     *
     * @param stopX
     * @param stopY
     * @param startX
     * @param startY
     * @return 相对于水平向右方向，沿顺时针方向的角度
     */
    public static float calcRotateAngle(float stopX, float stopY, float startX,
                                        float startY) {
        // Screen y grows downward, so atan2 gives a clockwise angle, and negatives are moved into
        // 0 to 360. From (0,0) to (0,10) gives 90; to (0,−10) gives −90, then 270.
        float rotateAngle = (float) Math.toDegrees(Math.atan2(stopY - startY,
                stopX - startX));
        if (rotateAngle < 0) {
            rotateAngle = 360 + rotateAngle;
        }
        return rotateAngle;
    }

    /**
     * Straight-line distance between the two points.
     */
    public static float calcDistance(float p1X, float p1Y, float p2X, float p2Y) {
        return (float) Math.sqrt(Math.pow(p1X - p2X, 2) + Math.pow(p1Y - p2Y, 2));
    }


    /**
     * Overwrites the shared mMatrixValues array on each call.
     */
    private double getValue(Matrix matrix, int valueIndex) {
        matrix.getValues(mMatrixValues);

        return mMatrixValues[valueIndex];
    }

    public float getScale(Matrix matrix) {
        // Length of the transformed x axis, sqrt(scaleX² + skewY²), which ignores rotation; for
        // the inverse matrix it is one over the total on-screen scale.
        return (float) Math.sqrt((float) Math.pow(getValue(matrix, Matrix.MSCALE_X), 2) + (float) Math.pow(getValue(matrix, Matrix.MSKEW_Y), 2));
    }

    private Matrix getDrawMatrix() {
        // Reuses a single matrix: the base fit is applied first, then zoom and pan.
        mDrawMatrix.reset();
        mDrawMatrix.postConcat(mBaseMatrix);
        mDrawMatrix.postConcat(mScaleMatrix);
        return mDrawMatrix;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();

        if (scaleFactor != 1) {
            float scale = getScale(mScaleMatrix);

            float focusX = detector.getFocusX();
            float focusY = detector.getFocusY();

            if (mOldScaleX == Integer.MAX_VALUE) {
                mOldScaleX = focusX;
            }
            if (mOldScaleY == Integer.MAX_VALUE) {
                mOldScaleY = focusY;
            }

            // At minimum zoom, shrinking is ignored.
            if (scale <= SCALE_MIN && scaleFactor < 1) {
                return true;
            }
            // A fast pinch-in, with a factor below 0.9 in one event while zoomed, makes the next
            // onDraw restore the stored fit and zoom.
            if (scale > SCALE_MIN && scaleFactor < 0.9f) {
                mBackToInitMatrix = true;
                invalidate();
                return true;
            }
            if (scale >= SCALE_MAX && scaleFactor > 1) {
                return true;
            }

            // Clamps the factor so zoom stays between 1 and 3; at 2.5, a factor of 1.5 becomes
            // 1.2, ending at exactly 3.
            if (scale * scaleFactor < SCALE_MIN) {
                scaleFactor = SCALE_MIN / scale;
            } else if (scale * scaleFactor > SCALE_MAX) {
                scaleFactor = SCALE_MAX / scale;
            }

            mScaleMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            mOldScaleX = focusX;
            mOldScaleY = focusY;

            invalidate();
            return true;
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        mIsScaling = true;

        // 缩放开始时保存当前步骤
        savePaintStep();
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        //延时200毫秒后，修改标记
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mIsScaling = false;
            }
        }, 200);

        // Reset so the next pinch records its focus afresh.
        mOldScaleX = Integer.MAX_VALUE;
        mOldScaleY = Integer.MAX_VALUE;
    }

    /**
     * Chosen through setPaintMode or the switchTo methods; onTouchEvent, paint and
     * drawBySingleStep switch on it.
     */
    public enum PAINTMODE {
        MODE_COLOR,
        MODE_PAINTER,
        MODE_MOSAIC,
        MODE_PATTERN
    }

    private OnGetTouchColorListener mListener;

    public void setOnGetTouchColorListener(OnGetTouchColorListener listener) {
        this.mListener = listener;
    }

    /**
     * 获取触摸点颜色的回调
     */
    public interface OnGetTouchColorListener {
        /**
         * Called on every touch event with the canvas pixel under the finger, including during
         * pans.
         */
        void onGetTouchColor(int color);
    }

    public void setOnPaintRecordChangeListener(OnPaintRecordChangeListener listener) {
        // The listener is registered with PaintStepManager, not stored in this view.
        PaintStepManager.getInstance(this).setListener(listener);
    }

    /**
     * 记录一次绘制步的监听
     */
    public interface OnPaintRecordChangeListener {
        void onUndoRecordChange(boolean hasRecord);

        void onRedoRecordChange(boolean hasRecord);

        void onFirstPaint();
    }

}
