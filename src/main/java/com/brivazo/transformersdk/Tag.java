/*
 * Places a tag image on a stage at a point stored as percentages of the stage boundary, lets the
 * user drag it while editable, and writes the dragged point back as percentages. attach() copies
 * the stage boundary and offset, sets the edit state, then calls initTag() to measure the view and
 * turn the point into margins. dragBy() and onTouchEvent() change those margins. saveData()
 * reverses the same conversion, so the two methods must stay consistent.
 */
package com.brivazo.transformersdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brivazo.transformersdk.data.TagData;

/**
 * A picture tag: the tag's image, placed with its left edge on the tag's point and centred on it
 * vertically. The point is stored as percentages (0-100) of the image. While editable it can be
 * dragged inside its boundary.
 */
public class Tag extends Spirit {

    /**
     * saveData() clones this rather than changing it, so the data passed to attach() keeps its old
     * point.
     */
    protected TagData mTagData;

    // Where the stage's image sits inside the stage; added to the margins by attach(Stage...).
    private int mStageOffsetX;
    private int mStageOffsetY;

    /**
     * How far, in pixels, a finger must move from the down point before the touch counts as a
     * drag.
     */
    private int mTouchSlop;
    /**
     * Set by the first move past the slop and cleared on up or cancel; while set, moves are
     * consumed and passed to dragBy().
     */
    private boolean mDragging;

    public Tag(Context context) {
        this(context, null);
    }

    public Tag(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Tag(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setTagData(TagData data) {
        mTagData = data;
    }

    public TagData getTagData() {
        return mTagData;
    }

    public int getTagWidth() {
        return getMeasuredWidth();
    }

    public int getTagHeight() {
        return getMeasuredHeight();
    }

    /**
     * Shows bitmap as the tag, measures it, and turns the data's percentage point into margins
     * inside boundary (relative to the boundary's own origin).
     */
    protected FrameLayout.LayoutParams initTag(Rect boundary, Bitmap bitmap, TagData data) {
        // Clears any image from an earlier call so the images do not stack up.
        removeAllViews();
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setImageBitmap(bitmap);
        // A null bitmap gives a 0x0 image, so the tag measures as empty.
        int w = bitmap != null ? bitmap.getWidth() : 0;
        int h = bitmap != null ? bitmap.getHeight() : 0;
        addView(image, new LayoutParams(w, h));

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
        params.gravity = Gravity.LEFT | Gravity.TOP;
        // Measuring with no limits gives the tag its natural size before layout, which the
        // vertical centring below needs.
        int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(spec, spec);
        // For a 400x300 boundary, posX 25 and posY 50 give xPos 100 and yPos 150; with a measured
        // height of 40, topMargin becomes 130.
        int xPos = (int) (boundary.width() * data.posX / 100);
        int yPos = (int) (boundary.height() * data.posY / 100);
        params.leftMargin = xPos;
        params.topMargin = yPos - getMeasuredHeight() / 2;
        return params;
    }

    /**
     * Puts the tag on the stage, over the stage's image, at the data's point.
     */
    public void attach(Stage stage, Bitmap bitmap, TagData data, boolean editable) {
        if (stage == null || data == null) {
            Log.w("Tag.java", "Wrong input!");
            return;
        }
        mStage = stage;
        mContainerBoundary = new Rect(stage.getBoundary());
        mStageOffsetX = mContainerBoundary.left;
        mStageOffsetY = mContainerBoundary.top;
        setTagData(data);
        if (editable) {
            enableEdit();
        } else {
            disableEdit();
        }
        FrameLayout.LayoutParams lp = initTag(mContainerBoundary, bitmap, data);
        // initTag() margins are relative to the boundary's origin; adding the offset makes them
        // relative to the stage.
        lp.leftMargin += mStageOffsetX;
        lp.topMargin += mStageOffsetY;
        setLayoutParams(lp);
        stage.addView(this);
    }

    @Override
    public void dragBy(int offsetX, int offsetY) {
        ViewGroup.LayoutParams raw = getLayoutParams();
        if (raw instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) raw;
            int left = lp.leftMargin + offsetX;
            int top = lp.topMargin + offsetY;
            if (mContainerBoundary != null) {
                // Keeps the whole tag inside the boundary: with left 20, right 420 and width 60,
                // left is held between 20 and 360.
                left = Math.max(mContainerBoundary.left,
                        Math.min(left, mContainerBoundary.right - getMeasuredWidth()));
                top = Math.max(mContainerBoundary.top,
                        Math.min(top, mContainerBoundary.bottom - getMeasuredHeight()));
            }
            // Recomputes the offsets actually applied after clamping, so super.dragBy() moves by
            // the same amount as the margins.
            offsetX = left - lp.leftMargin;
            offsetY = top - lp.topMargin;
            lp.leftMargin = left;
            lp.topMargin = top;
            setLayoutParams(lp);
        }
        // Without FrameLayout params the offsets reach super.dragBy() unclamped.
        super.dragBy(offsetX, offsetY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!editable()) {
            return super.onTouchEvent(event);
        }
        // Raw screen coordinates stay steady while the view itself moves during a drag.
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = x;
                mDownY = mLastY = y;
                mDragging = false;
                // Lets the base class begin its own press handling; returning true keeps the rest
                // of the gesture coming to this view.
                super.onTouchEvent(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Runs once per gesture: a drag cancels any pending long press before the first
                // move is applied.
                if (!mDragging && (Math.abs(x - mDownX) > mTouchSlop || Math.abs(y - mDownY) > mTouchSlop)) {
                    mDragging = true;
                    cancelLongPress();
                    changeEditState(true);
                }
                if (mDragging) {
                    // Moves by the change since the last event, not since the down point.
                    dragBy(x - mLastX, y - mLastY);
                    mLastX = x;
                    mLastY = y;
                    return true;
                }
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A finished drag is consumed and never reaches the base class.
                if (mDragging) {
                    mDragging = false;
                    return true;
                }
                return super.onTouchEvent(event);
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * A copy of the tag data with this view's id and its point as percentages of the boundary it
     * was placed in.
     */
    @Override
    public Object saveData() {
        TagData data = mTagData != null ? mTagData.clone() : new TagData();
        data.id = getId();
        ViewGroup.LayoutParams raw = getLayoutParams();
        if (raw instanceof FrameLayout.LayoutParams && mContainerBoundary != null
                && mContainerBoundary.width() > 0 && mContainerBoundary.height() > 0) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) raw;
            // Reverses attach(): takes off the stage offset and adds back half the height. A
            // leftMargin of 120 with offset 20 in a boundary 400 wide gives posX 25.
            int tagX = lp.leftMargin - mStageOffsetX;
            int tagY = lp.topMargin - mStageOffsetY + getMeasuredHeight() / 2;
            data.posX = (float) tagX / mContainerBoundary.width() * 100f;
            data.posY = (float) tagY / mContainerBoundary.height() * 100f;
        }
        return data;
    }
}
