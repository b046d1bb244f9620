package com.jalvatro.module.im.libs.gestureimage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * Image view of the picture preview: the picture starts fitted and centred; pinch or double-tap
 * zooms it (up to MAX_SCALE), a zoomed picture can be dragged and flung (the fling runs on an
 * Animator thread through FlingAnimation), and taps and long presses still reach the click and
 * long-click listeners. While the picture is not zoomed, horizontal drags are left to the parent
 * (a ViewPager).
 */
public class GestureImageView extends ImageView {

    static final float MAX_SCALE = 5f;
    static final float DOUBLE_TAP_SCALE = 2.5f;

    private final Matrix mMatrix = new Matrix();
    private final Object mDrawLock = new Object();
    private boolean mDrawn = false;

    /** Zoom over the fitted size (1 = fitted) and offset of the picture's centre from the view's. */
    private float mScale = 1f;
    private float mTransX = 0f;
    private float mTransY = 0f;

    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;
    private Animator mAnimator;
    private final FlingAnimation mFlingAnimation = new FlingAnimation();

    /** False while the ImageView constructor runs (it may set the XML's picture first). */
    private boolean mInited = false;

    private final Runnable mApplyMatrix = new Runnable() {
        @Override
        public void run() {
            applyMatrix();
        }
    };

    public GestureImageView(Context context) {
        super(context);
        init(context);
    }

    public GestureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GestureImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mInited = true;
        setScaleType(ScaleType.MATRIX);
        mFlingAnimation.setListener(new FlingAnimationListener() {
            @Override
            public void onMove(float dx, float dy) {
                moveBy(dx, dy);
            }

            @Override
            public void onComplete() {
            }
        });
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(mScale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                if (mAnimator != null) {
                    mAnimator.cancel();
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mScale > 1f) {
                    reset();
                } else {
                    zoomTo(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (mScale <= 1f) {
                    return false;
                }
                moveBy(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (mScale <= 1f) {
                    return false;
                }
                mFlingAnimation.setVelocityX(velocityX);
                mFlingAnimation.setVelocityY(velocityY);
                getAnimator().play(mFlingAnimation);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(mScale > 1f || event.getPointerCount() > 1);
        }
        mScaleDetector.onTouchEvent(event);
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (mInited) {
            reset();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mInited) {
            applyMatrix();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (mDrawLock) {
            mDrawn = true;
            mDrawLock.notifyAll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimator();
        super.onDetachedFromWindow();
    }

    /** Back to the fitted, centred picture. */
    public void reset() {
        synchronized (this) {
            mScale = 1f;
            mTransX = 0f;
            mTransY = 0f;
        }
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        applyMatrix();
    }

    /** Stops the animation thread and lets go of the picture. */
    public void recycle() {
        stopAnimator();
        super.setImageDrawable(null);
    }

    /** Asks for the picture to be drawn again at its current zoom and place; any thread. */
    public void redraw() {
        post(mApplyMatrix);
    }

    /**
     * Waits up to timeout ms for the next draw; true when one happened (the Animator then computes
     * its next step).
     */
    public boolean waitForDraw(long timeout) throws InterruptedException {
        synchronized (mDrawLock) {
            if (!mDrawn) {
                mDrawLock.wait(timeout);
            }
            boolean drawn = mDrawn;
            mDrawn = false;
            return drawn;
        }
    }

    private Animator getAnimator() {
        if (mAnimator == null) {
            mAnimator = new Animator(this, "GestureImageViewAnimator");
            mAnimator.start();
        }
        return mAnimator;
    }

    private void stopAnimator() {
        if (mAnimator != null) {
            mAnimator.finish();
            mAnimator = null;
        }
    }

    private synchronized void zoomTo(float scale, float focusX, float focusY) {
        float newScale = Math.max(1f, Math.min(MAX_SCALE, scale));
        float ratio = newScale / mScale;
        // keep the point under the focus where it is
        float cx = getWidth() / 2f + mTransX;
        float cy = getHeight() / 2f + mTransY;
        mTransX += (cx - focusX) * (ratio - 1f);
        mTransY += (cy - focusY) * (ratio - 1f);
        mScale = newScale;
        clampTranslation();
        applyMatrix();
    }

    private synchronized void moveBy(float dx, float dy) {
        mTransX += dx;
        mTransY += dy;
        clampTranslation();
    }

    /** Keeps a picture larger than the view covering it, and a smaller one centred. */
    private void clampTranslation() {
        float[] size = scaledSize();
        float maxX = Math.max(0f, (size[0] - getWidth()) / 2f);
        float maxY = Math.max(0f, (size[1] - getHeight()) / 2f);
        mTransX = Math.max(-maxX, Math.min(maxX, mTransX));
        mTransY = Math.max(-maxY, Math.min(maxY, mTransY));
    }

    private float fitScale() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0
                || getWidth() == 0 || getHeight() == 0) {
            return 1f;
        }
        return Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
    }

    private float[] scaledSize() {
        Drawable d = getDrawable();
        if (d == null) {
            return new float[]{0f, 0f};
        }
        float s = fitScale() * mScale;
        return new float[]{d.getIntrinsicWidth() * s, d.getIntrinsicHeight() * s};
    }

    private synchronized void applyMatrix() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        float s = fitScale() * mScale;
        float[] size = scaledSize();
        mMatrix.reset();
        mMatrix.postScale(s, s);
        mMatrix.postTranslate((getWidth() - size[0]) / 2f + mTransX, (getHeight() - size[1]) / 2f + mTransY);
        setImageMatrix(mMatrix);
        invalidate();
    }
}
