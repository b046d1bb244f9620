package com.brivazo.transformersdk.label.view;

import android.view.animation.Animation;

import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.amutil.debug.TDebug;

/**
 * Listener that only logs each animation phase together with the label's wave animation set; it changes no
 * state.
 */
class Label$1 implements Animation.AnimationListener {
    final Label label;

    Label$1(Label label) {
        this.label = label;
        // 引用 BreakPreverified 以阻止类预校验
        try {
            Class<BreakPreverified> preverified = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    @Override
    public void onAnimationStart(Animation animation) {
        TDebug.debug("fuk", "onAnimationStart:" + label.waveAnimationSet);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        TDebug.debug("fuk", "onAnimationEnd:" + label.waveAnimationSet);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        TDebug.debug("fuk", "onAnimationRepeat:" + label.waveAnimationSet);
    }
}
