/*
 * Animation listener that removes the new-message prompt from the layout once its hide animation
 * ends and clears MessageActivity's in-animation flag.
 */
package com.jalvatro.module.im.ui.activity;

import android.view.View;
import android.view.animation.Animation;

import com.brivazo.hotpatch.BreakPreverified;

class NewMessageHideAnimationListener implements Animation.AnimationListener {
    final MessageActivity activity;

    NewMessageHideAnimationListener(MessageActivity messageActivity) {
        this.activity = messageActivity;
        try {
            Class cls = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        // Only a visible prompt is changed; if it is already gone, isNewMessageDialogInAnimation
        // is left as it is.
        if (this.activity.mNewMessageDialog.getVisibility() == View.VISIBLE) {
            this.activity.mNewMessageDialog.setVisibility(View.GONE);
            this.activity.isNewMessageDialogInAnimation = false;
        }
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
