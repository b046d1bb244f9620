package com.jalvatro.module.im.libs.anim;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * Plays one of the AnimCollect animations on a view:
 * {@code MGAnimManager.with(AnimCollect.FlipInX).duration(500).withListener(l).playOn(view)}.
 */
public class MGAnimManager {

    private static final long DEFAULT_DURATION = 1000;

    private final AnimCollect techniques;
    private long duration = DEFAULT_DURATION;
    private Interpolator interpolator;
    private Animator.AnimatorListener listener;

    private MGAnimManager(AnimCollect techniques) {
        this.techniques = techniques;
    }

    public static MGAnimManager with(AnimCollect techniques) {
        return new MGAnimManager(techniques);
    }

    public MGAnimManager duration(long duration) {
        this.duration = duration;
        return this;
    }

    public MGAnimManager interpolate(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public MGAnimManager withListener(Animator.AnimatorListener listener) {
        this.listener = listener;
        return this;
    }

    /** Starts the animation on the target and returns the running animator. */
    public ValueAnimator playOn(final View target) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                techniques.apply(target, animation.getAnimatedFraction());
            }
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        techniques.apply(target, 0f);
        animator.start();
        return animator;
    }
}
