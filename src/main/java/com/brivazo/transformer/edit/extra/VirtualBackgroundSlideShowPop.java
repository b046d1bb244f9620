/*
 * Puts a background blur on the stage and lets the user shape it. A circle or band filter keeps
 * its region sharp and blurs the rest. Opening the panel has no filter until the slide-in
 * animation ends, and then it applies the circle. The shape buttons swap in a fresh filter through
 * applyVirtual, which carries over the current strength and clears the drag offset. The seek bar
 * changes the strength and a one-finger drag moves the kept region. Both go through the filter's
 * VirtualBackgroundAction calls and a stage re-render.
 */
package com.brivazo.transformer.edit.extra;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.view.Gravity;

import com.brivazo.transformer.R;
import com.brivazo.transformersdk.Stage;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.CircleBackgroundVirtualFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.LineBackgroundVirtualFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.VirtualBackgroundAction;

/**
 * Background-blur ("virtual") panel: blurs the background around a kept circle or band. The circle
 * and band buttons pick the shape, the seek bar the blur strength. Close drops the blur (message
 * 10009 to the editor); save keeps it (message 10010), as the filter panels do.
 */
public class VirtualBackgroundSlideShowPop extends ImageEditMannerViewBase {

    private final View mCircleButton;
    private final View mLineButton;
    /**
     * The blur now on the stage, always one of the two shape filters and so also a
     * VirtualBackgroundAction; it is null before the open animation ends and after close, and the
     * touch and seek-bar handlers check it before using it.
     */
    private GPUImageFilter mVirtualFilter;
    private View mDisplayOriginImageButton;
    /**
     * Blur strength from 0 to 100, handed to the filter divided by 100 (50 gives 0.5); show does
     * not reset it, so a reopened panel starts at the last strength.
     */
    private int mPercentage = 50;
    /** How far the kept region has been moved from where the filter puts it, in texture coordinates. */
    private final PointF mRegionOffset = new PointF();

    /**
     * The stage's touches while this panel is open: one finger drags the kept region (shown on
     * white while the finger is down); two fingers zoom and pan the stage (the base listener).
     */
    private final OnStageTouchListener mOnTouchListener = new OnStageTouchListener() {
        @Override
        protected boolean processOneFingerDownAction(MotionEvent motionEvent) {
            // Before the open animation has applied a filter, the finger is refused and nothing is
            // masked.
            if (mVirtualFilter == null) {
                return false;
            }
            ((VirtualBackgroundAction) mVirtualFilter).setDisplayWhiteMask(1);
            mStageDelegator.getStage().requestRender();
            return true;
        }

        @Override
        protected boolean processOneFingerMoveAction(MotionEvent motionEvent) {
            Stage stage = mStageDelegator.getStage();
            Rect boundary = stage.getBoundary();
            // An empty or unmeasured boundary would divide by zero below, so the move is ignored.
            if (mVirtualFilter == null || boundary == null || boundary.width() <= 0 || boundary.height() <= 0) {
                return false;
            }
            // The image fills the boundary; the events come in the stage's own (unzoomed) units.
            mRegionOffset.offset((motionEvent.getX() - mOldPoint.x) / boundary.width(),
                    (motionEvent.getY() - mOldPoint.y) / boundary.height());
            // Moving the reference to this event makes each step measure from the previous one, so
            // the steps add up: with a 1000-pixel-wide boundary, a 50-pixel move adds 0.05 to x.
            mOldPoint.set(motionEvent.getX(), motionEvent.getY());
            ((VirtualBackgroundAction) mVirtualFilter).setTranslation(new PointF(mRegionOffset.x, mRegionOffset.y));
            stage.requestRender();
            return true;
        }

        @Override
        protected boolean processOneFingerUpAction(MotionEvent motionEvent) {
            // The base listener's own up handling runs first, even when no filter is set.
            super.processOneFingerUpAction(motionEvent);
            if (mVirtualFilter == null) {
                return false;
            }
            ((VirtualBackgroundAction) mVirtualFilter).setDisplayWhiteMask(0);
            // Clearing the white mask set on down shows the blurred result again.
            mStageDelegator.getStage().requestRender();
            return true;
        }
    };

    public VirtualBackgroundSlideShowPop(Context context, IStageDelegator stageDelegator, Bitmap bitmap, Handler handler) {
        super(context, R.layout.virtual_background_layout, stageDelegator, handler);
        // Full width, pinned to the bottom of its parent, at the layout's own height.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        mPopup.setLayoutParams(params);

        mCircleButton = mPopup.findViewById(R.id.virtual_circle);
        mLineButton = mPopup.findViewById(R.id.virtual_horizontal);
        mCircleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new filter, so choosing a shape again puts its region back at
                // the start and drops any drag offset.
                applyVirtual(new CircleBackgroundVirtualFilter());
            }
        });
        mLineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyVirtual(new LineBackgroundVirtualFilter());
            }
        });
    }

    public OnStageTouchListener getOnTouchListener() {
        return mOnTouchListener;
    }

    private void applyVirtual(GPUImageFilter filter) {
        mVirtualFilter = filter;
        // The offset belonged to the previous filter's region, so a new filter starts from zero.
        mRegionOffset.set(0f, 0f);
        ((VirtualBackgroundAction) filter).setBlurSize(mPercentage / 100f);
        // Exactly one button ends up selected, matching the new filter's class.
        mCircleButton.setSelected(filter instanceof CircleBackgroundVirtualFilter);
        mLineButton.setSelected(filter instanceof LineBackgroundVirtualFilter);
        Stage stage = mStageDelegator.getStage();
        stage.setFilter(filter);
        stage.requestRender();
        setHasModified(true);
        // The seek bar and compare button are set only by show, so a shape applied before show
        // skips them.
        if (mSeekBar != null) {
            mSeekBar.setVisibility(View.VISIBLE);
            mSeekBar.setPercentage(mPercentage);
        }
        if (mDisplayOriginImageButton != null) {
            mDisplayOriginImageButton.setVisibility(View.VISIBLE);
        }
    }

    public void show(ViewGroup group, FilterSeekbar seekBar, View displayOriginImageButton) {
        mSeekBar = seekBar;
        mDisplayOriginImageButton = displayOriginImageButton;
        mSeekBar.setOnCursorMoveListener(new FilterSeekbar.OnCursorMoveListener() {
            @Override
            public void onCursorMove(int percentage) {
                // A report of 130 becomes 100, a blur size of 1.0; the strength is kept even with
                // no filter, for the next applyVirtual.
                mPercentage = Math.max(0, Math.min(100, percentage));
                if (mVirtualFilter != null) {
                    ((VirtualBackgroundAction) mVirtualFilter).setBlurSize(mPercentage / 100f);
                    mStageDelegator.getStage().requestRender();
                }
            }
        });
        // Pressing the compare button shows the image without the blur, releasing brings it back.
        mDisplayOriginImageButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, android.view.MotionEvent event) {
                Stage stage = mStageDelegator.getStage();
                if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                    stage.setFilter(-1);
                } else if ((event.getAction() == android.view.MotionEvent.ACTION_UP
                        || event.getAction() == android.view.MotionEvent.ACTION_CANCEL) && mVirtualFilter != null) {
                    stage.setFilter(mVirtualFilter);
                }
                stage.requestRender();
                // Consuming the down is what makes the later up and cancel of this press arrive
                // here.
                return true;
            }
        });
        // The panel opens without a filter; until the animation ends, the touch handlers do
        // nothing and releasing compare leaves the image unfiltered.
        setHasModified(false);
        mCircleButton.setSelected(false);
        mLineButton.setSelected(false);
        mVirtualFilter = null;
        showAnimation(group, new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {}
            @Override public void onAnimationRepeat(Animator animation) {}
            @Override public void onAnimationCancel(Animator animation) {}
            @Override
            public void onAnimationEnd(Animator animation) {
                // The circle is the shape the panel opens with.
                applyVirtual(new CircleBackgroundVirtualFilter());
            }
        });
    }

    private void hideControls() {
        if (mSeekBar != null) {
            // Invisible keeps the seek bar's space in the layout, while the compare button is
            // taken out of it.
            mSeekBar.setVisibility(View.INVISIBLE);
        }
        if (mDisplayOriginImageButton != null) {
            mDisplayOriginImageButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void closeView() {
        hideControls();
        // The stage draws the plain image again, and clearing the field makes later touches and
        // seek-bar moves do nothing.
        mStageDelegator.getStage().setFilter(-1);
        mVirtualFilter = null;
        closeAnimation(0x2719);
    }

    @Override
    protected void saveView() {
        // The blur stays on the stage; only the controls go.
        hideControls();
        closeAnimation(0x271A);
    }
}
