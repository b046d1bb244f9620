package com.brivazo.transformer.edit.extra;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brivazo.transformer.R;
import com.brivazo.transformersdk.Stage;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.PoxDetectAndRemoveFilter;

/**
 * Remove-pox panel: runs the pox detect-and-remove filter over the stage image. Holding the
 * compare button shows the image without it. Close drops the filter (message 10009 to the
 * editor); save keeps it (message 10010), as the filter panels do.
 */
public class RemovePoxShowPop extends ImageEditMannerViewBase {

    private View mDisplayOriginImageButton;
    private PoxDetectAndRemoveFilter mPoxFilter;
    /** Radius of a tapped spot, in texture coordinates (the size BigEyeFilter starts its eyes with). */
    private static final float POX_REGION_RADIUS = 0.05f;
    /** The removal's search radius (PoxDetectAndRemoveFilter.setParam: 0.5 is 7 pixels). */
    private static final float POX_SEARCH_RADIUS = 0.5f;
    /** The tapped spots, {x, y, radius} in texture coordinates; the filter takes five, the oldest goes. */
    private final float[][] mPoxRegions = new float[5][];
    private int mNextPoxRegion;

    /**
     * The stage's touches while this panel is open: a tap on the image chooses the spot whose pox
     * are removed; two fingers zoom and pan the stage (the base listener).
     */
    private final OnStageTouchListener mPoxRemoveClickListener = new OnStageTouchListener() {
        @Override
        protected boolean processOneFingerDownAction(MotionEvent motionEvent) {
            return mPoxFilter != null;
        }

        @Override
        protected boolean processOneFingerMoveAction(MotionEvent motionEvent) {
            return false;
        }

        @Override
        protected boolean processOneFingerUpAction(MotionEvent motionEvent) {
            super.processOneFingerUpAction(motionEvent);
            Stage stage = mStageDelegator.getStage();
            Rect boundary = stage.getBoundary();
            int slop = ViewConfiguration.get(mPopup.getContext()).getScaledTouchSlop();
            // Only a one-finger tap chooses a spot; a drag or a two-finger gesture does not.
            if (mPoxFilter == null || mLastDownAction != MotionEvent.ACTION_DOWN
                    || Math.abs(motionEvent.getX() - mOldPoint.x) > slop || Math.abs(motionEvent.getY() - mOldPoint.y) > slop
                    || boundary == null || boundary.width() <= 0 || boundary.height() <= 0) {
                return false;
            }
            Point p = convertCurrentPointToImagePoint(new Point((int) motionEvent.getX(), (int) motionEvent.getY()));
            float x = (p.x - boundary.left) / (float) boundary.width();
            float y = (p.y - boundary.top) / (float) boundary.height();
            if (x < 0f || x > 1f || y < 0f || y > 1f) {
                return false;
            }
            mPoxRegions[mNextPoxRegion] = new float[]{x, y, POX_REGION_RADIUS};
            mNextPoxRegion = (mNextPoxRegion + 1) % mPoxRegions.length;
            mPoxFilter.setParam(mPoxRegions[0], mPoxRegions[1], mPoxRegions[2], mPoxRegions[3], mPoxRegions[4],
                    POX_SEARCH_RADIUS);
            stage.requestRender();
            return true;
        }
    };

    public RemovePoxShowPop(Context context, IStageDelegator stageDelegator, Bitmap bitmap, Handler handler) {
        super(context, R.layout.remove_pox_popup_layout, stageDelegator, handler);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        mPopup.setLayoutParams(params);
    }

    public OnStageTouchListener getPoxRemoveClickListener() {
        return mPoxRemoveClickListener;
    }

    public void show(ViewGroup group, View displayOriginImageButton) {
        mDisplayOriginImageButton = displayOriginImageButton;
        mDisplayOriginImageButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Stage stage = mStageDelegator.getStage();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    stage.setFilter(-1);
                } else if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                        && mPoxFilter != null) {
                    stage.setFilter(mPoxFilter);
                }
                stage.requestRender();
                return true;
            }
        });
        setHasModified(false);
        showAnimation(group, new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {}
            @Override public void onAnimationRepeat(Animator animation) {}
            @Override public void onAnimationCancel(Animator animation) {}
            @Override
            public void onAnimationEnd(Animator animation) {
                mPoxFilter = new PoxDetectAndRemoveFilter();
                Arrays.fill(mPoxRegions, null);
                mNextPoxRegion = 0;
                Stage stage = mStageDelegator.getStage();
                stage.setFilter(mPoxFilter);
                stage.requestRender();
                setHasModified(true);
                mDisplayOriginImageButton.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void closeView() {
        mDisplayOriginImageButton.setVisibility(View.GONE);
        mStageDelegator.getStage().setFilter(-1);
        mPoxFilter = null;
        closeAnimation(0x2719);
    }

    @Override
    protected void saveView() {
        mDisplayOriginImageButton.setVisibility(View.GONE);
        closeAnimation(0x271A);
    }
}
