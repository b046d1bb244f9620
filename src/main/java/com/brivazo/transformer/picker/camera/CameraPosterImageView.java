/*
 * Shows a poster bitmap over the view that the user can drag with one finger, pinch-scale with
 * two, and mirror. onDraw draws the bitmap with mSupportMatrix, and dstRect holds the poster's
 * on-screen bounds under that matrix. initLayout places the poster in a bottom corner with a third
 * of it past the view edges. Drag and pinch both keep the poster within getViewBoundary, which is
 * the view rectangle grown by a third of the poster's size. A horizontal fling calls the slide
 * listener only if no event of that gesture landed on the poster, and drawPoster renders the
 * poster onto another bitmap with the same matrix.
 */
package com.brivazo.transformer.picker.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import com.brivazo.transformer.picker.view.SlideLayout.SlideListenner;

@SuppressLint("FloatMath")
public class CameraPosterImageView extends ImageView implements GestureDetector.OnGestureListener,
        ScaleGestureDetector.OnScaleGestureListener {

    public CameraPosterImageView(Context context) {
        this(context, null);
    }

    public CameraPosterImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, and init must run before any layout or touch event, because
     * onLayout and onTouchEvent use the matrices, rectangles and detectors it creates.
     */
    public CameraPosterImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }
    
    /**
     * Chooses the bottom corner that initLayout places the poster in; any value other than RIGHT,
     * including null, leaves it at the bottom left.
     */
    public enum INIT_POSITION {
    	LEFT,
    	RIGHT
    }
    
    public enum Type {
		/**
		 * 居中填充、缩放
		 */
		CENTER_CROP, 
		/**
		 * 居中、缩放
		 */
		CENTER_INSIDE;
	}

    /**
     * onTouchEvent sets this to DRAG on a single-finger down, to SCALE whenever more than one
     * pointer is down, and to null when the gesture ends; only DRAG lets moves translate the
     * poster.
     */
    enum OPERATION {
        /**
         * 拖拽
         */
        DRAG, 
        /**
         * 缩放
         */
        SCALE;
    }

    private final float[] mMatrixValues = new float[9];

    protected float mRatio = 1.0f;
    /**
     * View bounds in the view's own coordinates; only right and bottom are set (in onLayout), so
     * left and top stay 0.
     */
    protected RectF mCropRect;
    private RectF mBoundaryRect;

    private Matrix mBaseMatrix;
    /**
     * Holds the poster's translate, scale and mirror; onDraw and drawPoster both draw the bitmap
     * with it, so a change shows only after an invalidate.
     */
    private Matrix mSupportMatrix;
    private Matrix mDrawMatrix;
    public Bitmap mPostBitmap;
    private INIT_POSITION mInitPosition;
    private int mRotation = 0;
    private int mImageWidth;
    private int mImageHeight;
    protected Paint mPaint;
    private int mDisplayW;
    private int mDisplayH;
    /**
     * Poster bounds in bitmap pixels; every update of dstRect maps this rectangle through
     * mSupportMatrix.
     */
    private RectF originRect;

    private GestureDetector mDetector;
    private ScaleGestureDetector mScaleGestureDetector;

    private OPERATION mOperation;

	private int mLastX;
	private int mLastY;
    
    public SlideListenner mSlideListenner;
    
    private static final float MIN_SCALE = 0.3f;
    private static final float MAX_SCALE = 4.0f;
    /**
     * Fraction of the poster's width or height that may hang outside the view, used both for the
     * starting position and for getViewBoundary.
     */
    private static final float POST_VISIABLE_RATIO = 1f / 3f;

    /**
     * Hit tests, clamping and the scale pivot all read this rectangle, so it must be remapped
     * after every change to mSupportMatrix.
     */
    private RectF dstRect;

    private float mScaleMax = 3.0f;

    private void init() {
        mDetector = new GestureDetector(this);
        mScaleGestureDetector = new ScaleGestureDetector(getContext(), this);

        mBaseMatrix = new Matrix();
        mDrawMatrix = new Matrix();
        mSupportMatrix = new Matrix();

        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        mCropRect = new RectF();
        mBoundaryRect = new RectF();

        setScaleType(ScaleType.MATRIX);
        setClickable(true);
        dstRect = new RectF();
    }
    
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mCropRect.right = getWidth();
		mCropRect.bottom = getHeight();
		
       // A layout change re-runs initLayout, which resets mSupportMatrix and so discards any drag,
       // pinch or flip done so far.
       if (changed) {
    	   initLayout(mPostInitScale);
    }
    }
    
    
    @Override
    protected void onAttachedToWindow() {
    	super.onAttachedToWindow();
    }
    
    @Override
    protected void onDetachedFromWindow() {
    	super.onDetachedFromWindow();
    }
    
    /**
     * Scale passed with the last setPosterImage; getInitPostWidth and getInitPostHeight multiply
     * by it, and onLayout passes it back to initLayout.
     */
    private float mPostInitScale = 1;

	public void setPosterImage(Bitmap bitmap, INIT_POSITION initPosition) {
	    setPosterImage(bitmap, initPosition, 1);
	}

    public void setPosterImage(Bitmap bitmap, INIT_POSITION initPosition, float scale) {
        this.mInitPosition = initPosition;
        mPostBitmap = bitmap;
        mPostInitScale = scale;
        initLayout(scale);
    }
    
    /**
     * Swaps only the bitmap: the matrix, originRect and dstRect keep the previous poster's
     * geometry until initLayout runs again.
     */
    public void setPosterImage(Bitmap bitmap) {
    	this.mPostBitmap = bitmap;
    	this.postInvalidate();
	}
    
    public Bitmap getPosterImage() {
    	return mPostBitmap;
	}

    public void initLayout() {
    	initLayout(1);
    }
    
    /**
     * 调用该方法初始化封面图片的位置
     */
    public void initLayout(float scale) {
    	// Returns without doing anything until a bitmap is set, so a layout pass before
    	// setPosterImage places nothing.
    	if (mSupportMatrix == null || mPostBitmap == null) {
            return;
    	}
    	mSupportMatrix.reset();
    	if (scale != 1) {
    	    scalePoster(scale);
        }
        originRect = new RectF(0, 0, mPostBitmap.getWidth(), mPostBitmap.getHeight());
        dstRect = new RectF(0, 0, mPostBitmap.getWidth(), mPostBitmap.getHeight());
        // Example: a 300x300 bitmap at scale 1 in a 1080x1920 view gives left = -100 and top =
        // 1920 - 300 + 100 = 1720, so a third of the poster sits past the left and bottom edges;
        // for RIGHT, left = 1080 - 300 + 100 = 880, so it overhangs the right edge by 100.
        int left = -(int) (getInitPostWidth() * POST_VISIABLE_RATIO);
        int top = (int) (getHeight() - getInitPostHeight()+ getInitPostHeight()  * POST_VISIABLE_RATIO);
        if (mInitPosition == INIT_POSITION.RIGHT) {
            left = (int) (getWidth() - getInitPostWidth() + getInitPostWidth()  * POST_VISIABLE_RATIO);
        }
        // The translate comes after any scale from scalePoster, so the offset is in view pixels
        // and is not scaled.
        mSupportMatrix.postTranslate(left, top);
        mSupportMatrix.mapRect(dstRect, originRect);
        postInvalidate();
    }
    
    public float getInitPostWidth() {
    	return mPostBitmap != null ? mPostBitmap.getWidth() * mPostInitScale : 0;
	}
    
    public float getInitPostHeight() {
    	return mPostBitmap != null ? mPostBitmap.getHeight() * mPostInitScale : 0;
	}
    
    /**
	 * 缩放封面图片
	 * @param scaleFacor 缩放因子
	 */
    public void scalePoster(float scaleFacor) {
    	float px = getScaleCenterX();
    	float py = getScaleCenterY();
    	// Scales about the origin, not about the poster; initLayout calls this right after reset
    	// and before translating, so the scaled poster's top-left corner still lands on the
    	// computed corner.
    	mSupportMatrix.postScale(scaleFacor, scaleFacor, 0, 0);
    }
    
    private boolean isImageRotated() {
        // True only for quarter turns, where width and height swap; a negative angle such as -90
        // leaves a negative remainder and counts as not rotated.
        return mRotation % 360 == 90 || mRotation % 360 == 270;
    }

	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
        if (dstRect == null || mPostBitmap == null) {
            return;
        }
        canvas.drawBitmap(mPostBitmap, mSupportMatrix, mPaint);
	
	}
	
	@Override
    public boolean onTouchEvent(MotionEvent ev) {
		// Every event goes to the GestureDetector first, so onFling sees the final ACTION_UP
		// before enableFling is reset below.
		mDetector.onTouchEvent(ev);
		// ACTION_POINTER_UP still reports two pointers, so it lands here and not in the switch;
		// mOperation stays SCALE, and a remaining finger does not drag until a new ACTION_DOWN.
		if (ev.getPointerCount() > 1) {
			mOperation = OPERATION.SCALE;
			return mScaleGestureDetector.onTouchEvent(ev);
		}

		int x = (int) ev.getX();
		int y = (int) ev.getY();
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		    mOperation = OPERATION.DRAG;
			mLastX = x;
			mLastY = y;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_POINTER_UP:
			mLastX = 0;
			mLastY = 0;
			mOperation = null;
			enableFling = true;
			break;
		case MotionEvent.ACTION_MOVE:
			// dispatchTouchEvent clears enableFling whenever an event falls inside the poster, so
			// the moves of a gesture that never touched the poster are swallowed here without
			// dragging.
			if (enableFling) {
				return true;
			}
			if (mOperation == OPERATION.DRAG) {
				int deltaX = x - mLastX;
				int deltaY = y - mLastY;

				// tempRect is the same object as dstRect, so the mapRect below updates dstRect in
				// place.
				RectF tempRect = dstRect;
				RectF boundary = getViewBoundary();

				// 限制拖拽后封面不超出可视边界
				if (boundary.contains(tempRect)) {
					if (tempRect.left + deltaX < boundary.left) {
						deltaX = (int) (boundary.left - tempRect.left);
					}
					if (tempRect.right + deltaX > boundary.right) {
						deltaX = (int) (boundary.right - tempRect.right);
					}
					if (tempRect.bottom + deltaY < mCropRect.bottom) {
						deltaY = (int) (mCropRect.bottom - tempRect.bottom);
					}
				} else {
					if (tempRect.left + deltaX < boundary.left) {
						deltaX = (int) (boundary.left - tempRect.left);
					} else if (tempRect.right + deltaX > boundary.right) {
						deltaX = (int) (boundary.right - tempRect.right);
					}
					if (tempRect.bottom + deltaY > boundary.bottom) {
						deltaY = (int) (boundary.bottom - tempRect.bottom);
					}
				}

				Log.e("debug", "deltaY:" + deltaY);	
				mSupportMatrix.postTranslate(deltaX, deltaY);
				mSupportMatrix.mapRect(tempRect, originRect);
				setImageMatrix(getDrawMatrix());

				mLastX = x;
				mLastY = y;
			} 
			break;
		default:
			break;
		}
		// If the point is outside the poster, the event is reported as not handled, whatever the
		// superclass returned.
		boolean handled = super.onTouchEvent(ev);
		if(!dstRect.contains(x, y)){
			handled = false;
		}
		return handled;
    }
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int x = (int)ev.getX();
		int y = (int)ev.getY();
		// Runs before onTouchEvent for the same event, which lets onTouchEvent and onFling see the
		// cleared flag.
		if(dstRect.contains(x, y)){
			enableFling = false;
		}
		boolean result = super.dispatchTouchEvent(ev);
		Log.e("debug", "[onTouchEvent] dispatchTouchEvent evetn:" + ev.getAction() + " result:" + result);
		return result;
	}

    /**
     * Example: a 1080x1920 view with a 300x300 poster gives a boundary of (-100, -100, 1180,
     * 2020); the margin grows with the poster.
     */
    public RectF getViewBoundary() {
		RectF rect = new RectF();
		rect.set(mCropRect);
		rect.left -= POST_VISIABLE_RATIO * dstRect.width();
		rect.top -= POST_VISIABLE_RATIO * dstRect.height();
		rect.right += POST_VISIABLE_RATIO * dstRect.width();
		rect.bottom += POST_VISIABLE_RATIO * dstRect.height();
		return rect;
	}

    public float getScaleCenterX() {
    	return dstRect.left + (dstRect.width() / 2f);
    }
    
    public float getScaleCenterY() {
    	// The pivot's y is the view's bottom edge, not the poster's centre, so pinching moves
    	// points above it away from the bottom.
    	return mCropRect.height();
    }
    
    float scaleCenterX, scaleCenterY;
    
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scale = detector.getScaleFactor();

        if (scale != 1f) {
            float currentScale = getScale(mSupportMatrix);

            float px = getScaleCenterX();
            float py = getScaleCenterY();

            float targetScale = currentScale * scale;
            // Example: a current scale of 1 with factor 1.1 gives 1.1 and proceeds, but 3.9 with
            // 1.1 gives 4.29 and the step is ignored; returning true makes the detector treat the
            // rejected factor as used, so it does not build up.
            if (targetScale < MIN_SCALE || targetScale > MAX_SCALE) {
                return true;
            }

            /**
             * 缩放的时候的操作
             * 对maxtrix进行缩放，使缩放后的矩形不越界
             * */  
            measureMatrix.set(mSupportMatrix);
            // The trial runs on measureMatrix, so mSupportMatrix changes only if the shifted
            // result fits; right is checked after left, so when both sides overflow the right-side
            // shift wins.
            measureMatrix.postScale(scale, scale, px, py);
            measureMatrix.mapRect(measureRect, originRect);
            RectF tempRect = measureRect;
            RectF boundary = getViewBoundary();

            float deltaX = 0f;
            float deltaY = 0f;

            if (tempRect.left < boundary.left) {
                deltaX = boundary.left - tempRect.left;
            }

            if (tempRect.right > boundary.right) {
                deltaX = boundary.right - tempRect.right;
            }
            Log.d("scale", "x==>" + deltaX);
            

            if (tempRect.bottom > boundary.bottom) {
                deltaY = boundary.bottom - tempRect.bottom;
            }

            measureMatrix.postTranslate(deltaX, deltaY);
            measureMatrix.mapRect(measureRect, originRect);
            RectF tempBoundary = measureRect;
            // If the shift still leaves the poster outside the boundary, for example because it is
            // wider than the boundary, this pinch step is discarded.
            if (boundary.contains(tempBoundary)) {
            	mSupportMatrix.set(measureMatrix);
                mSupportMatrix.mapRect(dstRect, originRect);
                setImageMatrix(getDrawMatrix());
            }
        }

        return true;
    }

    Matrix measureMatrix = new Matrix();
    
    public float getScale(Matrix matrix) {
        // Length of the transformed x axis, sqrt(MSCALE_X² + MSKEW_Y²), which stays positive after
        // flip's negative x scale; a plain scale of 2 gives sqrt(4 + 0) = 2.
        return FloatMath.sqrt((float) Math.pow(getValue(matrix, Matrix.MSCALE_X), 2) + (float) Math.pow(getValue(matrix, Matrix.MSKEW_Y), 2));
    }

    private float getValue(Matrix matrix, int whichValue) {
        // mMatrixValues is a shared scratch array that each call overwrites.
        matrix.getValues(mMatrixValues);
        return mMatrixValues[whichValue];
    }

    private float getViewCenterX() {
        return getWidth() / 2;
    }

    public float getViewCenterY() {
        return getHeight() / 2;
    }

    RectF measureRect = new RectF();
    
    /**
     * Applies the rotation first, then mBaseMatrix, then mSupportMatrix; when mRotation is a
     * multiple of 360, only base and then support are applied.
     */
    private Matrix getDrawMatrix() {
        mDrawMatrix.reset();
        if (mRotation % 360 != 0) {
            // 不是正常的方向
            boolean rotated = isImageRotated();
            int cropWidth = rotated ? mImageHeight : mImageWidth;
            int cropHeight = rotated ? mImageWidth : mImageHeight;

            mDrawMatrix.postRotate(mRotation, mImageWidth / 2, mImageHeight / 2);

            // 一般新的图片宽高都会变化
            if (rotated) {
                // Example: a 400x200 image at 90 degrees has cropWidth 200 and cropHeight 400, and
                // the shift of (-100, 100) moves the rotated image's top-left corner back to the
                // origin.
                int deltaX = (cropWidth - mImageWidth) / 2;
                int deltaY = (cropHeight - mImageHeight) / 2;
                mDrawMatrix.postTranslate(deltaX, deltaY);
            }
        }

        mDrawMatrix.postConcat(mBaseMatrix); // 图片的自带的base操作
        mDrawMatrix.postConcat(mSupportMatrix); // 支持操作

        return mDrawMatrix;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        Log.e("onScale", "[onScaleBegin]");
        scaleCenterX = getScaleX();
        scaleCenterY = getScaleY();
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float v, float v2) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
    }
    
    /**
     * True between gestures; dispatchTouchEvent clears it when an event hits the poster, and
     * ACTION_UP or ACTION_CANCEL sets it again.
     */
    private boolean enableFling = true;
    
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float vX, float vY) {
    	if (enableFling) {
    		// Only horizontal travel counts, and it must exceed 150 px between the first and last
    		// events; a positive vX, meaning a rightward fling, selects the previous item.
    		int distance = Math.abs((int) (e1.getX() - e2.getX()));
            if (mSlideListenner != null && distance > 150) {
                if (vX > 0) {// 显示前一张图片
                    mSlideListenner.slideToPre();
                } else {// 显示后一张图片
                    mSlideListenner.slideToNext();
                }
            }
			return false;
		}
    	return false;
    }
    
    /**
     * 翻转方法
     */
    public void flip() {
    	// originRect stays null until initLayout has run with a bitmap, so flipping before that
    	// does nothing.
    	if (mSupportMatrix == null || dstRect == null  ||originRect == null) {
        	return;
        }
    	final int centerY = (int) dstRect.centerY();
        final int centerX = getWidth()/2;
        // Mirrors about the view's centre x: a poster spanning x 100..400 in a 1080-wide view ends
        // at 680..980. The y pivot has no effect because the y scale is 1.
        mSupportMatrix.postScale(-1.0f, 1.0f, centerX, centerY);
        mSupportMatrix.mapRect(dstRect, originRect);
        setImageMatrix(getDrawMatrix());
        invalidate();
    }
    
    /**
     * 渲染封面
     * @param videoBitmap 底图
     * @return 绘制了封面的底图
     */
    public Bitmap drawPoster(Bitmap videoBitmap) {
    	// Draws with the on-screen matrix, so the poster lands at the same pixel coordinates in
    	// videoBitmap as in the view; videoBitmap must be mutable for the Canvas, and the same
    	// object is returned.
    	if (videoBitmap != null && mPostBitmap != null) {
        	Canvas canvas = new Canvas(videoBitmap);
    		mPaint.setAntiAlias(true);
    		canvas.drawBitmap(mPostBitmap, mSupportMatrix, mPaint);
        }
    	return videoBitmap;
    }
    
}
