package com.brivazo.mgjpfbasesdk.utils;

import android.view.animation.Animation;

/**
 * An AnimationListener that ignores every event; subclasses override the ones they need.
 */
public class PFViewAnimListenerAdapter implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
