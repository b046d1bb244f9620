/*
 * Swipe-to-reveal row in which a content child slides left to expose a delete child laid out past
 * its right edge. A horizontal drag beyond the paging touch slop is intercepted and tracked. On
 * release the content either snaps by position or settles by fling speed, and a Handler steps a
 * constant-acceleration animation every 16 ms until open() or close() fixes the end state. Rows
 * share one event bus: a row that starts swiping posts an Intent carrying its id, and every other
 * attached, open row closes.
 */
package com.belvitix.customer.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.view.ViewConfigurationCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.R;
import com.squareup.otto.Subscribe;

/**
 * A layout holding a content view and a delete button. Swiping the content view
 * to the left reveals the delete button; {@link #setLocked(boolean)} disables swiping.
 * <p/>
 * The content and deleteButton attributes must refer to immediate child views
 * in your layout.
 */
public class TsSwipeDeleteLayout extends ViewGroup {

    /**
     * Speeds are in dp per second and acceleration in dp per second squared; the constructor turns
     * them into pixels.
     */
    private static final float MIN_FLING_VELOCITY = 100.f;
    private static final float MAX_FLING_VELOCITY = 150.f;
    private static final float SETTLE_VELOCITY = 200.f;
    private static final float MAX_ANIMATION_SPEED = 2000.f;
    private static final int ANIMATION_MSG_ID = 1000;
    private static final int VELOCITY_UNITS = 1000;
    private static final int ANIMATION_FRAME_MS = 16; // msec

    /**
     * Only the identity hash of this object is used, as the id this row posts on the bus and then
     * ignores when the event comes back.
     */
    private Object lock = new Object();

    /**
     * These are package-private so TsDeleteClickListener can compare the clicked view's id and
     * read the open state.
     */
    int contentId;
    int deleteButtonId;
    private int touchSlop;
    private View contentView;
    private View deleteView;
    boolean open;
    private boolean swiping;
    private boolean animating;
    private boolean locked;
    private float downX;
    private float downY;

    /**
     * Finger x minus the content's right edge at ACTION_DOWN, so dragging keeps the grab point
     * under the finger.
     */
    private int touchOffset;

    /**
     * Both are uptime in ms. lastFrameTime gives each frame's elapsed time, while nextFrameTime is
     * an absolute schedule advanced 16 ms per frame so posting delays do not add up.
     */
    private long lastFrameTime;
    private long nextFrameTime;

    /**
     * Animation state: offset is the content's right edge in px, compared against the content
     * width and against the width minus the delete width. Negative velocity and acceleration move
     * it left toward open.
     */
    private float velocity;
    private float acceleration;
    private float offset;

    private final Handler slidingHandler = new SlidingHandler(this);

    private VelocityTracker velocityTracker;

    /**
     * Example at density 2: FLING_THRESHOLD 200, MAX_VELOCITY_PX 300, SETTLE_VELOCITY_PX 400,
     * MAX_ANIMATION_PX 4000, SCALED_VELOCITY_UNITS 2000.
     */
    private final int FLING_THRESHOLD;
    private final int MAX_VELOCITY_PX;
    private final int SETTLE_VELOCITY_PX;
    private final int MAX_ANIMATION_PX;
    private final int SCALED_VELOCITY_UNITS;

    public TsSwipeDeleteLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TsSwipeDeleteLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        isInEditMode();
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TsSwipeDeleteLayout);
        // Index 0 and index 1 of the styleable are read as the content and deleteButton ids; 0
        // means the attribute is absent.
        final int contentId = array.getResourceId(0, 0);
        if (contentId == 0) {
            // Recycled before throwing so the TypedArray is returned even on the error path.
            array.recycle();
            throw new IllegalArgumentException("The content attribute is required and must refer "
                    + "to a valid child.");
        }
        final int deleteButtonId = array.getResourceId(1, 0);
        array.recycle();
        if (deleteButtonId == 0) {
            throw new IllegalArgumentException("The deleteButton attribute is required and must refer "
                    + "to a valid child.");
        }
        if (contentId == deleteButtonId) {
            throw new IllegalArgumentException("The content and deleteButton attributes must refer "
                    + "to different children.");
        }
        this.contentId = contentId;
        this.deleteButtonId = deleteButtonId;

        final ViewConfiguration configuration = ViewConfiguration.get(context);
        this.touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(configuration);

        final float density = getResources().getDisplayMetrics().density;

        FLING_THRESHOLD = (int) (MIN_FLING_VELOCITY * density + 0.5f);
        MAX_VELOCITY_PX = (int) (MAX_FLING_VELOCITY * density + 0.5f);
        SETTLE_VELOCITY_PX = (int) (SETTLE_VELOCITY * density + 0.5f);
        MAX_ANIMATION_PX = (int) (MAX_ANIMATION_SPEED * density + 0.5f);
        SCALED_VELOCITY_UNITS = (int) (VELOCITY_UNITS * density + 0.5f);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached, so detached rows receive no swipe events.
        TSAppUtil.getBus().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        TSAppUtil.getBus().unregister(this);
    }

    // Another layout started swiping: close this one if it is open.
    @Subscribe
    public void onSwipeTouchEvent(Intent event) {
        // Every Intent posted on the bus reaches this subscriber, so the action string filters for
        // swipe events.
        if (event == null || TextUtils.isEmpty(event.getAction()))
            return;
        if (event.getAction().equals("swipe_touch_event") &&
                event.getIntExtra("id", -1) != lock.hashCode() && open) {
            close();
        }
    }

    @Override
    protected void onFinishInflate() {
        contentView = findViewById(contentId);
        if (contentView == null) {
            throw new IllegalArgumentException("The content attribute is must refer to an"
                    + " existing child.");
        }
        contentView.setOnClickListener(new TsDeleteClickListener(this));

        deleteView = findViewById(deleteButtonId);
        if (deleteView == null) {
            throw new IllegalArgumentException("The mDeleteButtonId attribute is must refer to an"
                    + " existing child.");
        }
        deleteView.setVisibility(View.GONE);
        deleteView.setOnClickListener(new TsDeleteClickListener(this));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        final View content = contentView;

        // Both children get the parent's specs. This row's width is the given width size in any
        // mode, and its height is the content's measured height.
        measureChild(content, widthMeasureSpec, heightMeasureSpec);

        final View deleteButton = deleteView;
        measureChild(deleteButton, widthMeasureSpec, heightMeasureSpec);

        setMeasuredDimension(widthSize, content.getMeasuredHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        final long drawingTime = getDrawingTime();

        final View content = contentView;
        final View deleteButton = deleteView;
        drawChild(canvas, content, drawingTime);

        // While swiping or animating, the delete child is drawn with its left edge on the
        // content's right edge so it trails the content. It comes from the bitmap cache if one
        // exists, else from a translated canvas; content right 900 and button left 1080 give a
        // shift of -180.
        if (!swiping && !animating) {
            drawChild(canvas, deleteButton, drawingTime);
        } else {
            final Bitmap cache = deleteButton.getDrawingCache();
            if (cache != null) {
                canvas.drawBitmap(cache, content.getRight(), 0, null);
            } else {
                canvas.save();
                canvas.translate(content.getRight() - deleteButton.getLeft(), 0);
                drawChild(canvas, deleteButton, drawingTime);
                canvas.restore();
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Skipped mid-swipe so a layout pass cannot reset the dragged content position.
        if (!swiping) {
            final View content = contentView;
            final View deleteButton = deleteView;
            int deleteW = deleteButton.getMeasuredWidth();
            int contentW = content.getMeasuredWidth();
            // Example with width 1080 and delete width 200: open puts content at -200..880 and
            // delete at 880..1080, while closed puts content at 0..1080 and delete at 1080..1280.
            if (open) {
                content.layout(-deleteW, 0, contentW - deleteW, bottom - top);
                deleteButton.layout(contentW - deleteW, 0, contentW, bottom - top);
            } else {
                content.layout(0, 0, right - left, bottom - top);
                deleteButton.layout(right - left, 0, right - left + deleteW, bottom - top);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        final int action = event.getAction() & MotionEvent.ACTION_MASK;

        // Reached only before this row takes over the gesture, since once onInterceptTouchEvent
        // returns true the later events go straight to onTouchEvent.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            if (velocityTracker != null) {
                velocityTracker.recycle();
                velocityTracker = null;
            }
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Example: closed content with right edge 1080 and a touch at 1000 gives
                // touchOffset -80.
                touchOffset = (int) (downX - contentView.getRight());
                break;
            case MotionEvent.ACTION_MOVE: {
                final float x = event.getX();
                final float y = event.getY();
                // Only a drag wider than the slop and more horizontal than vertical starts a
                // swipe; returning swiping as true then claims the rest of the gesture.
                if (Math.abs(x - downX) > touchSlop && Math.abs(
                        x - downX) > Math.abs(y - downY)
                        ) {
                    prepareDeleteCache();

                    swiping = true;
                    velocityTracker = VelocityTracker.obtain();

                    final ViewParent parent = getParent();
                    if (parent != null) {
                        // Stops a scrolling parent from taking the gesture back while the row is
                        // swiped.
                        parent.requestDisallowInterceptTouchEvent(true);
                    }

                    velocityTracker.addMovement(event);

                    // tell the other swipe layouts to close
                    TSAppUtil.getBus().post(new Intent("swipe_touch_event").putExtra("id", lock.hashCode()));
                }
                break;
            }
            default:
                break;
        }
        return swiping;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        if (swiping) {
            velocityTracker.addMovement(event);
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE: {
                    final ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    dragTo((int) event.getX());
                    break;
                }
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP: {
                    final VelocityTracker velocity = velocityTracker;
                    // The horizontal speed is combined with the vertical speed, capped at
                    // MAX_VELOCITY_PX, and then given the sign of the horizontal speed. For
                    // example, x -400 with y 500 capped to 300 gives -500.
                    velocity.computeCurrentVelocity(SCALED_VELOCITY_UNITS);
                    float yvs = velocity.getYVelocity();
                    float xvs = velocity.getXVelocity();
                    final boolean negative = xvs < 0;
                    if (xvs < 0) {
                        xvs = -xvs;
                    }
                    if (Math.abs(yvs) > MAX_VELOCITY_PX) {
                        yvs = MAX_VELOCITY_PX;
                    }
                    float speed = (float) Math.hypot(xvs, yvs);
                    if (negative) {
                        speed = -speed;
                    }

                    final View content = contentView;
                    final View deleteButton = deleteView;
                    final int deleteW = deleteButton.getWidth();
                    final int edge = content.getRight();
                    // Below the fling threshold the position decides. With more than half the
                    // delete width exposed, animateClose runs, and its negative speed drives the
                    // content left until open(); otherwise animateOpen drives it right to close().
                    // With width 1080 and delete 200, an edge of 900 is at most 980, so the row
                    // ends open.
                    if (Math.abs(speed) < FLING_THRESHOLD) {
                        if (edge <= content.getWidth() -
                                deleteW / 2
                                ) {
                            animateClose(edge);
                        } else {
                            animateOpen(edge);
                        }
                    } else {
                        // A fling hands its signed speed to startSettle; a negative speed means
                        // leftward, toward open.
                        startSettle(edge, speed);
                    }
                    break;
                }
                default:
                    break;
            }
        }
        // Events are consumed while swiping or animating; otherwise normal View handling decides.
        return swiping || animating || super.onTouchEvent(event);
    }

    /**
     * Moves the content's right edge to x - touchOffset, clamped between the width minus the
     * delete width and the full width. With touchOffset -80 and the finger at 900 the edge becomes
     * 980. When clamped, touchOffset is re-based on x and the pre-move edge.
     */
    private void dragTo(int x) {
        final View content = contentView;
        final View deleteButton = deleteView;
        final int contentW = content.getWidth();
        final int deleteW = deleteButton.getWidth();
        final int oldX = content.getRight();
        final int minX = contentW - deleteW;
        int delta = x - oldX - touchOffset;
        if (delta + oldX < minX) {
            touchOffset = x - oldX;
            delta = minX - oldX;
        } else if (delta + oldX > contentW) {
            touchOffset = x - oldX;
            delta = contentW - oldX;
        }
        content.offsetLeftAndRight(delta);
        invalidate();
    }

    /**
     * Works like dragTo without touchOffset: x is the target right edge, clamped to the open and
     * closed bounds.
     */
    private void moveContent(int x) {
        final View content = contentView;
        final View deleteButton = deleteView;
        final int contentWidth = content.getWidth();
        final int deleteWidth = deleteButton.getWidth();
        final int oldX = content.getRight();
        final int minX = contentWidth - deleteWidth;
        int delta = x - oldX;
        if (delta + oldX < minX) {
            delta = minX - oldX;
        } else if (delta + oldX > contentWidth) {
            delta = contentWidth - oldX;
        }
        content.offsetLeftAndRight(delta);
        invalidate();
    }

    /**
     * Snaps the content back to full width, hides the delete child, drops its cached bitmap and
     * requests a layout. That layout then uses the closed arrangement because open is false by
     * then.
     */
    public void close() {
        final View content = contentView;

        if (content.getRight() < content.getWidth()) {
            content.offsetLeftAndRight(content.getWidth() -
                    content.getRight());
            invalidate();
        }
        deleteView.setVisibility(View.GONE);
        deleteView.destroyDrawingCache();
        requestLayout();
        if (open) {
            open = false;
        }
    }

    /**
     * Snaps the content's right edge to the width minus the delete width and shows the delete
     * child. No layout is requested; onLayout with open set would give the same positions.
     */
    public void open() {
        final View content = contentView;
        final View deleteButton = deleteView;
        final int deleteW = deleteButton.getWidth();
        final int contentW = content.getWidth();
        if (content.getRight() > contentW - deleteW) {
            content.offsetLeftAndRight(-(content.getRight() - (contentW - deleteW)));
            invalidate();
        }
        deleteButton.setVisibility(View.VISIBLE);
        if (!open) {
            open = true;
        }
    }

    /**
     * The tracker held here is released by resetTouch once startSettle runs. When opening, the
     * content stays at x and any pending frame is removed. When closing, a
     * running animation is stopped first.
     */
    private void startSwipe(int x) {
        swiping = true;
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }

        // The only callers, animateOpen and animateClose, follow this with startSettle, which
        // replaces offset, velocity and acceleration and sends the first frame.
        final boolean opening = !open;
        final View content = contentView;
        final View deleteButton = deleteView;
        final int contentW = content.getWidth();
        final int deleteW = deleteButton.getWidth();
        if (opening) {
            acceleration = MAX_ANIMATION_PX;
            velocity = SETTLE_VELOCITY_PX;
            offset = contentW - deleteW;
            moveContent(x);
            animating = true;
            slidingHandler.removeMessages(ANIMATION_MSG_ID);
            nextFrameTime = (lastFrameTime = SystemClock.uptimeMillis()) + ANIMATION_FRAME_MS;
            animating = true;
        } else {
            if (animating) {
                animating = false;
                slidingHandler.removeMessages(ANIMATION_MSG_ID);
            }
            moveContent(x);
        }
    }

    private void prepareDeleteCache() {
        if (!animating) {
            final View deleteButton = deleteView;
            final View content = contentView;
            // A pending layout is resolved by measuring the delete child exactly at its current
            // size and laying it out at the open position, spanning the content's top to bottom,
            // so it has bounds to draw.
            if (deleteButton.isLayoutRequested()) {
                int widthSpec;
                int heightSpec;
                final int contentW = content.getWidth();
                final int deleteW = deleteButton.getWidth();
                final int right = contentW - deleteW;
                final int top = content.getTop();
                final int bottom = content.getBottom();
                widthSpec = MeasureSpec.makeMeasureSpec(
                        deleteButton.getWidth(),
                        MeasureSpec.EXACTLY);
                heightSpec = MeasureSpec.makeMeasureSpec(
                        deleteButton.getHeight(),
                        MeasureSpec.EXACTLY);
                deleteButton.measure(widthSpec, heightSpec);
                deleteButton.layout(right, top, contentW, bottom);
            }
            // Pre-draw listeners run before capture. A software cache is built only when the child
            // is not hardware accelerated, and dispatchDraw falls back to a translated canvas if
            // no cache is returned. The child is then hidden.
            deleteButton.getViewTreeObserver().dispatchOnPreDraw();
            if (!deleteButton.isHardwareAccelerated()) {
                deleteButton.buildDrawingCache();
            }
            deleteButton.setVisibility(View.GONE);
        }
    }

    private void startSettle(int x, float speed) {
        offset = x;
        velocity = speed;

        final View content = contentView;
        final View deleteButton = deleteView;
        // An open row stays open (accelerating left) only when speed is below SETTLE_VELOCITY_PX
        // and at least half the delete width is exposed; else it accelerates right to close. A
        // starting speed in the opposite direction is zeroed so the motion never begins backwards.
        if (open) {
            if (speed < SETTLE_VELOCITY_PX && x <= content.getWidth() -
                    deleteButton.getWidth() / 2
                    ) {
                acceleration = -MAX_ANIMATION_PX;
                if (speed > 0) {
                    velocity = 0;
                }
            } else {
                acceleration = MAX_ANIMATION_PX;
                if (speed < 0) {
                    velocity = 0;
                }
            }
        } else {
            // A closed row opens on a leftward fling faster than SETTLE_VELOCITY_PX, or when more
            // than half is exposed. At density 2 with width 1080 and delete 200, edge 1000 at -500
            // opens, while edge 1000 at -300 closes with its velocity zeroed.
            if (speed < -SETTLE_VELOCITY_PX || x <= content.getWidth()
                    - deleteButton.getWidth() / 2
                    ) {
                acceleration = -MAX_ANIMATION_PX;
                if (speed > 0) {
                    velocity = 0;
                }
            } else {
                acceleration = MAX_ANIMATION_PX;
                if (speed < 0) {
                    velocity = 0;
                }
            }
        }
        // Frames are scheduled from now in 16 ms steps, and any pending frame is removed first so
        // only one chain runs.
        nextFrameTime = (lastFrameTime = SystemClock.uptimeMillis()) + ANIMATION_FRAME_MS;
        animating = true;
        slidingHandler.removeMessages(ANIMATION_MSG_ID);
        slidingHandler.sendMessageAtTime(
                slidingHandler.obtainMessage(ANIMATION_MSG_ID), nextFrameTime);
        // Ends the touch: swiping is cleared so onLayout resumes, and the tracker is released.
        resetTouch();
    }

    private void resetTouch() {
        swiping = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    static class SlidingHandler extends Handler {
        final TsSwipeDeleteLayout layout;

        SlidingHandler(TsSwipeDeleteLayout layout) {
            this.layout = layout;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ANIMATION_MSG_ID: {
                    layout.stepAnimation();
                    break;
                }
            }
        }
    }

    final void stepAnimation() {
        if (animating) {
            final View content = contentView;
            final View deleteButton = deleteView;

            advanceAnimation();

            // Reaching either bound stops the chain and snaps exactly there, discarding overshoot
            // from the last step. Otherwise the content moves to offset and the next frame is
            // queued at the absolute nextFrameTime.
            if (offset >= content.getWidth()) {
                animating = false;
                close();
            } else if (offset <= content.getWidth() -
                    deleteButton.getWidth()
                    ) {
                animating = false;
                open();
            } else {
                moveContent((int) offset);
                nextFrameTime += ANIMATION_FRAME_MS;
                slidingHandler.sendMessageAtTime(
                        slidingHandler.obtainMessage(ANIMATION_MSG_ID), nextFrameTime);
            }
        }
    }

    private void advanceAnimation() {
        final long curTime = SystemClock.uptimeMillis();
        // Constant-acceleration step over the elapsed seconds. With velocity -400, acceleration
        // -4000 and 16 ms, offset changes by -6.4 - 0.512 = -6.912 and velocity becomes -464.
        final float t = (curTime - lastFrameTime) / 1000f;
        final float oldOffset = offset;
        final float oldVel = velocity;
        final float acceleration = this.acceleration;
        offset = oldOffset + (oldVel * t) +
                (acceleration * t * t * .5f);
        velocity = oldVel + (acceleration * t);
        lastFrameTime = curTime;
    }

    /**
     * Starts from edge x with speed +MAX_ANIMATION_PX, which in startSettle closes the row unless
     * it is closed with x at or left of the half-exposed point.
     */
    public void animateOpen(int x) {
        startSwipe(x);
        startSettle(x, MAX_ANIMATION_PX);
    }

    /**
     * Starts with speed -MAX_ANIMATION_PX, which opens the row unless it is open with x right of
     * the half-exposed point.
     */
    public void animateClose(int x) {
        startSwipe(x);
        startSettle(x, -MAX_ANIMATION_PX);
    }

    /**
     * Blocks interception and touch handling; an animation that is already running continues.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    static class TsDeleteClickListener implements OnClickListener {
        final TsSwipeDeleteLayout layout;

        TsDeleteClickListener(TsSwipeDeleteLayout layout) {
            this.layout = layout;
        }

        @Override
        public void onClick(View v) {
            // A tap on the content closes an open row instead of reporting, so only a closed row
            // reports position 0. A tap on the delete child closes the row, then reports 1.
            if (v.getId() == layout.contentId) {
                if (layout.open) {
                    layout.close();
                } else {
                    if (layout.onItemClickListener != null)
                        layout.onItemClickListener.onItemClick(0);
                }
            } else if (v.getId() == layout.deleteButtonId) {
                layout.close();
                if (layout.onItemClickListener != null)
                    layout.onItemClickListener.onItemClick(1);
            }
        }
    }

    private OnItemClickListener onItemClickListener;

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
