/*
 * Plays slide-up and slide-down animations, loaded from resources, on one target view. Slide-down
 * is guarded by a flag that is set when it starts and cleared in its end callback, so repeated
 * slideDown calls while one is running are ignored. slideUp has no such guard and restarts each
 * time.
 */
package com.brivazo.mgjpfbasesdk.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.mgjpfbasesdk.R;

/**
 * view 滑动效果
 */
public class PFViewAnimHelper {

    /**
     * Package-visible. It is set by slideDown and cleared only by the slide-down end callback.
     */
    boolean mIsSlideDownAnimRunning;
    private final Animation mSlideUpAnim;
    private final Animation mSlideDownAnim;
    private final View mTarget;

    public PFViewAnimHelper(Context context, View target) {
        this(context, target, null, null);
        try {
            // 引用 hotpatch 的标记类
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }
    
    /**
     * 两个 listener 都可以为null
     */
    public PFViewAnimHelper(Context context, View target, final Animation.AnimationListener slideUpAnimListener,
            final Animation.AnimationListener slideDownAnimListener) {
        CheckUtils.checkAssert(target != null, "target == null!!!");
        mTarget = target;
        mSlideUpAnim = AnimationUtils.loadAnimation(context, R.anim.mgjpf_view_anim_slide_up);
        // The slide-up listener is attached as is, null included. The slide-down listener is
        // wrapped so that the flag reset happens after the caller's onAnimationEnd.
        mSlideUpAnim.setAnimationListener(slideUpAnimListener);
        mSlideDownAnim = AnimationUtils.loadAnimation(context, R.anim.mgjpf_view_anim_slide_down);
        mSlideDownAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                if (slideDownAnimListener != null) {
                    slideDownAnimListener.onAnimationStart(animation);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (slideDownAnimListener != null) {
                    slideDownAnimListener.onAnimationRepeat(animation);
                }
            }
            
            @Override
            public void onAnimationEnd(Animation animation) {
                if (slideDownAnimListener != null) {
                    slideDownAnimListener.onAnimationEnd(animation);
                }
                mIsSlideDownAnimRunning = false;
            }
        });
    }
    
    public void slideUp() {
        doAnimation(mSlideUpAnim);
    }

    public void slideDown() {
        // Calls made while the flag is set return at once without restarting the animation.
        if (!mIsSlideDownAnimRunning) {
            mIsSlideDownAnimRunning = true;
            doAnimation(mSlideDownAnim);
        }
    }

    private void doAnimation(Animation anim) {
        mTarget.startAnimation(anim);
    }

}
