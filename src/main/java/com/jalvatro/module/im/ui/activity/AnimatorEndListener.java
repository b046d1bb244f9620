/*
 * Listens for an animation's end and then schedules, on the activity's UI handler, the message
 * that closes the audio-mode toast; the start, cancel and repeat callbacks do nothing.
 */
package com.jalvatro.module.im.ui.activity;

import android.animation.Animator;

import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.module.im.biz.config.HandlerConstant;

class AnimatorEndListener implements Animator.AnimatorListener {
    final MessageActivity activity;
    final int duration;

    AnimatorEndListener(MessageActivity activity, int duration) {
        this.activity = activity;
        this.duration = duration;
        try {
            // 热修复：打断类的预校验
            Class<BreakPreverified> hack = BreakPreverified.class;
        } catch (Throwable ignored) { }
    }

    @Override
    public void onAnimationStart(Animator arg0) { }

    @Override
    public void onAnimationEnd(Animator arg0) {
        // The delay is twice the stored duration, so a duration of 500 posts the message after
        // 1000 ms.
        activity.mUiHandler.sendEmptyMessageDelayed(HandlerConstant.Message.HANDLER_MESSAGE_CLOSE_AUDIO_MODE_TOAST, duration * 2);
    }

    @Override
    public void onAnimationCancel(Animator arg0) { }

    @Override
    public void onAnimationRepeat(Animator arg0) { }
}
