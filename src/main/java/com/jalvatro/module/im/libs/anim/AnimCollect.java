package com.jalvatro.module.im.libs.anim;

import android.view.View;

/**
 * The view animations MGAnimManager plays; each sets the view's state for a fraction 0..1 of
 * the run.
 */
public enum AnimCollect {

    /** Flips in around the X axis: from edge-on and transparent to flat and opaque. */
    FlipInX {
        @Override
        public void apply(View target, float fraction) {
            target.setRotationX(90f * (1f - fraction));
            target.setAlpha(fraction);
        }
    },

    /** Flips out around the X axis: from flat and opaque to edge-on and transparent. */
    FlipOutX {
        @Override
        public void apply(View target, float fraction) {
            target.setRotationX(90f * fraction);
            target.setAlpha(1f - fraction);
        }
    };

    public abstract void apply(View target, float fraction);
}
