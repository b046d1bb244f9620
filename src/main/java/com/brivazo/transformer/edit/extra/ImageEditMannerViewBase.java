/*
 * Base for bottom edit panels: it inflates a layout, wires its close and save buttons, slides the
 * panel in and out by animating its bottom margin, and supplies a touch listener that turns one-
 * and two-finger gestures into zoom and pan of the stage. The listener and the outer class share
 * the gesture state: finger count, last finger spacing, last midpoint, scale ratio and
 * translation. Because of that sharing, resetStageTranslationAndScale can undo what a gesture did.
 * Save pushes the GL view's bitmap to the undo list only when the panel is marked modified, then
 * hands off to the subclass. closeAnimation posts its message once the panel is off screen and
 * then detaches it.
 */
package com.brivazo.transformer.edit.extra;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixronex.utils.ScreenTools;
import com.brivazo.transformer.R;
import com.brivazo.transformer.util.UndoRedoManager;
import com.brivazo.transformersdk.Stage;

import jp.co.cyberagent.android.gpuimage.textureviewref.GLTextureView;

/**
 * 编辑各种属性的基类
 * 包括 滤镜 各种美肤编辑菜单
 */
public abstract class ImageEditMannerViewBase {
    protected View mPopup;// 显示的view
    protected float mScreenWidth;// 屏幕宽度
    protected float mScreenHeight;// 屏幕高度
    /**
     * A pinch distance change is divided by this, so spreading the fingers across the whole
     * diagonal adds 1.0 to the scale.
     */
    protected float mMaxLengthInScreen;// 屏幕中的对角线长度，对于放大缩小比例的倍数

    protected View mSaveView;// 点击保存按钮
    protected View mCloseView;// 点击关闭按钮
    protected FilterSeekbar mSeekBar;// 滑动调整进度的滚动条
    protected TextView mEditMannerName;// 滤镜名称

    protected Handler mHandler;// 用来发送要显示的view的消息
    protected long mPreSeekBarMoveTime = 0L;
    /**
     * Decides whether a save click pushes a snapshot of the stage onto the undo list.
     */
    protected boolean mHasModified = false;
    /**
     * Acts as a finger count: down sets it to 1, each extra pointer adds 1, each pointer-up
     * subtracts 1, and a final up resets it to 0; 2 or more means zoom or pan.
     */
    protected int mMode = 0;// 当前的单指或者双指模式
    protected float mOldDistance = 0.0F;// 上次移动时候两点间的距离
    protected PointF mOldPoint = new PointF();// 上次移动的点的位置
    /**
     * Midpoint of pointers 0 and 1. It is set when a second finger lands and moved forward after
     * each pan step; it stays null before the first two-finger touch.
     */
    protected PointF mLastMoveCenterPoint;
    protected float mLastScaleRatio = 1.0F;// 上次曾经申明放大或缩小的比例 从1开始
    protected float mTranslationX = 0.0F;// 在x轴方向的平移
    protected float mTranslationY = 0.0F;// 在y轴方向的平移
    protected IStageDelegator mStageDelegator;// 代理图片view和stage view

    /**
     * 代理touch消息分发
     */
    public abstract class OnStageTouchListener {
        /**
         * 上次按下屏幕后产生的事件
         */
        protected int mLastDownAction;
        /**
         * 上次停止按钮按下后产生的事件
         */
        protected int mLastUpAction;

        public OnStageTouchListener() {

        }

        /**
         * Routes one event by its masked action and updates the shared gesture state before
         * calling the hooks. It returns true unless an up, move or zoom/pan step reports
         * otherwise; the down and pointer-down hooks' results do not change it.
         */
        public boolean onTouch(final MotionEvent motionEvent) {
            boolean result = true;

            // Masking removes the pointer index bits, so POINTER_DOWN and POINTER_UP match
            // whichever finger caused them.
            switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    mOldPoint.set(motionEvent.getX(), motionEvent.getY());
                    mMode = 1;// 在down的时候改变mode
                    mLastDownAction = MotionEvent.ACTION_DOWN;
                    processOneFingerDownAction(motionEvent);
                    break;
                case MotionEvent.ACTION_UP:
                    mMode = 0;
                    result = processOneFingerUpAction(motionEvent);
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    mMode -= 1;
                    mOldDistance = 0;// 这种模式下不进行放大缩小的操作
                    processOnePointerUpAction(motionEvent);
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    // spacing gives 0 unless exactly two pointers are down, so a third finger
                    // starts the zoom baseline at 0.
                    mOldDistance = spacing(motionEvent);
                    // Only pointers 0 and 1 form the midpoint, even with more fingers down.
                    float xCenterPoint = (motionEvent.getX(0) + motionEvent.getX(1)) / 2;
                    float yCenterPoint = (motionEvent.getY(0) + motionEvent.getY(1)) / 2;
                    PointF centerPoint = new PointF(xCenterPoint, yCenterPoint);
                    mLastMoveCenterPoint = centerPoint;
                    mMode += 1;// 在双指按下之后产生了更多的点
                    mLastDownAction = MotionEvent.ACTION_POINTER_DOWN;
                    processOnePointerDownAction(motionEvent);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mMode >= 2) {
                        final float displacement = spacing(motionEvent);
                        // Example on a 1080x1920 screen, with a diagonal of about 2203: the
                        // spacing moves from 200 to 210, which beats the 5 px band, so the scale
                        // rises by 10/2203, about 0.0045. Smaller changes count as a pan, and
                        // mOldDistance stays put, so slow drift builds up until it crosses the
                        // band.
                        if (displacement > mOldDistance + 5f || displacement < mOldDistance - 5f) { // 距离变化超过5px视为缩放
                            float changedScale = (displacement - mOldDistance) / mMaxLengthInScreen;// 得到缩放的比例
                            // Moving the baseline forward makes each zoom step use only the change
                            // since the last step.
                            mOldDistance = displacement;
                            result = processDoubleFingerZoom(changedScale);
                        } else {
                            float xCurrentCenterPoint = (motionEvent.getX(0) + motionEvent.getX(1)) / 2;
                            float yCurrentCenterPoint = (motionEvent.getY(0) + motionEvent.getY(1)) / 2;

                            PointF currentCenterPoint = new PointF(xCurrentCenterPoint, yCurrentCenterPoint);
                            // Pans by the midpoint's movement since the last pan step or the
                            // second finger's landing.
                            result = processDoubleFingerMove(currentCenterPoint, mLastMoveCenterPoint);
                        }
                    } else if (mMode == 1) {
                        result = processOneFingerMoveAction(motionEvent);
                    }
                    break;
            }

            return result;
        }

        /**
         * 进行一个手指放下的操作
         * @param motionEvent 放下带来的事件
         * @return 是否响应
         */
        protected abstract boolean processOneFingerDownAction(final MotionEvent motionEvent);

        /**
         * 进行一个手指移动的操作
         * @param motionEvent 移动带来的事件
         * @return 是否响应
         */
        protected abstract boolean processOneFingerMoveAction(final MotionEvent motionEvent);

        /**
         * 进行一个手指抬起的操作
         * @param motionEvent 抬起带来的事件
         * @return 是否响应
         */
        protected boolean processOneFingerUpAction(final MotionEvent motionEvent) {
            // Records the up for subclasses and does not consume the event.
            mLastUpAction = MotionEvent.ACTION_UP;
            return false;
        }

        /**
         * 进行非首个手指按下的操作 方便子类扩展
         * @param motionEvent 基础按下事件
         * @return 是否响应
         */
        protected boolean processOnePointerDownAction(final MotionEvent motionEvent) {
            return false;
        }

        /**
         * When a finger lifts while the stage is shrunk below 1, scale snaps back to 1 and the pan
         * is cleared, so the image cannot stay smaller than the view.
         */
        protected boolean processOnePointerUpAction(final MotionEvent motionEvent) {
            mLastUpAction = MotionEvent.ACTION_POINTER_UP;

            if (mLastScaleRatio < 1.0F) {
                mLastScaleRatio = 1.0F;
                final Stage stage = mStageDelegator.getStage();
                stage.setScaleX(mLastScaleRatio);
                stage.setScaleY(mLastScaleRatio);
                mTranslationX = 0.0F;
                mTranslationY = 0.0F;
                final GLTextureView glTextureView = stage.getGLSurfaceView();
                glTextureView.setTranslationX(mTranslationX);
                glTextureView.setTranslationY(mTranslationY);
            }

            return false;
        }

        /**
         * 计算触摸点应该在的位置
         * @param currentPoint 当前点
         * @return 触摸点应该在的位置
         */
        protected Point convertCurrentPointToImagePoint(final Point currentPoint) {
            // Removes only the pan offset, truncated to int; the scale ratio is not applied.
            // Example: (500,300) with a translation of (40.7,-20.2) gives (460,320).
            Point targetPoint = new Point();
            targetPoint.x = currentPoint.x - (int) mTranslationX;
            targetPoint.y = currentPoint.y - (int) mTranslationY;

            return targetPoint;
        }

        /**
         * 由于图片的放大缩小，应该处理图片的移动
         * @param point1 移动后的点
         * @param point2 移动前的点
         * @return 是否有响应
         */
        private boolean processDoubleFingerMove(final PointF point1, final PointF point2) {
            boolean result = false;

            final GLTextureView glSurfaceView = mStageDelegator.getStage().getGLSurfaceView();
            // Translation builds up as a sum of midpoint deltas and is applied to the GL view, not
            // to the stage.
            mTranslationX += point1.x - point2.x;
            mTranslationY += point1.y - point2.y;
            glSurfaceView.setTranslationX(mTranslationX);
            glSurfaceView.setTranslationY(mTranslationY);

            result = true;

            // 记录下最新的移动中心点位置
            mLastMoveCenterPoint = point1;

            return result;
        }

        private boolean processDoubleFingerZoom(float changedFactor) {
            final Stage stage = mStageDelegator.getStage();

            boolean result = false;

            // The scale changes by adding, not multiplying. A pinch-in can take it below 1, which
            // processOnePointerUpAction then snaps back.
            mLastScaleRatio += changedFactor;
            stage.setScaleX(mLastScaleRatio);
            stage.setScaleY(mLastScaleRatio);
            result = true;

            return result;
        }

        /**
         * 两指之间的距离
         * @param event 双指事件
         * @return 两指之间的距离
         */
        protected float spacing(MotionEvent event) {
            float x = 0.0F;
            float y = 0.0F;

            // Any pointer count other than 2 yields a spacing of 0.
            if (event.getPointerCount() == 2) {
                x = event.getX(0) - event.getX(1);
                y = event.getY(0) - event.getY(1);
            }

            return (float) Math.sqrt(x * x + y * y);
        }
    }

    protected ImageEditMannerViewBase(Context context, int layoutID, IStageDelegator
            stageDelegator, Handler handler) {
        // The layout is inflated with no parent; it is attached only later, in showAnimation.
        mPopup = LayoutInflater.from(context).inflate(layoutID, null);
        mScreenWidth = ScreenTools.instance(context).getScreenWidth();
        mScreenHeight = ScreenTools.instance(context).getScreenHeight();
        mMaxLengthInScreen = (float) Math.sqrt(mScreenWidth * mScreenWidth + mScreenHeight * mScreenHeight);

        mHandler = handler;
        mStageDelegator = stageDelegator;

        mCloseView = mPopup.findViewById(R.id.filter_close);
        mCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeView();
            }
        });
        mSaveView =  mPopup.findViewById(R.id.filter_save);
        mSaveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A snapshot is taken only after an edit, so a save with no change adds nothing to
                // undo. saveView runs either way.
                if (mHasModified) {
                    Bitmap filterBmp = mStageDelegator.getStage().getGLSurfaceView().getBitmap();
                    UndoRedoManager.getInstance().addToUndoList(filterBmp);
                }
                saveView();
            }
        });
    }

    /**
     * 取消材质的的放大缩小和平移，以初始状态，方便下次修改
     */
    protected void resetStageTranslationAndScale() {
        // Both null checks skip the reset, and the shared fields are left untouched unless the
        // stage exists.
        if (mStageDelegator != null) {
            Stage stage = mStageDelegator.getStage();

            if (stage != null) {
                stage.setScaleX(1.0F);
                stage.setScaleY(1.0F);
                stage.getGLSurfaceView().setTranslationX(0.0F);
                stage.getGLSurfaceView().setTranslationY(0.0F);

                mLastScaleRatio = 1.0F;
                mTranslationX = 0.0F;
                mTranslationY = 0.0F;
            }
        }
    }

    /**
     * 子类相应的关闭操作处理
     */
    protected abstract void closeView();

    /**
     * 子类相应的保存操作处理
     */
    protected abstract void saveView();

    /**
     * 设置是否已经被修改
     * @param setHasModified 修改标志位
     */
    protected void setHasModified(final boolean setHasModified) {
        mHasModified = setHasModified;
    }

    /**
     * 显示view的时候带上的动画
     * @param parent 要加入的layout
     * @param listener 动画监听器
     */
    protected void showAnimation(final ViewGroup parent, final Animator.AnimatorListener listener) {
        // Only the scale ratio is reset here; translation keeps any earlier value.
        mLastScaleRatio = 1.0F;

        // Runs only while detached, so a repeat call neither adds the panel twice nor replays the
        // animation.
        if (mPopup != null && mPopup.getParent() == null) {
            // Measuring with 0 specs (UNSPECIFIED) gives the panel's natural height before it is
            // laid out.
            mPopup.measure(0, 0);
            final int height = mPopup.getMeasuredHeight();
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)mPopup.getLayoutParams();
            // A bottom margin of minus its height places the panel just below the parent's bottom
            // edge.
            layoutParams.setMargins(layoutParams.leftMargin,
                    layoutParams.topMargin, layoutParams.rightMargin, -height);
            mPopup.setLayoutParams(layoutParams);
            parent.addView(mPopup);

            // Over 400 ms the margin climbs from -height to 0, sliding the panel up into view; the
            // caller's listener sees the same animator.
            final ValueAnimator valueAnimator = ValueAnimator.ofInt(((FrameLayout.LayoutParams)mPopup.
                    getLayoutParams()).bottomMargin, 0);
            valueAnimator.setDuration(400);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)mPopup.getLayoutParams();
                    int bottomM = (Integer) valueAnimator.getAnimatedValue();
                    layoutParams.setMargins(layoutParams.leftMargin,
                            layoutParams.topMargin, layoutParams.rightMargin, bottomM);
                    mPopup.setLayoutParams(layoutParams);
                    mPopup.requestLayout();
                }
            });
            valueAnimator.addListener(listener);
            valueAnimator.start();
        }
    }

    /**
     * 带有动画的关闭view
     * @param msgID 物体到视线外部后，删除本view并发送本消息
     */
    protected void closeAnimation(final int msgID) {
        // The reverse slide goes from 0 to minus the height measured in showAnimation over 400 ms.
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(0, -mPopup.getMeasuredHeight());
        valueAnimator.setDuration(400);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)mPopup.getLayoutParams();
                int bottomM = (Integer) valueAnimator.getAnimatedValue();
                layoutParams.setMargins(layoutParams.leftMargin,
                        layoutParams.topMargin, layoutParams.rightMargin, bottomM);
                mPopup.setLayoutParams(layoutParams);
                mPopup.requestLayout();
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The message goes out before the panel is detached, and the handler receives
                // msgID as what.
                Message msg = new Message();
                msg.what = msgID;
                mHandler.sendMessage(msg);
                hide();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        valueAnimator.start();
    }

    /**
     * 隐藏view，从父view中移除本view
     */
    public void hide() {
        // Does nothing if the panel is not attached.
        if (mPopup != null && mPopup.getParent() != null) {
            ((ViewGroup) (mPopup.getParent())).removeView(mPopup);
        }
    }
}
