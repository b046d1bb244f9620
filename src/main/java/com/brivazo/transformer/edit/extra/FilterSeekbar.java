/*
 * A horizontal slider view that reports a 0 to 100 percentage. It draws a rounded track, a
 * highlighted segment from the track's left end to the cursor's centre, and a drawable cursor.
 * onMeasure builds the track and cursor rectangles from the stored percentage, and onDraw paints
 * them. onTouchEvent slides the cursor rectangle by finger deltas once a drag starts on the
 * cursor, recomputes the percentage and calls the move listener. On release it calls the done
 * listener. setPercentage moves the cursor from code, using the track laid out by the last
 * measure.
 */
package com.brivazo.transformer.edit.extra;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.belvitix.customer.R;

public class FilterSeekbar extends View {
    private Paint mPainter;

    private int mRailwayHeight;
    private int mRailwayColorNormal;
    private int mRailwayColorSelected;
    /**
     * Must be supplied through the cursor attribute, because measuring, drawing and touch handling
     * all use it without a null check.
     */
    private Drawable mCursor;
    private RectF mRailwayRect;
    private RectF mRailwayRectSelected;
    /**
     * Cursor bounds in view coordinates; the cursor centre is the value point, so the bounds
     * extend half the cursor width past the track at each end.
     */
    private Rect mCursorLocation;
    /**
     * Kept in 0..100; onMeasure uses it to place the cursor, so a value set before layout still
     * takes effect.
     */
    private int mPercentage;

    // 以下用于处理移动
    private boolean mInDrag;
    private boolean mTouchOnCursor;
    private int mDownX;
    private int mLastX;
    /**
     * Static, so each new instance overwrites it with the slop of its own context.
     */
    private static int TOUCH_SLOP;

    private OnCursorMoveListener mCursorMoveListener;
    private OnCursorMoveDoneListener mCursorMoveDoneListener;


    public FilterSeekbar(Context context) {
        this(context, null);
    }

    public FilterSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Colours fall back to black and blue and the track height to 50 pixels when the
        // attributes are absent.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Life_FilterSeekbar);
        mRailwayColorNormal = a.getColor(R.styleable.Life_FilterSeekbar_life_FilterSeekbar_railwayColorNormal,
                Color.BLACK);
        mRailwayColorSelected = a.getColor(R.styleable.Life_FilterSeekbar_life_FilterSeekbar_railwayColorSelected,
                Color.BLUE);
        mRailwayHeight = (int) a.getDimension(R.styleable.Life_FilterSeekbar_life_FilterSeekbar_railwayHeight,
                50);
        mCursor = a.getDrawable(R.styleable.Life_FilterSeekbar_life_FilterSeekbar_cursor);
        a.recycle();

        init();
    }

    private void init() {
        setWillNotDraw(false);
        // Being clickable makes super.onTouchEvent consume the gesture, so MOVE and UP events keep
        // arriving after DOWN.
        setClickable(true);

        TOUCH_SLOP = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        mPainter = new Paint();
        mPainter.setAntiAlias(true);

        mCursorLocation = new Rect();

        mRailwayRect = new RectF();
        mRailwayRectSelected = new RectF();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();

        int measureHeight = paddingTop + paddingBottom
                + Math.max(mCursor.getIntrinsicHeight(), mRailwayHeight);
        int measureWidth = paddingLeft + paddingRight + mCursor.getIntrinsicWidth();
        // Height is always forced to the padding plus the taller of cursor and track, whatever the
        // parent asks.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(measureHeight, MeasureSpec.EXACTLY);
        if (widthSize < measureWidth) {
            // 通常不可能，但还是在此处理一下
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(measureWidth, MeasureSpec.EXACTLY);
        }

        // Half a cursor width is inset at each side so the cursor never extends past the padding.
        // Example: width 400, cursor 40, no padding gives a track from 20 to 380, 360 wide.
        int railwayWidth = widthSize - mCursor.getIntrinsicWidth() - paddingLeft - paddingRight;
        mRailwayRect.left = mCursor.getIntrinsicWidth() / 2 + paddingLeft;
        mRailwayRect.top = paddingTop + (Math.max(mCursor.getIntrinsicHeight(), mRailwayHeight) - mRailwayHeight)
                / 2;
        mRailwayRect.right = mRailwayRect.left + railwayWidth;
        mRailwayRect.bottom = mRailwayRect.top + mRailwayHeight;

        // With the example track, 50 percent gives a centre of 20 + 0.5 × 360 = 200, so the cursor
        // spans 180 to 220.
        int cursorXCenter = (int) (mPercentage / 100.0f * mRailwayRect.width() + mRailwayRect.left);
        mCursorLocation.right = cursorXCenter + mCursor.getIntrinsicWidth() / 2;
        mCursorLocation.left = mCursorLocation.right - mCursor.getIntrinsicWidth();
        // The smaller of cursor and track is centred vertically on the larger.
        mCursorLocation.top = mCursor.getIntrinsicHeight() < mRailwayHeight ? paddingTop
                + (mRailwayHeight - mCursor.getIntrinsicHeight()) / 2 : paddingTop;
        mCursorLocation.bottom = mCursorLocation.top + mCursor.getIntrinsicHeight();

        // Only the right edge of the selected segment changes with the cursor, so onDraw sets it
        // on every frame.
        mRailwayRectSelected.left = mRailwayRect.left;
        mRailwayRectSelected.top = mRailwayRect.top;
        mRailwayRectSelected.bottom = mRailwayRect.bottom;

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer division happens before the float conversion, so an odd track height loses half
        // a pixel of radius.
        float radius = mRailwayHeight / 2;

        mPainter.setColor(mRailwayColorNormal);
        canvas.drawRoundRect(mRailwayRect, radius, radius, mPainter);

        mRailwayRectSelected.right = mCursorLocation.right - mCursor.getIntrinsicWidth() / 2;
        mPainter.setColor(mRailwayColorSelected);
        canvas.drawRoundRect(mRailwayRectSelected, radius, radius, mPainter);

        mCursor.setBounds(mCursorLocation);
        mCursor.draw(canvas);

        super.onDraw(canvas);
    }

    /**
     * 拖动游标调整百分比，移动超过 TOUCH_SLOP 才视为拖动
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mLastX = x;
                mDownX = x;

                // The hit area spans the full view height, and horizontally the cursor bounds
                // widened on each side by the cursor's top offset.
                int cursorYArea = getMeasuredHeight();
                int cursorLeft = mCursorLocation.left - mCursorLocation.top;
                int cursorRight = mCursorLocation.right + mCursorLocation.top;
                if (x >= cursorLeft && x <= cursorRight && y >= 0 && y <= cursorYArea) {
                    mTouchOnCursor = true;
                }

                break;
            case MotionEvent.ACTION_MOVE:
                // The delta is taken from the previous event, not from the down point, so each
                // move shifts the cursor only by the new distance.
                int offsetCount = x - mLastX;
                mLastX = x;

                // A drag starts only once the finger is TOUCH_SLOP away from where it went down;
                // smaller moves leave the cursor in place.
                if (!mInDrag && Math.abs(x - mDownX) >= TOUCH_SLOP) {
                    mInDrag = true;
                }

                if (mInDrag && mTouchOnCursor) {
                    int minLeftLimit = (int) (mRailwayRect.left - mCursor.getIntrinsicWidth() / 2);
                    int maxRightLimit = (int) (mRailwayRect.right + mCursor.getIntrinsicWidth() / 2);

                    // At a limit, a move that would push further returns early, so neither the
                    // position nor the listener is touched.
                    if (offsetCount >= 0 && mCursorLocation.right == maxRightLimit
                            || offsetCount < 0 && mCursorLocation.left == minLeftLimit) {
                        return super.onTouchEvent(event);
                    }

                    // The offset is clipped so the cursor centre stays between the track's ends.
                    if (mCursorLocation.left + offsetCount < minLeftLimit) {
                        offsetCount = minLeftLimit - mCursorLocation.left;
                    } else if (mCursorLocation.right + offsetCount > maxRightLimit) {
                        offsetCount = maxRightLimit - mCursorLocation.right;
                    }
                    mCursorLocation.left += offsetCount;
                    mCursorLocation.right += offsetCount;
                    postInvalidate();

                    float curX = mCursorLocation.left + mCursorLocation.width() / 2;
                    // Integer division halves the width, and the cast truncates. Centre 200 on the
                    // track from 20 to 380 gives (180 / 360) × 100 = 50.
                    mPercentage = (int) ((curX - mRailwayRect.left) / mRailwayRect.width() * 100);
                    if (mCursorMoveListener != null) {
                        mCursorMoveListener.onCursorMove(mPercentage);
                    }
                }

                break;
            // Both flags are reset and the done listener fires on every release or cancel, even
            // when no drag took place.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mInDrag = false;
                mTouchOnCursor = false;

                if (mCursorMoveDoneListener != null) {
                    mCursorMoveDoneListener.onCursorMoveDone();
                }

                break;
            default:
                break;
        }

        return super.onTouchEvent(event);
    }

    public void setOnCursorMoveListener(OnCursorMoveListener listener) {
        mCursorMoveListener = listener;
    }

    public void setOnCursorMoveDoneListener(OnCursorMoveDoneListener listener) {
        mCursorMoveDoneListener = listener;
    }

    /**
     * 滚动游标，根据百分比
     */
    public void setPercentage(int percentage) {
        // Out-of-range values are clamped, and unlike a drag this call does not notify the move
        // listener.
        if (percentage < 0) {
            percentage = 0;
        } else if (percentage > 100) {
            percentage = 100;
        }

        mPercentage = percentage;

        // This uses the track from the last onMeasure. Before the first measure that rectangle is
        // empty, so the cursor sits at zero until layout recomputes it from mPercentage.
        int cursorXCenter = (int) (mPercentage / 100.0f * mRailwayRect.width() + mRailwayRect.left);
        mCursorLocation.right = cursorXCenter + mCursor.getIntrinsicWidth() / 2;
        mCursorLocation.left = mCursorLocation.right - mCursor.getIntrinsicWidth();
        postInvalidate();
    }

    public interface OnCursorMoveListener {

        public void onCursorMove(int percentage);

    }

    public interface OnCursorMoveDoneListener {

        public void onCursorMoveDone();

    }

}
