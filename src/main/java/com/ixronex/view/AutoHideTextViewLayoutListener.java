/*
 * Global layout callback that hides the text view whenever its text wraps past one line. It
 * restores visibility when the text fits on one line again. A line count of zero, as with empty
 * text, leaves the view visible.
 */
package com.ixronex.view;

import android.view.View;
import android.view.ViewTreeObserver;

class AutoHideTextViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{

    final AutoHideTextView textView;

    AutoHideTextViewLayoutListener(AutoHideTextView textView) {
        this.textView = textView;
    }

    @Override
    public void onGlobalLayout() {
        if (textView.getLineCount() > 1) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
    }
}
