package com.brivazo.transformersdk.anim;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * Animates the dot shown where the user tapped to add a tag: the centre dot pulses, and each
 * spread ring grows and fades out, one after the other, over and over. The animations are set on
 * the views when the animator is made, so they run whenever the dot view is on screen.
 */
public class LightlyTagDotAnimator {

    private static final long DURATION = 1000;

    public LightlyTagDotAnimator(View scaleView, View[] spreadViews) {
        if (scaleView != null) {
            ScaleAnimation pulse = new ScaleAnimation(1f, 1.3f, 1f, 1.3f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            pulse.setDuration(DURATION / 2);
            pulse.setRepeatCount(Animation.INFINITE);
            pulse.setRepeatMode(Animation.REVERSE);
            scaleView.startAnimation(pulse);
        }
        if (spreadViews != null) {
            for (int i = 0; i < spreadViews.length; i++) {
                View spread = spreadViews[i];
                if (spread == null) {
                    continue;
                }
                AnimationSet set = new AnimationSet(true);
                ScaleAnimation grow = new ScaleAnimation(1f, 2.5f, 1f, 2.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                grow.setRepeatCount(Animation.INFINITE);
                AlphaAnimation fade = new AlphaAnimation(1f, 0f);
                fade.setRepeatCount(Animation.INFINITE);
                set.addAnimation(grow);
                set.addAnimation(fade);
                set.setDuration(DURATION);
                // Each ring starts a share of the period after the previous one.
                set.setStartOffset(DURATION * i / spreadViews.length);
                spread.startAnimation(set);
            }
        }
    }
}
