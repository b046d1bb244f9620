package com.jalvatro.module.im.libs.anim;

import android.animation.Animator;
import android.animation.ValueAnimator;

/**
 * Animator listener with nothing to do by default; subclasses override the callbacks they need.
 * The animator MGAnimManager runs is a ValueAnimator, passed to onAnimationEnd(ValueAnimator).
 */
public class SimpleAnimListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        onAnimationEnd((ValueAnimator) animation);
    }

    public void onAnimationEnd(ValueAnimator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
