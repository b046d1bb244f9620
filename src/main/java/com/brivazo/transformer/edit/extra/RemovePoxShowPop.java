package com.brivazo.transformer.edit.extra;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brivazo.transformer.R;
import com.brivazo.transformersdk.Stage;

import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.PoxDetectAndRemoveFilter;

/**
 * Remove-pox panel: runs the pox detect-and-remove filter over the stage image. Holding the
 * compare button shows the image without it. Close drops the filter (message 10009 to the
 * editor); save keeps it (message 10010), as the filter panels do.
 */
public class RemovePoxShowPop extends ImageEditMannerViewBase {

    private View mDisplayOriginImageButton;
    private PoxDetectAndRemoveFilter mPoxFilter;

    public RemovePoxShowPop(Context context, IStageDelegator stageDelegator, Bitmap bitmap, Handler handler) {
        super(context, R.layout.remove_pox_popup_layout, stageDelegator, handler);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        mPopup.setLayoutParams(params);
    }

    public void show(ViewGroup group, View displayOriginImageButton) {
        mDisplayOriginImageButton = displayOriginImageButton;
        mDisplayOriginImageButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Stage stage = mStageDelegator.getStage();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    stage.setFilter(-1);
                } else if (event.getAction() == MotionEvent.ACTION_UP && mPoxFilter != null) {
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
