/*
 * A font-aware text view that shows itself only while its text fits on one line. Every constructor
 * leads to init. init registers a global layout listener that re-checks the line count after each
 * layout pass.
 */
package com.ixronex.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ixronex.view.Fonts.FontTextView;

public class AutoHideTextView extends FontTextView {
    public AutoHideTextView(Context context) {
        this(context, null);
    }

    public AutoHideTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoHideTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The listener is added once per instance and is never removed in this code.
        getViewTreeObserver().addOnGlobalLayoutListener(new AutoHideTextViewLayoutListener(this)
        );
    }
}
