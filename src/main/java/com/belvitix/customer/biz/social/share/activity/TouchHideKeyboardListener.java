/*
 * Hides the soft keyboard when the comment list is touched while the keyboard is up.
 */
package com.belvitix.customer.biz.social.share.activity;

import android.view.MotionEvent;
import android.view.View;

import com.taltedex.amutil.ImmUtils;

public class TouchHideKeyboardListener implements View.OnTouchListener{
    final CommentListAct activity;
        TouchHideKeyboardListener(CommentListAct activity) {
            this.activity = activity;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if(activity.rootView.isKeyBoardUp()){
                ImmUtils.hideKeyboard(v);
            }
            // Returning false leaves the touch to the list, so it still scrolls and handles taps.
            return false;
        }
    }
