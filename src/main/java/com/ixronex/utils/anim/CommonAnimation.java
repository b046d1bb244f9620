/*
 * Plays a brief pulse on a view: one ObjectAnimator drives scaleX and scaleY together from 1.0 to
 * 1.2 and back to 1.0 over 500 ms.
 */
package com.ixronex.utils.anim;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import com.brivazo.hotpatch.BreakPreverified;

public class CommonAnimation {
    public CommonAnimation() {
        // Reference the hotpatch class so this class is not pre-verified
        try {
            Class<BreakPreverified> hotpatchClass = BreakPreverified.class;
        } catch (Throwable e) {
        }

    }

    public static void playLikeAnimation(View target) {
        PropertyValuesHolder stretcherX = PropertyValuesHolder.ofFloat("scaleX", new float[]{1.0F, 1.2F, 1.0F});
        PropertyValuesHolder stretcherY = PropertyValuesHolder.ofFloat("scaleY", new float[]{1.0F, 1.2F, 1.0F});
        // Both holders share one animator, so the axes stay in step; a 100-pixel-wide view looks
        // 120 pixels wide midway.
        ObjectAnimator stretcher = ObjectAnimator.ofPropertyValuesHolder(target, new PropertyValuesHolder[]{stretcherX, stretcherY});
        stretcher.setDuration(500L);
        stretcher.start();
    }
}
