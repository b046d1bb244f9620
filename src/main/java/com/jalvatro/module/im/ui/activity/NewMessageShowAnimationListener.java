/*
 * Animation listener that, as the show animation starts, places the new-message prompt above
 * MessageActivity's bottom bar, makes it visible and clears the in-animation flag.
 */
package com.jalvatro.module.im.ui.activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.brivazo.hotpatch.BreakPreverified;

class NewMessageShowAnimationListener implements Animation.AnimationListener {
    final MessageActivity activity;

    NewMessageShowAnimationListener(MessageActivity messageActivity) {
        this.activity = messageActivity;
        try {
            Class cls = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    public void onAnimationStart(Animation animation) {
        // A hidden dialog sits 15 px above the bottom bar, e.g. bar height 120 gives
        // bottomMargin 135.
        if (this.activity.mNewMessageDialog.getVisibility() == View.GONE) {
            // The cast requires the prompt's parent to be a RelativeLayout; other layout params
            // throw ClassCastException.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.activity.mNewMessageDialog.getLayoutParams();
            params.bottomMargin = this.activity.mMessageBottomBar.getHeight() + 15;
            // Params are set back so the changed margin is applied on the next layout.
            this.activity.mNewMessageDialog.setLayoutParams(params);
            this.activity.mNewMessageDialog.setVisibility(View.VISIBLE);
            // The flag is cleared when the animation starts, not when it ends; if the prompt is
            // already visible, nothing here changes, the flag included.
            this.activity.isNewMessageDialogInAnimation = false;
        }
    }

    public void onAnimationEnd(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
