/*
 * Abstract RelativeLayout that hosts one subclass-supplied paging view and, under it, an optional
 * row of indicator dots, and advances the page on a timer. Construction reads the XML attributes,
 * then builds the container and the dots. Attaching to the window starts a repeating post on a
 * static main-thread Handler; its runnable calls toNext, which asks the subclass to select the
 * next position. Subclasses report each selection back through onSelectionChanged, which updates
 * mCurrentIndex, the selected dot and the change listener. Positions may run past the real item
 * count, so every dot, click and change index is reduced modulo getCellCount().
 */
package com.brivazo.uikit.autoscroll;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brivazo.mgautoscroll.R;

/**
 * 用于构造自动跳转及指示小圆点view
 */
@SuppressWarnings("unused")
public abstract class AbsAutoScrollCellLayout<T extends View> extends RelativeLayout {
    private static final String TAG = AbsAutoScrollCellLayout.class.getSimpleName();

    private static final int INDICATOR_LAYOUT_H_MARGIN_IN_DP = 15;
    private static final int INDICATOR_LAYOUT_V_MARGIN_IN_DP = 10;
    private static final int INDICATOR_DEFAULT_PADDING = 8;// 小圆点默认间隙
    private static final int DEFAULT_TIMER_PERIOD = 5000;

    private boolean mIndicatorEnable = true;
    /**
     * Only gates startScroll and is checked on each call, so clearing it later stops a new cycle
     * from starting.
     */
    private boolean mEnableAutoScroll;// 自动跳转
    private Drawable mIndicatorLayoutBG;// 小圆点布局的背景
    private int mIndicatorLayoutHMargin;// 水平方向的间隙
    private int mIndicatorLayoutVMargin;// 垂直方向的间隙
    private int mIndicatorPadding;// 小圆点之间的间隙
    private IndicatorGravity mIndicatorGravity = IndicatorGravity.LEFT;// 默认小圆点出现在左下角

    View.OnTouchListener mOnTouchListener;//用于向使用者暴露触摸事件
    private OnItemClickListener mOnItemClickListener;
    private int mIndicatorDrawableID;// 小圆点图片资源

    private LinearLayout mIndicatorContainer;// 用于容纳小圆点的布局

    /**
     * Set by stopScroll and cleared by startScroll; ScrollRunnable checks it before stepping, so a
     * run that has already been dequeued still does nothing after a stop.
     */
    boolean mStop;// 自动轮播停止标志
    int mTimePeriod = DEFAULT_TIMER_PERIOD;// 轮播间隔
    public boolean mEnableLoop = true;// 是否允许无限轮播（即走到最后一张后可继续滑动到第一张），默认允许
    /**
     * Raw position in the subclass's range of getTotalCount() positions, not the dot index; the
     * dot is mCurrentIndex % getCellCount(). It changes only in notifyOnChangeListener.
     */
    int mCurrentIndex;// 当前页
    private boolean mIsAttachToWindow;// 是否已经被绘制到Window上
    private OnChangeListener mOnChangeListener;// 滚动监听

    /**
     * One runnable per instance, so removeCallbacks on the shared static handler cancels only this
     * layout's pending step.
     */
    private ScrollRunnable mScrollRunnable = new ScrollRunnable();

    private T mContainer;

    public AbsAutoScrollCellLayout(Context context) {
        this(context, null);
    }

    public AbsAutoScrollCellLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbsAutoScrollCellLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes must be read before buildLayout, because the indicator build uses the
        // margins, padding, background and gravity read here.
        applyConfig(context, attrs);
        buildLayout();
    }


    private void applyConfig(Context context, AttributeSet attrs) {
        // The TypedArray is recycled at the end, so every value has to be copied out before then.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MGAutoScroll);
        mIndicatorEnable = ta.getBoolean(R.styleable.MGAutoScroll_AS_indicatorEnable, true);
        mEnableAutoScroll = ta.getBoolean(R.styleable.MGAutoScroll_AS_enableAutoScroll, true);
        mIndicatorDrawableID = ta.getResourceId(R.styleable.MGAutoScroll_AS_indicatorDrawable, -1);
        mIndicatorLayoutBG = ta.getDrawable(R.styleable.MGAutoScroll_AS_indicatorLayoutBG);
        if (mIndicatorLayoutBG == null) {
            mIndicatorLayoutBG = new ColorDrawable(Color.TRANSPARENT);
        }
        mIndicatorLayoutHMargin = (int) ta.getDimension(R.styleable.MGAutoScroll_AS_indicatorLayoutHMargin, INDICATOR_LAYOUT_H_MARGIN_IN_DP);
        mIndicatorLayoutVMargin = (int) ta.getDimension(R.styleable.MGAutoScroll_AS_indicatorLayoutVMargin, INDICATOR_LAYOUT_V_MARGIN_IN_DP);
        mIndicatorPadding = (int) ta.getDimension(R.styleable.MGAutoScroll_AS_indicatorPadding, INDICATOR_DEFAULT_PADDING);
        mEnableLoop = ta.getBoolean(R.styleable.MGAutoScroll_AS_loopEnable, true);
        // The stored integer is used as an enum ordinal, so it must be 0, 1 or 2 (LEFT, CENTER,
        // RIGHT); any other value throws ArrayIndexOutOfBoundsException.
        mIndicatorGravity = IndicatorGravity.values()[ta.getInt(R.styleable.MGAutoScroll_AS_indicatorGravity, IndicatorGravity.LEFT.ordinal())];
        ta.recycle();
    }

    private void buildLayout() {
        // This runs inside the base constructor, before any subclass field initializers, so
        // obtainContainer, getCellCount and getLoopStart must not depend on subclass fields set in
        // those initializers.
        mContainer = obtainContainer();
        mContainer.setOnTouchListener(new OnTouchListener() {// 触摸时暂停自动跳转
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        stopScroll();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        startScroll();
                        break;
                }
                // Touches are forwarded to the listener passed to setOnTouchListener after the
                // pause or resume step. Its return value decides whether the event is consumed,
                // and it is false when no listener is set.
                return mOnTouchListener == null ? false : mOnTouchListener.onTouch(v, event);
            }
        });
        RelativeLayout.LayoutParams containerLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mContainer.setLayoutParams(containerLp);
        addView(mContainer);

        buildIndicatorIfNeed();
        updateIndicatorStatus(getLoopStart());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag must be set before startScroll, which refuses to post while it is false.
        mIsAttachToWindow = true;
        if (mEnableAutoScroll) {
            startScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mIsAttachToWindow = false;
        // Without this, the main-thread handler would keep posting steps to a view that is off the
        // window until the runnable stopped.
        stopScroll();// 如果不在window上，就暂停跳转
    }

    /**
     * Does not store cur. mCurrentIndex advances only when the selection reaches
     * notifyOnChangeListener, as onSelectionChanged does. Returning on a zero count also avoids
     * the modulo by zero done further along.
     */
    final void toNext() {
        int totalCount = getTotalCount();
        if(totalCount == 0){
            return;
        }
        if (getCellCount() == 0) {
            return;
        }
        int cur = mCurrentIndex;
        // The index wraps after the last value. With totalCount 5 and loop start
        // 0 the steps are 3, 4, 0.
        if (cur >= totalCount - 1) {
            cur = getLoopStart();
        } else {
            cur++;
        }
        setSelectionInternal(cur, true);
    }

    /**
     * Positions at or past getTotalCount() fall back to the loop start. With a total of 5,
     * setSelection(7) selects getLoopStart(). Lower positions, including negative ones, pass
     * through unchanged.
     */
    public void setSelection(int position, boolean animate) {
        if (position >= getTotalCount()) {
            setSelectionInternal(getLoopStart(), animate);
        } else {
            setSelectionInternal(position, animate);
        }
    }

    public void setSelection(int position) {
        if (position >= getTotalCount()) {
            setSelectionInternal(getLoopStart(), false);
        } else {
            setSelectionInternal(position, false);
        }
    }

    /**
     * 当选中条目改变后，更新状态
     */
    public void onSelectionChanged(int position) {
        // getCellCount() must be non-zero here. With 3 cells, position 7 marks dot 1, while the
        // raw 7 goes to notifyOnChangeListener.
        int cur = position % getCellCount();
        updateIndicatorStatus(cur);
        // 对外通知正常状态的新index
        notifyOnChangeListener(position);
    }

    protected void notifyDataSetChanged(boolean animate) {
        // Stopping first keeps a pending timer step from calling toNext while the dots and
        // selection are being rebuilt. startScroll then reposts only if auto scroll is enabled,
        // the view is attached and there is more than one cell.
        stopScroll();
        buildIndicatorIfNeed();
        setSelectionInternal(getLoopStart(), animate);
        startScroll();
    }

    protected void notifyDataSetChanged() {
        notifyDataSetChanged(false);
    }

    protected abstract void setSelectionInternal(int position, boolean animate);

    protected abstract void setSelectionInternal(int position);

    public void enableIndicator() {
        if (!mIndicatorEnable) {
            mIndicatorEnable = true;
            buildIndicatorIfNeed();
            // The container is kept when disabled, so re-enabling reuses its existing dots and
            // only re-marks the current one.
            updateIndicatorStatus(mCurrentIndex);
        }
    }

    public void disableIndicator() {
        if (mIndicatorEnable) {
            mIndicatorEnable = false;
            // Only detaches the container and keeps its dots, so a later enableIndicator needs no
            // rebuild.
            destroyIndicatorIfNeed();
        }
    }

    private void buildIndicatorIfNeed() {
        // 小圆点个数和数据源的对应
        int indicatorCount;
        final int cellCount = getCellCount();
        indicatorCount = cellCount;
        // Dots appear only for two or more cells; with 0 or 1 cell the else branch detaches any
        // existing row.
        if (mIndicatorEnable && getCellCount() > 1) {
            if (mIndicatorContainer == null) {
                mIndicatorContainer = new LinearLayout(getContext());
                mIndicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
                LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // The bottom rule and margin are set once when the container is first created.
                // Later margin changes go through setIndicatorLayoutVMargin.
                lp.addRule(ALIGN_PARENT_BOTTOM, TRUE);
                lp.bottomMargin = mIndicatorLayoutVMargin;
                mIndicatorContainer.setLayoutParams(lp);
            }
            // Reapplied on every build, so a background given to setIndicatorLayoutBG shows only
            // from the next build onward.
            mIndicatorContainer.setBackgroundDrawable(mIndicatorLayoutBG);
            int childCount = mIndicatorContainer.getChildCount();
            // Existing dots are reused and only the difference is changed. With 2 dots and 5
            // cells, dots are added at indices 2, 3 and 4. With 5 dots and 3 cells, removeViews(3,
            // 2) drops the last two.
            if (childCount != indicatorCount) {
                if (childCount < indicatorCount) {
                    for (int i = childCount; i < indicatorCount; ++i) {
                        View indictor = makeIndicatorView(mIndicatorPadding);
                        mIndicatorContainer.addView(indictor, i);
                    }
                } else {
                    mIndicatorContainer.removeViews(indicatorCount, childCount - indicatorCount);
                }
            }

                // The container is added to this layout here whenever it has no parent.
                // Gravity is applied before it is added.
                if (mIndicatorContainer.getParent() == null) {
                    //之前没有该布局
                    LayoutParams lp = (LayoutParams)mIndicatorContainer.getLayoutParams();
                    if (lp == null) {
                        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    }
                    lp.addRule(ALIGN_PARENT_BOTTOM, TRUE);
                    lp.topMargin = 0;
                    // Gravity rules are written into the container's current layout params, and lp
                    // is set back afterwards. That keeps the same params object, and with it those
                    // rules, on the view.
                    changeIndicatorContainerGravity();
                    mIndicatorContainer.setLayoutParams(lp);
                    addView(mIndicatorContainer);
                    updateIndicatorStatus(mCurrentIndex);
                }
        } else {// 不需要显示底部小圆点布局，或者数据源过少时不显示
            if (mIndicatorContainer != null && mIndicatorContainer.getParent() != null) {
                ((ViewGroup)mIndicatorContainer.getParent()).removeView(mIndicatorContainer);
            }
        }
    }

    private void updateIndicatorStatus(int position) {
        if (mIndicatorEnable && mIndicatorContainer != null && mIndicatorContainer.getParent() != null) {
            // The row is marked only while it is enabled and attached. The selected state tells
            // each dot's drawable whether it is the current page. For 4 cells and position 6, dot
            // 2 is selected.
            int cur = position % getCellCount();
            for (int i = 0; i < mIndicatorContainer.getChildCount(); ++i) {
                    mIndicatorContainer.getChildAt(i).setSelected(i == cur);
            }
        }
    }

    private View makeIndicatorView(int padding) {
        ImageView indicator = new ImageView(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Every new dot, including the first, gets the current padding as its left margin.
        lp.leftMargin = padding;
        lp.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        indicator.setLayoutParams(lp);
        // An ID of -1, the attribute default, leaves the dot with no image.
        indicator.setImageDrawable(mIndicatorDrawableID == -1 ? null : getResources().getDrawable(mIndicatorDrawableID));
        return indicator;
    }

    private void destroyIndicatorIfNeed() {
        if (!mIndicatorEnable && mIndicatorContainer != null && mIndicatorContainer.getParent() != null) {
            ((ViewGroup)mIndicatorContainer.getParent()).removeView(mIndicatorContainer);
        }
    }

    /**
     * Updates existing dots whether or not the row is attached; dots made later pick the ID up in
     * makeIndicatorView. When dots exist, the ID must be a valid drawable resource, because each
     * dot loads it through getDrawable.
     */
    public void setIndicatorDrawable(int id) {
        mIndicatorDrawableID = id;
        if (mIndicatorContainer != null && mIndicatorContainer.getChildCount() > 0) {
            int count = mIndicatorContainer.getChildCount();
            for (int i = 0; i < count; i++) {
                ImageView imgView = (ImageView)mIndicatorContainer.getChildAt(i);
                imgView.setImageDrawable(getResources().getDrawable(mIndicatorDrawableID));
                // The current dot is found by child count instead of getCellCount(); after a build
                // the two are equal.
                if (i == getCurrentIndex() % count) {
                    imgView.setSelected(true);
                } else {
                    imgView.setSelected(false);
                }
            }
        }
    }

    /**
     * 已经废弃，请使用{@link #setIndicatorDrawable(int)}
     */
    @Deprecated
    public void setIndicatorImg(int id) {
        // Same behaviour as setIndicatorDrawable.
        mIndicatorDrawableID = id;
        if (mIndicatorContainer != null && mIndicatorContainer.getChildCount() > 0) {
            int count = mIndicatorContainer.getChildCount();
            for (int i = 0; i < count; i++) {
                ImageView imgView = (ImageView)mIndicatorContainer.getChildAt(i);
                imgView.setImageDrawable(getResources().getDrawable(mIndicatorDrawableID));
                if (i == getCurrentIndex() % count) {
                    imgView.setSelected(true);
                } else {
                    imgView.setSelected(false);
                }
            }
        }
    }

    /**
     * A null drawable is ignored and keeps the previous background.
     */
    public void setIndicatorLayoutBG(Drawable drawable) {
        if (drawable != null) {
            mIndicatorLayoutBG = drawable;
        }
    }

    public void setIndicatorLayoutBG(int resId) {
        setIndicatorLayoutBG(getResources().getDrawable(resId));
    }


    public void setIndicatorGravity(IndicatorGravity gravity) {
        // A null or unchanged gravity is ignored. When the row is not attached, the new gravity is
        // applied by buildIndicatorIfNeed the next time the row is attached.
        if (gravity != null && gravity != mIndicatorGravity) {
            mIndicatorGravity = gravity;
            if (mIndicatorContainer != null && mIndicatorContainer.getParent() != null) {// 如果已经显示，就直接更改属性
                changeIndicatorContainerGravity();
            }
        }
    }

    private void changeIndicatorContainerGravity() {
        if (mIndicatorContainer != null) {
            RelativeLayout.LayoutParams layoutparams = (LayoutParams)mIndicatorContainer.getLayoutParams();
            // In RelativeLayout, addRule with 0 removes a rule, so the two other horizontal rules
            // are cleared and exactly one alignment holds. The horizontal margin is kept only on
            // the side the row is aligned to, and CENTER uses none.
            if (mIndicatorGravity == IndicatorGravity.CENTER) {
                layoutparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                layoutparams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                layoutparams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                layoutparams.leftMargin = 0;
                layoutparams.rightMargin = 0;
            }else if(mIndicatorGravity == IndicatorGravity.RIGHT){
                layoutparams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
                layoutparams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                layoutparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                layoutparams.leftMargin = 0;
                layoutparams.rightMargin = mIndicatorLayoutHMargin;
            } else {
                layoutparams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
                layoutparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                layoutparams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                layoutparams.leftMargin = mIndicatorLayoutHMargin;
                layoutparams.rightMargin = 0;
            }
            mIndicatorContainer.requestLayout();
        }
    }

    public void enableAutoScroll() {
        // Only sets the flag; no timer starts until the next startScroll, such as on attach, touch
        // release or a data change.
        mEnableAutoScroll = true;
    }

    public void disableAutoScroll() {
        mEnableAutoScroll = false;
        // Removes the pending step without setting mStop; startScroll checks the flag, so the
        // cycle is not restarted.
        mTimer.removeCallbacks(mScrollRunnable);
    }

    public void enableLoop() {
        mEnableLoop = true;
    }

    public void disableLoop() {
        mEnableLoop = false;
    }

    public void setIndicatorLayoutHMargin(int space, int unit) {
        // 按给定单位转换为像素值
        mIndicatorLayoutHMargin = (int)TypedValue.applyDimension(unit, space, getResources().getDisplayMetrics());
        if (mIndicatorContainer != null && mIndicatorContainer.getParent() != null) {
            LayoutParams layoutparams = (LayoutParams)mIndicatorContainer.getLayoutParams();
            // Any gravity other than LEFT puts the margin on the right side.
            if (mIndicatorGravity == IndicatorGravity.LEFT) {
                layoutparams.leftMargin = mIndicatorLayoutHMargin;
                layoutparams.rightMargin = 0;
            } else {
                layoutparams.rightMargin = mIndicatorLayoutHMargin;
                layoutparams.leftMargin = 0;
            }
            mIndicatorContainer.requestLayout();
        }
    }

    public void setIndicatorLayoutVMargin(int space, int unit) {
        mIndicatorLayoutVMargin = (int)TypedValue.applyDimension(unit, space, getResources().getDisplayMetrics());
        if (mIndicatorContainer != null && mIndicatorContainer.getParent() != null) {
            LayoutParams layoutparams = (LayoutParams)mIndicatorContainer.getLayoutParams();
            layoutparams.bottomMargin = mIndicatorLayoutVMargin;
            mIndicatorContainer.requestLayout();
        }
    }

    public void setIndicatorPadding(int padding, int unit) {
        mIndicatorPadding = (int)TypedValue.applyDimension(unit, padding, getResources().getDisplayMetrics());
        if (mIndicatorContainer != null && mIndicatorContainer.getChildCount() > 0) {
            int count = mIndicatorContainer.getChildCount();
            for (int i = 0; i < count; ++i) {
                ImageView view = (ImageView)mIndicatorContainer.getChildAt(i);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)view.getLayoutParams();
                // The first dot gets no left margin, so the padding falls only between dots.
                lp.leftMargin = i == 0 ? 0 : mIndicatorPadding;
            }
            mIndicatorContainer.requestLayout();
        }
    }

    public void setTimePeriod(int timePeriod) {
        // Milliseconds, used as the postDelayed delay; a step already posted keeps its old delay,
        // and the new one applies from the next post.
        mTimePeriod = timePeriod;
    }

    public void setOnChangeListener(OnChangeListener listener) {
        mOnChangeListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void startScroll() {
        if (mEnableAutoScroll && getCellCount() > 1 && mIsAttachToWindow) {
            if(getTotalCount() == 0){
                return;
            }
            if (getCellCount() == 0) {
                return;
            }
            // Cancels any pending post first, so at most one step of this layout is queued and
            // repeated calls do not add extra steps.
            stopScroll();
            mStop = false;
            mTimer.postDelayed(mScrollRunnable, mTimePeriod);
        }
    }

    private class ScrollRunnable implements Runnable {
        @Override
        public void run() {
            if (!mStop) {
                toNext();
                notifyOnChangeListener(mCurrentIndex);
                // Reposts itself, so a single post from startScroll keeps the cycle running until
                // stopScroll removes it.
                mTimer.postDelayed(this, mTimePeriod);
            }
        }
    }


    public void stopScroll() {
        mStop = true;
        mTimer.removeCallbacks(mScrollRunnable);
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener l) {
        // Stores the listener instead of installing it on this layout; only touches on the
        // container reach it, through the listener set in buildLayout.
        mOnTouchListener = l;
    }

    /**
     * 通知index变化
     *
     * @param index 滚动后的新index
     */
    final void notifyOnChangeListener(int index) {
        // Both indices are reduced modulo the cell count, which must be non-zero while a listener
        // is set. With 3 cells, a move from position 5 to 6 reports onChange(2, 0).
        int now = mCurrentIndex;
        mCurrentIndex = index;
        if (mOnChangeListener != null) {
            mOnChangeListener
                    .onChange(now % getCellCount(), mCurrentIndex % getCellCount());
        }
    }

    public void notifyOnItemClickListener(int index){
        if(mOnItemClickListener!=null){
            // Maps a raw position to its cell, so position 7 with 3 cells reports item 1.
            mOnItemClickListener.onItemClick(index%getCellCount());
        }
    }

    public static enum IndicatorGravity {
        LEFT, CENTER, RIGHT
    }

    /**
     * Static and bound to the main looper, so every instance posts its steps on the UI thread
     * through one shared Handler.
     */
    static Handler mTimer = new Handler(Looper.getMainLooper());

    public static interface OnChangeListener {
        /**
         * 循环模式中的索引位置
         */
        public void onChange(int fromIndex, int toIndex);
    }

    public static interface OnItemClickListener {
        public void onItemClick(int position);
    }

    public T getContainer() {
        return mContainer;
    }

    /**
     * Called once, from the constructor; the returned view fills the width and receives the touch
     * listener that pauses scrolling.
     */
    protected abstract T obtainContainer();

    /**
     * Number of positions that setSelection and toNext walk through. An index at or past the last
     * position wraps to getLoopStart().
     */
    protected abstract int getTotalCount();

    /**
     * Real item count. It sets the number of dots and is the divisor for every dot, click and
     * change index, so it must be non-zero wherever those are computed.
     */
    protected abstract int getCellCount();

    /**
     * Position used for wrapping, for out-of-range selections, for data reloads and for the
     * initial dot state.
     */
    protected abstract int getLoopStart();

    public int getCurrentIndex() {
        return mCurrentIndex;
    }
}
