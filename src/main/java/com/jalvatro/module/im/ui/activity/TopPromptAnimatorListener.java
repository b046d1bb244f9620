package com.jalvatro.module.im.ui.activity;

import android.animation.Animator;
import android.view.View;

import com.brivazo.hotpatch.BreakPreverified;

class TopPromptAnimatorListener implements Animator.AnimatorListener {
    final MessageActivity activity;

    TopPromptAnimatorListener(MessageActivity messageActivity) {
        this.activity = messageActivity;
        try {
            Class cls = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    public void onAnimationStart(Animator animation) {
    }

    /**
     * The top prompt leaves the layout only once the animation ends, so it stays
     * visible while animating.
     */
    public void onAnimationEnd(Animator animation) {
        this.activity.mTopPromoptBody.setVisibility(View.GONE);
    }

    public void onAnimationCancel(Animator animation) {
    }

    public void onAnimationRepeat(Animator animation) {
    }
}
