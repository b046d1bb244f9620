/*
 * Row container whose two children, named by the content and deleteButton attributes, form a
 * swipe-to-reveal delete panel. onInterceptTouchEvent claims a mostly horizontal drag and
 * onTouchEvent drags the content through moveContent. On release, animOpen, animClose or
 * performFling start a constant-acceleration animation that SlidingHandler advances through
 * doAnimation until openDeleteButton or closeDeleteButton settles it and sets isExpand. While
 * attached, each instance is registered on the TSEvent bus; starting a drag posts an Intent tagged
 * with this instance's token hash so that other open instances close. Clicks on either child go
 * through TsDeleteClickListener to OnItemClickListener.
 */
package com.ixronex.view;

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
import android.view.ViewTreeObserver;

import com.belvitix.customer.R;
import com.squareup.otto.Subscribe;
import com.taltedex.amutil.manager.TSEvent;

/**
 * <p>Layout managing 2 panels : one is the visible content, the other is hidden with the delete button underneath.
 * Swiping the content to the left reveals the delete button; clicks on either panel are reported through
 * <code>OnItemClickListener</code>.</p>
 */
public class TsSwipeDeleteLayout extends ViewGroup {

    /**
     * Limits in dp, converted to pixels with the display density in the constructor.
     * incrementAnimation applies them per second and per second squared.
     */
    private static final int MAXIMUM_TAP_VELOCITY = 100;
    private static final int MAXIMUM_MINOR_VELOCITY = 150;
    private static final int MAXIMUM_MAJOR_VELOCITY = 200;
    private static final int MAXIMUM_ACCELERATION = 2000;
    private static final int VELOCITY_UNITS = 1000;

    private static final float MAXIMUM_TAP_VELOCITY_DIP = MAXIMUM_TAP_VELOCITY;
    private static final float MAXIMUM_MINOR_VELOCITY_DIP = MAXIMUM_MINOR_VELOCITY;
    private static final float MAXIMUM_MAJOR_VELOCITY_DIP = MAXIMUM_MAJOR_VELOCITY;
    private static final float MAXIMUM_ACCELERATION_DIP = MAXIMUM_ACCELERATION;

    private static final int MSG_ANIMATE = 1000;

    /**
     * Integer division gives 16 ms between frames.
     */
    private static final int ANIMATION_FRAME_DURATION = 1000 / 60;

    private long mCurrentAnimationTime;
    /**
     * Simulated x of the content's right edge while animating. The animation stops once it reaches
     * the width (closed) or the width minus the delete width (open).
     */
    private float mAnimationPosition;
    private float mAnimatedVelocity;
    private float mAnimatedAcceleration;
    private long mAnimationLastTime;
    private boolean isTracking;
    private boolean mAnimating;

    private int mContentId;
    private int mDeleteButtonId;

    private float mDownX;
    private float mDownY;
    /**
     * Distance from the finger to the content's right edge at ACTION_DOWN. moveContent subtracts
     * it so the content keeps its grip point instead of jumping to the finger.
     */
    private int mTouchDelta;
    private int mTouchSlop;
    private View mContent;
    private View mDeleteButton;

    /**
     * True when the delete panel is fully open. Only openDeleteButton and closeDeleteButton change
     * it; layout, click handling, bus events and the fling choice all read it.
     */
    boolean isExpand;

    private VelocityTracker mVelocityTracker;

    private final Handler mHandler = new SlidingHandler(this);

    private final int mMaximumTapVelocity;
    private final int mMaximumMinorVelocity;
    private final int mMaximumMajorVelocity;
    private final int mMaximumAcceleration;

    private final int mVelocityUnits;

    private OnItemClickListener onItemClickListener;
    private boolean isLocked;

    /**
     * Only its hashCode is used, as this instance's id in swipe_touch_event posts, so a layout can
     * ignore its own broadcast.
     */
    private Object object = new Object();

    /**
     * Shared click logic. A content click closes an open panel or else reports type 0; a delete
     * click closes the panel and reports type 1.
     */
    static class TsDeleteClickListener implements OnClickListener {

        final TsSwipeDeleteLayout layout;

        TsDeleteClickListener(TsSwipeDeleteLayout layout) {
            this.layout = layout;
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == this.layout.mContentId) {
                if (this.layout.isExpand) {
                    this.layout.closeDeleteButton();
                } else {
                    if (this.layout.onItemClickListener != null) {
                        this.layout.onItemClickListener.onItemClick(0);
                    }
                }
            } else if (view.getId() == this.layout.mDeleteButtonId) {
                this.layout.closeDeleteButton();
                if (this.layout.onItemClickListener != null) {
                    this.layout.onItemClickListener.onItemClick(1);
                }
            }
        }

    }

    /**
     * handler of this layout, handles the {@link #MSG_ANIMATE} to
     * animate open/close deletebutton
     */
    static class SlidingHandler extends Handler {

        final TsSwipeDeleteLayout layout;

        SlidingHandler(TsSwipeDeleteLayout layout) {
            this.layout = layout;
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case MSG_ANIMATE:
                    // Each MSG_ANIMATE advances one frame, and doAnimation queues the next one
                    // itself.
                    this.layout.doAnimation();
                    break;
            }
        }
    }

    public TsSwipeDeleteLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Reads and checks both child ids. A missing content or deleteButton attribute, or both
     * pointing to the same id, throws IllegalArgumentException.
     */
    public TsSwipeDeleteLayout(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        isInEditMode();
        TypedArray attributes = context
                .obtainStyledAttributes(attributeSet, R.styleable.TsSwipeDeleteLayout);

        int content = attributes.getResourceId(R.styleable.TsSwipeDeleteLayout_content, 0);
        if (content == 0) {
            // Recycled before throwing, so the TypedArray is also returned on the error path.
            attributes.recycle();
            throw new IllegalArgumentException(
                    "The content attribute is required and must refer to a valid child.");
        }
        int deleteButton = attributes.getResourceId(R.styleable.TsSwipeDeleteLayout_deleteButton, 0);
        attributes.recycle();
        if (deleteButton == 0) {
            throw new IllegalArgumentException(
                    "The deleteButton attribute is required and must refer to a valid child.");
        }
        if (content == deleteButton) {
            throw new IllegalArgumentException(
                    "The content and deleteButton attributes must refer to different children.");
        }

        this.mContentId = content;
        this.mDeleteButtonId = deleteButton;

        ViewConfiguration configuration = ViewConfiguration.get(context);
        // The paging slop, rather than the plain touch slop, sets how far a drag must travel
        // before it counts as a swipe.
        this.mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(configuration);

        float density = getResources().getDisplayMetrics().density;

        // dp to px with rounding. At density 1.5 the tap limit becomes (int)(150 + 0.5) = 150, and
        // at density 2.0 it becomes 200.
        this.mMaximumTapVelocity = (int) (MAXIMUM_TAP_VELOCITY_DIP * density + 0.5f);
        this.mMaximumMinorVelocity = (int) (MAXIMUM_MINOR_VELOCITY_DIP * density + 0.5f);
        this.mMaximumMajorVelocity = (int) (MAXIMUM_MAJOR_VELOCITY_DIP * density + 0.5f);
        this.mMaximumAcceleration = (int) (MAXIMUM_ACCELERATION_DIP * density + 0.5f);
        // At density 2 this is 2000, so computeCurrentVelocity yields pixels per 2000 ms.
        this.mVelocityUnits = (int) (VELOCITY_UNITS * density + 0.5f);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows attachment, so detached rows stop receiving swipe broadcasts;
        // onDetachedFromWindow unregisters to match.
        TSEvent.getBus().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        TSEvent.getBus().unregister(this);
    }

    /**
     * closes this layout's delete button when another layout starts being swiped
     */
    @Subscribe
    public void onReceiveIntent(Intent intent){
        // Only swipe_touch_event intents whose id differs from this instance's token hash close an
        // open panel. A missing id extra reads as -1.
        if(intent != null && !TextUtils.isEmpty(intent.getAction()) && intent.getAction().equals("swipe_touch_event")){
            int id = intent.getIntExtra("id", -1);
            if(id != object.hashCode()){
                if(isExpand){
                    closeDeleteButton();
                }
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        // Children are resolved after inflation, and a missing child throws, so the measure,
        // layout and touch code use mContent and mDeleteButton without null checks.
        this.mContent = findViewById(this.mContentId);
        if (this.mContent == null) {
            throw new IllegalArgumentException(
                    "The content attribute is must refer to an existing child.");
        }
        this.mContent
                .setOnClickListener(new TsDeleteClickListener(this));

        this.mDeleteButton = findViewById(this.mDeleteButtonId);
        if (this.mDeleteButton == null) {
            throw new IllegalArgumentException(
                    "The mDeleteButtonId attribute is must refer to an existing child.");
        }
        // The panel starts hidden. openDeleteButton makes it visible and closeDeleteButton hides
        // it again.
        this.mDeleteButton.setVisibility(View.GONE);
        this.mDeleteButton
                .setOnClickListener(new TsDeleteClickListener(this));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        final int mode = MeasureSpec.getMode(widthMeasureSpec);
        final int width = MeasureSpec.getSize(widthMeasureSpec);

        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);

        final View content = this.mContent;
        // Both children get the parent's own specs. The row's height is the content's measured
        // height, and its width is the spec size whatever the mode.
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        measureChild(this.mDeleteButton, widthMeasureSpec, heightMeasureSpec);

        final int h = content.getMeasuredHeight();

        setMeasuredDimension(width, h);

    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        final long drawingTime = getDrawingTime();
        final View content = this.mContent;
        final View delete = this.mDeleteButton;
        drawChild(canvas, content, drawingTime);
        if ((this.isTracking) || (this.mAnimating)) {
            // while sliding, draw the delete button right after the content's edge
            final Bitmap bitmap = delete.getDrawingCache();
            // Uses the bitmap that prepareDeleteButton cached, when there is one. Otherwise the
            // canvas shift of content.getRight() - delete.getLeft() moves the panel's left edge
            // onto the content's right edge.
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, content.getRight(), 0, null);
            } else {
                canvas.save();
                canvas.translate(content.getRight()
                        - delete.getLeft(), 0);
                drawChild(canvas, delete, drawingTime);
                canvas.restore();
            }
        } else {
            // At rest, the panel is drawn where onLayout placed it.
            drawChild(canvas, delete, drawingTime);
        }

    }

    @Override
    protected void onLayout(boolean changed, int left, int top,
                            int right, int bottom) {
        // Skipped while tracking, so a layout pass does not undo the offsets applied during a
        // drag.
        if (!this.isTracking) {
            final View content = this.mContent;
            final View delete = this.mDeleteButton;

            final int deleteWidth = delete.getMeasuredWidth();
            final int deleteHeight = delete.getMeasuredHeight();

            final int width = right - left;
            // Open example with width 720 and delete width 160: the delete spans 560..720 and the
            // content spans -160..560. Closed, the delete spans 720..880, just outside the row,
            // and the content starts at 0.
            if (this.isExpand) {
                int deleteLeft = width - deleteWidth;
                delete.layout(deleteLeft, 0, width, deleteHeight);

                final int contentWidth = content.getMeasuredWidth();
                final int contentHeight = content.getMeasuredHeight();
                content.layout(-deleteWidth, 0, contentWidth
                        - deleteWidth, contentHeight);
            } else {
                delete.layout(width, 0, width + deleteWidth,
                        deleteHeight);
                final int contentWidth = content.getMeasuredWidth();
                final int contentHeight = content.getMeasuredHeight();
                content.layout(0, 0, contentWidth, contentHeight);
            }

        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercepted = false;
        // When locked, nothing is intercepted, so no swipe can start.
        if (!this.isLocked) {
            int action = event.getAction() & MotionEvent.ACTION_MASK;
            // Up or cancel ends a gesture that never became a swipe: the tracker is released and
            // the event is not intercepted.
            if (action == MotionEvent.ACTION_CANCEL
                    || action == MotionEvent.ACTION_UP) {
                if (mVelocityTracker != null) {
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                }
            } else {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        this.mDownX = event.getX();
                        this.mDownY = event.getY();
                        // Records the finger's offset from the content's right edge for
                        // moveContent.
                        this.mTouchDelta = (int) (this.mDownX - this.mContent.getRight());
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float x = event.getX();
                        float y = event.getY();
                        // A swipe starts only when the horizontal travel exceeds both the slop and
                        // the vertical travel. With slop 16, dx 20 and dy 5 start one, but dx 20
                        // and dy 30 do not.
                        if ((Math.abs(x - this.mDownX) > this.mTouchSlop)
                                && (Math.abs(x - this.mDownX) > Math.abs(y - this.mDownY))) {
                            prepareDeleteButton();
                            this.isTracking = true;
                            this.mVelocityTracker = VelocityTracker.obtain();
                            ViewParent viewparent = this.getParent();
                            if (viewparent != null) {
                                // Keeps a scrolling parent, such as a list, from taking over the
                                // gesture.
                                viewparent.requestDisallowInterceptTouchEvent(true);
                            }
                            mVelocityTracker.addMovement(event);
                            // tell the other layouts to close their delete buttons
                            TSEvent.getBus().post(new Intent("swipe_touch_event").putExtra("id", object.hashCode()));
                        }
                        break;
                    default:
                        break;
                }
                // Once this is true, later events of the gesture go to onTouchEvent.
                intercepted = this.isTracking;
            }
        }

        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        if (!this.isLocked) {
            if (this.isTracking) {
                this.mVelocityTracker.addMovement(event);

                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        ViewParent viewparent = this.getParent();
                        if (viewparent != null) {
                            viewparent.requestDisallowInterceptTouchEvent(true);
                        }
                        moveContent((int) event.getX());
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        VelocityTracker velocitytracker = this.mVelocityTracker;
                        velocitytracker.computeCurrentVelocity(mVelocityUnits);
                        float yVelocity = velocitytracker.getYVelocity();
                        float xVelocity = velocitytracker.getXVelocity();
                        // The direction comes from x alone. The magnitude combines x with y, whose
                        // share is capped at the minor velocity, e.g. x -300, y 400, cap 150 gives
                        // hypot = about -335.
                        boolean negative = xVelocity < 0.0F;
                        if (xVelocity < 0.0F) {
                            xVelocity = -xVelocity;
                        }
                        if (Math.abs(yVelocity) > mMaximumMinorVelocity) {
                            yVelocity = mMaximumMinorVelocity;
                        }
                        float velocity = (float) Math.hypot(xVelocity, yVelocity);
                        if (negative) {
                            velocity = -velocity;
                        }
                        final View content = this.mContent;
                        final View deleteButton = this.mDeleteButton;
                        final int right = content.getRight();
                        // Slow releases settle by position: the panel opens if the right edge is
                        // at or left of the midpoint, width - deleteWidth/2. With width 720 and
                        // delete 160 the midpoint is 640, so an edge at 630 opens and one at 650
                        // closes. Faster releases go to performFling.
                        if (Math.abs(velocity) < mMaximumTapVelocity) {
                            final int offset = content.getWidth()
                                    - deleteButton.getWidth() / 2;
                            if (right <= offset) {
                                animOpen(right);
                            } else {
                                animClose(right);
                            }
                        } else {
                            performFling(right, velocity);
                        }
                        break;
                }
            }
            // Reports the event as consumed while a swipe or animation runs. This includes the
            // release that just started an animation, since performFling clears isTracking but
            // sets mAnimating.
            handled = this.isTracking || mAnimating
                    || super.onTouchEvent(event);
        }

        return handled;
    }

    /**
     * Moves the content so its right edge follows x - mTouchDelta, clamped to [width -
     * deleteWidth, width]. Example with width 720, delete 160, right 600, mTouchDelta 0 and x 500:
     * the raw offset -100 is cut to -40, so the edge stops at 560. On clamping, mTouchDelta is
     * reset from the current finger x.
     */
    private void moveContent(int x) {
        View content = mContent;
        View delete = mDeleteButton;
        int width = content.getWidth();
        int deleteWidth = delete.getWidth();
        int right = content.getRight();
        int offset = x - right - mTouchDelta;
        if (offset + right < width - deleteWidth) {
            this.mTouchDelta = (x - right);
            offset = width - deleteWidth - right;
        } else if (offset + right > width) {
            this.mTouchDelta = (x - right);
            offset = width - right;
        }
        content.offsetLeftAndRight(offset);
        invalidate();
    }

    /**
     * Same clamp as moveContent, for an absolute right-edge position and without the finger
     * offset.
     */
    private void animateMoveContent(int position) {
        View content = mContent;
        View delete = mDeleteButton;
        int width = content.getWidth();
        int deleteWidth = delete.getWidth();
        int right = content.getRight();
        int offset = position - right;
        if (offset + right < width - deleteWidth) {
            offset = width - deleteWidth - right;
        } else if (offset + right > width) {
            offset = width - right;
        }
        content.offsetLeftAndRight(offset);
        invalidate();
    }

    /**
     * Returns the content's right edge to the full width, hides the panel and drops its drawing
     * cache. It then requests layout so onLayout places both children in the closed arrangement,
     * and clears isExpand.
     */
    public void closeDeleteButton() {
        View content = mContent;
        if (content.getRight() < content.getWidth()) {
            content.offsetLeftAndRight(content.getWidth() - content.getRight());
            invalidate();
        }
        mDeleteButton.setVisibility(View.GONE);
        mDeleteButton.destroyDrawingCache();
        requestLayout();
        if (isExpand){
            isExpand = false;
        }
    }

    /**
     * Moves the right edge left to width - deleteWidth if it is further right, shows the panel and
     * sets isExpand. Unlike closing, this requests no layout.
     */
    public void openDeleteButton() {
        View content = mContent;
        View delete = mDeleteButton;
        if (content.getRight() > content.getWidth() - delete.getWidth()) {
            int distance = content.getRight() - (content.getWidth() - delete.getWidth());
            content.offsetLeftAndRight(-distance);
            invalidate();
        }
        delete.setVisibility(View.VISIBLE);
        if (!isExpand){
            isExpand = true;
        }
    }

    /**
     * When opening, the content stays at position. No frame is posted here;
     * performFling, called right after by animOpen, posts it.
     */
    private void prepareTracking(int position) {
        isTracking = true;
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        // The branch follows the current state, not whether the caller opens or closes. When
        // closed, it presets the opening motion and marks mAnimating; when open, it cancels any
        // queued frame.
        final boolean opening = !isExpand;
        View content = this.mContent;
        View delete = mDeleteButton;
        if (opening) {
            mAnimatedAcceleration = mMaximumAcceleration;
            mAnimatedVelocity = mMaximumMajorVelocity;
            mAnimationPosition = (content.getWidth() - delete.getWidth());
            animateMoveContent(position);
            mAnimating = true;
            mHandler.removeMessages(MSG_ANIMATE);
            mAnimationLastTime = SystemClock.uptimeMillis();
            mCurrentAnimationTime = (16L + mAnimationLastTime);
            mAnimating = true;
        } else {
            if (mAnimating) {
                mAnimating = false;
                mHandler.removeMessages(MSG_ANIMATE);
            }
            animateMoveContent(position);
        }
    }

    /**
     * Runs when a swipe starts, unless an animation is running. If the panel still awaits layout,
     * it is measured exactly at its current size and laid out in its open slot. Pre-draw listeners
     * then run and, under software rendering, its drawing cache is built so dispatchDraw can blit
     * it; the panel itself is left GONE.
     */
    private void prepareDeleteButton() {
        if (!mAnimating) {
            final View delete = this.mDeleteButton;
            final View content = this.mContent;
            if (delete.isLayoutRequested()) {
                final int left = content.getWidth() - delete.getWidth();
                final int top = content.getTop();
                final int right = content.getWidth();
                final int bottom = content.getBottom();

                // We unfortunately have to measure/layout the child
                delete.measure(
                        MeasureSpec.makeMeasureSpec(delete.getWidth(),
                                MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(delete.getHeight(),
                                MeasureSpec.EXACTLY));
                delete.layout(left, top, right, bottom);
            }

            final ViewTreeObserver observer = delete
                    .getViewTreeObserver();
            observer.dispatchOnPreDraw();

            if (!delete.isHardwareAccelerated()) {
                delete.buildDrawingCache();
            }

            delete.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the direction through the sign of mAnimatedAcceleration: negative moves the right
     * edge left toward open, positive toward closed. A velocity pointing against that direction is
     * zeroed, so the motion starts from rest. The first frame is scheduled 16 ms ahead, and
     * tracking ends.
     */
    private void performFling(int position, float velocity) {

        this.mAnimationPosition = position;
        this.mAnimatedVelocity = velocity;
        final View content = this.mContent;
        final View delete = this.mDeleteButton;
        // From open, the panel stays open only if the release is slower than the major velocity
        // toward closing and the edge is at or left of the midpoint. For example, with major 200,
        // velocity 250 and edge 600, it closes.
        if (this.isExpand) {
            if ((velocity < mMaximumMajorVelocity)
                    && (position <= content.getWidth()
                    - delete.getWidth() / 2)) {
                this.mAnimatedAcceleration = (-mMaximumAcceleration);
                if (velocity > 0.0F) {
                    this.mAnimatedVelocity = (0.0F);
                }
            } else {
                this.mAnimatedAcceleration = (mMaximumAcceleration);
                if (velocity < 0.0F) {
                    this.mAnimatedVelocity = (0.0F);
                }
            }
        } else if (!(velocity < -mMaximumMajorVelocity)
                && (position > content.getWidth()
                - delete.getWidth() / 2)) {
            // From closed, the panel closes again unless the release is faster than the major
            // velocity toward opening or the edge is at or left of the midpoint. For example, with
            // major 200, velocity -250 and edge 700, it opens.
            this.mAnimatedAcceleration = (mMaximumAcceleration);
            if (velocity < 0.0F) {
                this.mAnimatedVelocity = (0.0F);
            }
        } else {
            this.mAnimatedAcceleration = (-mMaximumAcceleration);
            if (velocity > 0.0F) {
                this.mAnimatedVelocity = (0.0F);
            }
        }

        this.mAnimationLastTime = SystemClock.uptimeMillis();

        this.mCurrentAnimationTime = (16L + this.mAnimationLastTime);
        this.mAnimating = true;

        // Drops any frame already queued, so only one animation chain runs.
        this.mHandler.removeMessages(MSG_ANIMATE);

        Message msg = this.mHandler.obtainMessage(MSG_ANIMATE);
        this.mHandler.sendMessageAtTime(msg, this.mCurrentAnimationTime);

        stopTracking();
    }

    private void stopTracking() {
        this.isTracking = false;
        if (this.mVelocityTracker != null) {
            this.mVelocityTracker.recycle();
            this.mVelocityTracker = null;
        }
    }

    /**
     * Runs one frame. It advances the motion, then snaps to closed once the simulated edge reaches
     * the width, or to open once it reaches width - deleteWidth. Otherwise it moves the content
     * and queues the next frame 16 ms after the previous target time, not after now. Nothing
     * happens if mAnimating was cleared, which is how prepareTracking stops a chain.
     */
    final void doAnimation() {
        if (this.mAnimating) {
            final View content = this.mContent;
            final View delete = this.mDeleteButton;

            incrementAnimation();
            if (this.mAnimationPosition >= content.getWidth()) {
                this.mAnimating = false;
                closeDeleteButton();
            } else if (this.mAnimationPosition <= content.getWidth()
                    - delete.getWidth()) {
                this.mAnimating = false;
                openDeleteButton();
            } else {
                final int position = (int) this.mAnimationPosition;
                animateMoveContent(position);
                this.mCurrentAnimationTime += ANIMATION_FRAME_DURATION;
                this.mHandler.sendMessageAtTime(
                        this.mHandler.obtainMessage(MSG_ANIMATE),
                        this.mCurrentAnimationTime);
            }

        }
    }

    /**
     * Integrates over the real elapsed time in seconds. For example, position 640, velocity -200,
     * acceleration -2000 and 16 ms give 640 - 3.2 - 0.256 = 636.544 and a new velocity of -232.
     */
    private void incrementAnimation() {
        long uptime = SystemClock.uptimeMillis();
        // calculate duration, by delta time in secs
        final float delta = (uptime - this.mAnimationLastTime) / 1000.0F;
        // s = vo * t + 0.5 * a * t^2
        float s = this.mAnimationPosition + (this.mAnimatedVelocity * delta)
                + (0.5F * this.mAnimatedAcceleration * delta * delta);
        this.mAnimationPosition = s;
        this.mAnimatedVelocity = (this.mAnimatedVelocity
                + delta * this.mAnimatedAcceleration);
        this.mAnimationLastTime = uptime;
    }

    /**
     * Passes the maximum acceleration as a large closing velocity. At density 2 this is 4000,
     * above the major limit of 400, so for edges right of the midpoint, where onTouchEvent calls
     * it, performFling closes from either state.
     */
    public void animClose(int edge) {
        prepareTracking(edge);
        performFling(edge, mMaximumAcceleration);
    }

    /**
     * Mirror of animClose with a negative velocity. From closed it is far below -major, so
     * performFling opens; from open it opens for edges at or left of the midpoint, which
     * onTouchEvent ensures.
     */
    public void animOpen(int edge) {
        prepareTracking(edge);
        performFling(edge, -mMaximumAcceleration);
    }


    /**
     * While locked, both touch methods return false at once, so the layout neither starts nor
     * handles swipes.
     */
    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    /**
     * type is 0 for a content click and 1 for a delete click.
     */
    public interface OnItemClickListener {
        void onItemClick(int type);
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
