/*
 * Animation listener bound to one Lable. It writes each start, end and repeat callback to the
 * debug log under the tag fuk.
 */
package com.brivazo.transformersdk.lableview.LableView;

import android.view.animation.Animation;

import com.ixronex.debug.TDebug;

/**
 * Only logs each animation callback with lable.animationSet. It changes no state.
 */
class LableAnimationLogger implements Animation.AnimationListener {
    /**
     * Read at every callback, so each log line shows animationSet as it is at that moment.
     */
    final Lable lable;

    LableAnimationLogger(Lable lable) {
        this.lable = lable;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        TDebug.d("fuk", "onAnimationStart:" + lable.animationSet);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        TDebug.d("fuk", "onAnimationEnd:" + lable.animationSet);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        TDebug.d("fuk", "onAnimationRepeat:" + lable.animationSet);
    }
}
